/*
 * Shows a day-picker calendar and marks, for each month, the days that the repository reports for
 * the robot id taken from the host activity's intent. The picker asks through provideScheduleDays.
 * The first request for a month returns null and starts a background fetch on the io scheduler.
 * The result arrives on the main thread, is stored in daysMap and triggers a redraw, so the picker
 * asks again and now gets the cached list. Day taps are passed to the activity only when it
 * implements OnDaySelectedListener. The repository client is injected in onCreateView, and
 * provideScheduleDays needs that to have run.
 */
package com.zallabex.aiiagephone.views.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.components.CalendarComponent;
import com.zallabex.aiiagephone.views.customviews.calendarpicker.CalendarDay;
import com.zallabex.aiiagephone.views.customviews.calendarpicker.DatePickerController;
import com.zallabex.aiiagephone.views.customviews.calendarpicker.DayPickerView;
import com.zallabex.aiiagephone.views.customviews.calendarpicker.SimpleMonthAdapter;
import com.zallabex.aiiagephone.views.customviews.calendarpicker.WeekPagerAdapter;
import com.zallabex.data.jsonodata.bean.CalendarDaysEntity;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CalendarFragment extends BaseFragment implements
    DatePickerController,SimpleMonthAdapter.ScheduleDaysProvider{

    public static final String TAG = CalendarFragment.class.getSimpleName();

    /**
     * Replaced in onCreate by the "robotID" intent extra, which is null when the extra is absent.
     */
    private String rID = "";

    @Inject
    DataRepositoryClient dataRepositoryClient;

    /**
     * Keyed by buildDayMapKey. Only months whose fetch returned at least one day get an entry, so
     * an empty or failed month is fetched again every time the picker asks for it.
     */
    private SparseArray<List<Integer>> daysMap = new SparseArray<List<Integer>>(50);

    private DayPickerView dayPickerView;

    public DayPickerView getDayPickerView() {

        return dayPickerView;
    }

    public void setDayPickerView(DayPickerView dayPickerView) {
        this.dayPickerView = dayPickerView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rID = getActivity().getIntent().getStringExtra("robotID");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar, null);
        // The controller and days provider are set on the picker right after inflation, before
        // injection.
        dayPickerView = (DayPickerView) view.findViewById(R.id.day_picker_view);
        dayPickerView.setController(this);
        dayPickerView.setScheduleDaysProvider(this);
        getComponent(CalendarComponent.class).inject(this);

        return view;
    }

    @Override
    public int getMaxYear() {
        // 日历按年展示的最大值: the last year of the week strip, which reaches today
        return WeekPagerAdapter.END_YEAR;
    }

    @Override
    public int getMinYear() {
        // 日历按年展示的最小值
        return 2017;
    }

    @Override
    public void onDayOfMonthSelected(int year, int month, int day) {
        // 日历的点击事件
        if (getActivity() instanceof OnDaySelectedListener) {
            ((OnDaySelectedListener)getActivity()).onDaySelected(year, month, day);
        }
    }

    @Override
    public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<CalendarDay> selectedDays) {
        // 日历的区间选择事件
    }

    @Override
    public int getTemperature() {
        // Falls back to 0 when the intent has no "temperature" extra.
        return getActivity().getIntent().getIntExtra("temperature", 0);
    }

    @Override
    public List<Integer> provideScheduleDays(int month, int year) {
        // 日历的特定日期标记接口
        final int key = buildDayMapKey(month, year);
        // month is 0-based: the query below sends month+1, zero-padded. For example, month 3 of
        // 2018 asks for "04-00" to "04-31" of "2018", and the cache key is 2018*100+3 = 201803.
        Log.d(TAG, "get schedule days 1： key = "+key);
        // A cached list is returned at once with no network call. Until the first fetch for a key
        // finishes, each repeated request starts another fetch.
        if(daysMap.get(key) != null) {
            Log.d(TAG, "get schedule days 2： from cache key = "+key);
            return daysMap.get(key);
        }
        else {
            // 从服务器加载
            dataRepositoryClient.getCalendarDayList(rID, String.format("%02d", month+1)+"-00",
                            String.format("%02d", month+1)+"-31",
                            String.valueOf(year))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<CalendarDaysEntity.DataBean>>() {
                              @Override
                              public void call(List<CalendarDaysEntity.DataBean> dataBeans) {
                                  // This runs on the main thread because of observeOn, so touching
                                  // daysMap and the picker here keeps them on one thread.
                                  Log.d(TAG, "get schedule days 2： from server key = " + key + " size = " + (dataBeans == null ? 0 : dataBeans.size()));

                                  // A null or empty reply caches nothing and leaves the picker
                                  // unchanged.
                                  if(dataBeans != null && dataBeans.size() > 0) {
                                      List<Integer> dayList = new ArrayList<Integer>();
                                      for (CalendarDaysEntity.DataBean date : dataBeans) {
                                          // Reads characters 3 and 4 of each date string as the
                                          // day number, so a string such as "04-17" gives 17. A
                                          // shorter string or a non-digit pair throws here
                                          // instead.
                                          dayList.add(Integer.valueOf(date.getDate().substring(3, 5)));
                                      }
                                      daysMap.put(key, dayList);
                                      // 注意以下代码不要轻易删除，用于更新页面标记
                                      dayPickerView.getAdapter().notifyDataSetChanged();
                                      dayPickerView.invalidate();
                                  }
                              }
                          }, new Action1<Throwable>() {
                              // Errors are swallowed: nothing is cached, so the month is simply
                              // requested again on its next draw.
                              @Override
                              public void call(Throwable throwable) {
                              }
                          });
        }
        // null tells the picker there are no marks yet, so callers must accept null. The marks
        // appear only after the async fetch completes and triggers a redraw.
        return null;
    }

    private int buildDayMapKey(int month, int year) {
        // Unique per month because month stays below 100. For example, year 2019 with month 11
        // gives 201911.
        return year * 100 + month;
    }

    /**
     * Implemented by the host activity. The year, month and day it receives are those that
     * onDayOfMonthSelected gets from the picker, unchanged.
     */
    public interface OnDaySelectedListener {
        public void onDaySelected(int year, int month, int day);
    }

}
