/*
 * Builds a start-time and end-time picker from four wheels in the given view: start hour, start
 * minute, end hour and end minute. setPicker must run before any other method, because it looks up
 * the wheels and stores them in the fields that the listeners, setCyclic and the getters share.
 * Each wheel's listener adjusts the end wheels so the end stays at least one minute after the
 * start. If the start minute is 59, the end rolls over to the next hour at minute 0. getStartTime
 * and getEndTime read the current indexes back as "HH:mm:00" strings.
 */
package com.zallabex.aiiagephone.views.customviews.pick_view;

import android.util.Log;
import android.view.View;

import com.zallabex.aiiagephone.R;

/**
 * Time period picker
 */
public class WheelTimePeriod {

    private View view;
    private WheelView wv_startHours;
    private WheelView wv_startMins;
    private WheelView wv_endHours;
    private WheelView wv_endMins;

    public WheelTimePeriod(View view) {
        this.view = view;
        setView(view);
    }

    public void setPicker(int startHour, int startMin, int endHour, int endMin) {
        view.getContext();
        // 时
        wv_startHours = (WheelView) view.findViewById(R.id.start_hour);
        wv_startHours.setAdapter(new NumericWheelAdapter(0, 23));
        // The getters format the current index directly as the hour or minute, so each index is
        // treated as equal to its value.
        wv_startHours.setCurrentItem(startHour);
        wv_startMins = (WheelView) view.findViewById(R.id.start_min);
        wv_startMins.setAdapter(new NumericWheelAdapter(0, 59));
        wv_startMins.setCurrentItem(startMin);
        wv_endHours = (WheelView) view.findViewById(R.id.end_hour);
        wv_endHours.setAdapter(new NumericWheelAdapter(0, 23));
        wv_endHours.setCurrentItem(endHour);
        wv_endMins = (WheelView) view.findViewById(R.id.end_min);
        wv_endMins.setAdapter(new NumericWheelAdapter(0, 59));
        wv_endMins.setCurrentItem(endMin);

        wv_startHours.setTextSize(24);
        wv_startMins.setTextSize(24);
        wv_endHours.setTextSize(24);
        wv_endMins.setTextSize(24);


        OnItemSelectedListener wheelListener_sHour = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                Log.d("wheel","wheelListener_sHour "+index);
                // At hour 23, start minutes are limited to 0..58, so an end minute at least one
                // later can still fit in that same final hour.
                if(index == 23){
                    wv_startMins.setAdapter(new NumericWheelAdapter(0, 58));
                    if(wv_startMins.getCurrentItem()>58){
                        wv_startMins.setCurrentItem(58);
                        wv_endMins.setCurrentItem(59);
                    }else{
                        if(wv_endMins.getCurrentItem()<=wv_startMins.getCurrentItem()){
                            wv_endMins.setCurrentItem(wv_startMins.getCurrentItem()+1);
                        }
                    }
                    // End hour is pinned to 23 as well. Example: start 23:40 with end 22:10
                    // becomes end 23:41.
                    wv_endHours.setCurrentItem(index);
                }else{
                    // Any other start hour restores the full 0..59 minute range.
                    wv_startMins.setAdapter(new NumericWheelAdapter(0, 59));

                    // Same hour: the end minute must come after the start. Example: start 10:59
                    // with end 10:30 moves the end to 11:00.
                    if(index==wv_endHours.getCurrentItem()){
                        if(wv_startMins.getCurrentItem()>=wv_endMins.getCurrentItem()  && wv_startMins.getCurrentItem()<59){
                            wv_endMins.setCurrentItem(wv_startMins.getCurrentItem()+1);
                        }else if(wv_startMins.getCurrentItem()==59){
                            wv_endMins.setCurrentItem(0);
                            wv_endHours.setCurrentItem(index+1);
                        }
                    }else if(index>wv_endHours.getCurrentItem()){
                        if(wv_startMins.getCurrentItem()==59){
                            wv_endHours.setCurrentItem(index+1);
                            wv_endMins.setCurrentItem(0);
                        }else{
                            wv_endHours.setCurrentItem(index);
                            wv_endMins.setCurrentItem(wv_startMins.getCurrentItem()+1);
                        }
                    }
                }

            }
        };
        wv_startHours.setOnItemSelectedListener(wheelListener_sHour);

        OnItemSelectedListener wheelListener_sMin = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                Log.d("wheel","wheelListener_sMin "+index);
                // Minutes only interact when both times share an hour. Across different hours, any
                // start minute is accepted.
                if(wv_startHours.getCurrentItem()==wv_endHours.getCurrentItem()){

                    // Example: start 08:45 with end 08:40 moves the end to 08:46. Picking 59
                    // instead sends the end to the next hour at minute 0.
                    if(index>=wv_endMins.getCurrentItem() && wv_startMins.getCurrentItem()<59){
                        wv_endMins.setCurrentItem(index+1);
                    }else if(index==59){
                        wv_endMins.setCurrentItem(0);
                        wv_endHours.setCurrentItem(wv_endHours.getCurrentItem()+1);
                    }

                }
            }
        };
        wv_startMins.setOnItemSelectedListener(wheelListener_sMin);

        OnItemSelectedListener wheelListener_eHour = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                Log.d("wheel","wheelListener_eHour "+index);
                // An end hour equal to the start hour gets the same minute check as the start-hour
                // listener.
                if(index==wv_startHours.getCurrentItem()){
                    if(wv_startMins.getCurrentItem()>=wv_endMins.getCurrentItem()  && wv_startMins.getCurrentItem()<59){
                        wv_endMins.setCurrentItem(wv_startMins.getCurrentItem()+1);
                    }else if(wv_startMins.getCurrentItem()==59){
                        wv_endMins.setCurrentItem(0);
                        wv_endHours.setCurrentItem(index+1);
                    }
                }else if(index<wv_startHours.getCurrentItem()){
                    wv_endHours.setCurrentItem(wv_startHours.getCurrentItem());
                    if(wv_startMins.getCurrentItem()>=wv_endMins.getCurrentItem() && wv_startMins.getCurrentItem()<59){
                        wv_endMins.setCurrentItem(wv_startMins.getCurrentItem()+1);
                    }else if(wv_startMins.getCurrentItem()==59){
                        wv_endMins.setCurrentItem(0);
                        wv_endHours.setCurrentItem(wv_startHours.getCurrentItem()+1);
                    }
                }
            }
        };
        wv_endHours.setOnItemSelectedListener(wheelListener_eHour);

        OnItemSelectedListener wheelListener_eMin = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                Log.d("wheel","wheelListener_eMin "+index);

                // Example: with start 07:30, picking end minute 25 in hour 7 moves it to 31.
                // Choosing a later end hour leaves the minute alone.
                if(wv_startHours.getCurrentItem()==wv_endHours.getCurrentItem() && index<=wv_startMins.getCurrentItem()){
                    wv_endMins.setCurrentItem(wv_startMins.getCurrentItem()+1);
                }
            }
        };
        wv_endMins.setOnItemSelectedListener(wheelListener_eMin);
    }



    /**
     * Applies the same cyclic setting to all four wheels.
     */
    public void setCyclic(boolean cyclic) {
        wv_startHours.setCyclic(cyclic);
        wv_startMins.setCyclic(cyclic);
        wv_endHours.setCyclic(cyclic);
        wv_endMins.setCyclic(cyclic);
    }

    public String getStartTime() {
        StringBuffer sb = new StringBuffer();
        int startHour = wv_startHours.getCurrentItem();
        int startMin = wv_startMins.getCurrentItem();
        // "%02d" zero-pads the value, so hour 9 and minute 5 give "09:05:00".
        String sHStr = String.format("%02d",startHour);
        String sMStr = String.format("%02d",startMin);
        sb .append(sHStr).append(":")
                .append(sMStr).append(":00");
        return sb.toString();
    }

    public String getEndTime() {
        StringBuffer sb = new StringBuffer();
        int endHour = wv_endHours.getCurrentItem();
        int endMin = wv_endMins.getCurrentItem();
        // Same format as getStartTime, for example "11:00:00" after a rollover from a 10:59 start.
        String eHStr = String.format("%02d",endHour);
        String eMStr = String.format("%02d",endMin);
        sb .append(eHStr).append(":")
                .append(eMStr).append(":00");
        return sb.toString();
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
