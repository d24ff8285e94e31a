/*
 * Keeps per-robot audio state in memory for two parallel sets, music and story, each keyed by
 * robot ID: an order list of RemoteTalkEntity, a list of search strings and a daily play counter.
 * The search and counter maps can be saved to and restored from the private SharedPreferences file
 * ORDER_INFO as Gson JSON, while the order maps stay in memory only. Callers load with the
 * get…Cache methods, change state through the setters, and save with the write…ToCache methods. A
 * load replaces the map object, so references taken earlier from the getters no longer follow the
 * live state.
 */
package com.zallabex.data.entities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.zallabex.data.entities.mapper.reflect.TypeToken;
import com.zallabex.data.jsonodata.bean.RemoteTalkEntity;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AudioControlInfo {

    private static final String TAG=AudioControlInfo.class.getSimpleName();

    /**
     * Used only to open the ORDER_INFO preferences in the cache methods.
     */
    private Context mContext;
    private HashMap<String, List<RemoteTalkEntity>>  musicOrderInfo; // Map 对象
    private HashMap<String, List<String>>  musicSearchInfo;

    // 值格式：日期(yyyy-MM-dd)&&&次数
    private HashMap<String,String>  musicCountMap=new HashMap();; // Map 对象

    /**
     * Story counterpart of musicOrderInfo. The story fields and methods mirror the music ones and
     * save to the same preferences under the STORY_* keys.
     */
    private HashMap<String, List<RemoteTalkEntity>>  storyOrderInfo; // Map 对象
    private HashMap<String, List<String>>  storySearchInfo;

    /**
     * Uses the same date&&&count value format as musicCountMap.
     */
    private HashMap<String,String>  storyCountMap=new HashMap(); // Map 对象



    /**
     * Name of the SharedPreferences file that holds every cached map of this class; the other
     * constants are keys inside it.
     */
    public static final String ORDER_INFO = "order_info";
    public static final String MUSIC_ORDER_INFO = "music_order_info";
    public static final String MUSIC_SEARCH_INFO = "music_search_info";
    public static final String MUSIC_COUNT_MAP = "music_count_map";

    public static final String STORY_ORDER_INFO = "story_order_info";
    public static final String STORY_SEARCH_INFO = "story_search_info";
    public static final String STORY_COUNT_MAP = "story_count_map";

    public AudioControlInfo(Context context) {
        mContext = context;
        musicOrderInfo=new HashMap<>();
        musicSearchInfo=new HashMap<>();

        storyOrderInfo=new HashMap<>();
        storySearchInfo=new HashMap<>();

    }


    /**
     * A null RID clears every robot's order list instead of storing one. Otherwise the list
     * replaces any earlier entry for that robot.
     */
    public void setMusicOrderList(String RID,List<RemoteTalkEntity> list){
        if (RID == null) {
            musicOrderInfo.clear();
        } else {
            musicOrderInfo.put(RID,list);
        }

    }
    public void clearMusicOrderInfo(){
        musicOrderInfo.clear();
    }

    public HashMap<String, List<RemoteTalkEntity>> getMusicOrderInfo() {
        return (HashMap<String, List<RemoteTalkEntity>> )musicOrderInfo;
    }

    public List<RemoteTalkEntity> getMusicOrderList(String RID){
        return musicOrderInfo.get(RID);
    }

    /**
     * Serialises the whole search map to JSON and stores it under MUSIC_SEARCH_INFO; commit writes
     * synchronously, blocking the calling thread until done.
     */
    public void writeMusicSearchInfoToCache() {
        SharedPreferences settings = mContext.getSharedPreferences(ORDER_INFO, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String info = gson.toJson(this.musicSearchInfo);
        editor.putString(MUSIC_SEARCH_INFO, info);
        editor.commit();
    }
    /**
     * Returns nothing despite its name: it replaces musicSearchInfo with the map parsed from JSON,
     * and leaves the current map as it is when nothing was saved yet.
     */
    public void getMusicSearchInfoCache() {
        SharedPreferences settings = mContext.getSharedPreferences(ORDER_INFO, Activity.MODE_PRIVATE);
        String info = settings.getString(MUSIC_SEARCH_INFO, null);
        if (info != null) {
            Gson gson = new Gson();
            // The anonymous subclass captures the full generic type, so Gson builds lists of
            // String rather than raw lists.
            Type type = new TypeToken<HashMap<String, List<String>>>() {
            }.getType();
            this.musicSearchInfo = gson.fromJson(info, type);
        }
    }

    public void setMusicSearchList(String RID,List<String> list){
        if (RID == null) {
            musicSearchInfo.clear();
        } else {
            musicSearchInfo.put(RID,list);
        }
    }

    public void clearMusicSearchInfo(){
        musicSearchInfo.clear();
    }

    public HashMap<String, List<String>> getMusicSearchInfo() {
        return musicSearchInfo;
    }

    /**
     * Returns null for a robot with no stored list.
     */
    public List<String> getMusicSearchList(String RID){
        return musicSearchInfo.get(RID);
    }

    /**
     * Reads today's count for a robot and rolls the entry over lazily, so a read can change the
     * map. A missing entry, or one stamped with another day, is rewritten as today&&&0 and 0 is
     * returned. For example, an entry with today's date and 3 yields 3, while the same entry from
     * an earlier day yields 0.
     */
    public int getMusicCountMap(String RID) {
        if(musicCountMap.get(RID) == null){
            musicCountMap.put(RID,new SimpleDateFormat("yyyy-MM-dd").format(new Date())+"&&&0");
            return 0;
        }else{
            String str[] = musicCountMap.get(RID).split("&&&");
            // Dates are compared as yyyy-MM-dd strings in the device's default time zone, so the
            // count resets when the local date changes.
            if(str[0].equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date())))
            {
                return Integer.valueOf(str[1]);
            }else{
                musicCountMap.put(RID,new SimpleDateFormat("yyyy-MM-dd").format(new Date())+"&&&0");
                return 0;
            }
        }

    }

    /**
     * Keeps the given count only when an entry dated today already exists. A new robot, or an
     * entry from an earlier day, is set to 1 whatever count is. For example, after
     * getMusicCountMap returns 0 the entry is today&&&0, so passing 1 then stores today&&&1.
     */
    public void setMusicCountMap(String RID,int count){
        if(musicCountMap.get(RID) == null){
            musicCountMap.put(RID,new SimpleDateFormat("yyyy-MM-dd").format(new Date())+"&&&1");
        }else{
            String str[] = musicCountMap.get(RID).split("&&&");
            if(str[0].equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date())))
            {
                musicCountMap.put(RID,new SimpleDateFormat("yyyy-MM-dd").format(new Date())+"&&&"+count);

            }else{
                musicCountMap.put(RID,new SimpleDateFormat("yyyy-MM-dd").format(new Date())+"&&&1");

            }
        }
    }


    public void clearMusicCountMap(){
        musicCountMap.clear();
    }


    /**
     * Saves the counters with their date stamps, so a count restored on a later day is reset by
     * the next getMusicCountMap call.
     */
    public void writeMusicCountMapToCache() {
        SharedPreferences settings = mContext.getSharedPreferences(ORDER_INFO, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String info = gson.toJson(this.musicCountMap);
        editor.putString(MUSIC_COUNT_MAP, info);
        editor.commit();
    }
    /**
     * Replaces musicCountMap with the saved map if one exists. Call it before reading counts so
     * that earlier totals are seen and rolled over.
     */
    public void getMusicCountMapCache() {
        SharedPreferences settings = mContext.getSharedPreferences(ORDER_INFO, Activity.MODE_PRIVATE);
        String info = settings.getString(MUSIC_COUNT_MAP, null);
        if (info != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            this.musicCountMap = gson.fromJson(info, type);
        }
    }


    /**
     * Same null-RID rule as setMusicOrderList: null wipes all story order lists.
     */
    public void setStoryOrderList(String RID,List<RemoteTalkEntity> list){
        if (RID == null) {
            storyOrderInfo.clear();
        } else {
            storyOrderInfo.put(RID,list);
        }

    }
    public void clearStoryOrderInfo(){
        storyOrderInfo.clear();
    }

    public HashMap<String, List<RemoteTalkEntity>> getStoryOrderInfo() {
        return (HashMap<String, List<RemoteTalkEntity>> )storyOrderInfo;
    }

    public List<RemoteTalkEntity> getStoryOrderList(String RID){
        return storyOrderInfo.get(RID);
    }

    public void writeStorySearchInfoToCache() {
        SharedPreferences settings = mContext.getSharedPreferences(ORDER_INFO, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String info = gson.toJson(this.storySearchInfo);
        editor.putString(STORY_SEARCH_INFO, info);
        editor.commit();
    }
    /**
     * Replaces storySearchInfo with the saved map when one exists and leaves it unchanged
     * otherwise.
     */
    public void getStorySearchInfoCache() {
        SharedPreferences settings = mContext.getSharedPreferences(ORDER_INFO, Activity.MODE_PRIVATE);
        String info = settings.getString(STORY_SEARCH_INFO, null);
        if (info != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<HashMap<String, List<String>>>() {
            }.getType();
            this.storySearchInfo = gson.fromJson(info, type);
        }
    }

    public void setStorySearchList(String RID,List<String> list){
        if (RID == null) {
            storySearchInfo.clear();
        } else {
            storySearchInfo.put(RID,list);
        }
    }

    public void clearStorySearchInfo(){
        storySearchInfo.clear();
    }

    public HashMap<String, List<String>> getStorySearchInfo() {
        return storySearchInfo;
    }

    public List<String> getStorySearchList(String RID){
        return storySearchInfo.get(RID);
    }

    /**
     * Same daily rollover as getMusicCountMap: a missing or stale entry becomes today&&&0 and
     * yields 0.
     */
    public int getStoryCountMap(String RID) {
        if(storyCountMap.get(RID) == null){
            storyCountMap.put(RID,new SimpleDateFormat("yyyy-MM-dd").format(new Date())+"&&&0");
            return 0;
        }else{
            String str[] = storyCountMap.get(RID).split("&&&");
            if(str[0].equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date())))
            {
                return Integer.valueOf(str[1]);
            }else{
                storyCountMap.put(RID,new SimpleDateFormat("yyyy-MM-dd").format(new Date())+"&&&0");
                return 0;
            }
        }

    }

    /**
     * Mirrors setMusicCountMap: only an entry already dated today takes the given count, and
     * anything else starts at 1.
     */
    public void setStoryCountMap(String RID,int count){
        if(storyCountMap.get(RID) == null){
            storyCountMap.put(RID,new SimpleDateFormat("yyyy-MM-dd").format(new Date())+"&&&1");
        }else{
            String str[] = storyCountMap.get(RID).split("&&&");
            if(str[0].equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date())))
            {
                storyCountMap.put(RID,new SimpleDateFormat("yyyy-MM-dd").format(new Date())+"&&&"+count);

            }else{
                storyCountMap.put(RID,new SimpleDateFormat("yyyy-MM-dd").format(new Date())+"&&&1");

            }
        }
    }


    public void clearStoryCountMap(){
        storyCountMap.clear();
    }


    public void writeStoryCountMapToCache() {
        SharedPreferences settings = mContext.getSharedPreferences(ORDER_INFO, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String info = gson.toJson(this.storyCountMap);
        editor.putString(STORY_COUNT_MAP, info);
        editor.commit();
    }
    /**
     * Replaces storyCountMap with the saved map when one exists.
     */
    public void getStoryCountMapCache() {
        SharedPreferences settings = mContext.getSharedPreferences(ORDER_INFO, Activity.MODE_PRIVATE);
        String info = settings.getString(STORY_COUNT_MAP, null);
        if (info != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            this.storyCountMap = gson.fromJson(info, type);
        }
    }

    public Context getContext() {
        return mContext;
    }
}
