/*
 * Schedule screen callbacks for weather, the calendar list, errors as a Throwable, and a preset's
 * success or failure; like QuestionView, it does not extend MvpView.
 */
package com.zallabex.aiiagephone.views.viewinterface;

import com.zallabex.data.jsonodata.bean.CalendarsEntity;
import com.zallabex.data.jsonodata.bean.WeatherEntity;

import java.util.List;

public interface ScheduleView {
    void startUpdateSchedule();

    void setWeather(WeatherEntity entity);


    void onError(Throwable e);

    void updateScheduleList(List<CalendarsEntity.DataBean> data);

    void onPreSetFailed();

    void onPreSetSucess();
}
