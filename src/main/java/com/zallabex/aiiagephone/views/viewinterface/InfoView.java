/*
 * No members beyond MvpView; it only tags the implementing class.
 */
package com.zallabex.aiiagephone.views.viewinterface;

public interface InfoView extends MvpView {
}
