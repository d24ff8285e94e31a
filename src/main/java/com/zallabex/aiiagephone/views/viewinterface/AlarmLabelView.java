/*
 * An empty MvpView subtype; implementers gain no methods to provide.
 */
package com.zallabex.aiiagephone.views.viewinterface;

public interface AlarmLabelView extends MvpView {
}
