/*
 * Extends MvpView without adding anything, so it only names a view type.
 */
package com.zallabex.aiiagephone.views.viewinterface;

public interface AlarmVoiceView extends MvpView {
}
