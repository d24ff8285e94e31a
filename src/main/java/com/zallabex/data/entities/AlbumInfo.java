/*
 * Holds album data for the current user in memory: robot baby and family lists, collected
 * pictures, per-id picture maps and a family picture list. All but the family picture list are
 * mirrored as Gson JSON into two private SharedPreferences files. Robot lists go to
 * ALBUM_ROBOT_INFO, and picture maps and collected pictures go to ALBUM_INFO. Each write method
 * stores one field under its own key, and the matching get...Cache method replaces that field when
 * the key exists. The clear...Cache methods wipe a file, while clearAlbumInRobotInfo and
 * clearAllAlbumInfo only empty in-memory collections.
 */
package com.zallabex.data.entities;

import android.content.Context;
import android.content.SharedPreferences;

import com.zallabex.common.utils.entity.pictureinfo;
import com.zallabex.data.entities.mapper.reflect.TypeToken;
import com.zallabex.data.jsonodata.bean.AlbumRobotBean;
import com.zallabex.data.jsonodata.bean.AlubmListBean;
import com.zallabex.data.jsonodata.bean.AlubmPicBean;
import com.zallabex.data.jsonodata.bean.MyCollecPicBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AlbumInfo {

	private List<AlubmListBean.DataBean> babiesInRobotInfoList;//自己机器人中的宝宝信息
	private List<AlbumRobotBean.DataBean> familyInRobotInfoList;//自己机器人中的家人信息
	private List<MyCollecPicBean.DataBean.CollinfoBean> myCollectPicslist;//当前用户收藏的图片信息
	private HashMap<String, List<AlubmPicBean.DataBean>> babyPicInfo;//相册中宝宝的图片信息
	private HashMap<String, List<AlubmPicBean.DataBean>> familyPicInfo;//相册中家人的图片信息
	private List<pictureinfo> mArrayPictures;//家庭相册图片
	private Context mContext;
	/**
	 * Preferences file for the baby and family picture maps and the collected pictures;
	 * clearAlbumInfoCache wipes all three keys at once.
	 */
	public final static String ALBUM_INFO = "album_info";
	/**
	 * Preferences file for the robot baby and family lists, wiped together by
	 * clearAlbumRobotInfoCache.
	 */
	public final static String ALBUM_ROBOT_INFO = "album_robot_info";
	public final static String BABIES_ROBOT_INFO = "babies_robot_info";
	public final static String FAMILY_ROBOT_INFO = "family_robot_info";
	public final static String BABIES_PIC_INFO = "babies_pic_info";
	public final static String FAMILY_PIC_INFO = "family_pic_info";
	public final static String COLLECT_PICS_INFO = "collect_pics_info";

	public AlbumInfo(Context context) {
		mContext = context;
		babiesInRobotInfoList = new ArrayList<AlubmListBean.DataBean>();
		familyInRobotInfoList = new ArrayList<AlbumRobotBean.DataBean>();
		myCollectPicslist = new ArrayList<MyCollecPicBean.DataBean.CollinfoBean>();
		babyPicInfo = new HashMap<String, List<AlubmPicBean.DataBean>>();
		familyPicInfo = new HashMap<String, List<AlubmPicBean.DataBean>>();
		mArrayPictures = new ArrayList<pictureinfo>();
	}

	public List<AlubmListBean.DataBean> getBabiesInRobotInfoList() {
		return babiesInRobotInfoList;
	}

	/**
	 * The old list is emptied before the swap, so anyone holding it from the getter sees it become
	 * empty. A null argument leaves the field as that emptied list; otherwise the field becomes
	 * the caller's own list object, not a copy.
	 */
	public void setBabiesInRobotInfoList(List<AlubmListBean.DataBean> babiesInRobotInfoList) {
		this.babiesInRobotInfoList.clear();
		if (babiesInRobotInfoList != null) {
			this.babiesInRobotInfoList = babiesInRobotInfoList;
		}
	}

	public List<AlbumRobotBean.DataBean> getFamilyInRobotInfoList() {
		return familyInRobotInfoList;
	}

	/**
	 * Same clear-then-swap rule as setBabiesInRobotInfoList, applied to the family list.
	 */
	public void setFamilyInRobotInfoList(List<AlbumRobotBean.DataBean> familyInRobotInfoList) {
		this.familyInRobotInfoList.clear();
		if (familyInRobotInfoList != null) {
			this.familyInRobotInfoList = familyInRobotInfoList;
		}
	}

	public List<MyCollecPicBean.DataBean.CollinfoBean> getMyCollecPicslist() {
		return myCollectPicslist;
	}

	/**
	 * Appends instead of replacing, so passing the same two-item list twice leaves four entries;
	 * call clearMyCollecPicslist first to start over.
	 */
	public void setMyCollecPicslist(List<MyCollecPicBean.DataBean.CollinfoBean> myCollecPicslist) {
		if (myCollecPicslist != null) {
			this.myCollectPicslist.addAll(myCollecPicslist);
		}
	}

	public void clearMyCollecPicslist() {
		this.myCollectPicslist.clear();
	}

	public HashMap<String, List<AlubmPicBean.DataBean>> getBabyPicInfo() {
		return babyPicInfo;
	}

	/**
	 * A null id empties the whole map. A repeated id replaces its list. Storing a null list makes
	 * getBabyPicList return null, just as for an unknown id.
	 */
	public void setBabyPicInfo(String bId, List<AlubmPicBean.DataBean> babyPicList) {
		if (bId == null) {
			babyPicInfo.clear();
		} else {
			babyPicInfo.put(bId, babyPicList);
		}
	}

	public List<AlubmPicBean.DataBean> getBabyPicList(String bId) {
		return babyPicInfo.get(bId);
	}

	public HashMap<String, List<AlubmPicBean.DataBean>> getFamilyPicInfo() {
		return familyPicInfo;
	}

	/**
	 * Same null-clears and replace-on-repeat rules as setBabyPicInfo, keyed by robot id.
	 */
	public void setFamilyPicInfo(String rId, List<AlubmPicBean.DataBean> familyPicList) {
		if (rId == null) {
			familyPicInfo.clear();
		} else {
			familyPicInfo.put(rId, familyPicList);
		}
	}

	public List<AlubmPicBean.DataBean> getFamilyPicList(String rId) {
		return familyPicInfo.get(rId);
	}

	public List<pictureinfo> getmArrayPictures() {
		return mArrayPictures;
	}

	/**
	 * Stores the given reference directly, without the clearing the list setters above do.
	 */
	public void setmArrayPictures(List<pictureinfo> mArrayPictures) {
		this.mArrayPictures = mArrayPictures;
	}

	/**
	 * Serializes the current list under BABIES_ROBOT_INFO; commit() is synchronous and its result
	 * is ignored.
	 */
	public void writeBabiesInRobotInfoToCache() {
		SharedPreferences settings = mContext.getSharedPreferences(ALBUM_ROBOT_INFO, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		Gson gson = new Gson();
		String jsonStr = gson.toJson(babiesInRobotInfoList);
		editor.putString(BABIES_ROBOT_INFO, jsonStr);
		editor.commit();
	}

	/**
	 * A missing key leaves the field untouched. Otherwise the field becomes a new list, so lists
	 * fetched earlier through the getter stop tracking it.
	 */
	public void getBabiesInRobotInfoCache() {
		SharedPreferences musicSharePreference = mContext.getSharedPreferences(ALBUM_ROBOT_INFO, Context.MODE_PRIVATE);
		String str = musicSharePreference.getString(BABIES_ROBOT_INFO, null);
		if (str != null) {
			Gson gson = new Gson();
			// The TypeToken subclass carries the element type so Gson builds DataBean objects
			// rather than untyped maps.
			babiesInRobotInfoList = gson.fromJson(str, new TypeToken<List<AlubmListBean.DataBean>>() {
			}.getType());
		}
	}

	/**
	 * Shares the ALBUM_ROBOT_INFO file with the babies list but uses its own key, so each write
	 * leaves the other entry intact.
	 */
	public void writeFamilyInRobotInfoToCache() {
		SharedPreferences settings = mContext.getSharedPreferences(ALBUM_ROBOT_INFO, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		Gson gson = new Gson();
		String jsonStr = gson.toJson(familyInRobotInfoList);
		editor.putString(FAMILY_ROBOT_INFO, jsonStr);
		editor.commit();
	}

	/**
	 * Mirrors getBabiesInRobotInfoCache for the family list, with the same
	 * replace-only-when-present rule.
	 */
	public void getFamilyInRobotInfoCache() {
		SharedPreferences musicSharePreference = mContext.getSharedPreferences(ALBUM_ROBOT_INFO, Context.MODE_PRIVATE);
		String str = musicSharePreference.getString(FAMILY_ROBOT_INFO, null);
		if (str != null) {
			Gson gson = new Gson();
			familyInRobotInfoList = gson.fromJson(str, new TypeToken<List<AlbumRobotBean.DataBean>>() {
			}.getType());
		}
	}

	/**
	 * Saves the whole baby map, every id with its list, as one JSON object under BABIES_PIC_INFO.
	 */
	public void writeBabyPicInfoToCache() {
		SharedPreferences settings = mContext.getSharedPreferences(ALBUM_INFO, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		Gson gson = new Gson();
		String jsonStr = gson.toJson(babyPicInfo);
		editor.putString(BABIES_PIC_INFO, jsonStr);
		editor.commit();
	}

	/**
	 * Restores the whole map at once, replacing any entries added in memory since the last write.
	 */
	public void getBabyPicInfoCache() {
		SharedPreferences musicSharePreference = mContext.getSharedPreferences(ALBUM_INFO, Context.MODE_PRIVATE);
		String str = musicSharePreference.getString(BABIES_PIC_INFO, null);
		if (str != null) {
			Gson gson = new Gson();
			babyPicInfo = gson.fromJson(str, new TypeToken<HashMap<String, List<AlubmPicBean.DataBean>>>() {
			}.getType());
		}
	}

	/**
	 * Saves the whole family map in the ALBUM_INFO file under FAMILY_PIC_INFO.
	 */
	public void writeFamilyPicInfoToCache() {
		SharedPreferences settings = mContext.getSharedPreferences(ALBUM_INFO, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		Gson gson = new Gson();
		String jsonStr = gson.toJson(familyPicInfo);
		editor.putString(FAMILY_PIC_INFO, jsonStr);
		editor.commit();
	}

	/**
	 * Replaces the family map with the stored one when the key is present.
	 */
	public void getFamilyPicInfoCache() {
		SharedPreferences musicSharePreference = mContext.getSharedPreferences(ALBUM_INFO, Context.MODE_PRIVATE);
		String str = musicSharePreference.getString(FAMILY_PIC_INFO, null);
		if (str != null) {
			Gson gson = new Gson();
			familyPicInfo = gson.fromJson(str, new TypeToken<HashMap<String, List<AlubmPicBean.DataBean>>>() {
			}.getType());
		}
	}

	/**
	 * Saves the collected pictures next to the picture maps in ALBUM_INFO, so clearAlbumInfoCache
	 * removes them too.
	 */
	public void writeMyCollectPicslistToCache() {
		SharedPreferences settings = mContext.getSharedPreferences(ALBUM_INFO, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		Gson gson = new Gson();
		String jsonStr = gson.toJson(myCollectPicslist);
		editor.putString(COLLECT_PICS_INFO, jsonStr);
		editor.commit();
	}

	/**
	 * Replaces the list outright, unlike setMyCollecPicslist, which appends.
	 */
	public void getMyCollectPicslistCache() {
		SharedPreferences musicSharePreference = mContext.getSharedPreferences(ALBUM_INFO, Context.MODE_PRIVATE);
		String str = musicSharePreference.getString(COLLECT_PICS_INFO, null);
		if (str != null) {
			Gson gson = new Gson();
			myCollectPicslist = gson.fromJson(str, new TypeToken<List<MyCollecPicBean.DataBean.CollinfoBean>>() {
			}.getType());
		}
	}

	/**
	 * Removes every key in ALBUM_INFO, covering both picture maps and the collected pictures, and
	 * leaves the in-memory copies as they are.
	 */
	public void clearAlbumInfoCache() {
		SharedPreferences settings = mContext.getSharedPreferences(ALBUM_INFO, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.clear();
		editor.commit();
	}

	/**
	 * Removes both stored robot lists, and leaves the in-memory lists as they are.
	 */
	public void clearAlbumRobotInfoCache() {
		SharedPreferences settings = mContext.getSharedPreferences(ALBUM_ROBOT_INFO, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.clear();
		editor.commit();
	}

	/**
	 * Empties both robot lists in place, so a caller-supplied list set earlier through a setter is
	 * emptied too. Stored copies are untouched.
	 */
	public void clearAlbumInRobotInfo() {
		babiesInRobotInfoList.clear();
		familyInRobotInfoList.clear();
	}

	/**
	 * Empties all six in-memory collections in place and touches neither preferences file, so a
	 * later get...Cache call can bring the data back.
	 */
	public void clearAllAlbumInfo() {
		babiesInRobotInfoList.clear();
		familyInRobotInfoList.clear();
		myCollectPicslist.clear();
		babyPicInfo.clear();
		familyPicInfo.clear();
		mArrayPictures.clear();
	}
}
