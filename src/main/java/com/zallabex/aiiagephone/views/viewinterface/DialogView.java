/*
 * Adds a single cancel callback on top of the MvpView marker.
 */
package com.zallabex.aiiagephone.views.viewinterface;

public interface DialogView extends MvpView {
    void cancel();
}
