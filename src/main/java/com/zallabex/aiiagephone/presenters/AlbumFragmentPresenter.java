/*
 * Fetches album data for the signed-in user (robots with their babies, the family robots, and one
 * day range of pictures), deletes pictures, and saves pictures to the device. Requests go through
 * dataRepositoryClient and OssBaseInteraction. Successful results are stored in the shared
 * albumInfo and its cache, and each response code is reported to the attached IAlubmListView.
 * Every request first stores its arguments in fields so that reLogin can resend it after code
 * "624", with flags 0 to 3 choosing which request. attachView must run before any request, because
 * every callback uses the view it stores. The helper methods reshape picture lists into a date
 * map, a flat list and a date list, and refreshData removes checked pictures from those
 * structures.
 */
package com.zallabex.aiiagephone.presenters;

import android.app.Activity;
import android.os.Environment;
import android.util.Log;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.RobotPhoneApplication;
import com.zallabex.aiiagephone.views.viewinterface.IAlubmListView;
import com.zallabex.aiiagephone.widgets.rxImageLoader.RxImageLoader;
import com.zallabex.common.utils.entity.AlbumMemberEnity;
import com.zallabex.common.utils.entity.pictureinfo;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.jsonodata.bean.AlbumRobotBean;
import com.zallabex.data.jsonodata.bean.AlubmListBean;
import com.zallabex.data.jsonodata.bean.AlubmPicBean;
import com.zallabex.data.jsonodata.bean.ReturnBean;
import com.zallabex.data.repository.datainteraction.OssBaseInteraction;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Each request runs on the io scheduler and delivers its result on the Android main thread, so
 * view calls and albumInfo writes in callbacks happen there.
 */
public class AlbumFragmentPresenter extends Presenter {

    @Inject
    DataRepositoryClient dataRepositoryClient;
    @Inject
    Activity mContext;
    /**
     * Built once when the class loads; savePictures appends bare file names to it, which is why it
     * ends with a slash.
     */
    private static final String ALBUM_PATH = Environment.getExternalStorageDirectory() + "/zallabexPhonePictures/";
    /**
     * Set only by attachView; every response handler calls it without a null check.
     */
    private IAlubmListView mAlubmListView;
    @Inject
    RxBus rxBus;
    @Inject
    MySelfInfo mySelfInfo;
    @Inject
    AlbumInfo albumInfo;
    /**
     * These request arguments are kept so reLogin can resend the last request of each kind; a
     * newer call of the same request overwrites them.
     */
    private int rID;
    private int bID;
    private String StartDate;
    private int dayNum;
    private int bool;
    private int uID;
    /**
     * Taken from the application instance in attachView; deleteOssPictures needs it, so it must
     * not run before attachView.
     */
    private OssBaseInteraction ossBaseInteraction;
    /**
     * The last array passed to deletePictures, resent by reLogin with flag 3.
     */
    private int[] pics;

    @Inject
    public AlbumFragmentPresenter() {

    }

