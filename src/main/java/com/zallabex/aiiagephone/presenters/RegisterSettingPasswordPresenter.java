/*
 * Presenter that runs user registration, existence checks, password reset, login and the
 * face-picture upload against a DataRepositoryClient, and reports each outcome to an attached
 * RegisterSettingPasswordView. Every request subscribes on the io scheduler and handles its result
 * on the Android main thread, mapping a reply string or result code to one view callback.
 * attachView must run before any result arrives, because the callbacks use the view and the upload
 * uses the OSS interaction fetched there. The face upload is a chain: mUpdateFaceInfo zips the
 * pictures into f-<userID>.zip, sendPicZip uploads it with signed metadata, and updateFaceData
 * stores the zip name on the user. A 624 reply makes reLogin renew the session and repeat that
 * update using the faceData and UserID fields. Login reports success only after the follow-up NIM
 * IM login succeeds.
 */
package com.zallabex.aiiagephone.presenters;

import android.os.Environment;
import android.util.Log;

import com.zallabex.aiiagephone.RobotPhoneApplication;
import com.zallabex.aiiagephone.helper.GlobalEventHandlerCenter;
import com.zallabex.aiiagephone.utils.Tools;
import com.zallabex.aiiagephone.views.viewinterface.RegisterSettingPasswordView;
import com.zallabex.common.utils.helpers.FileHelper;
import com.zallabex.common.utils.helpers.FormatterUtils;
import com.zallabex.common.utils.helpers.ZipHelper;
import com.zallabex.data.communication.CommunicateMsgRecvCenter;
import com.zallabex.data.crypto.CryptAES;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.jsonodata.bean.CommonResultEntity;
import com.zallabex.data.repository.datainteraction.OssBaseInteraction;
import com.zallabex.data.repository.repository.DataRepositoryClient;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RegisterSettingPasswordPresenter {
    private static final String TAG = RegisterSettingPasswordPresenter.class.getSimpleName();
    @Inject
    public RegisterSettingPasswordPresenter() {

    }
    /**
     * Set by attachView; every success and error callback below calls methods on it.
     */
    RegisterSettingPasswordView view;

    public void attachView(RegisterSettingPasswordView view) {
        this.view = view;
        // The application-wide OSS interaction is cached here because sendPicZip uploads through
        // it.
        this.ossBaseInteraction = RobotPhoneApplication.getInstance().getOssBaseInteraction();

    }
    @Inject
    DataRepositoryClient dataRepositoryClient;
    @Inject
    GlobalEventHandlerCenter globalEventHandlerCenter;
    @Inject
    CommunicateMsgRecvCenter msgRecvCenter;
    public void finishRgster(String strUserName, String strUserPwd,String portrait, String name, String birthday,
                             String Data, int sex ) {
        // The sex value is sent as its decimal string. The reply is a message text, not a numeric
        // code, and it must exactly equal one of the seven fixed case labels to reach the view.
        // Any other text calls no view method, and a stream error maps to
        // resultOf_FINISHRGSTER_EXCEPTION.
        dataRepositoryClient.getUserFinishRgster(strUserName, strUserPwd,portrait, name, birthday,
                Data,String.valueOf(sex))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                switch (s) {
                    case "完成注册成功":
                        view.resultOf_FINISHRGSTER_SUCCESS();
                        break;
                    case "缺少post参数":
                        view.resultOf_FINISHRGSTER_POST_LACK();
                        break;
                    case "日期格式错误":
                        view.resultOf_FINISHRGSTER_DATE_WRONG_FORMAT();
                        break;
                    case "用户登录超时":
                        view.resultOf_FINISHRGSTER_LOGIN_OVERTIME();
                        break;
                    case "手机号码格式错误":
                        view.resultOf_FINISHRGSTER_PHONE_WRONG_FORMAT();
                        break;
                    case "手机注册失败":
                        view.resultOf_FINISHRGSTER_PHONE_REGISTER_FAILURE();
                        break;
                    case "网易注册失败":
                        view.resultOf_FINISHRGSTER_NETEASE_REGISTER_FAILURE();
                        break;

                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.resultOf_FINISHRGSTER_EXCEPTION();
                Log.w(TAG, throwable);
            }
        });
    }
    /**
     * Both folders are computed once, when the class loads, under the external storage root.
     * sendPicZip deletes both through deleteFile after every upload attempt.
     */
    private static final String FACE_PATH = Environment.getExternalStorageDirectory() + "/zallabexPhonePicturesFaceC/";
    private static final String FACE_ZIP_PATH = Environment.getExternalStorageDirectory() + "/zallabexPhonePicturesFaceZipC/";

    /**
     * 将人脸图片文件压缩成zip.
     */
    private Observable<Boolean> updateFaceInfo() {
        // The body runs on the subscribing thread, which mUpdateFaceInfo sets to io. It emits
        // exactly one Boolean and then completes, or it signals an error.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    File file = new File(FACE_PATH);
                    if (!file.exists()) {

                    }
                    // The filter accepts every entry, so each file and subfolder of FACE_PATH goes
                    // into the zip list.
                    FilenameFilter getFile = new FilenameFilter() {
                        @Override
                        public boolean accept(File dir, String s) {
                            return true;
                        }
                    };
                    File[] files = file.listFiles(getFile);
                    List<File> list = new ArrayList<>();
                    for (File file2 : files) {
                        list.add(file2);
                    }
                    // The zip is named f-<userID>.zip, so user ID 42 gives f-42.zip in
                    // FACE_ZIP_PATH. mUpdateFaceInfo and sendPicZip rebuild the same name, so all
                    // three must stay in step.
                    if (mySelfInfo.getUserID() != null) {
                        zipFile = FileHelper.creatFile(FACE_ZIP_PATH, "f-" + mySelfInfo.getUserID() + ".zip");

                    }
                    // An IOException while zipping becomes a false value rather than an error. The
                    // subscriber's onNext branch therefore handles it with resultOf_SEND_ERROR.
                    boolean issucess = true;
                    try {
                        ZipHelper.zipFiles(list, zipFile);//压缩
                    } catch (IOException e) {
                        issucess = false;
                    }
                    subscriber.onNext(issucess);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any other exception is rewrapped with only its toString text, so the
                    // subscriber gets a new Exception without the original cause.
                    subscriber.onError(new Exception(e.toString()));
                }
            }
        });
    }

    /**
     * Entry point of the face upload. On true, the path passed to sendPicZip is rebuilt from
     * FACE_ZIP_PATH and the user ID, matching the file creatFile was asked for. A false result or
     * a stream error reports resultOf_SEND_ERROR.
     */
    public void mUpdateFaceInfo() {
        updateFaceInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean zipFileSuccss) {
                if (zipFileSuccss) {
                    Log.d("asda", "zipFileSuccss");
                    sendPicZip(FACE_ZIP_PATH + "f-" + mySelfInfo.getUserID() + ".zip", "f-" + mySelfInfo.getUserID() + ".zip");
                } else {
                    Log.d("asda", "zipFilefailed");
                    view.resultOf_SEND_ERROR();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.w("Phone_Robot", throwable);
                Log.d("asda", "zipFile Throwable");
                view.resultOf_SEND_ERROR();
            }
        });
    }

    /**
     * The current user's profile. It supplies the user ID for the zip name, the server token that
     * keys the upload signature, and the id and password that reLogin reuses.
     */
    @Inject
    MySelfInfo mySelfInfo;
    private OssBaseInteraction ossBaseInteraction;
    /**
     * Assigned by updateFaceInfo on the io thread just before zipping. It keeps its previous value
     * when the user ID is null.
     */
    private File zipFile;

    /**
     * 将压缩文件上传到oss服务器
     */
    private void sendPicZip(String filepath, final String filename) {
        // Server time is in seconds, and 0 means no server time is known, so the device clock is
        // used instead, also in seconds. A value t becomes the Date at t*1000 ms, which is
        // formatted twice: as yyyy-MM-dd HH:mm:ss for x:picTime, and as yyyyMMddHHmmss for x:time
        // and the signature.
        long simpleTime = dataRepositoryClient.getServerLongTime();
        if (simpleTime == 0) {
            simpleTime = System.currentTimeMillis() / 1000l;
        }
        final Date curDate = new Date(simpleTime * 1000);//获取服务器时间
        String pictureTime = FormatterUtils.formatDate("yyyy-MM-dd HH:mm:ss", curDate);
        String time = formatTime(simpleTime * 1000);
        // filename names the upload, while setParameter receives the full file path as x:picFile.
        // Only the reply "true" goes on to updateFaceData. Both local folders are deleted on every
        // outcome, including errors, so the pictures and zip are not kept for a retry.
        ossBaseInteraction.sendPic(filepath, filename,
                setParameter(filepath, pictureTime, time).toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                if ("true".equals(s)) {
                    Log.d("asda", "ossBaseInteraction.sendPic success");
                    updateFaceData("f-" + mySelfInfo.getUserID() + ".zip",
                            mySelfInfo.getUserID());
                } else {
                    Log.d("asda", "ossBaseInteraction.sendPic failed");
                    view.resultOf_SEND_ERROR();
                }
                deleteFile(FACE_PATH,true);
                deleteFile(FACE_ZIP_PATH,true);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.d("asda", "ossBaseInteraction.sendPic " + throwable.toString());
                view.resultOf_SEND_ERROR();
                deleteFile(FACE_PATH,true);
                deleteFile(FACE_ZIP_PATH,true);
            }
        });

    }

    /**
     * Formats epoch milliseconds with the default time zone and locale into a 14-digit
     * yyyyMMddHHmmss stamp. A new SimpleDateFormat is built on each call.
     */
    private String formatTime(long currentTimer) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        return format.format(currentTimer);
    }

    /**
     * Builds the upload's x: metadata. x:sign is the AES encryption of "00" followed by the
     * 14-digit time, keyed with the user's server token, and x:Flag is fixed at 0. If a put throws
     * JSONException, the object is returned with only the fields added before it.
     */
    private JSONObject setParameter(String filename, String pictureTime, String time) {
        JSONObject myInfo = new JSONObject();
        try {
            myInfo.put("x:sign", CryptAES.AES_Encrypt("00" + time, mySelfInfo.getServerToken()));
            myInfo.put("x:time", time);
            myInfo.put("x:picFile", filename);
            myInfo.put("x:picTime", pictureTime);
            myInfo.put("x:Flag", 0);
            myInfo.put("x:rID", mySelfInfo.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return myInfo;
    }

    /**
     * Failures are only logged, so the upload callbacks that call this carry on either way.
     */
    public void deleteFile(String filePath,boolean deleteThisPath) {
        try {
            Tools.deleteFolderFile(filePath,deleteThisPath);
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("asda", "deleteFile IOException");
        }
    }

    /**
     * Remembered by updateFaceData so that reLogin can repeat the same update once the session is
     * renewed.
     */
    private String faceData;
    private String UserID;

    /**
     * Updates only the face data. Null strings and -1 for the numeric argument are passed for the
     * other profile fields. Codes 601, 602, 603, 607, 623 and 610 report their specific error and
     * then resultOf_AII_OK, so the screen flow still finishes. Code 624 goes to reLogin, and
     * unknown codes call nothing.
     */
    private void updateFaceData(final String faceData1, String UserID) {
        this.faceData = faceData1;
        this.UserID = UserID;
        // faceData here is the field just assigned, so it equals faceData1.
        dataRepositoryClient.updateUser(UserID, null, null,
                null, null, -1, faceData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CommonResultEntity>() {
            @Override
            public void call(CommonResultEntity entity) {
                String code = entity.getCode();
                switch (code) {
                    case "600"://"600":"操作成功"
                        Log.d("asda", "updateFaceData success");
                        view.resultOf_UPDATE_FACE_OK();
                        break;
                    case "601"://"601":"sql数据库操作失败"
                        view.resultOf_SQL_FAIL_UPDATE();
                        view.resultOf_AII_OK();
                        break;
                    case "602"://"缺少post参数"
                        view.resultOf_POST_LACK();
                        view.resultOf_AII_OK();
                        break;
                    case "603"://"日期格式错误"
                        view.resultOf_DATE_WRONG_FORMAT();
                        view.resultOf_AII_OK();
                        break;
                    case "607"://"用户登录超时"
                        view.resultOf_LOGIN_OVERTIME();
                        view.resultOf_AII_OK();
                        break;
                    case "623"://"缺少token"
                        view.resultOf_NO_TOKEN();
                        view.resultOf_AII_OK();
                        break;
                    case "610"://"用户ID号不存在"
                        view.resultOf_USER_ID_ZERO();
                        view.resultOf_AII_OK();
                        break;
                    // The view gets no result at this point; it hears only through the update that
                    // reLogin repeats.
                    case "624":
                        reLogin();
                        break;
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.d("asda", "updateFaceData throwable");
                view.resultOf_SEND_ERROR();
                Log.w(TAG, throwable);
            }
        });
    }

    /**
     * Logs in again with the stored id and password. Only code 600 repeats updateFaceData with the
     * remembered faceData and UserID. Any other code, or an error, ends the flow without a view
     * call.
     */
    public void reLogin() {
        dataRepositoryClient.loginUsesig(mySelfInfo.getId(), mySelfInfo.getPassword())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                switch (s) {
                    case "600"://"600":"操作成功"
                        updateFaceData(faceData, UserID);
                        break;
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.w(TAG, throwable);
            }
        });
    }

    public void Login(String strUserName, String strPassWord) {
        // Stored before the request so that loginUsesig's cache write and later auto-logins use
        // the new password.
        mySelfInfo.setPassword(strPassWord);
        // Code 600 does not report success to the view yet. It starts NimLogin, which reads
        // mySelfInfo's id and IM token after loginUsesig has returned, and NimLogin's callbacks
        // deliver the final result. Unlisted codes call nothing, and a stream error maps to
        // resultOf_AII_ERROR.
        dataRepositoryClient.loginUsesig(strUserName, strPassWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                switch (s) {
                    case "600":
                        //用网易Token登录网易IM
                        NimLogin(mySelfInfo.getId(),mySelfInfo.getNeteaseToken());
                        Log.e(TAG, "sig信息请求成功" );
                        break;
                    case "608"://"608":"用户不存在"
                        view.resultOf_USER_NO_EXIST();
                        break;
                    case "602"://"缺少post参数"
                        view.resultOf_POST_LACK();
                        break;
                    case "603"://"日期格式错误"
                        view.resultOf_DATE_WRONG_FORMAT();
                        break;
                    case "607"://"用户登录超时"
                        view.resultOf_LOGIN_OVERTIME();
                        break;
                    case "605"://"手机号码格式错误"
                        view.resultOf_PHONE_WRONG_FORMAT();
                        break;
                    case "639"://"网易注册失败"
                        view.resultOf_NETEASE_REGISTER_FAILURE();
                        break;
                    case "606"://"用户密码错误"
                        view.resultOf_USER_PWD_ERR();
                        break;
                    case "601"://"sql数据库操作失败"
                        view.resultOf_SQL_FAIL_UPDATE();
                        break;
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.resultOf_AII_ERROR();
                Log.w(TAG, throwable);
            }
        });
    }

    /**
     * onSuccess reports resultOf_Login_OK. onFailed makes two view calls: first the code-specific
     * callback, then resultOf_AII_ERROR. For example, code 408 yields
     * resultOf_NIM_NET_CONNECT_TIME_OVER followed by resultOf_AII_ERROR. Codes 302 and 404 share
     * one handler, and any other code uses resultOf_ERROR.
     */
    private void NimLogin(String neteschat_account, String Token) {
        NIMClient.getService(AuthService.class).login(new LoginInfo(neteschat_account, Token))
                .setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        Log.d("Phone_Robot", "Login net base im success");
                        view.resultOf_Login_OK();
                    }

                    @Override
                    public void onFailed(int code) {
                        switch (code) {
                            case 302:
                            case 404:
                                Log.e("Phone_Robot", "connect  netbase server over time IM");
                                view.resultOf_NIM_NET_USER();
                                break;
                            case 408:
                                Log.e("Phone_Robot", "connect  netbase server over time IM");
                                //当网易的服务器连接超时

                                view.resultOf_NIM_NET_CONNECT_TIME_OVER();
                                break;
                            case 415:
                                Log.e("Phone_Robot", "cannot connect netbase IM");

                                view.resultOf_NIM_NET_CANNOT_CONNECT();
                                break;
                            default:
                                Log.e("Phone_Robot", "cannot connect netbase IM" + "Code ret is" + code);
                                view.resultOf_ERROR();
                                break;
                        }
                        view.resultOf_AII_ERROR();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        exception.printStackTrace();
                        view.resultOf_AII_ERROR();
                    }
                });
    }

    public void check(String strUserName) {
        // A 600 reply means the number is already registered and 608 means it is not. Codes 602
        // and 605 report input errors, other codes call nothing, and a stream error maps to
        // resultOf_AII_CHECK_EXCEPTION.
        dataRepositoryClient.getUsertoCheck(strUserName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                switch (s) {
                    case "602"://"602":"缺少post参数"
                        view.resultOf_POST_LACK();
                        break;
                    case "605"://"605":"手机号码格式错误"
                        view.resultOf_PHONE_WRONG_FORMAT();
                        break;
                    case "600"://"600":"操作成功"
                        view.resultOf_AII_CHECK_RGSTERED();
                        break;
                    case "608"://"608":"用户不存在"
                        view.resultOf_AII_CHECK_UN_RGSTERED();
                        break;
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.resultOf_AII_CHECK_EXCEPTION();
                Log.w(TAG, throwable);
            }
        });
    }

    public void finishSetNewPwd(String phone, String password) {
        Log.i(TAG, "finishSetNewPwd: !!!!!!!!!");
        // The result code arrives inside a CommonResultEntity. 600 reports a finished reset and
        // the listed codes report their own errors. Unlisted codes call nothing, and a stream
        // error maps to resultOf_AII_ERROR.
        dataRepositoryClient.setNewPassword(phone, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CommonResultEntity>() {
            @Override
            public void call(CommonResultEntity entity) {
                String code = entity.getCode();
                switch (code) {
                    case "602"://"602":"缺少post参数"
                        view.resultOf_POST_LACK();
                        break;
                    case "603"://"603":"日期格式错误"
                        view.resultOf_DATE_WRONG_FORMAT();
                        break;
                    case "607"://"607":"用户登录超时"
                        view.resultOf_LOGIN_OVERTIME();
                        break;
                    case "605"://"605":"手机号码格式错误"
                        view.resultOf_PHONE_WRONG_FORMAT();
                        break;
                    case "628"://"628":"设置新密码失败"
                        view.resultOf_NEW_PASSWORD_FAILED();
                        break;
                    case "600"://"600":"操作成功"
                        view.resultOf_AII_FINISH_FORGET_RGSTER_SUCCESS();
                        break;
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.resultOf_AII_ERROR();
                Log.w(TAG, throwable);
            }
        });
    }
}
