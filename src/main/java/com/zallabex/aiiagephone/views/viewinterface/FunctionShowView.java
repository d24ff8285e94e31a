/*
 * Callbacks to delete by position, go on to a named target, or show an error.
 */
package com.zallabex.aiiagephone.views.viewinterface;

public interface FunctionShowView extends MvpView {
    void deleteNext(int position);

    void goNext(String target);

    void showError(String message);
}
