/*
 * Declares no methods and does not extend MvpView, so it serves only as a type tag.
 */
package com.zallabex.aiiagephone.views.viewinterface;

public interface AddRobotView {
}