    public void attachView(IAlubmListView alubmView) {
        this.mAlubmListView = alubmView;
        ossBaseInteraction = RobotPhoneApplication.getInstance().getOssBaseInteraction();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    //请求用户的机器人和小孩数据
    public void getAlubmType(int uID) {
        // Stored before the request so reLogin(0) can repeat it with the same user id.
        this.uID = uID;

        // A transport error only switches the view to its no-picture state; a server reply arrives
        // in onNext, and its code picks the outcome.
        dataRepositoryClient.getListPost(uID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AlubmListBean>() {
            @Override
            public void onCompleted() {
                Log.i("bbbbbb", "onCompleted: type");
            }

            @Override
            public void onError(Throwable e) {
                mAlubmListView.switchNoPic();
            }

            @Override
            public void onNext(AlubmListBean alubmListBean) {
                String code = alubmListBean.getCode();
                switch (code) {
                    case "600":
                        //返回数据中无错误，先判断数据是否为空
                        if (alubmListBean.getData() != null) {
                            // The refresh flag starts false, and any difference found below sets
                            // it to true; nothing sets it back to false, so a single difference is
                            // enough.
                            mAlubmListView.setRefresh(false);
                            // Cached and new lists are compared by position, so the same robots in
                            // a different order still count as a change; for example, 2 cached
                            // robots against 3 new ones sets the flag without comparing any items.
                            List<AlubmListBean.DataBean> mRobotInfos = albumInfo.getBabiesInRobotInfoList();
                            List<AlubmListBean.DataBean> mRobotInfosNew = alubmListBean.getData();
                            if (mRobotInfos.size() != mRobotInfosNew.size()){
                                mAlubmListView.setRefresh(true);
                            } else {
                                for(int i=0;i<mRobotInfos.size();i++){
                                    AlubmListBean.DataBean dataBeanN = mRobotInfosNew.get(i);
                                    AlubmListBean.DataBean dataBean = mRobotInfos.get(i);
                                    if(!dataBeanN.getRID().equals(dataBean.getRID())){
                                        mAlubmListView.setRefresh(true);
                                    }
                                    // Only the first differing baby field per index is checked, in
                                    // this order: BID, name, birthday, portrait, gender.
                                    // A missing baby list on either side counts as a change
                                    // unless both are missing.
                                    if(dataBean.getBabinfo() == null || dataBeanN.getBabinfo() == null){
                                        // A reference comparison: it is equal only when both lists
                                        // are null, so a null list on one side sets the flag.
                                        if(dataBean.getBabinfo() != dataBeanN.getBabinfo()){
                                            mAlubmListView.setRefresh(true);
                                        }
                                    }else if(dataBean.getBabinfo().size() != dataBeanN.getBabinfo().size()){
                                        mAlubmListView.setRefresh(true);
                                    }else if( dataBeanN.getBabinfo() == null || (dataBeanN.getBabinfo().isEmpty()) ){

                                    }else{
                                        // The two baby lists have the same size at this point, so
                                        // index j is valid on both sides.
                                        for(int j=0;j<dataBean.getBabinfo().size();j++){
                                            AlubmListBean.DataBean.BabinfoBean babinfoBeanN = dataBeanN.getBabinfo().get(j);
                                            AlubmListBean.DataBean.BabinfoBean babinfoBean = dataBean.getBabinfo().get(j);
                                            if(!babinfoBeanN.getBID().equals(babinfoBean.getBID())){
                                                mAlubmListView.setRefresh(true);
                                            }
                                            else if(!babinfoBeanN.getBabyName().equals(babinfoBean.getBabyName())){
                                                mAlubmListView.setRefresh(true);
                                            }
                                            else if(!babinfoBeanN.getBirthday().equals(babinfoBean.getBirthday())){
                                                mAlubmListView.setRefresh(true);
                                            }
                                            else if(!babinfoBeanN.getPortrait().equals(babinfoBean.getPortrait())){
                                                mAlubmListView.setRefresh(true);
                                            }
                                            else if(!babinfoBeanN.getGender().equals(babinfoBean.getGender())){
                                                mAlubmListView.setRefresh(true);
                                            }
                                        }
                                    }
                                }
                            }
                            // The new list replaces the cached one and is written to the cache
                            // whether or not a change was found, so the next call compares against
                            // this reply.
                            albumInfo.setBabiesInRobotInfoList(alubmListBean.getData());
                            albumInfo.writeBabiesInRobotInfoToCache();
                        } else {
                            // A reply without data clears the cached list; the refresh flag keeps
                            // its reset value of false.
                            albumInfo.setBabiesInRobotInfoList(null);
                            albumInfo.writeBabiesInRobotInfoToCache();
                        }
                        break;
                    case "602":
                        mAlubmListView.resultOf_POST_LACK();
                        break;
                    case "603":
                        mAlubmListView.resultOf_DATE_WRONG_FORMAT();
                        break;
                    case "623":
                        mAlubmListView.resultOf_NO_TOKEN();
                        break;
                    // A wrong-identity reply logs in again, and a successful login repeats this
                    // request through flag 0.
                    case "624":
                        Log.e("Phone_Robot", "getAlubmType WRONG_IDENTITY");
                        reLogin(0);
                        break;
                    case "607":
                        mAlubmListView.resultOf_LOGIN_OVERTIME();
                        break;
                    case "610":
                        mAlubmListView.resultOf_USER_ID_ZERO();
                        break;
                }
                // The finished callback is skipped only for "624", because the repeated request
                // reports its own result; codes the switch does not handle still reach it.
                if (!code.equals("624")) {
                    mAlubmListView.resultOf_GetListPost();
                }
            }
        });
    }

    //请求所有家庭机器人的信息
    public void getAlubmRobot(int uID) {
        this.uID = uID;
        // The reply codes are handled as in getAlubmType, but the family robot list is cached
        // without comparing it to the old list or setting the refresh flag.
        dataRepositoryClient.getAblumRobot(uID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AlbumRobotBean>() {
            @Override
            public void onCompleted() {
                Log.i("bbbbbb", "onCompleted: type");
            }

            @Override
            public void onError(Throwable e) {
                mAlubmListView.switchNoPic();
            }

            @Override
            public void onNext(AlbumRobotBean alubmListBean) {

                String code = alubmListBean.getCode();
                switch (code) {
                    case "600":
                        //返回数据中无错误，先判断数据是否为空
                        if (alubmListBean.getData() != null) {
                            albumInfo.setFamilyInRobotInfoList(alubmListBean.getData());
                            albumInfo.writeFamilyInRobotInfoToCache();
                        } else {
                            albumInfo.setFamilyInRobotInfoList(null);
                            albumInfo.writeFamilyInRobotInfoToCache();
                        }
                        break;
                    case "602":
                        mAlubmListView.resultOf_POST_LACK();
                        break;
                    case "603":
                        mAlubmListView.resultOf_DATE_WRONG_FORMAT();
                        break;
                    case "623":
                        mAlubmListView.resultOf_NO_TOKEN();
                        break;
                    case "624":
                        Log.e("Phone_Robot", "getAlubmRobot WRONG_IDENTITY");
                        // Flag 1 makes reLogin repeat getAlubmRobot with the stored uID.
                        reLogin(1);
                        break;
                    case "607":
                        mAlubmListView.resultOf_LOGIN_OVERTIME();
                        break;
                    case "610":
                        mAlubmListView.resultOf_USER_ID_ZERO();
                        break;
                }
                if (!code.equals("624")) {
                    mAlubmListView.resultOf_GetAblumRobot();
                }
            }
        });
    }

    //请求图片数据
    public void getPicPost(int rID, int bID, String StartDate, int dayNum, int bool) {
        // The fields are set before the request starts so reLogin(2) can resend exactly these
        // arguments.
        this.rID = rID;
        this.bID = bID;
        this.StartDate = StartDate;
        this.dayNum = dayNum;
        this.bool = bool;
        dataRepositoryClient.getPicPost(rID, bID, StartDate, dayNum).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AlubmPicBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(AlubmPicBean alubmPicBean) {
                String code = alubmPicBean.getCode();
                switch (code) {
                    case "600"://请求成功
                        if (alubmPicBean.getData() != null) {
                            // Inside this callback rID and bID are the method's own parameters,
                            // not the fields. A non-zero bID stores the pictures under the baby
                            // key, and zero stores them under the robot key; for example, rID 5
                            // and bID 0 call setFamilyPicInfo("5", data).
                            if (bID != 0) {
                                albumInfo.setBabyPicInfo(String.valueOf(bID), alubmPicBean.getData());
                                albumInfo.writeBabyPicInfoToCache();
                            } else {
                                albumInfo.setFamilyPicInfo(String.valueOf(rID), alubmPicBean.getData());
                                albumInfo.writeFamilyPicInfoToCache();
                            }
                        } else {
                            // An empty reply clears the entry in memory only; unlike the branch
                            // above, nothing is written to the cache here.
                            if (bID != 0) {
                                albumInfo.setBabyPicInfo(String.valueOf(bID), null);
                            } else {
                                albumInfo.setFamilyPicInfo(String.valueOf(rID), null);
                            }
                        }
                        break;
                    case "602":
                        mAlubmListView.resultOf_POST_LACK();
                        break;
                    case "603":
                        mAlubmListView.resultOf_DATE_WRONG_FORMAT();
                        break;
                    case "623":
                        mAlubmListView.resultOf_NO_TOKEN();
                        break;
                    case "624":
                        Log.e("Phone_Robot", "getPicPost WRONG_IDENTITY");
                        reLogin(2);
                        break;
                    // Only the picture request maps "619" to the view.
                    case "619":
                        mAlubmListView.resultOf_IMAGE_DATE_ZERO();
                        break;
                    case "607":
                        mAlubmListView.resultOf_LOGIN_OVERTIME();
                        break;
                    case "610":
                        mAlubmListView.resultOf_USER_ID_ZERO();
                        break;
                }
                if (!code.equals("624")) {
                    // The view gets the ids as strings together with bool, so it can tell which
                    // album this reply belongs to.
                    mAlubmListView.resultOf_GetPicPost(String.valueOf(rID), String.valueOf(bID), bool);
                }
            }
        });
    }
    //合成宝宝及机器人管理员名字的成员列表

    public void getAbumMembers(List<AlubmListBean.DataBean> albumlist, List<AlbumRobotBean.DataBean> robotlist, List<AlbumMemberEnity> memberlist) {
        // The caller's list is filled in place after being cleared. Babies come first, in album
        // order; then each admin adds one entry whose baby fields are null. For example, one robot
        // with two babies plus one family robot gives 3 entries.
        memberlist.clear();

        if (albumlist == null && robotlist == null) {
            memberlist = null;
        } else {
            if (albumlist != null) {
                for (AlubmListBean.DataBean robotinfo : albumlist) {
                    // A robot without a baby list adds no baby entries, but its admin may still be
                    // added from robotlist.
                    if (robotinfo.getBabinfo() == null) {
                        continue;
                    }
                    for (AlubmListBean.DataBean.BabinfoBean bbinfo : robotinfo.getBabinfo()) {
                        memberlist.add(new AlbumMemberEnity(bbinfo.getBabyName(), robotinfo.getRID(), bbinfo.getBID(), bbinfo.getGender(), bbinfo.getPortrait(), bbinfo.getBirthday(), bbinfo.getBirthtype()));
                    }
                }
            }
            if (robotlist != null) {
                for (AlbumRobotBean.DataBean robot : robotlist) {
                    memberlist.add(new AlbumMemberEnity(robot.getAdminName(), robot.getRID(), null, null, null, null, null));
                }
            }
        }
    }

    //删除图片post
    public void deletePictures(int[] pics) {
        this.pics = pics;
        // Errors are ignored. On "600" the view is asked to delete the stored copies, and other
        // codes map to view callbacks, without a final finished callback.
        dataRepositoryClient.delPicPost(pics).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ReturnBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ReturnBean alubmPicBean) {
                String code = alubmPicBean.getCode();
                switch (code) {
                    case "600"://请求成功
                        mAlubmListView.deleteOssPictures();
                        break;
                    case "602":
                        mAlubmListView.resultOf_POST_LACK();
                        break;
                    case "603":
                        mAlubmListView.resultOf_DATE_WRONG_FORMAT();
                        break;
                    case "623":
                        mAlubmListView.resultOf_NO_TOKEN();
                        break;
                    case "624":
                        Log.e("Phone_Robot", "deletePictures WRONG_IDENTITY");
                        // Flag 3 makes reLogin resend the stored pics array.
                        reLogin(3);
                        break;
                    case "601":
                        mAlubmListView.resultOf_SQL_FAIL_UPDATE();
                        break;
                    case "607":
                        mAlubmListView.resultOf_LOGIN_OVERTIME();
                        break;
                    case "610":
                        mAlubmListView.resultOf_USER_ID_ZERO();
                        break;
                    // "601" and "645" are mapped only for deletion.
                    case "645":
                        mAlubmListView.resultOf_IMAGE_GROUP_ZERO();
                        break;
                }
            }
        });
    }

    public void deleteOssPictures(String filename) {
        // Both the result and any error are dropped. The error action is still needed, because
        // RxJava 1 raises an OnErrorNotImplementedException when an error reaches a subscribe call
        // that has none.
        ossBaseInteraction.delPic(filename).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });
    }

    public void savePictures(List<pictureinfo> pics) {
        mAlubmListView.showMessage(R.string.pic_downloading);
        // mkdir creates only the last folder, so the external storage root must already exist.
        File dirFile = new File(ALBUM_PATH);
        //如果文件夹不存在，就新建
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        for (pictureinfo pic : pics) {
            File file = new File(ALBUM_PATH + pic.getPicFile());
            // Files already present under ALBUM_PATH are skipped, so a repeat call asks the loader
            // only for missing pictures, each saved at 1280 by 963.
            if (!file.exists()) {
                RxImageLoader.instance.savetofileObservable(mContext, ALBUM_PATH, pic.getPicFile(), 1280, 963);
            }
        }
        mAlubmListView.showMessage(R.string.pic_all_downloaded);
    }

    //删除图片
    public void refreshData(HashMap<String, List<AlubmPicBean.DataBean.PicsBean>> babypics, List<pictureinfo> checkpics, List<String> date) {
        // Each checked picture is looked up in its day's list by picID, and the match is removed
        // through the iterator to avoid a ConcurrentModificationException. When the day's list
        // becomes empty, the day is removed from both the map and the date list. For example, day
        // D holding pictures 7 and 9 keeps [9] after 7 is checked, and is dropped once 9 is
        // checked too.
        if (babypics != null && !babypics.isEmpty()) {
            //循环删除所有图片
            for (pictureinfo checkpic : checkpics) {
                Iterator<AlubmPicBean.DataBean.PicsBean> itparent = babypics.get(checkpic.getDate()).iterator();
                while (itparent.hasNext()) {
                    AlubmPicBean.DataBean.PicsBean babypic = itparent.next();
                    if (babypic.getPicID().equals(checkpic.getPicID())) {
                        itparent.remove();
                    }
                }

                if (babypics.get(checkpic.getDate()).isEmpty()) {
                    babypics.remove(checkpic.getDate());
                    date.remove(checkpic.getDate());
                }
            }
        }
    }

    //按日期存入图片，每天的图片倒序
    public void AddPicsMap(List<AlubmPicBean.DataBean> BabyPIcList, HashMap<String, List<AlubmPicBean.DataBean.PicsBean>> picsmap) {
        // The reversal changes each DataBean's own list, so a later AddArrayList over the same
        // data sees the reversed order, and a second call restores the first order. A repeated
        // date replaces the earlier day's list in the map.
        if (BabyPIcList != null && picsmap != null) {
            for (AlubmPicBean.DataBean dataBean : BabyPIcList) {
                Collections.reverse(dataBean.getPics());
                picsmap.put(dataBean.getDate(), dataBean.getPics());
            }
        }
    }

    /**
     * Each flattened entry keeps its day's date, which refreshData uses to find that picture's
     * list in the date map.
     */
    public void AddArrayList(List<AlubmPicBean.DataBean> BabyPIcList, List<pictureinfo> list) {
        if (BabyPIcList != null && list != null) {
            for (AlubmPicBean.DataBean dataBean : BabyPIcList) {
                for (AlubmPicBean.DataBean.PicsBean picsBean : dataBean.getPics()) {
                    list.add(new pictureinfo(picsBean.getPicID(), picsBean.getPicFile(), dataBean.getDate()));
                }
            }
        }
    }

    /**
     * Dates are appended in input order, and duplicates are kept.
     */
    public void AddDateList(List<AlubmPicBean.DataBean> BabyPIcList, List<String> list) {
        if (BabyPIcList != null && list != null) {
            for (AlubmPicBean.DataBean dataBean : BabyPIcList) {
                list.add(dataBean.getDate());
            }
        }
    }

    //重新登录，reloginFlag 为要重发的请求
    public void reLogin(final int reloginFlag) {
        // Logs in again with the stored id and password. Only a "600" reply resends a request,
        // chosen by the flag from the stored fields; other replies do nothing, and an error is
        // only logged.
        dataRepositoryClient.loginUsesig(mySelfInfo.getId(), mySelfInfo.getPassword())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        switch (s) {
                            case "600":
                                switch (reloginFlag) {
                                    case 0:
                                        getAlubmType(uID);
                                        break;
                                    case 1:
                                        getAlubmRobot(uID);
                                        break;
                                    case 2:
                                        getPicPost(rID, bID, StartDate, dayNum, bool);
                                        break;
                                    case 3:
                                        deletePictures(pics);
                                        break;
                                }
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.w("ContentValues", throwable);
                    }
                });
    }

}
