/*
 * Caches the current user's robots in memory: the robot list, each robot's family members keyed by
 * robot ID, a display list with its selected entries, a position and a market flag. Each
 * collection has a write…ToCache method that commits it as Gson JSON to the private ROBOT_INFO
 * preferences, and a get…Cache method that reads it back into a new object that replaces the
 * field. The market flag alone lives in its own preferences file. Lookups such as isAdmin,
 * isExistRobot and the robot and group ID conversions scan these in-memory collections, so the
 * matching cache must be loaded or the setters called first.
 */
package com.zallabex.data.entities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.zallabex.data.entities.mapper.reflect.TypeToken;
import com.zallabex.data.jsonodata.bean.FamilyMemberBean;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;
import com.zallabex.data.jsonodata.bean.RobotShowEntity;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyRobotInfo {

    private Context mContext;
    private ArrayList<RobotInfoBean> arrRobotInfoBean; // 机器人信息列表
    /**
     * Family members per robot ID. isAdmin reads this map, and getRobotsFamilyInfoCache may
     * replace it wholesale.
     */
    private HashMap<String, List<FamilyMemberBean>> RobotsFamilyInfo; // Map 对象
    private ArrayList<RobotShowEntity> robotShowEntityList;
    private ArrayList<String> robotShowSelectList;

    /**
     * Preferences file for every cached collection here; clearRobotListCache empties the whole
     * file.
     */
    public static final String ROBOT_INFO = "robot_info";
    /**
     * Used both as the name of a separate preferences file and as the boolean key inside it.
     */
    public static final String MARKET_FLAG = "market_show_flag";
    public static final String ROBOT_LIST = "robot_list";
    public static final String ROBOT_FAMILY_INFO = "robot_family_info";
    public static final String ROBOT_SHOW_LIST = "robot_show_list";
    public static final String ROBOT_SHOW_SELECT_LIST = "robot_show_select_list";

    /**
     * Plain index held for callers; clearAllMyRobotInfo resets it to 0.
     */
    private int position = 0;
    public boolean MARKET_SHOW_FLAG = false;

    public MyRobotInfo(Context context) {
        mContext = context;
        this.arrRobotInfoBean = new ArrayList<>();
        this.RobotsFamilyInfo = new HashMap<>();
        this.robotShowEntityList = new ArrayList<>();
        this.robotShowSelectList = new ArrayList<>();
    }

    public boolean isMarketShowFlag() {
        return MARKET_SHOW_FLAG;
    }

    public void setMarketShowFlag(boolean marketShowFlag) {
        MARKET_SHOW_FLAG = marketShowFlag;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Copies into the existing list rather than keeping the caller's list. A null argument leaves
     * it empty, and references returned by getRobotShowEntityList keep seeing the contents.
     */
    public void setRobotShowEntityList(List<RobotShowEntity> result) {
        robotShowEntityList.clear();
        if (result != null) {
            robotShowEntityList.addAll(result);
        }
    }

    public List<RobotShowEntity> getRobotShowEntityList() {
        return robotShowEntityList;
    }

    public void setRobotShowSelectList(List<String> result) {
        robotShowSelectList.clear();
        if (result != null) {
            robotShowSelectList.addAll(result);
        }
    }

    public List<String> getRobotShowSelectList() {
        return robotShowSelectList;
    }

    public void writeRobotShowSelectListToCache() {
        SharedPreferences settings = mContext.getSharedPreferences(ROBOT_INFO, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String info = gson.toJson(this.robotShowSelectList);
        editor.putString(ROBOT_SHOW_SELECT_LIST, info);
        editor.commit();
    }
    /**
     * Replaces robotShowSelectList with a new list parsed from JSON when a value exists, so
     * references obtained earlier no longer see later changes.
     */
    public void getRobotShowSelectListCache() {
        SharedPreferences settings = mContext.getSharedPreferences(ROBOT_INFO, Activity.MODE_PRIVATE);
        String info = settings.getString(ROBOT_SHOW_SELECT_LIST, null);
        if (info != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            this.robotShowSelectList = gson.fromJson(info, type);
        }
    }

    /**
     * Saves the list passed in, not robotShowEntityList, so the cached list can differ from the
     * one in memory.
     */
    public void writeRobotShowListToCache(List<RobotShowEntity> list) {
        SharedPreferences settings = mContext.getSharedPreferences(ROBOT_INFO, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String info = gson.toJson(list);
        editor.putString(ROBOT_SHOW_LIST, info);
        editor.commit();
    }
    /**
     * Replaces robotShowEntityList with the parsed list when one was saved.
     */
    public void getRobotShowListCache() {
        SharedPreferences settings = mContext.getSharedPreferences(ROBOT_INFO, Activity.MODE_PRIVATE);
        String info = settings.getString(ROBOT_SHOW_LIST, null);
        if (info != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<RobotShowEntity>>() {
            }.getType();
            this.robotShowEntityList = gson.fromJson(info, type);
        }
    }

    public void writeRobotListToCache() {
        SharedPreferences settings = mContext.getSharedPreferences(ROBOT_INFO, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String info = gson.toJson(this.arrRobotInfoBean);
        editor.putString(ROBOT_LIST, info);
        editor.commit();
    }
    public void getRobotListCache() {
        SharedPreferences settings = mContext.getSharedPreferences(ROBOT_INFO, Activity.MODE_PRIVATE);
        String info = settings.getString(ROBOT_LIST, null);
        if (info != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<RobotInfoBean>>() {
            }.getType();
            this.arrRobotInfoBean = gson.fromJson(info, type);
        }
    }

    /**
     * Written to its own MARKET_FLAG preferences, so clearRobotListCache does not reset it.
     */
    public void writeMarketFlagToCache() {
        SharedPreferences settings = mContext.getSharedPreferences(MARKET_FLAG, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(MARKET_FLAG, this.MARKET_SHOW_FLAG);
        editor.commit();
    }

    /**
     * Falls back to false when the flag was never saved.
     */
    public void getMarketFlagCache() {
        SharedPreferences settings = mContext.getSharedPreferences(MARKET_FLAG, Activity.MODE_PRIVATE);
        MARKET_SHOW_FLAG = settings.getBoolean(MARKET_FLAG, false);
    }

    /**
     * Logs and writes nothing when the map is null. Otherwise the whole map is serialised and
     * committed.
     */
    public void writeRobotsFamilyInfoToCache() {

        if(RobotsFamilyInfo==null){
            Log.e("MyRobotInfo","writeRobotsFamilyInfoToCache,error...RobotsFamilyInfo=null");
        }else {
            SharedPreferences settings = mContext.getSharedPreferences(ROBOT_INFO, Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            Gson gson = new Gson();
            String RobotsFamilyInfoStr = gson.toJson(this.RobotsFamilyInfo);
            editor.putString(ROBOT_FAMILY_INFO, RobotsFamilyInfoStr);
            editor.commit();
        }
    }

    /**
     * Parse failures are logged and swallowed, leaving the in-memory map as it was. The local
     * variable shadows the field, so only the this-qualified assignment changes state.
     */
    public void getRobotsFamilyInfoCache() {
        SharedPreferences settings = mContext.getSharedPreferences(ROBOT_INFO, Activity.MODE_PRIVATE);
        String RobotsFamilyInfo = settings.getString(ROBOT_FAMILY_INFO, null);
        if (RobotsFamilyInfo != null) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<HashMap<String, List<FamilyMemberBean>>>() {
                }.getType();
                this.RobotsFamilyInfo = gson.fromJson(RobotsFamilyInfo, type);
            }catch (Exception e){
                Log.e("MyRobotInfo","getRobotsFamilyInfoCache,error...info="+RobotsFamilyInfo);
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears every key in ROBOT_INFO, which also drops the family info and the show lists. The
     * market flag and all in-memory data are left as they are.
     */
    public void clearRobotListCache(){
        SharedPreferences settings = mContext.getSharedPreferences(ROBOT_INFO, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Refills the existing list in place; a null result leaves it empty.
     */
    public void setRobotInfoBean(List<RobotInfoBean> result) {
        arrRobotInfoBean.clear();
        if (result != null)
            arrRobotInfoBean.addAll(result);
    }

    public ArrayList<RobotInfoBean> getArrRobotInfoBean() {
        return arrRobotInfoBean;
    }

    /**
     * Scans rid's family list in order for a member whose user ID equals userId and whose admin
     * field is the string "1". A matching user without "1" does not stop the scan. Returns false
     * when the robot has no family list or no member qualifies.
     */
    public boolean isAdmin(String userId, String rid) {
        boolean bAdmin = false;
        List<FamilyMemberBean> bean = getRobotsFamilybean(rid);
        if(bean != null) {
            for (int i = 0; i < bean.size(); i++) {
                if (bean.get(i).getUserID().equals(userId)) {
                    if ("1".equals(bean.get(i).getAdmin())) {
                        bAdmin = true;
                        break;
                    }
                }
            }
        }
        return bAdmin;
    }

    /**
     * Compares IDs as integers, so "007" matches "7". Entries with an empty RID are skipped, and a
     * non-numeric RID or strRobotNum makes Integer.valueOf throw NumberFormatException.
     */
    public boolean isExistRobot(String strRobotNum){

        boolean bfind = false;
        for (RobotInfoBean robotInfoBean:arrRobotInfoBean) {

            if (robotInfoBean.getRID().isEmpty())
                continue;

            if (Integer.valueOf(robotInfoBean.getRID()).equals(Integer.valueOf(strRobotNum)))
            {
                bfind = true;
                break;
            }
        }

        return bfind;
    }

    public void setRobotsFamliybean(String RID, List<FamilyMemberBean> list) {
        if (RID == null) {
            RobotsFamilyInfo.clear();
        } else {
            RobotsFamilyInfo.put(RID, list);
        }
    }

    public HashMap<String, List<FamilyMemberBean>> getRobotsFamilyInfo() {
        return RobotsFamilyInfo;
    }

    public List<FamilyMemberBean> getRobotsFamilybean(String RID) {
        return RobotsFamilyInfo.get(RID);
    }

    //通过群组号得到用户的RID（robotID）
    public String getRobotIDByGroupID(String groupID) {
        // Returns an empty string, not null, when no robot's Tid equals groupID. Robots without a
        // Tid are skipped, and the first match wins.
        String robotID = "";
        for (RobotInfoBean robotInfoBean : arrRobotInfoBean) {
            if (robotInfoBean.getTid() == null) continue;
            if (robotInfoBean.getTid().equals(groupID)) {
                robotID = robotInfoBean.getRID();
                break;
            }
        }
        return robotID;
    }

    //通过RID得到用户的GroupID
    public String getRobotGroupID(String robotID) {
        // Robots without a Tid are skipped even if their RID matches, so such a robot yields an
        // empty string, the same as an unknown robotID.
        String groupID = "";
        for (RobotInfoBean robotInfoBean : arrRobotInfoBean) {
            if (robotInfoBean.getTid() == null) continue;
            if (robotInfoBean.getRID().equals(robotID)) {
                groupID = robotInfoBean.getTid();
                break;
            }
        }
        return groupID;
    }

    /**
     * Resets memory only. The market flag and everything saved in preferences are left untouched,
     * so a later get…Cache call brings the saved data back.
     */
    public void clearAllMyRobotInfo() {
        arrRobotInfoBean.clear();
        RobotsFamilyInfo.clear();
        position = 0;
        robotShowEntityList.clear();
        robotShowSelectList.clear();
    }
}
