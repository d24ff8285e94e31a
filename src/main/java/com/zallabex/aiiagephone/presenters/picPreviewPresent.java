/*
 * Drives the picture preview screen through the repository client: it favourites a picture, checks
 * whether it is favourited, unfavourites it and deletes it. It also deletes a file from object
 * storage and saves a large picture into a local album folder. Each server request runs on an IO
 * thread, delivers its result on the Android main thread and turns the returned status code into a
 * view callback. initPresent must run before any request, since the result handlers and saveFile
 * call the stored view. On code "624" a request records its kind in reloginFlag and calls reLogin,
 * which logs in again and, on "600", replays that request from the arguments stored in
 * currentDate, picsBean or picid.
 */
package com.zallabex.aiiagephone.presenters;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.views.viewinterface.picPreviewView;
import com.zallabex.aiiagephone.widgets.rxImageLoader.RxImageLoader;
import com.zallabex.common.utils.entity.pictureinfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.jsonodata.bean.ReturnBean;
import com.zallabex.data.repository.datainteraction.OssBaseInteraction;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import java.io.File;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class picPreviewPresent {
    /**
     * Which request reLogin replays after a new login: 0 favourite, 1 favourite check, 2
     * unfavourite, 3 delete. Each request sets it just before calling reLogin, so one shared value
     * decides the replay.
     */
    private int reloginFlag;
    private static final String TAG = picPreviewPresent.class.getSimpleName();
    private Context mcontext;
    private picPreviewView view;
    /**
     * Album folder under the external storage root, built once when the class loads; the trailing
     * slash lets a file name be appended directly, as saveFile does.
     */
    private static final String ALBUM_PATH = Environment.getExternalStorageDirectory() + "/zallabexPhonePictures/";

    /**
     * currentDate and picsBean are kept only so reLogin can resend pictureCollotion with the same
     * values.
     */
    private String currentDate;
    private pictureinfo picsBean;
    /**
     * Last id passed to pictureIsCollection, deleteCollection or deletePicture; the three share
     * it, so a replay uses whichever id was stored last.
     */
    private String picid;

    /**
     * Injected fields stay package-private so picPreviewPresent_MembersInjector in the same
     * package can assign them after construction; they are null until then.
     */
    @Inject
    DataRepositoryClient dataRepositoryClient;
    @Inject
    OssBaseInteraction ossBaseInteraction;
    @Inject
    MySelfInfo mySelfInfo;

    /**
     * Does no work so the injection factory can build it; the view and context stay null until
     * initPresent is called.
     */
    @Inject
    public picPreviewPresent() {
    }

    public void initPresent(picPreviewView view, Context context) {
        this.mcontext = context;
        this.view = view;
    }

    /**
     * Favourites picsBean for the logged-in user on currentDate. Both arguments are stored first
     * so a "624" replay resends them unchanged. The user id and picture id are parsed with
     * Integer.valueOf, so a non-numeric id throws NumberFormatException here, before any request
     * is made.
     */
    public void pictureCollotion(String currentDate, pictureinfo picsBean) {
        this.currentDate = currentDate;
        this.picsBean = picsBean;

        dataRepositoryClient.collectPicPost(Integer.valueOf(mySelfInfo.getUserID()), Integer.valueOf(picsBean.getPicID()), picsBean.getPicFile(), currentDate)//收藏图片
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean returnBean) {

                        // Each listed code maps to one view callback; an unlisted code gets none,
                        // only the icon reset below.
                        String code = returnBean.getCode();
                        switch (code) {
                            case "600":
                                //返回成功    已经收藏
                                view.setCollectionImage(true);
                                break;
                            case "602":
                                //（post）有字段没传
                                view.resultOf_POST_LACK();
                                break;
                            case "603":
                                //日期参数格式错误
                                view.resultOf_DATE_WRONG_FORMAT();
                                break;
                            case "607":
                                //总体登录超时
                                view.resultOf_LOGIN_OVERTIME();
                                break;
                            case "610":
                                //userid为空
                                view.resultOf_USER_ID_ZERO();
                                break;
                            case "612":
                                //imageid为空
                                view.resultOf_IMAGE_ID_ZERO();
                                break;
                            case "604":
                                //图片格式错误
                                view.resultOf_IMAGE_WRONG_FORMAT();
                                break;
                            case "624":
                                //Token超时，重新登录后重试

                                reloginFlag = 0;
                                // reloginFlag is set first because reLogin reads it only when the
                                // new login returns, to choose pictureCollotion for the replay.
                                reLogin();
                                break;
                            case "601":
                                //sql更新错误
                                view.resultOf_SQL_FAIL_UPDATE();
                                break;
                            case "623":
                                //没有Token
                                view.resultOf_NO_TOKEN();
                            // "623" has no break and runs on into this default, which does nothing
                            // more.
                            default:
                                break;
                        }
                        // Any code but "600", including "624" while the relogin is pending, turns
                        // the favourite icon off; for example "603" calls
                        // resultOf_DATE_WRONG_FORMAT and then setCollectionImage(false). A
                        // successful replay later turns it on again.
                        if (!code.equals("600")) {
                            view.setCollectionImage(false);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Transport or parsing errors are only logged: the view gets no callback
                        // and the icon keeps its state.
                        Log.e(TAG, "收藏图片失败!");
                    }
                });

    }

    /**
     * Assigns picid, so reLogin can repeat this check (case 1).
     */
    public void pictureIsCollection(String picid) {
        this.picid = picid;
        // Asks the server whether this user has favourited picid; a non-numeric user id or picid
        // throws NumberFormatException before the request.
        dataRepositoryClient.isCollection(Integer.valueOf(mySelfInfo.getUserID()), Integer.valueOf(picid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean s) {
                        String code = s.getCode();
                        switch (code) {
                            case "600":
                                //返回成功    已经收藏
                                view.setCollectionImage(true);
                                break;
                            case "602":
                                //（post）有字段没传
                                view.resultOf_POST_LACK();
                                break;
                            case "603":
                                //日期参数格式错误
                                view.resultOf_DATE_WRONG_FORMAT();
                                break;
                            case "607":
                                //总体登录超时
                                view.resultOf_LOGIN_OVERTIME();
                                break;
                            case "610":
                                //userid为空
                                view.resultOf_USER_ID_ZERO();
                                break;
                            case "612":
                                //imageid为空
                                view.resultOf_IMAGE_ID_ZERO();
                                break;
                            // "644" is the normal not-favourited answer; besides its own callback
                            // it also gets the icon reset below.
                            case "644":
                                //图片未收藏
                                view.resultOf_IMAGE_UNCOLLECT();
                                break;
                            case "624":
                                //Token超时，重新登录后重试

                                reloginFlag = 1;
                                reLogin();
                                break;
                            case "623":
                                //没有Token
                                view.resultOf_NO_TOKEN();
                            default:
                                break;
                        }
                        // Same rule as in pictureCollotion: the icon shows favourited only for
                        // "600", so "644" leaves it off.
                        if (!code.equals("600")) {
                            view.setCollectionImage(false);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(TAG, "图片未收藏!");
                    }
                });
    }

    /**
     * Sends a one-element id array. It stores picid, so a replay after 624 uses the same id.
     */
    public void deleteCollection(String picid) {
        this.picid = picid;

        // Only picture ids are sent; unlike pictureCollotion and pictureIsCollection, no user id
        // is passed with this request.
        int[] picids = {Integer.valueOf(picid)};
        dataRepositoryClient.delCollectPicPost(picids)//删除图收藏
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean s) {
                        String code = s.getCode();
                        switch (code) {
                            case "600":
                                //返回成功    已取消收藏
                                view.setCollectionImage(false);
                                break;
                            case "602":
                                //（post）有字段没传
                                view.resultOf_POST_LACK();
                                break;
                            case "603":
                                //日期参数格式错误
                                view.resultOf_DATE_WRONG_FORMAT();
                                break;
                            case "645":
                                //参数pictures为空
                                view.resultOf_IMAGE_GROUP_ZERO();
                                break;
                            case "607":
                                //总体登录超时
                                view.resultOf_LOGIN_OVERTIME();
                                break;
                            case "610":
                                //userid为空
                                view.resultOf_USER_ID_ZERO();
                                break;
                            case "624":
                                //Token超时，重新登录后重试

                                reloginFlag = 2;
                                reLogin();
                                break;
                            case "601":
                                //sql更新错误
                                view.resultOf_SQL_FAIL_UPDATE();
                                break;
                            case "623":
                                //没有Token
                                view.resultOf_NO_TOKEN();
                            default:
                                break;
                        }
                        // Reversed from the other handlers: "600" turns the icon off above, and
                        // every other code, including "624" before its replay, sets it back to
                        // favourited.
                        if (!code.equals("600")) {
                            view.setCollectionImage(true);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(TAG, "收藏图片失败!");
                    }
                });

    }

    /**
     * Deletes the picture record picid on the server and, on "600", lets the view remove it with
     * deletePictures. Unlike the favourite requests, failure codes touch no icon state.
     */
    public void deletePicture(String picid) {
        this.picid = picid;
        int[] picids = new int[1];
        // A one-element array, as in deleteCollection; Integer.valueOf throws
        // NumberFormatException for a non-numeric picid.
        picids[0] = Integer.valueOf(picid);

        dataRepositoryClient.delPicPost(picids)//删除图片
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean s) {
                        String code = s.getCode();
                        switch (code) {
                            case "600":
                                //返回成功    删除图片成功
                                view.deletePictures();
                                break;
                            case "602":
                                //（post）有字段没传
                                view.resultOf_POST_LACK();
                                break;
                            case "603":
                                //日期参数格式错误
                                view.resultOf_DATE_WRONG_FORMAT();
                                break;
                            case "645":
                                //参数pictures为空
                                view.resultOf_IMAGE_GROUP_ZERO();
                                break;
                            case "607":
                                //总体登录超时
                                view.resultOf_LOGIN_OVERTIME();
                                break;
                            case "610":
                                //userid为空
                                view.resultOf_USER_ID_ZERO();
                                break;
                            case "624":
                                //Token超时，重新登录后重试

                                reloginFlag = 3;
                                reLogin();
                                break;
                            case "601":
                                //sql更新错误
                                view.resultOf_SQL_FAIL_UPDATE();
                                break;
                            case "623":
                                //没有Token
                                view.resultOf_NO_TOKEN();
                            default:
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(TAG, "删除图片失败!");
                    }
                });

    }




    /**
     * Removes filename from object storage through ossBaseInteraction on an IO thread. Both
     * callbacks are empty, so neither the caller nor the view learns the outcome, and nothing is
     * stored for a relogin replay.
     */
    public void deleteOssPicture(String filename){
        ossBaseInteraction.delPic(filename).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new Action1<String>() {
                     @Override
                     public void call(String s) {

                     }
                 }, new Action1<Throwable>() {
                     @Override
                     public void call(Throwable throwable) {

                     }
                 });
    }





    /**
     * Saves the large picture named fileName into ALBUM_PATH. The downloading message shows on
     * every call, even when the file already exists, in which case the downloaded message follows
     * at once.
     */
    public void saveFile(String fileName) {
        //将大图保存到手机
        view.showMessage(R.string.pic_downloading);

        File dirFile = new File(ALBUM_PATH);
        if(!dirFile.exists() ){
            dirFile.mkdir();
        }

        File file = new File(ALBUM_PATH + fileName);
        // The existence test is by exact name in ALBUM_PATH, so a file already there is not
        // fetched again.
        if (!file.exists()) {
            // Hands the context, folder, name and the fixed values 1280 and 963 to the shared
            // RxImageLoader instance.
            RxImageLoader.instance.savetofileObservable(mcontext, ALBUM_PATH, fileName, 1280, 963);
        } else {
            view.showMessage(R.string.pic_downloaded);
        }
    }

    /**
     * Logs in again with the id and password held in mySelfInfo. Only the result "600" leads to a
     * replay; any other result does nothing, and an error is logged as a warning.
     */
    public void reLogin(){
        dataRepositoryClient.loginUsesig(mySelfInfo.getId(),mySelfInfo.getPassword())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        switch (s){
                            case "600":
                                // 重新登录成功后重试之前的请求
                                switch (reloginFlag){
                                    case 0:
                                        pictureCollotion(currentDate,picsBean);
                                        break;
                                    case 1:
                                        pictureIsCollection(picid);
                                        break;
                                    case 2:
                                        deleteCollection(picid);
                                        break;
                                    case 3:
                                        deletePicture(picid);
                                        break;
                                }
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.w(TAG,throwable);
                    }
                });
    }
}
