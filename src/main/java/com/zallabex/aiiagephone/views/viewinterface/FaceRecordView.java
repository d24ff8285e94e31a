/*
 * A method-free MvpView subtype used only as a type marker.
 */
package com.zallabex.aiiagephone.views.viewinterface;

public interface FaceRecordView extends MvpView {
}
