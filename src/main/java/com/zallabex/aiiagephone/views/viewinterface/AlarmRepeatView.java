/*
 * Marker over MvpView with no methods of its own to implement.
 */
package com.zallabex.aiiagephone.views.viewinterface;

public interface AlarmRepeatView extends MvpView {
}
