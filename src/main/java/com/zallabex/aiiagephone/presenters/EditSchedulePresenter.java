package com.zallabex.aiiagephone.presenters;

import com.zallabex.aiiagephone.views.viewinterface.EditScheduleView;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Adds or updates one schedule entry of a robot. Requests run on the io scheduler and the results
 * reach the view set by attachView on the main thread.
 */
public class EditSchedulePresenter extends Presenter {

    @Inject
    DataRepositoryClient dataRepositoryClient;

    private EditScheduleView mView;

    @Inject
    public EditSchedulePresenter() {
    }

    /**
     * Must run before addCalendar or updateCalendar, whose callbacks use the view.
     */
    public void attachView(EditScheduleView view) {
        this.mView = view;
    }

    /**
     * A new entry is a user's own one, so its initstatus is "0" (the presets are "3").
     */
    public void addCalendar(String rID, String name, String date, String year, String timeStart,
                            String timeEnd, String advanceTime, String locate, String content) {
        dataRepositoryClient.addCalendarAndReturnCalendarId(rID, name, date, year, timeStart,
                timeEnd, advanceTime, locate, content, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String calendarID) {
                        mView.onAddScheduleSuccess();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onAddScheduleFail(throwable);
                    }
                });
    }

    public void updateCalendar(String rID, String calendarID, String name, String date, String year,
                               String timeStart, String timeEnd, String advanceTime, String locate,
                               String content, String initStatus) {
        dataRepositoryClient.updateCalendar(rID, calendarID, name, date, year, timeStart, timeEnd,
                advanceTime, locate, content, initStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        mView.onUpdateScheduleSuccess();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onUdateScheduleFail(throwable);
                    }
                });
    }
}
