/*
 * Extends MvpView with nothing added, serving only as a type marker.
 */
package com.zallabex.aiiagephone.views.viewinterface;

public interface MeView extends MvpView {
}
