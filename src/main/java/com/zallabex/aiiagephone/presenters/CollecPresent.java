/*
 * Presenter for a collection screen: it loads collected pictures from DataRepositoryClient,
 * deletes a batch of them by picture ID and reports the outcome to IMyCollectionView. attachView
 * must run before any request, because the success callbacks and the load error callback all call
 * the stored view. Each request does its network call on the io scheduler and delivers its result
 * on the Android main thread. When a delete returns code "624", reLogin logs in again with the
 * MySelfInfo credentials and, on "600", repeats cancelMultipleImage with the pidList saved by the
 * last delete.
 */
package com.zallabex.aiiagephone.presenters;

import android.content.Context;
import android.util.Log;

import com.zallabex.aiiagephone.views.viewinterface.IMyCollectionView;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.jsonodata.bean.MyCollecPicBean;
import com.zallabex.data.jsonodata.bean.ReturnBean;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CollecPresent {

    private static final String TAG = CollecPresent.class.getSimpleName();

    /**
     * Empty injectable constructor; mySelfInfo and dataRepositoryClient stay null until the
     * members injector assigns them, so no request may run before that.
     */
    @Inject
    public CollecPresent() {
    }

    /**
     * Stores the context and view that the callbacks report to; call it before getNetData,
     * getCollection or cancelMultipleImage.
     */
    public void attachView(Context context, IMyCollectionView iMyCollectionView) {
        this.context = context;
        this.iMyCollectionView = iMyCollectionView;
    }

    @Inject
    MySelfInfo mySelfInfo;
    @Inject
    DataRepositoryClient dataRepositoryClient;
    private Context context;
    private IMyCollectionView iMyCollectionView;
    private int uID;
    private int cID;
    private int num;
    private String date;
    private List<MyCollecPicBean.DataBean.CollinfoBean> list;
    /**
     * IDs from the most recent cancelMultipleImage call, kept so reLogin can repeat exactly that
     * delete.
     */
    private List<Integer> pidList;

    /**
     * Requests data only when iNum is non-zero; with iNum 0 nothing is sent and the view gets no
     * callback at all.
     */
    public void getNetData(int iUID, int iCID, int iNum, String sDate) {
        if (iNum == 0) {
        } else {
            this.getCollection(iUID, iCID, iNum, sDate);
        }
    }

    /**
     * Deletes all given pictures in one request. pidList must be non-null, and each Integer is
     * unboxed, so a null element throws NullPointerException; for [12, 40] the array becomes {12,
     * 40}.
     */
    public void cancelMultipleImage(List<Integer> pidList) {
        // Saved before the request is made so a retry after reLogin sends the same IDs.
        this.pidList = pidList;
        int[] pids = new int[pidList.size()];
        for (int i = 0; i < pidList.size(); i++) {
            pids[i] = pidList.get(i);
        }
        dataRepositoryClient.delCollectPicPost(pids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean returnBean) {
                        String code = returnBean.getCode();
                        // Each listed server code maps to one view callback; a code not listed,
                        // for example "699", is ignored with no callback.
                        switch (code) {
                            // Success: the view is asked to reload its list.
                            case "600":
                                iMyCollectionView.refresh();
                                break;
                            case "602":
                                iMyCollectionView.resultOf_POST_LACK();
                                break;
                            case "603":
                                iMyCollectionView.resultOf_DATE_WRONG_FORMAT();
                                break;
                            case "601":
                                iMyCollectionView.resultOf_SQL_FAIL_UPDATE();
                                break;
                            case "645":
                                iMyCollectionView.resultOf_IMAGE_GROUP_ZERO();
                                break;
                            case "623":
                                iMyCollectionView.resultOf_NO_TOKEN();
                                break;
                            case "607":
                                iMyCollectionView.resultOf_LOGIN_OVERTIME();
                                break;
                            case "610":
                                iMyCollectionView.resultOf_USER_ID_ZERO();
                                break;
                            // Starts a new login; if it returns "600", this method runs again with
                            // the saved pidList.
                            case "624":
								reLogin();
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network or parse errors are only logged; the view is not told.
                        Log.e(TAG, "取消收藏图片失败!");
                    }
                }, new Action0() {
                    @Override
                    public void call() {

                    }
                });
    }

    /**
     * Passes iUID, iCID, iNum and sDate unchanged to the repository and answers the view with a
     * parsed DataBean on code "600", or with null on any other code or on an error.
     */
    public void getCollection(int iUID, int iCID, int iNum, String sDate) {
        dataRepositoryClient.getCollection(iUID, iCID, iNum, sDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean returnBean) {
                        // equals is called on the code itself, so a null code throws inside this
                        // callback.
                        if (returnBean.getCode().equals("600")) {
                            // Only code "600" carries data; objectFromData turns getData() into a
                            // DataBean.
                            MyCollecPicBean.DataBean dataBean = MyCollecPicBean.DataBean.objectFromData(returnBean.getData());
                            iMyCollectionView.getMyCollecPicBean(dataBean);
                        } else {
                            Log.e(TAG, "getCollection: return code error");
                            iMyCollectionView.getMyCollecPicBean(null);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(TAG, "获取收藏图片失败!");
                        // Errors also pass null, so the view has to treat null as "no data".
                        iMyCollectionView.getMyCollecPicBean(null);
                    }
                });
    }

    /**
     * Logs in with mySelfInfo's id and password; only the result string "600" repeats the last
     * delete, and any other string is dropped.
     */
    public void reLogin() {
        dataRepositoryClient.loginUsesig(mySelfInfo.getId(), mySelfInfo.getPassword())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        switch (s) {

                            case "600":
                                cancelMultipleImage(pidList);

                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Login failures are logged as warnings and the delete is not repeated.
                        Log.w(TAG, throwable);
                    }
                });
    }
}
