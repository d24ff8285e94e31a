/*
 * Adds nothing to MvpView, so implementing it only declares this type.
 */
package com.zallabex.aiiagephone.views.viewinterface;

public interface FillinginMyInfoView extends MvpView {
}
