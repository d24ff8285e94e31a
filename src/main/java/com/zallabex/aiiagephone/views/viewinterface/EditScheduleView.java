/*
 * Success and failure callbacks for adding and updating a schedule; the failure callbacks carry
 * the Throwable.
 */
package com.zallabex.aiiagephone.views.viewinterface;

public interface EditScheduleView extends MvpView {
    void onAddScheduleFail(Throwable throwable);

    void onAddScheduleSuccess();

    void onUdateScheduleFail(Throwable throwable);

    void onUpdateScheduleSuccess();
}
