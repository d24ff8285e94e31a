/*
 * Keeps an in-memory map from a key string to a list of CustomAlarmVoiceBean and persists the
 * whole map as one Gson JSON string under ALARM_VOICE_INFO in the private ALARM_INFO preferences
 * file. Callers fill the map with setAlarmVoiceList and then call writeAlarmVoiceInfoToCache to
 * save it. getAlarmVoiceInfoCache swaps in the stored map when one exists.
 */
package com.zallabex.data.entities;

import android.content.Context;
import android.content.SharedPreferences;

import com.zallabex.data.entities.mapper.reflect.TypeToken;
import com.zallabex.data.jsonodata.bean.CustomAlarmVoiceBean;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

public class AlarmVoiceInfo {

    private static final String TAG = AlarmVoiceInfo.class.getSimpleName();
    private Context mContext;
    public static final String ALARM_INFO = "alarm_info";
    public static final String ALARM_VOICE_INFO = "alarm_voice_info";
    /**
     * Keyed by the ridUserId strings passed to setAlarmVoiceList; the map starts out empty.
     */
    private HashMap<String, List<CustomAlarmVoiceBean>> alarmVoiceInfo;

    public AlarmVoiceInfo(Context context) {
        mContext = context;
        alarmVoiceInfo = new HashMap<String, List<CustomAlarmVoiceBean>>();
    }

    public void writeAlarmVoiceInfoToCache() {
        SharedPreferences settings = mContext.getSharedPreferences(ALARM_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String jsonStr = gson.toJson(alarmVoiceInfo);
        editor.putString(ALARM_VOICE_INFO, jsonStr);
        // commit() writes synchronously on the calling thread; its boolean result is ignored.
        editor.commit();
    }

    public void getAlarmVoiceInfoCache() {
        SharedPreferences musicSharePreference = mContext.getSharedPreferences(ALARM_INFO, Context.MODE_PRIVATE);
        // A null result means nothing was saved yet, and the current in-memory map is then kept
        // unchanged.
        String str = musicSharePreference.getString(ALARM_VOICE_INFO, null);
        if (str != null) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic type, so Gson builds typed bean
            // lists. The field is replaced by a new map, so maps obtained earlier from
            // getAlarmVoiceInfo no longer reflect it.
            alarmVoiceInfo = gson.fromJson(str, new TypeToken<HashMap<String, List<CustomAlarmVoiceBean>>>() {
            }.getType());
        }
    }

    public void setAlarmVoiceList(String ridUserId, List<CustomAlarmVoiceBean> list) {
        // A null key empties the whole map instead of storing an entry under null.
        if (ridUserId == null) {
            alarmVoiceInfo.clear();
        } else {
            alarmVoiceInfo.put(ridUserId, list);
        }
    }

    public void clearAlarmVoiceInfo() {
        alarmVoiceInfo.clear();
    }

    public HashMap<String, List<CustomAlarmVoiceBean>> getAlarmVoiceInfo() {
        // Returns the live map, not a copy, so changes made by the caller are what the next write
        // saves.
        return alarmVoiceInfo;
    }

    public List<CustomAlarmVoiceBean> getAlarmVoiceList(String ridUserId) {
        return alarmVoiceInfo.get(ridUserId);
    }

    public Context getContext() {
        return mContext;
    }

}
