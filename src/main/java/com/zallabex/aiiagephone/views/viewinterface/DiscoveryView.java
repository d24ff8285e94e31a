/*
 * No methods beyond MvpView; it only marks the implementing class.
 */
package com.zallabex.aiiagephone.views.viewinterface;

public interface DiscoveryView extends MvpView {
}
