/*
 * Declares a module with no methods, so it supplies no bindings.
 */
package com.zallabex.aiiagephone.di.modules;

import dagger.Module;

@Module
public class CalendarModule {

}
