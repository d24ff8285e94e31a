/*
 * Adds no callbacks to MvpView; implementing it only tags a class with this type.
 */
package com.zallabex.aiiagephone.views.viewinterface;

public interface AlarmCustomVoiceView extends MvpView {
}
