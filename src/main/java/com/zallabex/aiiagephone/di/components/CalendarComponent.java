/*
 * Declares one Dagger graph that serves both CalendarActivity and CalendarFragment, built on
 * ApplicationComponent with ActivityModule and CalendarModule. Extending ActivityComponent also
 * exposes activity() to anything that depends on this component.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.CalendarModule;
import com.zallabex.aiiagephone.views.activity.CalendarActivity;
import com.zallabex.aiiagephone.views.fragment.CalendarFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, CalendarModule.class})
public interface CalendarComponent extends ActivityComponent {

    void inject(CalendarFragment fragment);

    void inject(CalendarActivity activity);

}
