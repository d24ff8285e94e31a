/*
 * Holds the signed-in user's session in memory: account IDs, tokens, profile fields, string flags,
 * alarm reminders, a per-robot remote-talk map and a collected-message list. Profile fields are
 * mirrored to the USER_INFO SharedPreferences file by writeUserInfoToCache and getCache. The
 * remote-talk map and collect list are stored there as Gson JSON through their own write/read
 * pairs, and the only-wifi choice as a boolean. Each read replaces memory only when a value is
 * stored. clearCache wipes the whole file, while clearAllMySelfInfo resets memory only. A static
 * server clock is seeded by setServerTime and advanced each second by startCountTime, and every
 * instance shares it.
 */
package com.zallabex.data.entities;

import android.content.Context;
import android.content.SharedPreferences;

import com.zallabex.common.utils.events.im.EventAlarmRemind;
import com.zallabex.common.utils.events.im.EventScheduleRemind;
import com.zallabex.data.entities.mapper.reflect.TypeToken;
import com.zallabex.data.jsonodata.bean.CalendarsEntity;
import com.zallabex.data.jsonodata.bean.CollectMessageBean;
import com.zallabex.data.jsonodata.bean.RemoteTalkEntity;
import com.zallabex.data.jsonodata.bean.WeatherEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class MySelfInfo {

    /**
     * Keys inside one preferences file whose name is USER_INFO, so clearCache removes all of them
     * together.
     */
    public static final String ONLY_WIFI = "only_wifi";
    public static final String USER_USERID = "user_userid";
    /**
     * This key holds neteaseToken, not userSig, both in writeUserInfoToCache and in getCache.
     */
    public static final String USER_SIG = "user_sig";
    public static final String USER_NICK = "user_nick";
    public static final String USER_PASSWORD = "user_password";
    public static final String USER_INFO = "user_info";
    public static final String USER_PORTRAIT = "user_portrait";
    public static final String REMOTE_TALK_INFO = "remote_talk_info";
    public static final String COLLECT_TALK_INFO = "collect_talk_info";
    public static final String USER_ID = "user_id";
    public static final String USER_BIRTHDAY = "user_birthday";
    public static final String USER_SIGN = "user_sign";
    public static final String USER_REMOTEOPERATE = "user_remoteOperate";
    public static final String USER_CARE = "user_care";
    public static final String USER_VIDEOCALL = "user_videoCall";

    private static final String TAG = MySelfInfo.class.getSimpleName();
    private String birthday;
    private String portrait;
    private WeatherEntity weatherCache;
    private boolean relogin = false;
    /**
     * Kept in memory only: it is not written by writeUserInfoToCache, not read by getCache and not
     * reset by clearAllMySelfInfo.
     */
    private int sex = 0;//性别

    public WeatherEntity getWeatherCache() {
        return weatherCache;
    }

    public void setWeatherCache(WeatherEntity weatherCache) {
        this.weatherCache = weatherCache;
    }


    public boolean isRelogin() {
        return relogin;
    }

    public void setRelogin(boolean relogin) {
        this.relogin = relogin;
    }

    private List<CalendarsEntity.DataBean> calendarsEntityList;
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    private String id;
    /**
     * Starts as an empty string, but getCache and clearAllMySelfInfo can set it to null, so
     * callers cannot rely on it being non-null.
     */
    private String UserID = "";  //唯一用户ID
    private String userSig;
    private String userSid;
    private String nickName = "";
    private String Password = "";
    /**
     * These three flags are strings whose value is "0" at construction, when getCache finds
     * nothing stored, and after clearAllMySelfInfo.
     */
    private String remoteOperate = "0";
    private String care = "0";
    private String videoCall = "0";
    private String neteaseToken = "";
    private String serverToken = "";
    private EventAlarmRemind eventAlarmRemind;
    private List<EventAlarmRemind> eventAlarmReminds;
    private EventScheduleRemind pendingScheduleRemind;
    private Boolean iscalling = false;

    /**
     * Static, so every instance reads and advances one clock; volatile lets readers see the latest
     * value.
     */
    private static volatile long serverTime = 0;
    /**
     * Set once by startCountTime; its null check keeps repeat calls from starting a second ticker.
     */
    private Subscription subscription = null;
    private Context mContext;

    public void setPassword(String password) {
        Password = password;
    }

    /**
     * Only the alarm list, the remote-talk map and the collect list are created here;
     * calendarsEntityList, weatherCache and the other object fields stay null until set.
     */
    public MySelfInfo(Context mContext) {
        this.mContext = mContext;
        RemoteTalkInfo = new HashMap<>();
        CollectTalkList = new ArrayList<>();
        eventAlarmReminds = new ArrayList<>();
    }

    /**
     * Keyed by robot ID (RID); each value is that robot's whole list and is replaced, not merged,
     * by setRemoteTalkList.
     */
    private HashMap<String, List<RemoteTalkEntity>> RemoteTalkInfo; //<RID,RemoteTalk>
    private List<CollectMessageBean> CollectTalkList;



    public String getPassword() {
        return Password;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserPortrait_str(String str) {
        this.portrait = str;
    }

    public String getUserPortrait_str() {
        return portrait;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }


    public void setUserSid(String userSid) {
        this.userSid = userSid;
    }

    public String gettUserSid() {
        return userSid;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getNickName() {
        return nickName;
    }


    public String getRemoteOperate() {
        return remoteOperate;
    }

    public void setRemoteOperate(String remoteOperate) {
        this.remoteOperate = remoteOperate;
    }

    public String getCare() {
        return care;
    }

    public void setCare(String care) {
        this.care = care;
    }

    public String getVideoCall() {
        return videoCall;
    }

    public void setVideoCall(String videoCall) {
        this.videoCall = videoCall;
    }

    public String getNeteaseToken() {
        return neteaseToken;
    }

    public void setNeteaseToken(String imToken) {
        this.neteaseToken = imToken;
    }


    public String getServerToken() {
        return serverToken;
    }

    public void setServerToken(String serverToken) {
        this.serverToken = serverToken;
    }

    public long getServerTime() {
        return serverTime;
    }

    /**
     * Takes the class lock so a concurrent tick's serverTime++, a read-modify-write that volatile
     * does not make atomic, cannot overwrite the new value with an incremented old one.
     */
    public void setServerTime(long serverTime) {
        synchronized (MySelfInfo.class) { MySelfInfo.serverTime = serverTime; }
    }
    public Boolean getIscalling() {
        return iscalling;
    }

    public void setIscalling(Boolean iscalling) {
        this.iscalling = iscalling;
    }

    public EventAlarmRemind getEventAlarmRemind() {
        return eventAlarmRemind;
    }

    public void setEventAlarmRemind(EventAlarmRemind eventAlarmRemind) {
        this.eventAlarmRemind = eventAlarmRemind;
    }

    public EventScheduleRemind getPendingScheduleRemind() {
        return pendingScheduleRemind;
    }

    public void setPendingEventScheduleRemind(EventScheduleRemind pendingScheduleRemind) {
        this.pendingScheduleRemind = pendingScheduleRemind;
    }

    public List<EventAlarmRemind> getEventAlarmReminds() {
        return eventAlarmReminds;
    }

    /**
     * Ignores null and keeps alarm IDs unique: a reminder is added only when no stored one has an
     * equal getAlarmID(). With stored IDs a and b, adding b leaves two entries and adding c makes
     * three; an empty list skips the scan.
     */
    public void addEventAlarmReminds(EventAlarmRemind eventAlarmRemind) {
        if(eventAlarmRemind != null) {
            if (eventAlarmReminds.isEmpty())
                eventAlarmReminds.add(eventAlarmRemind);
            else {
                boolean sucess = true;
                for (EventAlarmRemind eventAlarmRemind1 : eventAlarmReminds) {
                    if (eventAlarmRemind1.getAlarmID().equals(eventAlarmRemind.getAlarmID()))
                        sucess = false;
                }
                if (sucess)
                    eventAlarmReminds.add(eventAlarmRemind);
            }
        }
    }

    public void clearEventAlarmReminds() {
       eventAlarmReminds.clear();
    }

    /**
     * 计时器
     */
    public void startCountTime(){
        // Repeat calls reuse the running ticker instead of adding one that would advance
        // serverTime twice per second.
        if(subscription == null) {
            // interval emits its first tick after one second and then one per second, so after
            // setServerTime(1000) getServerTime returns 1001 one second later and 1005 after five;
            // the error and completion handlers do nothing.
            subscription = Observable
                    .interval(1, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Action1<Long>() {
                                @Override
                                public void call(Long aLong) {
                                    synchronized (MySelfInfo.class) { serverTime++; }
                                }
                            },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                }
                            },
                            new Action0() {
                                @Override
                                public void call() {
                                }
                            }
                    );
        }
    }



    public void writeRemoteTalkInfoToCache() {
        // Mode 0 is Context.MODE_PRIVATE; all cache methods here share this one file.
        SharedPreferences settings = mContext.getSharedPreferences(USER_INFO, 0);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        // The whole map, every RID at once, becomes one JSON string, so each write replaces the
        // previous snapshot.
        String recordList = gson.toJson(RemoteTalkInfo);//转换成json代码
        editor.putString(REMOTE_TALK_INFO, recordList);
        // commit writes synchronously on the calling thread; its success result is not checked
        // here or in the other write methods.
        editor.commit();//执行commit操作
    }

    public void getRemoteTalkInfoCache() {
        SharedPreferences sharedata = mContext.getSharedPreferences(USER_INFO, 0);


        String recordList = sharedata.getString(REMOTE_TALK_INFO, null);
        // With no stored JSON the in-memory map is kept; otherwise it is replaced by the parsed
        // map, discarding entries that were never written.
        if (recordList != null) {
            Gson gson = new Gson();

            // The anonymous TypeToken subclass carries the full generic map type so Gson can build
            // RemoteTalkEntity lists for each key.
            RemoteTalkInfo = gson.fromJson(recordList, new TypeToken<HashMap<String, List<RemoteTalkEntity>>>() {
            }.getType());


        }

    }

    public void setRemoteTalkList(String RID, List<RemoteTalkEntity> RemoteTalkList) {
        // A null RID clears every robot's list instead of storing under a null key; otherwise put
        // replaces that RID's earlier list, and a null list is stored as given.
        if (RID == null) {
            RemoteTalkInfo.clear();
        } else
            RemoteTalkInfo.put(RID, RemoteTalkList);

    }

    public void clearRemoteTalkInfo() {
        RemoteTalkInfo.clear();
    }

    /**
     * Returns the live map, so callers' changes are included in the next
     * writeRemoteTalkInfoToCache.
     */
    public HashMap<String, List<RemoteTalkEntity>> getRemoteTalkInfo() {
        return RemoteTalkInfo;
    }

    public List<RemoteTalkEntity> getRemoteTalkList(String RID) {
        return RemoteTalkInfo.get(RID);
    }


    public List<CollectMessageBean> getCollectTalkList() {
        return CollectTalkList;
    }

    public void setCollectTalkList(List<CollectMessageBean> CollectTalkList) {
        // A null argument is ignored and the current list kept; otherwise the passed list itself
        // is kept, not a copy, so the caller's later changes to it appear here.
        if (CollectTalkList != null)
            this.CollectTalkList = CollectTalkList;


    }

    public void clearCollectTalkList() {
        CollectTalkList.clear();
    }

    public void writeCollectTalkListToCache() {
        SharedPreferences settings = mContext.getSharedPreferences(USER_INFO, 0);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String recordList = gson.toJson(CollectTalkList);//转换成json代码
        editor.putString(COLLECT_TALK_INFO, recordList);
        editor.commit();//执行commit操作
    }

    public void getCollectTalkListCache() {
        SharedPreferences sharedata = mContext.getSharedPreferences(USER_INFO, 0);


        String recordList = sharedata.getString(COLLECT_TALK_INFO, null);
        if (recordList != null) {
            Gson gson = new Gson();

            // As with the remote-talk map, stored JSON replaces the in-memory list and its absence
            // leaves it unchanged.
            CollectTalkList = gson.fromJson(recordList, new TypeToken<List<CollectMessageBean>>() {
            }.getType());


        }
    }

    /**
     * Saves exactly ten fields; userSig, userSid, serverToken, sex and id_status are not
     * persisted.
     */
    public void writeUserInfoToCache() {
        SharedPreferences settings = mContext.getSharedPreferences(USER_INFO, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(USER_ID, id);
        editor.putString(USER_USERID, UserID);
        editor.putString(USER_PASSWORD, Password);
        editor.putString(USER_PORTRAIT, portrait);
        editor.putString(USER_SIG, neteaseToken);
        editor.putString(USER_NICK, nickName);
        editor.putString(USER_BIRTHDAY, birthday);
        editor.putString(USER_CARE, care);
        editor.putString(USER_REMOTEOPERATE, remoteOperate);
        editor.putString(USER_VIDEOCALL, videoCall);
        editor.commit();//执行commit操作
    }

    /**
     * Restores the fields writeUserInfoToCache saves. Missing strings come back as null and
     * missing flags as "0", so after clearCache UserID and nickName become null rather than their
     * empty-string defaults.
     */
    public void getCache() {
        SharedPreferences sharedata = mContext.getSharedPreferences(USER_INFO, 0);
        id = sharedata.getString(USER_ID, null);
        UserID = sharedata.getString(USER_USERID, null);
        neteaseToken = sharedata.getString(USER_SIG, null);
        nickName = sharedata.getString(USER_NICK, null);
        Password = sharedata.getString(USER_PASSWORD, null);
        portrait = sharedata.getString(USER_PORTRAIT, null);
        birthday = sharedata.getString(USER_BIRTHDAY, null);
        care = sharedata.getString(USER_CARE, "0");
        remoteOperate = sharedata.getString(USER_REMOTEOPERATE, "0");
        videoCall = sharedata.getString(USER_VIDEOCALL, "0");
    }

    public void writeWifiLoadToCache(boolean onlywifi) {
        SharedPreferences settings = mContext.getSharedPreferences(USER_INFO, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(ONLY_WIFI, onlywifi);
        editor.commit();//执行commit操作
    }

    /**
     * Returns false when nothing was saved, for example after clearCache.
     */
    public Boolean getWifiLoadCache() {
        SharedPreferences sharedata = mContext.getSharedPreferences(USER_INFO, 0);
        return sharedata.getBoolean(ONLY_WIFI, false);
    }


    /**
     * Removes every key in the USER_INFO file, including the remote-talk and collect JSON and the
     * only-wifi flag, but leaves in-memory fields unchanged.
     */
    public void clearCache() {
        SharedPreferences settings = mContext.getSharedPreferences(USER_INFO, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        editor.commit();//执行commit操作
    }

    private int id_status;

    public int getIdStatus() {
        return id_status;
    }

    public void setIdStatus(int id_status) {
        this.id_status = id_status;
    }

    /**
     * Every cache method reads mContext when it runs, so a context set here is used by the next
     * read or write.
     */
    public void setContext(Context aContext) {
        mContext = aContext;
    }

    public String getIMToken() {
        return getNeteaseToken();
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * 清除相关关于用户信息不持久化的内容
     */
    public void clearAllMySelfInfo() {
        // Resets memory only; the USER_INFO file keeps its values, so a later getCache can restore
        // them. id, sex, the alarm reminders and the remote-talk map are left as they are.
        relogin = false;
        UserID = null;
        userSig = null;
        userSid = null;
        nickName = null;
        birthday = null;
        portrait = null;
        Password = null;
        remoteOperate = "0";
        care = "0";
        videoCall = "0";
        neteaseToken = null;
        serverToken = null;
        // Emptied in place, so anyone holding this list reference also sees it empty.
        CollectTalkList.clear();

    }
    public List<CalendarsEntity.DataBean> getCalendarsEntityList() {
        return calendarsEntityList;
    }

    public void setCalendarsEntityList(List<CalendarsEntity.DataBean> calendarsEntityList) {
        this.calendarsEntityList = calendarsEntityList;
    }
}
