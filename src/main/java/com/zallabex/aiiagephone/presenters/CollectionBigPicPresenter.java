/*
 * Presenter that deletes one collected picture, given as a string ID, and reports the server's
 * result code to ICollectionBigPicView. The delete runs on the io scheduler and its result is
 * handled on the main thread. The subscription is kept so onDestroy can cancel it and drop the
 * view. On code "624" it logs in again with the MySelfInfo credentials and, if that returns "600",
 * repeats the delete for the ID saved in picid.
 */
package com.zallabex.aiiagephone.presenters;

import android.util.Log;

import com.zallabex.aiiagephone.views.viewinterface.ICollectionBigPicView;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.jsonodata.bean.ReturnBean;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CollectionBigPicPresenter extends Presenter {

    private static final String TAG = CollectionBigPicPresenter.class.getSimpleName();

    private ICollectionBigPicView mView;

    /**
     * Only the latest delete is held; each deleteCollection call replaces this reference.
     */
    private Subscription mDeleteSubscription;

    @Inject
    public CollectionBigPicPresenter() {
    }

    public void attachView(ICollectionBigPicView view) {
        mView = view;
    }

    /**
     * Cancels a pending delete so its callbacks no longer reach the view, then clears mView.
     */
    @Override
    public void onDestroy() {
        if (mDeleteSubscription != null) {
            mDeleteSubscription.unsubscribe();
        }
        mView = null;
    }

    @Inject
    DataRepositoryClient dataRepositoryClient;

    @Inject
    MySelfInfo mySelfInfo;


    /**
     * sPID must be a decimal integer string: "57" gives pids {57}, while "a7" makes
     * Integer.valueOf throw NumberFormatException before any request is made.
     */
    public void deleteCollection(String sPID) {
        // Saved first so reLogin can repeat the delete for the same picture.
        this.picid=sPID;
        int[] pids = {Integer.valueOf(sPID)};
        mDeleteSubscription = dataRepositoryClient.delCollectPicPost(pids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean returnBean) {
                        String code = returnBean.getCode();
                        // Codes not listed are ignored without a view callback.
                        switch (code) {
                            // Success: the view removes the image it shows.
                            case "600":
                                mView.deleteImage();
                                break;
                            case "602":
                                mView.resultOf_POST_LACK();
                                break;
                            case "603":
                                mView.resultOf_DATE_WRONG_FORMAT();
                                break;
                            case "601":
                                mView.resultOf_SQL_FAIL_UPDATE();
                                break;
                            case "645":
                                mView.resultOf_IMAGE_GROUP_ZERO();
                                break;
                            case "623":
                                mView.resultOf_NO_TOKEN();
                                break;
                            case "607":
                                mView.resultOf_LOGIN_OVERTIME();
                                break;
                            case "610":
                                mView.resultOf_USER_ID_ZERO();
                                break;
                            // Triggers reLogin, which repeats this delete with picid if the login
                            // returns "600".
                            case "624":
								reLogin();
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only logged; the view gets no callback.
                        Log.e(TAG, "取消收藏图片失败!");
                    }
                });

    }

    /**
     * ID of the last picture passed to deleteCollection.
     */
    private String picid;

    /**
     * Uses mySelfInfo's id and password; only the result "600" leads to a repeated delete, and
     * other strings are ignored.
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
                                deleteCollection(picid);

                                break;
                        }
                    }
                },new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Login errors are logged as warnings and nothing is repeated.
                        Log.w(TAG,throwable);
                    }
                });
    }
}
