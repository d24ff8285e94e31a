/*
 * Implements the app's data repository as a set of remote calls. It covers accounts and login,
 * robots and family members, photo albums and collections, saved messages, alarms,
 * question-and-answer entries, calendars, and location and weather lookups. Most methods return an
 * Observable.create whose body runs only on subscription. The signed ones read the current time
 * from a web host's Date header through getServerLongTime, format it with DoTime, put an
 * AES-encrypted "sign" built with "00" plus that time into a JSON body, post it through
 * RobotOkhttpApi, parse the reply and usually emit one value before onCompleted. Each Observable
 * body catches any exception and reports it through onError as a NetworkConnectionException. The
 * injected MySelfInfo is shared state: loginUsesig stores the server token and user id there and
 * the signed calls read them back, so those calls depend on a prior login.
 */
package com.zallabex.data.repository.repository;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zallabex.common.utils.sys.InstallUtil;
import com.zallabex.data.crypto.CryptAES;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entity.mapper.RobotServerJsonMapper;
import com.zallabex.data.function.DoTime;
import com.zallabex.data.jsonodata.bean.AlbumRobotBean;
import com.zallabex.data.jsonodata.bean.AlubmListBean;
import com.zallabex.data.jsonodata.bean.AlubmPicBean;
import com.zallabex.data.jsonodata.bean.BackBean;
import com.zallabex.data.jsonodata.bean.CalendarDaysEntity;
import com.zallabex.data.jsonodata.bean.CalendarsEntity;
import com.zallabex.data.jsonodata.bean.CommonResultEntity;
import com.zallabex.data.jsonodata.bean.FamilyMemberBean;
import com.zallabex.data.jsonodata.bean.ReturnBean;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;
import com.zallabex.data.jsonodata.bean.WeatherEntity;
import com.zallabex.data.net.okhttpserver.RobotOkhttpApi;
import com.zallabex.data.repository.HandleDataRepositoryCode;

import exception.NetworkConnectionException;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Response;

import org.json.JSONObject;
import org.json.JSONTokener;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Each request method builds a fresh JSONObject and a local time string per subscription, so no
 * per-request state is shared between subscriptions. What they do share is the injected MySelfInfo
 * and MyRobotInfo, the HTTP helper, the JSON mapper and the family list field. Every returned
 * Observable is cold: subscribing twice sends the request twice. Only some methods add
 * subscribeOn(Schedulers.io()); the rest do their blocking network work on whatever thread
 * subscribes.
 */
public class DataRepositoryClientIns implements DataRepositoryClient {
    /**
     * The log tag is taken from the interface, so log lines from this class appear under
     * "DataRepositoryClient" rather than under the implementation's own name.
     */
    private static final String TAG = DataRepositoryClient.class.getSimpleName();
    private static DataRepositoryClient instance = null;
    /**
     * Static and volatile so every instance and thread reads one value through getServerTimeBlock.
     * The locals named serverTime inside the request methods and inside getServerLongTime shadow
     * this field and do not write to it.
     */
    private static volatile long serverTime = 0;
    /**
     * Relation text sent by acceptRelation in place of an empty relation string from the caller.
     */
    private final String defaultSet = "未设置";
    /**
     * Turns a raw response body into a CommonResultEntity for the relation, user, robot and group
     * calls that return that type.
     */
    private final RobotServerJsonMapper robotResultJsonMapper = new RobotServerJsonMapper();
    /**
     * Used only by loginUsesig, to read the installed version code that is sent along with the
     * login request.
     */
    @Inject
    Context context;
    /**
     * Shared session holder. loginUsesig and getUserFinishRgster write to it, most signed calls
     * read its server token and user id, setServerTimeBlock seeds its clock, and getCalendar can
     * store calendar entries in it.
     */
    @Inject
    MySelfInfo mySelfInfo;
    /**
     * Read by acceptRelation to choose the flag value, and written by loginUsesig when the market
     * flag is switched on and saved.
     */
    @Inject
    MyRobotInfo myRobotInfo;
    /**
     * getCacheRobotFamilyList returns this list object itself rather than a copy, so any change a
     * caller makes to it is seen by every later caller.
     */
    private List<FamilyMemberBean> familyMemberBeenListCache = new ArrayList<>();
    private Subscription subscription = null;
    /**
     * HTTP helper taken from RobotOkhttpApi's shared instance in the constructor. Each request
     * below calls it synchronously and waits for the body string or Response before going on.
     */
    private RobotOkhttpApi robotOkhttpApi;

    @Inject
    public DataRepositoryClientIns() {
        robotOkhttpApi = RobotOkhttpApi.getInstance();


    }

    /**
     * Lazily creates one shared instance on the first call and returns that same object on every
     * later call.
     */
    public static DataRepositoryClient getInstance() {

        if (instance == null) {
            instance = new DataRepositoryClientIns();

        }
        return instance;
    }

    // get Robotid
    @Override
    public Observable<ReturnBean> getRobotByNum(final String robotNum) {
        // Looks up one robot by number. The number is sent as integer "rID" together with the
        // stored user id and a signature made from the session token. The reply is turned into a
        // ReturnBean by hand from its "code" and "data" strings plus the time string this request
        // was signed with, so the caller keeps the time that belongs to this reply.
        return Observable.create(new Observable.OnSubscribe<ReturnBean>() {
            @Override
            public void call(Subscriber<? super ReturnBean> subscriber) {
                try {


                    // post args
                    JSONObject myInfo = new JSONObject();
                    // getServerLongTime performs a blocking GET on the subscribing thread and
                    // returns 0 whenever it cannot read a time. A 0 here therefore ends the call
                    // with onError before any JSON is built or posted.
                    Long serverTime = getServerLongTime();
                    if (serverTime == 0) {
                        subscriber.onError(new NetworkConnectionException());
                        return;
                    }
                    // The same formatted string is sent in the clear as "time" and, prefixed with
                    // "00", passed as the first argument to AES_Encrypt. This ties the plain field
                    // and the signature to one instant.
                    String time = DoTime.formatTime(serverTime);
                    // encrypt
                    myInfo.put("rID", Integer.valueOf(robotNum));
                    // The signature encrypts the server token that loginUsesig stored in
                    // MySelfInfo, so this call depends on a completed login.
                    String AESPwd = CryptAES.AES_Encrypt("00" + time, mySelfInfo.getServerToken());
                    myInfo.put("sign", AESPwd);
                    myInfo.put("time", time);
                    myInfo.put("uID", mySelfInfo.getUserID());
                    // post
                    String responseUserEntities = robotOkhttpApi.createnewPOST("https://www.robot-api.example/APP/API/web/index.php?r=V2/robot/getRobot", myInfo.toString());
                    JSONTokener json_response = new JSONTokener(responseUserEntities);
                    // The cast expects a JSON object at the top level. An array, a bare string or
                    // an unreadable body throws here and is reported through the catch.
                    JSONObject reg_response = (JSONObject) json_response.nextValue();
                    // getString throws JSONException when "code" or "data" is absent. It renders a
                    // non-string "data" value, such as a nested object or array, as its JSON text.
                    String ret = reg_response.getString("code");
                    String robotData = reg_response.getString("data");
                    ReturnBean returnBean = new ReturnBean();
                    returnBean.setCode(ret);
                    returnBean.setData(robotData);
                    returnBean.setTime(time);
                    if (responseUserEntities != null) {
                        subscriber.onNext(returnBean);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new NetworkConnectionException());
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                    // Any exception thrown above reaches the subscriber as one
                    // NetworkConnectionException carrying only the original exception's toString
                    // text. This covers number parsing, JSON handling, encryption and the HTTP
                    // call alike, and the original stack is not passed on.
                    subscriber.onError(new NetworkConnectionException(e.toString()));
                }

            }
        });
    }


    @Override
    public Observable<AlubmListBean> getListPost(final int uID) {
        // Fetches the album list for the given uID, which comes from the argument rather than from
        // MySelfInfo. The whole response body is handed to AlubmListBean.objectFromData without
        // its code being checked here.
        return Observable.create(
                new Observable.OnSubscribe<AlubmListBean>() {
                    @Override
                    public void call(Subscriber<? super AlubmListBean> subscriber) {
                        try {
                            Long serverTime = getServerLongTime();
                            if (serverTime == 0) {
                                subscriber.onError(new NetworkConnectionException());
                                return;
                            }
                            String time = DoTime.formatTime(serverTime);

                            // post args
                            JSONObject myInfo = new JSONObject();
                            // encrypt
                            String token = mySelfInfo.getServerToken();
                            Log.d("Phone_Robot", "getListPost post to server");
                            String AESPwd = CryptAES.AES_Encrypt("00" + time, token);

                            myInfo.put("sign", AESPwd);
                            myInfo.put("time", time);
                            myInfo.put("uID", uID);
                            // post
                            String responseUserEntities = robotOkhttpApi
                                    .createnewPOST(
                                            "https://www.robot-api.example/APP/API/web/index.php?r=V2/picturesinfo/getAllAlbum",
                                            myInfo.toString());
                            Log.d("Phone_Robot", "token getListPost responseUserEntities:" + responseUserEntities);
                            // The server's code is not examined, so a refused request still
                            // arrives through onNext. The caller has to read the code inside the
                            // bean to tell success from refusal.
                            subscriber.onNext(AlubmListBean.objectFromData(responseUserEntities));
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            e.getStackTrace();
                            subscriber.onError(new NetworkConnectionException(e.toString()));
                        }
                    }
                });
    }

    @Override
    public Observable<AlubmPicBean> getPicPost(final int rID, final int bID, final String StartDate,
                                               final int dayNum) {
        // Requests pictures of robot rID and bID for dayNum days from StartDate. Unlike
        // getListPost, the user id here is the one stored in MySelfInfo, parsed to an integer.
        return Observable.create(
                new Observable.OnSubscribe<AlubmPicBean>() {
                    @Override
                    public void call(Subscriber<? super AlubmPicBean> subscriber) {
                        try {
                            Long serverTime = getServerLongTime();
                            if (serverTime == 0) {
                                subscriber.onError(new NetworkConnectionException());
                                return;
                            }
                            String time = DoTime.formatTime(serverTime);

                            // post args
                            JSONObject myInfo = new JSONObject();
                            // encrypt
                            String token = mySelfInfo.getServerToken();

                            Log.e("Phone_Robot", "getPicPost send token to server");
                            String AESPwd = CryptAES.AES_Encrypt("00" + time, token);

                            myInfo.put("sign", AESPwd);
                            myInfo.put("rID", rID);
                            myInfo.put("bID", bID);
                            myInfo.put("startDate", StartDate);
                            myInfo.put("dayNum", dayNum);
                            // Integer.valueOf on the stored id throws if no numeric id has been
                            // stored yet. That ends the call in onError before the POST is made.
                            myInfo.put("uID", Integer.valueOf(mySelfInfo.getUserID()));
                            myInfo.put("time", time);
                            // post
                            String responseUserEntities = robotOkhttpApi
                                    .createnewPOST(
                                            "https://www.robot-api.example/APP/API/web/index.php?r=V2/picturesinfo/getBabyPics",
                                            myInfo.toString());
                            Log.d("Phone_Robot",
                                    "token getPicPost from server get responseUserEntities:"
                                            + responseUserEntities);
                            // As in getListPost, the body goes straight to the bean factory, and
                            // the code is left inside the bean for the caller to inspect.
                            subscriber.onNext(AlubmPicBean.objectFromData(responseUserEntities));
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            e.getStackTrace();
                            subscriber.onError(new NetworkConnectionException(e.toString()));
                        }
                    }
                });
    }

    @Override
    public Observable<ReturnBean> commentPost(final int rID, final int bID, final String comment,
                                              final String Date) {
        // Saves a comment for robot rID and bID on the given Date string, signed with the session
        // token. The body is parsed into a ReturnBean whose code the caller checks.
        return Observable.create(
                new Observable.OnSubscribe<ReturnBean>() {
                    @Override
                    public void call(Subscriber<? super ReturnBean> subscriber) {
                        try {
                            Long serverTime = getServerLongTime();
                            if (serverTime == 0) {
                                subscriber.onError(new NetworkConnectionException());
                                return;
                            }
                            String time = DoTime.formatTime(serverTime);

                            // post args
                            JSONObject myInfo = new JSONObject();
                            String AESPwd = CryptAES.AES_Encrypt("00" + time, mySelfInfo.getServerToken());

                            myInfo.put("sign", AESPwd);
                            myInfo.put("rID", rID);
                            myInfo.put("bID", bID);
                            myInfo.put("comment", comment);
                            myInfo.put("Date", Date);
                            myInfo.put("uID", Integer.valueOf(mySelfInfo.getUserID()));
                            // post
                            String responseUserEntities = robotOkhttpApi
                                    .createnewPOST(
                                            "https://www.robot-api.example/APP/API/web/index.php?r=V2/daypictures/updataComment",
                                            myInfo.toString());
                            subscriber.onNext(ReturnBean.objectFromData(responseUserEntities));
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            e.getStackTrace();
                            subscriber.onError(new NetworkConnectionException(e.toString()));
                        }
                    }
                });
    }

    @Override
    public Observable<ReturnBean> delPicPost(final int[] pics) {
        // Deletes the listed pictures. Their ids are sent as one comma-separated string under
        // "pics", signed with the session token and tied to the stored user id.
        return Observable.create(new Observable.OnSubscribe<ReturnBean>() {
            @Override
            public void call(Subscriber<? super ReturnBean> subscriber) {
                try {
                    Long serverTime = getServerLongTime();
                    if (serverTime == 0) {
                        subscriber.onError(new NetworkConnectionException());
                        return;
                    }
                    String time = DoTime.formatTime(serverTime);

                    String piclist;
                    // Joins the ids with commas: {12, 40, 7} gives "12,40,7" and {5} gives "5". An
                    // empty array throws ArrayIndexOutOfBoundsException on the first element,
                    // which the catch reports through onError, so at least one id has to be
                    // passed.
                    if (pics.length == 1) {
                        piclist = String.valueOf(pics[0]);
                    } else {
                        piclist = String.valueOf(pics[0]);
                        for (int i = 1; i < pics.length; i++) {
                            // Each pass builds a new string by concatenation. Ids are written in
                            // array order, with no spaces and no de-duplication, so {3, 3} is sent
                            // as "3,3".
                            piclist += ("," + String.valueOf(pics[i]));
                        }
                    }

                    // post args
                    JSONObject myInfo = new JSONObject();
                    String AESPwd = CryptAES.AES_Encrypt("00" + time, mySelfInfo.getServerToken());

                    myInfo.put("sign", AESPwd);
                    myInfo.put("pics", piclist);
                    myInfo.put("uID", Integer.valueOf(mySelfInfo.getUserID()));
                    myInfo.put("time", time);
                    // post
                    String responseUserEntities = robotOkhttpApi
                            .createnewPOST(
                                    "https://www.robot-api.example/APP/API/web/index.php?r=V2/picturesinfo/deletePics",
                                    myInfo.toString());
                    ReturnBean bean = ReturnBean.objectFromData(responseUserEntities);
                    subscriber.onNext(bean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.getStackTrace();
                    subscriber.onError(new NetworkConnectionException(e.toString()));
                }
            }
        });
    }


    @Override
    public Observable<ReturnBean> collectPicPost(final int uID, final int picID,
                                                 final String picFile, final String date) {
        // Adds a picture to a user's collection. uID comes from the argument, and picID, picFile
        // and date are sent as given next to the signature made from the session token.
        return Observable.create(new Observable.OnSubscribe<ReturnBean>() {
            @Override
            public void call(Subscriber<? super ReturnBean> subscriber) {
                try {
                    Long serverTime = getServerLongTime();
                    if (serverTime == 0) {
                        subscriber.onError(new NetworkConnectionException());
                        return;
                    }
                    String time = DoTime.formatTime(serverTime);
                    // post args
                    JSONObject myInfo = new JSONObject();
                    String AESPwd = CryptAES.AES_Encrypt("00" + time, mySelfInfo.getServerToken());

                    myInfo.put("sign", AESPwd);
                    myInfo.put("uID", uID);
                    myInfo.put("picID", picID);
                    myInfo.put("picFile", picFile);
                    myInfo.put("date", date);
                    myInfo.put("time", time);
                    // post
                    String responseUserEntities = robotOkhttpApi
                            .createnewPOST(
                                    "https://www.robot-api.example/APP/API/web/index.php?r=V2/collections/addCollection",
                                    myInfo.toString());
                    ReturnBean bean = ReturnBean.objectFromData(responseUserEntities);
                    subscriber.onNext(bean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.getStackTrace();
                    subscriber.onError(new NetworkConnectionException(e.toString()));
                }
            }
        });
    }


    @Override
    public Observable<ReturnBean> delCollectPicPost(final int[] pics) {
        // Removes collection entries by id. The ids are joined exactly as in delPicPost but sent
        // under "cols" instead of "pics".
        return Observable.create(new Observable.OnSubscribe<ReturnBean>() {
            @Override
            public void call(Subscriber<? super ReturnBean> subscriber) {
                try {
                    Long serverTime = getServerLongTime();
                    if (serverTime == 0) {
                        subscriber.onError(new NetworkConnectionException());
                        return;
                    }
                    String time = DoTime.formatTime(serverTime);

                    String piclist;
                    // Same join rule as delPicPost: {8, 9} becomes "8,9", and an empty array fails
                    // on the first element and ends in onError.
                    if (pics.length == 1) {
                        piclist = String.valueOf(pics[0]);
                    } else {
                        piclist = String.valueOf(pics[0]);
                        for (int i = 1; i < pics.length; i++) {
                            piclist += ("," + String.valueOf(pics[i]));
                        }
                    }
                    // post args
                    JSONObject myInfo = new JSONObject();
                    String AESPwd = CryptAES.AES_Encrypt("00" + time, mySelfInfo.getServerToken());

                    myInfo.put("sign", AESPwd);
                    myInfo.put("cols", piclist);
                    myInfo.put("uID", Integer.valueOf(mySelfInfo.getUserID()));
                    myInfo.put("time", time);
                    // post
                    String responseUserEntities = robotOkhttpApi
                            .createnewPOST(
                                    "https://www.robot-api.example/APP/API/web/index.php?r=V2/collections/deleteCollection",
                                    myInfo.toString());
                    ReturnBean bean = ReturnBean.objectFromData(responseUserEntities);
                    subscriber.onNext(bean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.getStackTrace();
                    subscriber.onError(new NetworkConnectionException(e.toString()));
                }
            }
        });
    }


    @Override
    public Observable<ReturnBean> collectTalkPost(final String message) {
        // Saves one message text under "msg" for the stored user, signed with the session token,
        // and emits the parsed ReturnBean.
        return Observable.create(new Observable.OnSubscribe<ReturnBean>() {
            @Override
            public void call(Subscriber<? super ReturnBean> subscriber) {
                try {
                    Long serverTime = getServerLongTime();
                    if (serverTime == 0) {
                        subscriber.onError(new NetworkConnectionException());
                        return;
                    }
                    String time = DoTime.formatTime(serverTime);
                    // post args
                    JSONObject myInfo = new JSONObject();
                    String AESPwd = CryptAES.AES_Encrypt("00" + time, mySelfInfo.getServerToken());

                    myInfo.put("sign", AESPwd);
                    myInfo.put("uID", Integer.valueOf(mySelfInfo.getUserID()));
                    myInfo.put("msg", message);
                    myInfo.put("time", time);
                    // post
                    String responseUserEntities = robotOkhttpApi
                            .createnewPOST(
                                    "https://www.robot-api.example/APP/API/web/index.php?r=V2/user/collectetMessage",
                                    myInfo.toString());
                    ReturnBean bean = ReturnBean.objectFromData(responseUserEntities);
                    subscriber.onNext(bean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.getStackTrace();
                    subscriber.onError(new NetworkConnectionException(e.toString()));
                }
            }
        });
    }


    @Override
    public Observable<ReturnBean> delCollectTalkPost(final int[] messages) {
        // Deletes saved messages by id. It posts to the same collectetMessage route as
        // collectTalkPost and getCollectTalkPost. The three differ only in the fields sent: "msg"
        // there, the joined ids under "mcID" here, and "startMcID" with "number" in the getter.
        return Observable.create(new Observable.OnSubscribe<ReturnBean>() {
            @Override
            public void call(Subscriber<? super ReturnBean> subscriber) {
                try {
                    Long serverTime = getServerLongTime();
                    if (serverTime == 0) {
                        subscriber.onError(new NetworkConnectionException());
                        return;
                    }
                    String time = DoTime.formatTime(serverTime);
                    String messagelist;
                    // {21, 22, 30} is sent as "21,22,30". An empty array throws on messages[0] and
                    // is reported through onError.
                    if (messages.length == 1) {
                        messagelist = String.valueOf(messages[0]);
                    } else {
                        messagelist = String.valueOf(messages[0]);
                        for (int i = 1; i < messages.length; i++) {
                            messagelist += ("," + String.valueOf(messages[i]));
                        }
                    }
                    // post args
                    JSONObject myInfo = new JSONObject();
                    String AESPwd = CryptAES.AES_Encrypt("00" + time, mySelfInfo.getServerToken());

                    myInfo.put("sign", AESPwd);
                    myInfo.put("mcID", messagelist);
                    myInfo.put("uID", Integer.valueOf(mySelfInfo.getUserID()));
                    myInfo.put("time", time);
                    // post
                    String responseUserEntities = robotOkhttpApi
                            .createnewPOST(
                                    "https://www.robot-api.example/APP/API/web/index.php?r=V2/user/collectetMessage",
                                    myInfo.toString());
                    ReturnBean bean = ReturnBean.objectFromData(responseUserEntities);
                    subscriber.onNext(bean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.getStackTrace();
                    subscriber.onError(new NetworkConnectionException(e.toString()));
                }
            }
        });
    }

    /**
     * 获取收藏评论
     *
     * @param startMcID 起始评论id
     * @param number    个数
     * @return
     */
    @Override
    public Observable<ReturnBean> getCollectTalkPost(final int startMcID, final int number) {

        // Reads saved messages by sending startMcID and number as the paging values, with the same
        // route and signing as the other saved-message calls.
        return Observable.create(new Observable.OnSubscribe<ReturnBean>() {
            @Override
            public void call(Subscriber<? super ReturnBean> subscriber) {
                try {
                    Long serverTime = getServerLongTime();
                    if (serverTime == 0) {
                        subscriber.onError(new NetworkConnectionException());
                        return;
                    }
                    String time = DoTime.formatTime(serverTime);
                    // post args
                    JSONObject myInfo = new JSONObject();
                    String AESPwd = CryptAES.AES_Encrypt("00" + time, mySelfInfo.getServerToken());

                    myInfo.put("sign", AESPwd);
                    myInfo.put("startMcID", startMcID);
                    myInfo.put("number", number);
                    myInfo.put("uID", Integer.valueOf(mySelfInfo.getUserID()));
                    myInfo.put("time", time);
                    // post
                    String responseUserEntities = robotOkhttpApi
                            .createnewPOST(
                                    "https://www.robot-api.example/APP/API/web/index.php?r=V2/user/collectetMessage",
                                    myInfo.toString());
                    ReturnBean returnBean = ReturnBean.objectFromData(responseUserEntities);
                    // Only a "600" reply has its data decrypted, using the same "00" plus time
                    // string this request was signed with. The decrypted text replaces the
                    // encrypted data in the same bean before it is emitted; any other code keeps
                    // data exactly as received.
                    if (returnBean.getCode().equals("600")) {
                        returnBean.setData(CryptAES.AES_Decrypt("00" + time, returnBean.getData()));
                    }

                    subscriber.onNext(returnBean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.getStackTrace();
                    subscriber.onError(new NetworkConnectionException(e.toString()));
                }
            }
        });
    }

    // 登录
    @Override
    public Observable<String> loginUsesig(final String phone, final String password) {
        // The login request is only defined here. It runs later, inside the flatMap below, after a
        // separate server-time fetch has seeded MySelfInfo's clock.
        final Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    JSONObject loginInfo = new JSONObject();
                    // This is a second time fetch: the outer chain has already read the time once
                    // through getServerTime, and the signature uses this newer reading.
                    Long serverTime = getServerLongTime();
                    if (serverTime == 0) {
                        subscriber.onError(new NetworkConnectionException());
                        return;
                    }
                    String time = DoTime.formatTime(serverTime);
                    // The installed version code is sent as a string; a version code of 42 goes
                    // out as "42".
                    String version = String.valueOf(InstallUtil.getVersionCode(context));
                    // No token exists yet at login, so the password itself is what gets encrypted
                    // into "sign", unlike in the token-signed calls. The phone and the time go in
                    // the clear.
                    String AESPwd = CryptAES.AES_Encrypt("00" + time, password);
                    loginInfo.put("sign", AESPwd);
                    loginInfo.put("phone", phone);
                    loginInfo.put("version", version);
                    loginInfo.put("time", time);
                    String responseUserEntities = robotOkhttpApi.createnewPOST("https://www.robot-api.example/APP/API/web/index.php?r=V3/user/login", loginInfo.toString());
                    if (responseUserEntities != null) {
                        JSONTokener jsonParser = new JSONTokener(responseUserEntities);
                        JSONObject reg_response = (JSONObject) jsonParser.nextValue();
                        String ret = reg_response.getString("code");
                        // Only "600" changes any state. The other listed codes just emit the code
                        // string. A code not listed, such as "604", falls into the empty default,
                        // so the subscriber gets onCompleted with no value at all.
                        switch (ret) {
                            case "600":
                                String data = reg_response.getString("data");
                                // The user record in "data" is decrypted with the "00" plus time
                                // string of this very request, then parsed as a JSON object.
                                String jsonResult = CryptAES.AES_Decrypt("00" + time, data);
                                JSONTokener userInfoParser = new JSONTokener(jsonResult);
                                JSONObject userInfo = (JSONObject) userInfoParser.nextValue();
                                String sigToken = userInfo.getString("sigToken");
                                // This token is the value the signed calls later pass to
                                // AES_Encrypt, so signed requests started after this point use it.
                                mySelfInfo.setServerToken(sigToken);
                                Log.d("Phone_Robot", "token login sigToken received");
                                // A second token, read from the "token" key, is stored separately
                                // from sigToken. Only sigToken is used for signing in this class.
                                mySelfInfo.setNeteaseToken(userInfo.getString("token"));
                                // The user id arrives as a string and is stored as such. Later
                                // calls either send it as this string or convert it with
                                // Integer.valueOf.
                                mySelfInfo.setUserID(userInfo.getString("userID"));
                                // The phone number, not the returned user id, becomes MySelfInfo's
                                // id.
                                mySelfInfo.setId(phone);
                                mySelfInfo
                                        .setNickName(userInfo.getString("username"));
                                mySelfInfo.setUserPortrait_str(userInfo
                                        .getString("portrait"));
                                mySelfInfo
                                        .setBirthday(userInfo.getString("birthday"));
                                mySelfInfo.setRemoteOperate(userInfo
                                        .getString("remoteOperate"));
                                mySelfInfo.setCare(userInfo.getString("care"));
                                mySelfInfo
                                        .setVideoCall(userInfo.getString("videoCall"));
                                // getInt accepts a number or a numeric string, and anything else
                                // throws. Because the setters above have already run, MySelfInfo
                                // then holds a partly updated user that was never written to the
                                // cache.
                                mySelfInfo.setSex(userInfo.getInt("gender"));
                                // Persists all the fields set above in one step. It runs only
                                // after every one of them was read without error.
                                mySelfInfo.writeUserInfoToCache();
                                // Only a group value of 51 switches the market flag on and saves
                                // it. Any other value leaves whatever flag MyRobotInfo already
                                // had; it does not clear it.
                                if (userInfo.getInt("hwjGroup")==51){
                                    myRobotInfo. setMarketShowFlag(true);
                                    myRobotInfo.writeMarketFlagToCache();
                                }
                                subscriber.onNext(ret);
                                break;
                            case "601":
                                subscriber.onNext(ret);
                                break;
                            case "602":
                                subscriber.onNext(ret);
                                break;
                            case "603":
                                subscriber.onNext(ret);
                                break;
                            case "606":
                                subscriber.onNext(ret);
                                break;
                            case "607":
                                subscriber.onNext(ret);
                                break;
                            case "608":
                                subscriber.onNext(ret);
                                break;
                            case "639":
                                subscriber.onNext(ret);
                                break;
                            case "605":
                                subscriber.onNext(ret);
                                break;//手机号码格式错误

                            default:
                        }
                        // Runs after the switch for every code, listed or not, so the stream
                        // completes whenever the body was received and the switch finished without
                        // throwing.
                        subscriber.onCompleted();
                    } else {
                        // no net
                        subscriber.onError(new NetworkConnectionException());
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                    subscriber.onError(new NetworkConnectionException(e.toString()));
                }

            }
        });
        // The chain order matters. getServerTime runs on the io scheduler, its seconds go to
        // setServerTimeBlock, and only then does flatMap subscribe to the login observable. If the
        // time fetch fails, setServerTimeBlock is never called, the login request is never sent,
        // and the error goes straight to the subscriber.
        return getServerTime().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(new Func1<Long, Observable<String>>() {
            @Override
            public Observable<String> call(Long aLong) {
                // Seeds MySelfInfo's clock with the fetched seconds and starts its counting before
                // any login data is sent.
                setServerTimeBlock(aLong);
                return observable;
            }
        });
    }

    /**
     * 手机号验证是否被注册
     */
    @Override
    public Observable<String> getUsertoCheck(final String strUserName) {

        // Asks whether a phone number is already registered. The request carries only the phone,
        // unsigned and without a time field, and it emits the reply's code string unchanged.
        final Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {


                try {
                    JSONObject phone = new JSONObject();

                    phone.put("phone", strUserName);
                    // post
                    String responseUserEntities = robotOkhttpApi.createnewPOST("https://www.robot-api.example/APP/API/web/index.php?r=V2/user/checkUser", phone.toString());
                    // decode
                    JSONTokener jsonParser = new JSONTokener(responseUserEntities);
                    JSONObject reg_response = (JSONObject) jsonParser.nextValue();
                    String ret = reg_response.getString("code");
                    subscriber.onNext(ret);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.getStackTrace();
                    subscriber.onError(new NetworkConnectionException(e.toString()));
                }

            }
        });
        // Wrapped in the same chain as loginUsesig. The check is sent only after a time fetch
        // succeeds and setServerTimeBlock has seeded and started MySelfInfo's clock, even though
        // the check itself sends no time.
        return getServerTime().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(new Func1<Long, Observable<String>>() {
            @Override
            public Observable<String> call(Long aLong) {
                setServerTimeBlock(aLong);
                return observable;
            }
        });

    }

    /**
     * 获取手机验证码
     *
     * @param strUserName
     * @return
     */
    @Override
    public Observable<String> getUserVerifi(final String strUserName) {

        // Requests a verification code for the phone. Unlike getUsertoCheck it has no time-fetch
        // chain and no subscribeOn, so it runs on the subscribing thread and emits the reply's
        // code string.
        return Observable.create(
                new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        try {
                            JSONObject phone = new JSONObject();

                            phone.put("phone", strUserName);
                            // post
                            String responseUserEntities = robotOkhttpApi.createnewPOST("https://www.robot-api.example/APP/API/web/index.php?r=V2/user/sendcode", phone.toString());
                            // decode
                            JSONTokener jsonParser = new JSONTokener(responseUserEntities);
                            JSONObject reg_response = (JSONObject) jsonParser.nextValue();
                            String ret = reg_response.getString("code");
                            subscriber.onNext(ret);
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            e.getStackTrace();
                            subscriber.onError(new NetworkConnectionException(e.toString()));
                        }

                    }
                });
    }

    // post
    @Override
    public Observable<String> checkUserVerifi(final String strUserName,
                                              final String VertifyCode) {

        // Sends the phone and the code the user typed, unsigned, and emits the reply's code
        // string. Deciding whether the code passed is left to the caller.
        return Observable.create(
                new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        try {
                            JSONObject phone = new JSONObject();

                            phone.put("phone", strUserName);
                            phone.put("code", VertifyCode);
                            // post
                            String responseUserEntities = robotOkhttpApi.createnewPOST("https://www.robot-api.example/APP/API/web/index.php?r=V2/user/checkcode", phone.toString());
                            // decode
                            JSONTokener jsonParser = new JSONTokener(responseUserEntities);
                            JSONObject reg_response = (JSONObject) jsonParser.nextValue();
                            String ret = reg_response.getString("code");
                            subscriber.onNext(ret);
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            e.getStackTrace();
                            subscriber.onError(new NetworkConnectionException(e.toString()));
                        }

                    }
                });
    }

    /**
     * 完成注册
     */
    @Override
    public Observable<String> getUserFinishRgster(final String strUserName, final String Pwd, final String portrait, final String name, final String birthday, final String pisData, final String sex) {
        // Completes registration. The profile, including the password and any picture data, goes
        // into an inner JSON object that is encrypted as a whole into "sign"; only the phone and
        // the time travel in the clear.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // sign
                    JSONObject userinfo = new JSONObject();
                    userinfo.put("password", Pwd);
                    userinfo.put("username", name);
                    userinfo.put("birthday", birthday);
                    userinfo.put("portrait", portrait);
                    userinfo.put("portraitData", pisData);
                    // gender is sent as the string given here, whereas updateUser sends it as an
                    // int.
                    userinfo.put("gender", sex);
                    // post args
                    JSONObject registerInfo = new JSONObject();
                    // time
                    Long serverTime = getServerLongTime();
                    // The inner profile JSON has already been built, but nothing is sent if the
                    // time lookup returns 0.
                    if (serverTime == 0) {
                        subscriber.onError(new NetworkConnectionException());
                        return;
                    }
                    String time = DoTime.formatTime(serverTime);
                    // encrypt
                    String AESPwd = CryptAES.AES_Encrypt("00" + time, userinfo.toString());
                    registerInfo.put("sign", AESPwd);
                    registerInfo.put("phone", strUserName);
                    registerInfo.put("time", time);
                    // post
                    String responseUserEntities = robotOkhttpApi.createnewPOST("https://www.robot-api.example/APP/API/web/index.php?r=V3/user/registerNetease", registerInfo.toString());
                    if (responseUserEntities != null) {
                        JSONTokener jsonParser = new JSONTokener(responseUserEntities);
                        JSONObject reg_response = (JSONObject) jsonParser.nextValue();
                        Log.i(TAG, "getUserFinishRgster: " + reg_response);
                        String ret = reg_response.getString("code");
                        // Each handled code emits a fixed Chinese message instead of the code.
                        // "622" clears the stored id and the cache, "600" stores the phone as the
                        // id and writes the cache, and the other listed codes change nothing.
                        // Codes not listed emit nothing before onCompleted.
                        switch (ret) {
                            case "622":
                                mySelfInfo.setId("");
                                mySelfInfo.clearCache();
                                subscriber.onNext("手机注册失败");

                                break;
                            case "639":
                                subscriber.onNext("网易注册失败");
                                break;
                            case "600":
                                // This branch stores only the phone as the id. It sets neither the
                                // server token nor the user id; loginUsesig is the method in this
                                // class that does.
                                mySelfInfo.setId(strUserName);
                                mySelfInfo.writeUserInfoToCache();
                                subscriber.onNext("完成注册成功");
                                break;
                            case "602":
                                subscriber.onNext("缺少post参数");
                                break;
                            case "603":
                                subscriber.onNext("日期格式错误");
                                break;
                            case "605":
                                subscriber.onNext("手机号码格式错误");
                                break;
                            case "607":
                                subscriber.onNext("用户登录超时");
                                break;
                            default:
                                break;
                        }
                        subscriber.onCompleted();
                    } else {
                        // no net
                        subscriber.onError(new NetworkConnectionException());
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                    subscriber.onError(new NetworkConnectionException(e.toString()));
                }
            }
        });

    }

    @Override
    public Observable<CommonResultEntity> acceptRelation(final String phone, final String rid, final String relation, final String id) {
        // Accepts a relation between the phone's user and robot rid. rid and id are parsed as
        // integers, and the current user's role on that robot decides the flag.
        return Observable.create(new Observable.OnSubscribe<CommonResultEntity>() {
            @Override
            public void call(Subscriber<? super CommonResultEntity> subscriber) {
                try {

                    // post args
                    JSONObject myInfo = new JSONObject();
                    // time
                    Long serverTime = getServerLongTime();
                    if (serverTime == 0) {
                        subscriber.onError(new NetworkConnectionException());
                        return;
                    }
                    String time = DoTime.formatTime(serverTime);
                    // sign
                    String AESPwd = CryptAES.AES_Encrypt("00" + time, mySelfInfo.getServerToken());
                    myInfo.put("sign", AESPwd);
                    // parseInt throws NumberFormatException for a non-numeric rid or id, which
                    // ends the call in onError before the POST.
                    myInfo.put("rID", Integer.parseInt(rid));
                    myInfo.put("phone", phone);
                    // An empty relation is replaced by defaultSet, while a null relation throws on
                    // isEmpty and ends in onError.
                    myInfo.put("relation", relation.isEmpty() ? defaultSet : relation);
                    myInfo.put("ID", Integer.parseInt(id));
                    // The admin check uses the stored user id, not the phone passed in.
                    myInfo.put("flag", myRobotInfo.isAdmin(mySelfInfo.getUserID(), rid) ? 2 : 1);//1、家庭成员 2、机器主人
                    myInfo.put("time", time);
                    // post to serv
                    String responseUserEntities = robotOkhttpApi.createnewPOST("https://www.robot-api.example/APP/API/web/index.php?r=V2/relationship/addRobotFriend", myInfo.toString());
                    subscriber.onNext(robotResultJsonMapper.transformCommonResultMapper(responseUserEntities));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.getStackTrace();
                    subscriber.onError(new NetworkConnectionException(e.toString()));
                }
            }
        });
    }

    @Override
    public Observable<ReturnBean> getRobotInfoList() {
        // Lists all robots of the stored user. Here "uID" is sent as the stored string, while most
        // other calls convert it with Integer.valueOf first.
        return Observable.create(new Observable.OnSubscribe<ReturnBean>() {
            @Override
            public void call(Subscriber<? super ReturnBean> subscriber) {
                try {

                    // post args
                    JSONObject registerInfo = new JSONObject();

                    // time
                    Long serverTime = getServerLongTime();
                    if (serverTime == 0) {
                        subscriber.onError(new NetworkConnectionException());
                        return;
                    }
                    String time = DoTime.formatTime(serverTime);

                    // encrypt
                    String token = mySelfInfo.getServerToken();
                    Log.e("Phone_Robot", "getRobotInfoList");
                    String AESPwd = CryptAES.AES_Encrypt("00" + time, token);
                    registerInfo.put("sign", AESPwd);
                    registerInfo.put("uID", mySelfInfo.getUserID());
                    registerInfo.put("time", time);
                    // post
                    String responseUserEntities = robotOkhttpApi.createnewPOST("https://www.robot-api.example/APP/API/web/index.php?r=V2/robot/getUserAllRobot", registerInfo.toString());
                    // Parsing mirrors getRobotByNum: code and data are read as strings and paired
                    // with this request's time in a new ReturnBean.
                    JSONTokener json_response = new JSONTokener(responseUserEntities);
                    JSONObject reg_response = (JSONObject) json_response.nextValue();
                    String ret = reg_response.getString("code");
                    String robotData = reg_response.getString("data");
                    ReturnBean returnBean = new ReturnBean();
                    returnBean.setCode(ret);
                    returnBean.setData(robotData);
                    returnBean.setTime(time);
                    if (reg_response != null) {
                        subscriber.onNext(returnBean);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new NetworkConnectionException());
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                    subscriber.onError(new NetworkConnectionException(e.toString()));
                }
            }
        });
    }


    @Override
    public Observable<ReturnBean> getRobotFamilyFromNet(final String rid) {
        // Fetches the family members of robot rid for the stored user. The reply is returned as a
        // raw ReturnBean; familyMemberBeenListCache is not filled from it here, and decoding data
        // is left to the caller.
        return Observable.create(new Observable.OnSubscribe<ReturnBean>() {
            @Override
            public void call(Subscriber<? super ReturnBean> subscriber) {
                try {
                    // post args
                    JSONObject registerInfo = new JSONObject();
                    // time
                    Long serverTime = getServerLongTime();
                    if (serverTime == 0) {
                        subscriber.onError(new NetworkConnectionException());
                        return;
                    }
                    String time = DoTime.formatTime(serverTime);
                    // encrypt
                    String token = mySelfInfo.getServerToken();
                    Log.e("Phone_Robot", "getRobotFamilyFromNet");
                    String AESPwd = CryptAES.AES_Encrypt("00" + time, token);
                    registerInfo.put("sign", AESPwd);
                    // Both ids go through Integer.valueOf, so a non-numeric rid or stored id fails
                    // before the POST.
                    registerInfo.put("rID", Integer.valueOf(rid));
                    registerInfo.put("uID", Integer.valueOf(mySelfInfo.getUserID()));
                    registerInfo.put("time", time);
                    // post
                    String response = robotOkhttpApi.createnewPOST("https://www.robot-api.example/APP/API/web/index.php?r=V2/user/getFamily", registerInfo.toString());
                    JSONTokener json_response = new JSONTokener(response);
                    JSONObject reg_response = (JSONObject) json_response.nextValue();
                    String ret = reg_response.getString("code");
                    String robotData = reg_response.getString("data");
                    ReturnBean returnBean = new ReturnBean();
                    returnBean.setCode(ret);
                    returnBean.setData(robotData);
                    returnBean.setTime(time);
                    if (response != null) {
                        subscriber.onNext(returnBean);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new NetworkConnectionException());
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                    subscriber.onError(new NetworkConnectionException(e.toString()));
                }
            }
        });

    }


    /**
     * Returns the field's list object itself rather than a copy, so edits made by one caller are
     * seen by the next.
     */
    @Override
    public List<FamilyMemberBean> getCacheRobotFamilyList(String rid) {
        return familyMemberBeenListCache;
    }


    /**
     * 更新家庭成员关系
     *
     * @param uID
     * @param rID
     * @param relation     亲属关系
     * @param remoteOperate 远程操作
     * @param care          健康关怀
     * @param videoCall     视频通话
     * @return
     */

    @Override
    public Observable<CommonResultEntity> updateRelation(final int uID, final int rID, final String relation,
                                                         final int remoteOperate, final int care,
                                                         final int videoCall) {
        // Lets an admin change another member's settings: uID and rID name the member and the
        // robot, while "ID" carries the stored id of the user making the change. Unlike most calls
        // above, the returned Observable already subscribes on Schedulers.io(), so the blocking
        // work leaves the caller's thread.
        return Observable
                .create(
                        new Observable.OnSubscribe<CommonResultEntity>() {
                            @Override
                            public void call(
                                    Subscriber<? super CommonResultEntity> subscriber) {
                                try {
                                    // post args
                                    JSONObject memberInfo = new JSONObject();
                                    // sign
                                    JSONObject memberDetail = new JSONObject();
                                    // Optional fields use sentinels: a null relation or a -1
                                    // switch leaves that key out. For example, relation null,
                                    // remoteOperate -1, care 1 and videoCall 0 encrypts only care,
                                    // videoCall and sigToken.
                                    if (relation != null) {
                                        memberDetail.put("relation", relation);
                                    }
                                    if (remoteOperate != -1) {
                                        memberDetail.put("remoteOperate", remoteOperate);
                                    }
                                    if (care != -1) {
                                        memberDetail.put("care", care);
                                    }
                                    if (videoCall != -1) {
                                        memberDetail.put("videoCall", videoCall);
                                    }
                                    // Here the token sits inside the encrypted payload, whereas in
                                    // the simpler signed calls the token is itself the text being
                                    // encrypted.
                                    memberDetail.put("sigToken", mySelfInfo.getServerToken());
                                    // time
                                    Long serverTime = getServerLongTime();
                                    if (serverTime == 0) {
                                        subscriber.onError(new NetworkConnectionException());
                                        return;
                                    }
                                    String time = DoTime.formatTime(serverTime);
                                    String AESPwd = CryptAES.AES_Encrypt(("00" + time), memberDetail.toString());

                                    memberInfo.put("sign", AESPwd);
                                    memberInfo.put("uID", uID);
                                    memberInfo.put("rID", rID);
                                    // The stored id is sent as the string MySelfInfo returns,
                                    // without conversion to an integer.
                                    memberInfo.put("ID", mySelfInfo.getUserID());
                                    memberInfo.put("time", time);
                                    // post to serv
                                    String responseUserEntities = robotOkhttpApi.createnewPOST("https://www.robot-api.example/APP/API/web/index.php?r=V2/user/adminUpdateUser", memberInfo.toString());
                                    if (responseUserEntities != null) {
                                        subscriber
                                                .onNext(robotResultJsonMapper
                                                        .transformCommonResultMapper(responseUserEntities));
                                        subscriber.onCompleted();
                                    } else {
                                        subscriber.onError(new NetworkConnectionException());
                                    }
                                } catch (Exception e) {
                                    e.getStackTrace();
                                    subscriber.onError(new NetworkConnectionException(e.toString()));
                                }

                            }
                        }).subscribeOn(Schedulers.io());
    }


    @Override
    public Observable<CommonResultEntity> setNewPassword(final String phone, final String pwd) {
        // Resets the password for a phone. As in login, no token is involved, so the new password
        // itself is encrypted into "sign". The call subscribes on Schedulers.io() and maps the
        // reply straight to a CommonResultEntity.
        return Observable
                .create(
                        new Observable.OnSubscribe<CommonResultEntity>() {
                            @Override
                            public void call(
                                    Subscriber<? super CommonResultEntity> subscriber) {
                                try {
                                    // post args
                                    JSONObject registerInfo = new JSONObject();
                                    Long serverTime = getServerLongTime();
                                    if (serverTime == 0) {
                                        subscriber.onError(new NetworkConnectionException());
                                        return;
                                    }
                                    String time = DoTime.formatTime(serverTime);
                                    String AESPwd = CryptAES.AES_Encrypt("00" + time, pwd);
                                    registerInfo.put("sign", AESPwd);
                                    registerInfo.put("phone", phone);
                                    registerInfo.put("time", time);
                                    // post
                                    String responseUserEntities = robotOkhttpApi
                                            .createnewPOST(
                                                    "https://www.robot-api.example/APP/API/web/index.php?r=V2/user/forgetPassword",
                                                    registerInfo.toString());
                                        subscriber
                                                .onNext(robotResultJsonMapper
                                                        .transformCommonResultMapper(responseUserEntities));
                                        subscriber.onCompleted();
                                } catch (Exception e) {
                                    e.getStackTrace();
                                    subscriber.onError(new NetworkConnectionException(e.toString()));
                                }
                            }
                        }).subscribeOn(Schedulers.io());
    }


    /**
     * 更新用户信息
     *
     * @param userID         用户id
     * @param portrait      用户头像http地址
     * @param name          用户名
     * @param birthday      用户生日
     * @param sex           性别
     * @param pisData       图片二进制数据
     * @param faceData
     * @return
     */
    @Override
    public Observable<CommonResultEntity> updateUser(final String userID, final String portrait, final String name,
                                                     final String birthday, final String pisData,
                                                     final int sex, final String faceData) {
        // Updates the profile of userID with only the fields given. Null strings and a sex of -1
        // are left out, so a call with just a new name and sex -1 encrypts {username, sigToken}.
        // Runs on Schedulers.io().
        return Observable
                .create(
                        new Observable.OnSubscribe<CommonResultEntity>() {
                            @Override
                            public void call(
                                    Subscriber<? super CommonResultEntity> subscriber) {
                                try {
                                    // post args
                                    JSONObject registerInfo = new JSONObject();
                                    // sign
                                    JSONObject signInfo = new JSONObject();
                                    if (portrait != null) {
                                        signInfo.put("portrait", portrait);
                                    }
                                    // faceData and portraitData travel inside the encrypted
                                    // payload, so the length of the sign string grows with any
                                    // picture data passed.
                                    if (faceData != null) {
                                        signInfo.put("faceData", faceData);
                                    }
                                    if (name != null) {
                                        signInfo.put("username", name);
                                    }
                                    if (birthday != null) {
                                        signInfo.put("birthday", birthday);
                                    }
                                    if (pisData != null) {
                                        signInfo.put("portraitData", pisData);
                                    }
                                    if (sex != -1) {
                                        signInfo.put("gender", sex);
                                    }
                                    signInfo.put("sigToken", mySelfInfo.getServerToken());
                                    //time
                                    Long serverTime = getServerLongTime();
                                    if (serverTime == 0) {
                                        subscriber.onError(new NetworkConnectionException());
                                        return;
                                    }
                                    String time = DoTime.formatTime(serverTime);
                                    // encrypt
                                    String AESPwd = CryptAES.AES_Encrypt("00" + time, signInfo.toString());
                                    registerInfo.put("sign", AESPwd);
                                    // Integer.valueOf throws for a non-numeric userID. The call
                                    // then ends in onError after the token and time have already
                                    // been fetched.
                                    registerInfo.put("uID", Integer.valueOf(userID));
                                    registerInfo.put("time", time);
                                    // post
                                    String responseUserEntities = robotOkhttpApi
                                            .createnewPOST(
                                                    "https://www.robot-api.example/APP/API/web/index.php?r=V2/user/updateUser",
                                                    registerInfo.toString());

                                    // The reply is mapped without looking at its code, so the
                                    // caller reads success or failure from the CommonResultEntity.
                                    subscriber
                                            .onNext(robotResultJsonMapper
                                                    .transformCommonResultMapper(responseUserEntities));
                                    subscriber.onCompleted();
                                } catch (Exception e) {
                                    e.getStackTrace();
                                    subscriber.onError(new NetworkConnectionException(e.toString()));
                                }
                            }
                        }).subscribeOn(Schedulers.io());

    }

    @Override
    public Observable<ReturnBean> getUser(final String phone, final String ID) {
        // Looks up a user by phone, with ID taken from the argument. The reply is assembled into a
        // ReturnBean by hand as in getRobotByNum, and the work runs on Schedulers.io().
        return Observable
                .create(
                        new Observable.OnSubscribe<ReturnBean>() {
                            @Override
                            public void call(
                                    Subscriber<? super ReturnBean> subscriber) {
                                try {
                                    // post args
                                    JSONObject registerInfo = new JSONObject();
                                    // time
                                    Long serverTime = getServerLongTime();
                                    if (serverTime == 0) {
                                        subscriber.onError(new NetworkConnectionException());
                                        return;
                                    }
                                    String time = DoTime.formatTime(serverTime);
                                    // encrypt
                                    String AESPwd = CryptAES.AES_Encrypt("00" + time, mySelfInfo.getServerToken());
                                    registerInfo.put("sign", AESPwd);
                                    registerInfo.put("phone", phone);
                                    // flag is always 0 here; inviteNewMember also sends 0, while
                                    // acceptRelation sends 1 or 2.
                                    registerInfo.put("flag", 0);
                                    registerInfo.put("ID", Integer.valueOf(ID));
                                    registerInfo.put("time", time);
                                    // post
                                    String responseUserEntities = robotOkhttpApi
                                            .createnewPOST(
                                                    "https://www.robot-api.example/APP/API/web/index.php?r=V2/user/getUser",
                                                    registerInfo.toString());
                                    JSONTokener json_response = new JSONTokener(responseUserEntities);
                                    JSONObject reg_response = (JSONObject) json_response.nextValue();
                                    String ret = reg_response.getString("code");
                                    String robotData = reg_response.getString("data");
                                    ReturnBean returnBean = new ReturnBean();
                                    returnBean.setCode(ret);
                                    returnBean.setData(robotData);
                                    returnBean.setTime(time);
                                    if (responseUserEntities != null) {
                                        subscriber.onNext(returnBean);
                                        subscriber.onCompleted();
                                    } else {
                                        subscriber.onError(new NetworkConnectionException());
                                    }
                                } catch (Exception e) {
                                    e.getStackTrace();
                                    subscriber.onError(new NetworkConnectionException(e.toString()));
                                }
                            }
                        }).subscribeOn(Schedulers.io());

    }

    @Override
    public Observable<CommonResultEntity> deleteUser(final String rid, final String uid,
                                                     final String ID) {
        // Removes member uid from robot rid on behalf of ID. All three are parsed as integers, so
        // any non-numeric one ends in onError before the POST.
        return Observable
                .create(
                        new Observable.OnSubscribe<CommonResultEntity>() {
                            @Override
                            public void call(
                                    Subscriber<? super CommonResultEntity> subscriber) {
                                try {
                                    // post args
                                    JSONObject registerInfo = new JSONObject();
                                    // time
                                    Long serverTime = getServerLongTime();
                                    if (serverTime == 0) {
                                        subscriber.onError(new NetworkConnectionException());
                                        return;
                                    }
                                    String time = DoTime.formatTime(serverTime);
                                    // encrypt
                                    String AESPwd = CryptAES.AES_Encrypt("00" + time, mySelfInfo.getServerToken());
                                    registerInfo.put("sign", AESPwd);
                                    registerInfo.put("rID", Integer.valueOf(rid));
                                    registerInfo.put("uID", Integer.valueOf(uid));
                                    registerInfo.put("ID", Integer.valueOf(ID));
                                    registerInfo.put("time", time);
                                    // post
                                    String responseUserEntities = robotOkhttpApi
                                            .createnewPOST(
                                                    "https://www.robot-api.example/APP/API/web/index.php?r=V2/relationship/deleteMember",
                                                    registerInfo.toString());
                                        subscriber.onNext(robotResultJsonMapper.transformCommonResultMapper(responseUserEntities));
                                        subscriber.onCompleted();
                                } catch (Exception e) {
                                    e.getStackTrace();
                                    subscriber.onError(new NetworkConnectionException(e.toString()));
                                }
                            }
                        }).subscribeOn(Schedulers.io());
    }


    /**
     * 修改机器人信息
     *
     * @param rid        机器人id
     * @param rname      机器人名称
     * @param filename   头像http地址
     * @param pisData    图片二进制数据
     * @param password   密码
     * @return
     */

    @Override
    public Observable<CommonResultEntity> updateRobot(final String rid, final String rname,
                                                      final String ID, final String filename,
                                                      final String pisData,
                                                      final String password) {
        // Changes a robot's name, portrait, picture data or center password. Each null argument is
        // left out of the encrypted payload, which always carries the session token.
        return Observable
                .create(
                        new Observable.OnSubscribe<CommonResultEntity>() {
                            @Override
                            public void call(
                                    Subscriber<? super CommonResultEntity> subscriber) {
                                try {
                                    // post args
                                    JSONObject registerInfo = new JSONObject();
                                    // sign
                                    JSONObject signInfo = new JSONObject();
                                    // For instance, rname "Lobby" with the other three arguments
                                    // null encrypts only robotname and sigToken into the
                                    // signature.
                                    if (rname != null) {
                                        signInfo.put("robotname", rname);
                                    }
                                    if (filename != null) {
                                        signInfo.put("portrait", filename);
                                    }
                                    if (pisData != null) {
                                        signInfo.put("portraitData", pisData);
                                    }
                                    if (password != null) {
                                        signInfo.put("centerPassword", password);
                                    }
                                    signInfo.put("sigToken", mySelfInfo.getServerToken());
                                    //time
                                    Long serverTime = getServerLongTime();
                                    if (serverTime == 0) {
                                        subscriber.onError(new NetworkConnectionException());
                                        return;
                                    }
                                    String time = DoTime.formatTime(serverTime);
                                    // encrypt
                                    String AESPwd = CryptAES.AES_Encrypt("00" + time, signInfo.toString());
                                    registerInfo.put("sign", AESPwd);

                                    registerInfo.put("rID", Integer.valueOf(rid));
                                    registerInfo.put("ID", Integer.valueOf(ID));
                                    registerInfo.put("time", time);
                                    // post
                                    String responseUserEntities = robotOkhttpApi
                                            .createnewPOST(
                                                    "https://www.robot-api.example/APP/API/web/index.php?r=V2/robot/updateRobot",
                                                    registerInfo.toString());

                                    subscriber
                                            .onNext(robotResultJsonMapper
                                                    .transformCommonResultMapper(responseUserEntities));
                                    subscriber.onCompleted();
                                } catch (Exception e) {
                                    e.getStackTrace();
                                    subscriber.onError(new NetworkConnectionException(e.toString()));
                                }
                            }
                        }).subscribeOn(Schedulers.io());

    }

    @Override
    public Observable<CommonResultEntity> addGroup(final String rid,
                                                   final String uid,
                                                   final String ID) {
        // Invites member uid into robot rid's group on behalf of ID. Unlike the other
        // CommonResultEntity calls it checks the code first: "600" maps the body and completes,
        // and any other code fails with the server's message text.
        return Observable
                .create(
                        new Observable.OnSubscribe<CommonResultEntity>() {
                            @Override
                            public void call(
                                    Subscriber<? super CommonResultEntity> subscriber) {
                                try {
                                    // post args
                                    JSONObject registerInfo = new JSONObject();
                                    // time
                                    Long serverTime = getServerLongTime();
                                    if (serverTime == 0) {
                                        subscriber.onError(new NetworkConnectionException());
                                        return;
                                    }
                                    String time = DoTime.formatTime(serverTime);
                                    // encrypt
                                    String AESPwd = CryptAES.AES_Encrypt("00" + time, mySelfInfo.getServerToken());

                                    registerInfo.put("sign", AESPwd);
                                    registerInfo.put("rID", Integer.valueOf(rid));
                                    registerInfo.put("uID", Integer.valueOf(uid));
                                    registerInfo.put("ID", Integer.valueOf(ID));
                                    registerInfo.put("time", time);
                                    // post
                                    String responseUserEntities = robotOkhttpApi
                                            .createnewPOST(
                                                    "https://www.robot-api.example/APP/API/web/index.php?r=V2/user/inviteGroup",
                                                    registerInfo.toString());
                                    JSONTokener jsonParser = new JSONTokener(responseUserEntities);
                                    JSONObject reg_response = (JSONObject) jsonParser.nextValue();
                                    // A non-"600" reply without a "message" key throws in
                                    // getString, so the subscriber then sees the JSONException
                                    // text instead of a server message.
                                    if (reg_response.getString("code").equals("600")) {
                                        subscriber
                                                .onNext(robotResultJsonMapper
                                                        .transformCommonResultMapper(responseUserEntities));
                                        subscriber.onCompleted();
                                    } else {
                                        subscriber.onError(new NetworkConnectionException(reg_response.getString("message")));
                                    }
                                } catch (Exception e) {
                                    e.getStackTrace();
                                    subscriber.onError(new NetworkConnectionException(e.toString()));
                                }

                            }
                        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<CommonResultEntity> removeGroup(final String rid,
                                                      final String uid,
                                                      final String ID) {
        // Removes member uid from robot rid's group with the same code check as addGroup. Only
        // "600" emits a mapped result; any other code becomes onError carrying the reply's
        // message.
        return Observable
                .create(
                        new Observable.OnSubscribe<CommonResultEntity>() {
                            @Override
                            public void call(
                                    Subscriber<? super CommonResultEntity> subscriber) {
                                try {
                                    // post args
                                    JSONObject registerInfo = new JSONObject();
                                    // time
                                    Long serverTime = getServerLongTime();
                                    if (serverTime == 0) {
                                        subscriber.onError(new NetworkConnectionException());
                                        return;
                                    }
                                    String time = DoTime.formatTime(serverTime);
                                    // encrypt
                                    String AESPwd = CryptAES.AES_Encrypt("00" + time, mySelfInfo.getServerToken());
                                    registerInfo.put("sign", AESPwd);
                                    registerInfo.put("rID", Integer.valueOf(rid));
                                    registerInfo.put("uID", Integer.valueOf(uid));
                                    registerInfo.put("ID", Integer.valueOf(ID));
                                    registerInfo.put("time", time);
                                    // post
                                    String responseUserEntities = robotOkhttpApi
                                            .createnewPOST(
                                                    "https://www.robot-api.example/APP/API/web/index.php?r=V2/user/kickGroup",
                                                    registerInfo.toString());
                                    JSONTokener jsonParser = new JSONTokener(responseUserEntities);
                                    JSONObject reg_response = (JSONObject) jsonParser.nextValue();

                                    if (reg_response.getString("code").equals("600")) {
                                        subscriber
                                                .onNext(robotResultJsonMapper
                                                        .transformCommonResultMapper(responseUserEntities));
                                        subscriber.onCompleted();
                                    } else {
                                        subscriber.onError(new NetworkConnectionException(reg_response.getString("message")));
                                    }
                                } catch (Exception e) {
                                    e.getStackTrace();
                                    subscriber.onError(new NetworkConnectionException(e.toString()));
                                }

                            }
                        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<RobotInfoBean>> getRobotInfoList(final String sID) {
        // Reads contacts from a separate plain-HTTP host that takes the session id in the query
        // string and an empty POST body. It needs no signing and no time, and it emits the list
        // parsed by RobotInfoBean.
        return Observable.create(new Observable.OnSubscribe<List<RobotInfoBean>>() {
            @Override
            public void call(final Subscriber<? super List<RobotInfoBean>> subscriber) {
                try {
                    String url = "http://203.0.113.10/robot_1/robot.php?mod=user&act=getContacts&session_id=" + sID;
                    String response = robotOkhttpApi.createnewPOST(url, "");
                    Log.i(TAG, "getUserSig: " + response);

                    if (response != null) {
                        subscriber.onNext(RobotInfoBean.arrayRobotInfoBeanFromData(response));
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new NetworkConnectionException());
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                    subscriber.onError(new NetworkConnectionException(e.toString()));
                }

            }
        });
    }


    @Override
    public Observable<BackBean> delPicPost(final int rID, final int bID, final String day, final Object pics) {
        // A variant on the separate host's V1 route. rID, bID, day and pics go in the clear with
        // no time or signature, and the reply becomes a BackBean rather than a ReturnBean.
        return Observable.create(new Observable.OnSubscribe<BackBean>() {
            @Override
            public void call(Subscriber<? super BackBean> subscriber) {
                try {


                    // post args
                    JSONObject myInfo = new JSONObject();
                    myInfo.put("rID", rID);
                    myInfo.put("bID", bID);
                    myInfo.put("day", day);
                    // pics is stored as given, so its JSON form depends on its runtime type; a
                    // JSONArray is written as an array and a String as a string.
                    myInfo.put("pics", pics);
                    // post
                    String responseUserEntities = robotOkhttpApi.createnewPOST("http://203.0.113.10/APP/API/web/index.php?r=V1/picturesinfo/deletePics", myInfo.toString());
                    if (responseUserEntities != null) {

                        BackBean bean = BackBean.objectFromData(responseUserEntities);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new NetworkConnectionException());
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                    subscriber.onError(new NetworkConnectionException(e.toString()));
                }
            }
        });
    }

    @Override
    public Observable<BackBean> delCollectPicPost(final Object pics) {
        // Same unsigned V1 pattern for removing collection entries: only pics is sent, and the
        // reply is parsed into a BackBean.
        return Observable.create(new Observable.OnSubscribe<BackBean>() {
            @Override
            public void call(Subscriber<? super BackBean> subscriber) {
                try {
                    // post args
                    JSONObject myInfo = new JSONObject();

                    myInfo.put("pics", pics);
                    // post
                    String responseUserEntities = robotOkhttpApi.createnewPOST("http://203.0.113.10/APP/API/web/index.php?r=V1/collections/deleteCollection", myInfo.toString());
                    if (responseUserEntities != null) {

                        BackBean bean = BackBean.objectFromData(responseUserEntities);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new NetworkConnectionException());
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                    subscriber.onError(new NetworkConnectionException(e.toString()));
                }
            }
        });
    }


    /**
     * 邀请新成员/增加家庭成员
     *
     * @param phone
     * @param username
     * @param uID
     * @return
     */
    @Override
    public Observable<String> inviteNewMember(final String phone, final String username,
                                              final int uID) {
        // Sends an invitation to phone with the display name, flag fixed at 0 and the argument uID
        // as "ID". Emits only the reply's code string and runs on Schedulers.io().
        return Observable
                .create(
                        new Observable.OnSubscribe<String>() {
                            @Override
                            public void call(Subscriber<? super String> subscriber) {
                                try {
                                    // post args
                                    JSONObject inviteMemberInfo = new JSONObject();
                                    // time
                                    Long serverTime = getServerLongTime();
                                    if (serverTime == 0) {
                                        subscriber.onError(new NetworkConnectionException());
                                        return;
                                    }
                                    String time = DoTime.formatTime(serverTime);
                                    // encrypt
                                    String AESPwd = CryptAES.AES_Encrypt(("00" + time), mySelfInfo.getServerToken());
                                    inviteMemberInfo.put("sign", AESPwd);
                                    inviteMemberInfo.put("phone", phone);
                                    inviteMemberInfo.put("name", username);
                                    inviteMemberInfo.put("flag", 0);
                                    inviteMemberInfo.put("ID", uID);
                                    inviteMemberInfo.put("time", time);

                                    // post
                                    String responseUserEntities = robotOkhttpApi.createnewPOST("https://www.robot-api.example/APP/API/web/index.php?r=V2/user/sendInvite", inviteMemberInfo.toString());

                                    if (responseUserEntities != null) {
                                        JSONTokener jsonParser = new JSONTokener(responseUserEntities);
                                        JSONObject reg_response = (JSONObject) jsonParser.nextValue();
                                        String ret = reg_response.getString("code");
                                        subscriber.onNext(ret);
                                        subscriber.onCompleted();
                                    } else {
                                        subscriber.onError(new NetworkConnectionException());
                                    }
                                } catch (Exception e) {
                                    e.getStackTrace();
                                    subscriber.onError(new NetworkConnectionException(e.toString()));
                                }
                            }
                        }).subscribeOn(Schedulers.io());
    }


    /**
     * 删除机器人
     *
     * @param rid
     * @param relation
     * @param uID
     * @return
     */
    @Override
    public Observable<CommonResultEntity> deleteRobot(final int rid, final String relation,
                                                      final int uID) {
        // Drops every relation between uID and robot rid, passing relation as given. The ids
        // arrive as ints, so no id parsing can fail here, and the reply maps to a
        // CommonResultEntity on Schedulers.io().
        return Observable
                .create(
                        new Observable.OnSubscribe<CommonResultEntity>() {
                            @Override
                            public void call(Subscriber<? super CommonResultEntity> subscriber) {
                                try {
                                    // post args
                                    JSONObject deleteRobotInfo = new JSONObject();
                                    // time
                                    Long serverTime = getServerLongTime();
                                    if (serverTime == 0) {
                                        subscriber.onError(new NetworkConnectionException());
                                        return;
                                    }
                                    String time = DoTime.formatTime(serverTime);
                                    // encrypt
                                    String AESPwd = CryptAES.AES_Encrypt(("00" + time), mySelfInfo.getServerToken());
                                    deleteRobotInfo.put("sign", AESPwd);
                                    deleteRobotInfo.put("rID", rid);
                                    deleteRobotInfo.put("relation", relation);
                                    deleteRobotInfo.put("uID", uID);
                                    deleteRobotInfo.put("time", time);

                                    // post
                                    String responseUserEntities = robotOkhttpApi.createnewPOST("https://www.robot-api.example/APP/API/web/index.php?r=V2/relationship/deleteAllRelation", deleteRobotInfo.toString());

                                    if (responseUserEntities != null) {
                                        subscriber.onNext(robotResultJsonMapper.transformCommonResultMapper(responseUserEntities));
                                        subscriber.onCompleted();
                                    } else {
                                        subscriber.onError(new NetworkConnectionException());
                                    }
                                } catch (Exception e) {
                                    e.getStackTrace();
                                    subscriber.onError(new NetworkConnectionException(e.toString()));
                                }
                            }
                        }).subscribeOn(Schedulers.io());
    }


    // parses an HTTP date header into seconds since the epoch
    public long GMT2BJTime(String gmttime) {
        Date date = new Date(gmttime);
        // Date.getTime gives milliseconds and the integer division truncates, so 1,234,567 ms
        // becomes 1234 seconds. new Date(String) throws IllegalArgumentException for a null or
        // unreadable header, and the callers' catch blocks turn that into a failure.
        long seconds = date.getTime() / 1000L;
        return seconds;
    }

    @Override
    public Observable<Long> getServerTime() {

        // Emits the current time in seconds, read from the Date header of a GET to a fixed public
        // web host rather than from the device clock. No request body or signing is involved.
        return Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> subscriber) {
                try {
                    Response response = robotOkhttpApi.createGETAuto("http://www.baidu.com");
                    if (response != null) {
                        // The header text is handed to GMT2BJTime, which relies on
                        // java.util.Date's legacy string parser to read it.
                        String date = response.header("Date");
                        // The response is closed before the header is parsed, so the connection is
                        // released even when GMT2BJTime throws.
                        response.close();
                        Long serverTime = GMT2BJTime(date);
                        subscriber.onNext(serverTime);
                        subscriber.onCompleted();

                    } else {
                        subscriber.onError(new NetworkConnectionException());
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                    subscriber.onError(new NetworkConnectionException(e.toString()));
                }
            }
        });
    }

    @Override
    public Long getServerLongTime() {
        // Blocking counterpart of getServerTime, used inside the request bodies. It returns the
        // same seconds value, or 0 when the response is null or anything throws, and the callers
        // treat 0 as having no time.
        long serverTime = 0;
        try {
            Response response = robotOkhttpApi.createGETAuto("http://www.baidu.com");
            // A null response leaves the result at 0, the same value returned after an exception,
            // so callers cannot tell the two cases apart.
            if (response != null) {
                String date = response.header("Date");
                // Closed before parsing for the same reason as in getServerTime.
                response.close();
                serverTime = GMT2BJTime(date);


            }

        } catch (Exception e) {
            e.getStackTrace();
            serverTime = 0;
        }
        return serverTime;
    }

    @Override
    public long getServerTimeBlock() {
        // Returns the static field, not MySelfInfo's time. setServerTimeBlock writes only to
        // MySelfInfo, so the two values are kept separately.
        return serverTime;
    }

    public void setServerTimeBlock(long serverTimeFormServer) {

        // A 0 argument means no server time was available. In that case MySelfInfo is seeded from
        // the device clock first (9,876 ms gives 9 seconds) and an async fetch overwrites it later
        // if it succeeds. Any other value is stored directly. In both cases startCountTime runs
        // right away, before any async result can arrive.
        if (serverTimeFormServer == 0) {
            Calendar c = Calendar.getInstance();
            mySelfInfo.setServerTime(c.getTimeInMillis() / 1000L);
            // get time from baidu then update
            this.getServerTime().subscribeOn(Schedulers.io()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    mySelfInfo.setServerTime(aLong);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {

                }
            });
        } else {
            mySelfInfo.setServerTime(serverTimeFormServer);
        }

        // startCountTime
        mySelfInfo.startCountTime();


    }


    /**
     * 获取APP地址
     *
     * @return
     */
    @Override
    public Observable<String> getAppAddr() {
        // Fetches an app address string with an empty JSON body and no signing. Code "600" emits
        // the "data" value, any other code fails with the reply's "message", and a null body fails
        // with a plain NetworkConnectionException.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    JSONObject myInfo = new JSONObject();
                    String responseResult = robotOkhttpApi.createnewPOST("https://www.robot-api.example/APP/API/web/index.php?r=V2/user/getAppAddr", myInfo.toString());
                    if (responseResult != null) {
                        JSONTokener jsonParser = new JSONTokener(responseResult);
                        JSONObject reg_response = (JSONObject) jsonParser.nextValue();
                        if (reg_response.getString("code").equals("600")) {
                            String appAddr = reg_response.getString("data");
                            subscriber.onNext(appAddr);
                            subscriber.onCompleted();
                        } else {
                            String error = reg_response.getString("message");
                            subscriber.onError(new NetworkConnectionException(error));
                        }
                    } else {
                        subscriber.onError(new NetworkConnectionException());
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                    subscriber.onError(new NetworkConnectionException(e.toString()));
                }
            }
        });
    }


    @Override
    public Observable<AlbumRobotBean> getAblumRobot(final int uid) {
        // Lists the robots that have albums for the given uid, signed with the session token. The
        // body goes straight to AlbumRobotBean.objectFromData without a code check.
        return Observable.create(new Observable.OnSubscribe<AlbumRobotBean>() {
            @Override
            public void call(Subscriber<? super AlbumRobotBean> subscriber) {
                try {
                    Long serverTime = getServerLongTime();
                    if (serverTime == 0) {
                        subscriber.onError(new NetworkConnectionException());
                        return;
                    }
                    String time = DoTime.formatTime(serverTime);

                    // post args
                    JSONObject myInfo = new JSONObject();
                    // encrypt
                    String AESPwd = CryptAES.AES_Encrypt("00" + time, mySelfInfo.getServerToken());
                    myInfo.put("sign", AESPwd);
                    myInfo.put("time", time);
                    myInfo.put("uID", uid);
                    // post
                    String responseUserEntities = robotOkhttpApi.createnewPOST(
                            "https://www.robot-api.example/APP/API/web/index.php?r=V2/picturesinfo/getHasAlbumRobot",
                            myInfo.toString());
                    subscriber.onNext(AlbumRobotBean.objectFromData(responseUserEntities));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(new NetworkConnectionException(e.toString()));
                }
            }
        });
    }


    @Override
    public Observable<ReturnBean> isCollection(final int uid, final int picID) {
        // Asks whether picture picID is in uid's collection. The answer stays inside the emitted
        // ReturnBean for the caller to read.
        return Observable.create(new Observable.OnSubscribe<ReturnBean>() {
            @Override
            public void call(Subscriber<? super ReturnBean> subscriber) {
                try {
                    Long serverTime = getServerLongTime();
                    if (serverTime == 0) {
                        subscriber.onError(new NetworkConnectionException());
                        return;
                    }
                    String time = DoTime.formatTime(serverTime);

                    // post args
                    JSONObject myInfo = new JSONObject();
                    // encrypt
                    String AESPwd = CryptAES.AES_Encrypt("00" + time, mySelfInfo.getServerToken());
                    myInfo.put("sign", AESPwd);
                    myInfo.put("time", time);
                    myInfo.put("uID", uid);
                    myInfo.put("picID", picID);
                    // post
                    String responseUserEntities = robotOkhttpApi.createnewPOST(
                            "https://www.robot-api.example/APP/API/web/index.php?r=V2/collections/isCollection",
                            myInfo.toString());
                    subscriber.onNext(ReturnBean.objectFromData(responseUserEntities));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(new NetworkConnectionException(e.toString()));
                }
            }
        });
    }

    @Override
    public Observable<ReturnBean> HasPictures(final int rID, final int bID) {
        // Asks whether robot rID and bID have pictures, using the stored user id. Like
        // isCollection, it emits the parsed ReturnBean without looking at its code.
        return Observable.create(new Observable.OnSubscribe<ReturnBean>() {
            @Override
            public void call(Subscriber<? super ReturnBean> subscriber) {
                try {
                    Long serverTime = getServerLongTime();
                    if (serverTime == 0) {
                        subscriber.onError(new NetworkConnectionException());
                        return;
                    }
                    String time = DoTime.formatTime(serverTime);

                    // post args
                    JSONObject myInfo = new JSONObject();
                    // encrypt
                    String AESPwd = CryptAES.AES_Encrypt("00" + time, mySelfInfo.getServerToken());
                    myInfo.put("sign", AESPwd);
                    myInfo.put("rID", rID);
                    myInfo.put("bID", bID);
                    myInfo.put("uID", Integer.valueOf(mySelfInfo.getUserID()));
                    myInfo.put("time", time);
                    // post
                    String responseUserEntities = robotOkhttpApi.createnewPOST(
                            "https://www.robot-api.example/APP/API/web/index.php?r=V2/picturesinfo/exsitPictures",
                            myInfo.toString());
                    subscriber.onNext(ReturnBean.objectFromData(responseUserEntities));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(new NetworkConnectionException(e.toString()));
                }
            }
        });
    }


    @Override
    public Observable<String> getPortraitPath() {
        // Same shape as getAppAddr but on the portrait path route: unsigned empty body, "600"
        // emits "data", and other codes fail with the reply's message.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    JSONObject myInfo = new JSONObject();
                    String responseResult = robotOkhttpApi.createnewPOST("https://www.robot-api.example/APP/API/web/index.php?r=V2/user/getuserPortraitPath", myInfo.toString());
                    if (responseResult != null) {
                        JSONTokener jsonParser = new JSONTokener(responseResult);
                        JSONObject reg_response = (JSONObject) jsonParser.nextValue();
                        if (reg_response.getString("code").equals("600")) {
                            String appAddr = reg_response.getString("data");
                            subscriber.onNext(appAddr);
                            subscriber.onCompleted();
                        } else {
                            String error = reg_response.getString("message");
                            subscriber.onError(new NetworkConnectionException(error));
                        }
                    } else {
                        subscriber.onError(new NetworkConnectionException());
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                    subscriber.onError(new NetworkConnectionException(e.toString()));
                }
            }
        });

    }

    @Override
    public Observable<ReturnBean> getCollection(final int uID, final int cID, final int num, final String date) {
        // Reads collection entries for uID, passing cID, num and date as given, signed with the
        // session token.
        return Observable.create(new Observable.OnSubscribe<ReturnBean>() {
            @Override
            public void call(Subscriber<? super ReturnBean> subscriber) {
                try {
                    Long serverTime = getServerLongTime();
                    if (serverTime == 0) {
                        subscriber.onError(new NetworkConnectionException());
                        return;
                    }
                    String time = DoTime.formatTime(serverTime);

                    // post args
                    JSONObject myInfo = new JSONObject();
                    // encrypt
                    String AESPwd = CryptAES.AES_Encrypt("00" + time, mySelfInfo.getServerToken());
                    myInfo.put("sign", AESPwd);
                    myInfo.put("time", time);
                    myInfo.put("uID", uID);
                    myInfo.put("cID", cID);
                    myInfo.put("num", num);
                    myInfo.put("date", date);
                    // post
                    String responseUserEntities = robotOkhttpApi.createnewPOST("https://www.robot-api.example/APP/API/web/index.php?r=V2/collections/getUserCollectionByNum", myInfo.toString());

                    ReturnBean returnBean = ReturnBean.objectFromData(responseUserEntities);
                    // Decrypts only when the code is "600" and data is present, with the same "00"
                    // plus time string used to sign this request. Otherwise the bean is emitted
                    // exactly as received.
                    if (returnBean.getCode().equals("600") && returnBean.getData() != null) {
                        returnBean.setData(CryptAES.AES_Decrypt("00" + time, returnBean.getData()));
                    }
                    subscriber.onNext(returnBean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.getStackTrace();
                    subscriber.onError(new NetworkConnectionException(e.toString()));
                }

            }
        });
    }


    @Override
    public Observable<String> resetUser(final String uID) {
        // Deletes account uID on the V3 route, with uID sent as the string given. The emitted
        // value is the reply's code string, or onError when no body comes back.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // post args
                    JSONObject myInfo = new JSONObject();
                    // time
                    Long serverTime = getServerLongTime();
                    if (serverTime == 0) {
                        subscriber.onError(new NetworkConnectionException());
                        return;
                    }
                    String time = DoTime.formatTime(serverTime);

                    // encrypt
                    String AESPwd = CryptAES.AES_Encrypt("00" + time, mySelfInfo.getServerToken());
                    myInfo.put("uID", uID);
                    myInfo.put("sign", AESPwd);
                    myInfo.put("time", time);
                    // post
                    String responseResult = robotOkhttpApi.createnewPOST("https://www.robot-api.example/APP/API/web/index.php?r=V3/user/deleteUser", myInfo.toString());

                    if (responseResult != null) {
                        JSONTokener jsonParser = new JSONTokener(responseResult);
                        String ret = ((JSONObject) jsonParser.nextValue()).getString("code");
                        subscriber.onNext(ret);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new NetworkConnectionException());
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                    subscriber.onError(new NetworkConnectionException(e.toString()));
                }
            }
        });
    }


    /**
     * 新建一个闹钟
     *
     * @param rID       机器人id
     * @param alarmTime 闹钟时间
     * @param status
     * @param bell      铃声
     * @param dance
     * @param repeat    循环周期
     * @param label     标签
     */
    @Override
    public Observable<ReturnBean> addNewAlarmPost(final String rID, final String alarmTime,
                                                  final int status,
                                                  final String bell,
                                                  final int dance, final String repeat,
                                                  final String label) {
        // Creates an alarm on robot rID. alarmTime, status, bell and dance are always encrypted
        // into the payload, repeat and label are optional, and the stored user id and rID travel
        // in the clear.
        return Observable.create(new Observable.OnSubscribe<ReturnBean>() {
            @Override
            public void call(Subscriber<? super ReturnBean> subscriber) {
                try {
                    // time
                    Long serverTime = getServerLongTime();
                    if (serverTime == 0) {
                        subscriber.onError(new NetworkConnectionException());
                        return;
                    }
                    String time = DoTime.formatTime(serverTime);

                    // sign
                    JSONObject signInfo = new JSONObject();
                    signInfo.put("alarmTime", alarmTime);
                    signInfo.put("status", status);
                    signInfo.put("bell", bell);
                    signInfo.put("dance", dance);
                    // repeat is dropped when null or empty, but label only when null: a repeat of
                    // "" is left out, while a label of "" is sent as an empty string.
                    if (repeat != null && !repeat.isEmpty()) {
                        signInfo.put("repeat", repeat);
                    }
                    if (label != null) {
                        signInfo.put("label", label);
                    }
                    signInfo.put("sigToken", mySelfInfo.getServerToken());

                    // post args
                    JSONObject myInfo = new JSONObject();
                    String AESPwd = CryptAES.AES_Encrypt("00" + time, signInfo.toString());
                    myInfo.put("sign", AESPwd);
                    // The stored id is parsed to an integer here while rID stays a string.
                    myInfo.put("uID", Integer.valueOf(mySelfInfo.getUserID()));
                    myInfo.put("rID", rID);
                    myInfo.put("time", time);
                    // post
                    String responseUserEntities = robotOkhttpApi.createnewPOST("https://www.robot-api.example/APP/API/web/index.php?r=V2/alarm/addAlarm", myInfo.toString());

                    ReturnBean bean = ReturnBean.objectFromData(responseUserEntities);
                    subscriber.onNext(bean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.getStackTrace();
                    subscriber.onError(new NetworkConnectionException(e.toString()));
                }
            }
        });
    }

    /**
     * 删除一个或多个闹钟
     *
     * @param rID       机器人id
     * @param alarmIDs  闹钟id数组
     * @return
     */
    @Override
    public Observable<ReturnBean> delAlarmPost(final String rID, final int[] alarmIDs) {
        // Deletes alarms on robot rID. The ids are comma-joined into "alarmIDs" as in delPicPost.
        return Observable.create(new Observable.OnSubscribe<ReturnBean>() {
            @Override
            public void call(Subscriber<? super ReturnBean> subscriber) {
                try {
                    // time
                    Long serverTime = getServerLongTime();
                    if (serverTime == 0) {
                        subscriber.onError(new NetworkConnectionException());
                        return;
                    }
                    String time = DoTime.formatTime(serverTime);

                    String alarmList;
                    // {101, 102} is sent as "101,102". An empty array throws on alarmIDs[0] and
                    // ends in onError.
                    if (alarmIDs.length == 1) {
                        alarmList = String.valueOf(alarmIDs[0]);
                    } else {
                        alarmList = String.valueOf(alarmIDs[0]);
                        for (int i = 1; i < alarmIDs.length; i++) {
                            alarmList += ("," + String.valueOf(alarmIDs[i]));
                        }
                    }

                    // post args
                    JSONObject myInfo = new JSONObject();
                    String AESPwd = CryptAES.AES_Encrypt("00" + time, mySelfInfo.getServerToken());
                    myInfo.put("sign", AESPwd);
                    myInfo.put("rID", rID);
                    myInfo.put("alarmIDs", alarmList);
                    myInfo.put("uID", Integer.valueOf(mySelfInfo.getUserID()));
                    myInfo.put("time", time);
                    // post
                    String responseUserEntities = robotOkhttpApi.createnewPOST("https://www.robot-api.example/APP/API/web/index.php?r=V2/alarm/deleteAlarm", myInfo.toString());

                    ReturnBean bean = ReturnBean.objectFromData(responseUserEntities);
                    subscriber.onNext(bean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.getStackTrace();
                    subscriber.onError(new NetworkConnectionException(e.toString()));
                }
            }
        });
    }


    /**
     * 获取机器人所有闹钟
     *
     * @param rID       机器人id
     * @return
     */
    @Override
    public Observable<ReturnBean> getAllAlarmPost(final String rID) {
        // Fetches every alarm of robot rID for the stored user. The data field comes back
        // encrypted and is decrypted below.
        return Observable.create(new Observable.OnSubscribe<ReturnBean>() {
            @Override
            public void call(Subscriber<? super ReturnBean> subscriber) {
                try {
                    // time
                    Long serverTime = getServerLongTime();
                    if (serverTime == 0) {
                        subscriber.onError(new NetworkConnectionException());
                        return;
                    }
                    String time = DoTime.formatTime(serverTime);
                    // post args
                    JSONObject myInfo = new JSONObject();
                    String AESPwd = CryptAES.AES_Encrypt("00" + time, mySelfInfo.getServerToken());
                    myInfo.put("sign", AESPwd);
                    myInfo.put("rID", rID);
                    myInfo.put("uID", Integer.valueOf(mySelfInfo.getUserID()));
                    myInfo.put("time", time);
                    // post
                    String responseUserEntities = robotOkhttpApi.createnewPOST("https://www.robot-api.example/APP/API/web/index.php?r=V2/alarm/getAllAlarm", myInfo.toString());

                    ReturnBean returnBean = ReturnBean.objectFromData(responseUserEntities);
                    // Decryption uses this request's time and runs only for "600" with non-null
                    // data, so a failed reply keeps its data untouched.
                    if (returnBean.getCode().equals("600") && returnBean.getData() != null) {
                        returnBean.setData(CryptAES.AES_Decrypt("00" + time, returnBean.getData()));
                    }
                    subscriber.onNext(returnBean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.getStackTrace();
                    subscriber.onError(new NetworkConnectionException(e.toString()));
                }
            }
        });
    }


    /**
     * 修改闹钟信息
     *
     * @param alarmID   闹钟id
     * @param rID       机器人id
     * @param alarmTime 闹钟时间
     * @param status
     * @param bell      铃声
     * @param dance
     * @param repeat    循环周期
     * @param label     标签
     */
    @Override
    public Observable<ReturnBean> updateAlarmPost(final int alarmID, final String rID,
                                                  final String alarmTime, final int status,
                                                  final String bell,
                                                  final int dance, final String repeat,
                                                  final String label) {
        // Updates alarm alarmID on robot rID with only the fields supplied; null strings and -1
        // ints are left out. Passing a new alarmTime with status -1, bell null, dance -1, repeat
        // null and label null encrypts {alarmID, alarmTime, sigToken}.
        return Observable.create(new Observable.OnSubscribe<ReturnBean>() {
            @Override
            public void call(Subscriber<? super ReturnBean> subscriber) {
                try {
                    // time
                    Long serverTime = getServerLongTime();
                    if (serverTime == 0) {
                        subscriber.onError(new NetworkConnectionException());
                        return;
                    }
                    String time = DoTime.formatTime(serverTime);

                    // sign
                    JSONObject signInfo = new JSONObject();
                    signInfo.put("alarmID", alarmID);
                    if (alarmTime != null) {
                        signInfo.put("alarmTime", alarmTime);
                    }
                    if (status != -1) {
                        signInfo.put("status", status);
                    }
                    if (bell != null) {
                        signInfo.put("bell", bell);
                    }
                    if (dance != -1) {
                        signInfo.put("dance", dance);
                    }
                    // As in addNewAlarmPost, an empty repeat is treated like null and left out,
                    // while an empty label is still sent.
                    if (repeat != null && !repeat.isEmpty()) {
                        signInfo.put("repeat", repeat);
                    }
                    if (label != null) {
                        signInfo.put("label", label);
                    }
                    signInfo.put("sigToken", mySelfInfo.getServerToken());
                    // post args
                    JSONObject myInfo = new JSONObject();
                    String AESPwd = CryptAES.AES_Encrypt("00" + time, signInfo.toString());
                    myInfo.put("sign", AESPwd);
                    myInfo.put("uID", Integer.valueOf(mySelfInfo.getUserID()));
                    myInfo.put("rID", rID);
                    myInfo.put("time", time);
                    // post
                    String responseUserEntities = robotOkhttpApi.createnewPOST("https://www.robot-api.example/APP/API/web/index.php?r=V2/alarm/updateAlarm", myInfo.toString());

                    ReturnBean bean = ReturnBean.objectFromData(responseUserEntities);
                    subscriber.onNext(bean);

                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.getStackTrace();
                    subscriber.onError(new NetworkConnectionException(e.toString()));
                }
            }
        });
    }

    /**
     * 新建问答
     *
     * @param rID    机器人id
     * @param beenID
     * @param answer     回答内容
     * @param name       关键词
     * @param question   问题
     * @param timeStart  开始时间
     * @param timeEnd    结束时间
     * @param status
     * @param beenStatus
     * @param timeStatus
     */
    @Override
    public Observable<ReturnBean> addKnownAnswerPost(final String rID, final String beenID,
                                                     final String answer, final String name,
                                                     final String question, final String timeStart,
                                                     final String timeEnd,
                                                     final int status, final int beenStatus,
                                                     final int timeStatus) {
        // Creates a question-and-answer entry on robot rID. beenID, answer and the three status
        // ints are always encrypted; name, question and the two times only when non-null. The
        // times go out under the lower-case keys "timestart" and "timeend".
        return Observable.create(new Observable.OnSubscribe<ReturnBean>() {
            @Override
            public void call(Subscriber<? super ReturnBean> subscriber) {
                try {
                    // time
                    Long serverTime = getServerLongTime();
                    if (serverTime == 0) {
                        subscriber.onError(new NetworkConnectionException());
                        return;
                    }
                    String time = DoTime.formatTime(serverTime);

                    // sign
                    JSONObject signInfo = new JSONObject();
                    signInfo.put("beenID", beenID);
                    signInfo.put("answer", answer);
                    signInfo.put("status", status);
                    if (name != null) {
                        signInfo.put("name", name);
                    }
                    signInfo.put("beenStatus", beenStatus);
                    signInfo.put("timeStatus", timeStatus);
                    if (question != null) {
                        signInfo.put("question", question);
                    }
                    if (timeStart != null) {
                        signInfo.put("timestart", timeStart);
                    }
                    if (timeEnd != null) {
                        signInfo.put("timeend", timeEnd);
                    }
                    signInfo.put("sigToken", mySelfInfo.getServerToken());

                    // post args
                    JSONObject myInfo = new JSONObject();
                    String AESPwd = CryptAES.AES_Encrypt("00" + time, signInfo.toString());
                    myInfo.put("sign", AESPwd);
                    myInfo.put("uID", Integer.valueOf(mySelfInfo.getUserID()));
                    myInfo.put("rID", rID);
                    myInfo.put("time", time);
                    // post
                    String responseUserEntities = robotOkhttpApi.createnewPOST("https://www.robot-api.example/APP/API/web/index.php?r=V2/knowqa/addKnowqa", myInfo.toString());

                    ReturnBean bean = ReturnBean.objectFromData(responseUserEntities);
                    subscriber.onNext(bean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.getStackTrace();
                    subscriber.onError(new NetworkConnectionException(e.toString()));
                }
            }
        });
    }

    /**
     * 删除一个或多个问答
     *
     * @param rID          机器人id
     * @param questionIDs  问答id数组
     * @return
     */
    @Override
    public Observable<ReturnBean> delKnownAnswerPost(final String rID,
                                                     final int[] questionIDs) {
        // Deletes question entries on robot rID. The ids are comma-joined into "questionIDs" with
        // the same rule as the other bulk deletes.
        return Observable.create(new Observable.OnSubscribe<ReturnBean>() {
            @Override
            public void call(Subscriber<? super ReturnBean> subscriber) {
                try {
                    // time
                    Long serverTime = getServerLongTime();
                    if (serverTime == 0) {
                        subscriber.onError(new NetworkConnectionException());
                        return;
                    }
                    String time = DoTime.formatTime(serverTime);

                    String questionList;
                    // {4, 9, 15} becomes "4,9,15". An empty array throws on questionIDs[0] and is
                    // reported through onError.
                    if (questionIDs.length == 1) {
                        questionList = String.valueOf(questionIDs[0]);
                    } else {
                        questionList = String.valueOf(questionIDs[0]);
                        for (int i = 1; i < questionIDs.length; i++) {
                            questionList += ("," + String.valueOf(questionIDs[i]));
                        }
                    }

                    // post args
                    JSONObject myInfo = new JSONObject();
                    String AESPwd = CryptAES.AES_Encrypt("00" + time, mySelfInfo.getServerToken());
                    myInfo.put("sign", AESPwd);
                    myInfo.put("rID", rID);
                    myInfo.put("questionIDs", questionList);
                    myInfo.put("uID", Integer.valueOf(mySelfInfo.getUserID()));
                    myInfo.put("time", time);
                    // post
                    String responseUserEntities = robotOkhttpApi.createnewPOST("https://www.robot-api.example/APP/API/web/index.php?r=V2/knowqa/deleteKnowqa", myInfo.toString());
                    ReturnBean bean = ReturnBean.objectFromData(responseUserEntities);
                    subscriber.onNext(bean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.getStackTrace();
                    subscriber.onError(new NetworkConnectionException(e.toString()));
                }
            }
        });
    }

    /**
     * 获取机器人所有问答
     *
     * @param rID       机器人id
     * @return
     */
    @Override
    public Observable<ReturnBean> getAllKnownAnswerPost(final String rID) {
        // Fetches all question entries of robot rID for the stored user. On "600" with data
        // present, it decrypts data with this request's time before emitting the bean.
        return Observable.create(new Observable.OnSubscribe<ReturnBean>() {
            @Override
            public void call(Subscriber<? super ReturnBean> subscriber) {
                try {
                    // time
                    Long serverTime = getServerLongTime();
                    if (serverTime == 0) {
                        subscriber.onError(new NetworkConnectionException());
                        return;
                    }
                    String time = DoTime.formatTime(serverTime);

                    // post args
                    JSONObject myInfo = new JSONObject();
                    String AESPwd = CryptAES.AES_Encrypt("00" + time, mySelfInfo.getServerToken());
                    myInfo.put("sign", AESPwd);
                    myInfo.put("rID", rID);
                    myInfo.put("uID", Integer.valueOf(mySelfInfo.getUserID()));
                    myInfo.put("time", time);
                    // post
                    String responseUserEntities = robotOkhttpApi.createnewPOST("https://www.robot-api.example/APP/API/web/index.php?r=V2/knowqa/ugetKnowqa", myInfo.toString());

                    ReturnBean returnBean = ReturnBean.objectFromData(responseUserEntities);
                    if (returnBean.getCode().equals("600") && returnBean.getData() != null) {
                        returnBean.setData(CryptAES.AES_Decrypt("00" + time, returnBean.getData()));
                    }
                    subscriber.onNext(returnBean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.getStackTrace();
                    subscriber.onError(new NetworkConnectionException(e.toString()));
                }
            }
        });
    }

    /**
     * 更新问答
     *
     * @param questionID 问答id
     * @param rID        机器人id
     * @param answer     回答内容
     * @param name       关键词
     * @param question   问题
     * @param timeStart  开始时间
     * @param timeEnd    结束时间
     * @param status
     * @param beenStatus
     * @param timeStatus
     */
    @Override
    public Observable<ReturnBean> updateKnownAnswerPost(final int questionID,
                                                        final String rID,
                                                        final String beenID,
                                                        final String answer,
                                                        final String name,
                                                        final String question,
                                                        final String timeStart,
                                                        final String timeEnd,
                                                        final int status,
                                                        final int beenStatus,
                                                        final int timeStatus) {
        // Updates entry questionID with only the supplied fields. Null strings and -1 for status,
        // beenStatus or timeStatus are left out, so a call that changes only the answer encrypts
        // {questionID, answer, sigToken}.
        return Observable.create(new Observable.OnSubscribe<ReturnBean>() {
            @Override
            public void call(Subscriber<? super ReturnBean> subscriber) {
                try {
                    // time
                    Long serverTime = getServerLongTime();
                    if (serverTime == 0) {
                        subscriber.onError(new NetworkConnectionException());
                        return;
                    }
                    String time = DoTime.formatTime(serverTime);

                    // sign
                    JSONObject signInfo = new JSONObject();
                    signInfo.put("questionID", questionID);
                    if (beenID != null) {
                        signInfo.put("beenID", beenID);
                    }
                    if (answer != null) {
                        signInfo.put("answer", answer);
                    }
                    if (status != -1) {
                        signInfo.put("status", status);
                    }
                    if (beenStatus != -1) {
                        signInfo.put("beenStatus", beenStatus);
                    }
                    if (timeStatus != -1) {
                        signInfo.put("timeStatus", timeStatus);
                    }
                    if (name != null) {
                        signInfo.put("name", name);
                    }
                    if (question != null) {
                        signInfo.put("question", question);
                    }
                    if (timeStart != null) {
                        signInfo.put("timestart", timeStart);
                    }
                    if (timeEnd != null) {
                        signInfo.put("timeend", timeEnd);
                    }
                    signInfo.put("sigToken", mySelfInfo.getServerToken());
                    // post args
                    JSONObject myInfo = new JSONObject();
                    String AESPwd = CryptAES.AES_Encrypt("00" + time, signInfo.toString());
                    myInfo.put("sign", AESPwd);
                    myInfo.put("uID", Integer.valueOf(mySelfInfo.getUserID()));
                    myInfo.put("rID", rID);
                    myInfo.put("time", time);
                    // post
                    String responseUserEntities = robotOkhttpApi.createnewPOST("https://www.robot-api.example/APP/API/web/index.php?r=V2/knowqa/updateKnowqa", myInfo.toString());

                    ReturnBean bean = ReturnBean.objectFromData(responseUserEntities);
                    subscriber.onNext(bean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.getStackTrace();
                    subscriber.onError(new NetworkConnectionException(e.toString()));
                }
            }
        });
    }

    /**
     * 使用邀请码
     *
     * @param inviteCode
     * @return
     */
    @Override
    public Observable<String> checkInviteCode(final String inviteCode) {
        // Redeems an invite code. The code and the session token are encrypted together into
        // "sign", the stored user id and time go in the clear, and the reply's code string is
        // emitted unchanged.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // time
                    Long serverTime = getServerLongTime();
                    if (serverTime == 0) {
                        subscriber.onError(new NetworkConnectionException());
                        return;
                    }
                    String time = DoTime.formatTime(serverTime);

                    // signData
                    JSONObject signInfo = new JSONObject();
                    signInfo.put("inviteCode", inviteCode);
                    signInfo.put("sigToken", mySelfInfo.getServerToken());

                    // post args
                    JSONObject myInfo = new JSONObject();
                    String AESPwd = CryptAES.AES_Encrypt("00" + time, signInfo.toString());
                    myInfo.put("sign", AESPwd);
                    myInfo.put("uID", Integer.valueOf(mySelfInfo.getUserID()));
                    myInfo.put("time", time);

                    // post
                    String responseUserEntities = robotOkhttpApi.createnewPOST("https://www.robot-api.example/APP/API/web/index.php?r=V2/user/useInviteCode", myInfo.toString());

                    JSONTokener json_response = new JSONTokener(responseUserEntities);
                    JSONObject reg_response = (JSONObject) json_response.nextValue();
                    String ret = reg_response.getString("code");
                    subscriber.onNext(ret);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.getStackTrace();
                    subscriber.onError(new NetworkConnectionException(e.toString()));
                }
            }
        });

    }

    /**
     * 获取日程
     *
     * @param rID       机器人id
     * @param uID       用户id
     * @param dateStart 日程开始日期
     * @param dateEnd   日程结束日期
     * @param year
     * @param saveCacheFlag 是否保存缓存flag
     */
    @Override
    public Observable<List<CalendarsEntity.DataBean>> getCalendar(final String rID,
                                                                  final String uID,
                                                                  final String dateStart,
                                                                  final String dateEnd,
                                                                  final String year,
                                                                  final boolean saveCacheFlag) {
        // Fetches calendar entries of robot rID between dateStart and dateEnd for uID, which comes
        // from the argument. On "600" it decrypts and filters the list and can cache it in
        // MySelfInfo; any other code fails with a message looked up from the code.
        return Observable.create(new Observable.OnSubscribe<List<CalendarsEntity.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<CalendarsEntity.DataBean>> subscriber) {
                try {
                    // post args
                    JSONObject myInfo = new JSONObject();
                    // time
                    Long serverTime = getServerLongTime();
                    if (serverTime == 0) {
                        subscriber.onError(new NetworkConnectionException());
                        return;
                    }
                    String time = DoTime.formatTime(serverTime);

                    // encrypt
                    String AESPwd = CryptAES.AES_Encrypt("00" + time, mySelfInfo.getServerToken());
                    myInfo.put("sign", AESPwd);
                    myInfo.put("uID", uID);
                    myInfo.put("rID", rID);
                    myInfo.put("dateStart", dateStart);
                    myInfo.put("dateEnd", dateEnd);
                    myInfo.put("year", year);
                    myInfo.put("time", time);
                    // post
                    final String responseResult = robotOkhttpApi.createnewPOST("https://www.robot-api.example/APP/API/web/index.php?r=V2/alarm/getCalendar", myInfo.toString());
                    JSONTokener json_response = new JSONTokener(responseResult);
                    JSONObject reg_response = (JSONObject) json_response.nextValue();
                    String ret = reg_response.getString("code");
                    if (ret.equals("600")) {
                        List<CalendarsEntity.DataBean> dataBeenList = new ArrayList<>();
                        List<CalendarsEntity.DataBean> dataBeenListUse = new ArrayList<>();
                        // A JSON null in "data" leaves both lists empty, so the subscriber gets an
                        // empty list instead of a decrypt failure. A missing "data" key throws and
                        // ends in onError.
                        if (reg_response.get("data") != org.json.JSONObject.NULL) {
                            // data is decrypted with this request's time and then parsed into
                            // DataBean objects.
                            dataBeenList = CalendarsEntity.DataBean.arrayDataBeanFromData(CryptAES.AES_Decrypt("00" + time, reg_response.get("data").toString()));
                            for (CalendarsEntity.DataBean dataBean : dataBeenList) {
                                // Entries whose initstatus is "5" are dropped and all others kept.
                                // Because the constant is on the left, a null initstatus is kept
                                // too: for initstatus "1", "5" and null, the first and third
                                // entries survive.
                                if (!"5".equals(dataBean.getInitstatus())) {
                                    dataBeenListUse.add(dataBean);
                                }
                            }
                        }
                        // Only the filtered list is cached, and only when saveCacheFlag is true;
                        // otherwise MySelfInfo keeps its earlier list.
                        if (saveCacheFlag) {
                            mySelfInfo.setCalendarsEntityList(dataBeenListUse);
                        }
                        subscriber.onNext(dataBeenListUse);
                        subscriber.onCompleted();
                    } else {
                        // Non-"600" codes become a readable message from HandleDataRepositoryCode,
                        // so the subscriber sees text rather than the raw code.
                        String error = HandleDataRepositoryCode.getErrorMessagerFromCode(ret);
                        subscriber.onError(new NetworkConnectionException(error));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Unlike the earlier methods, this catch does not pass on the exception's
                    // text, so parse and network failures arrive as the same
                    // NetworkConnectionException without it.
                    subscriber.onError(new NetworkConnectionException());
                }


            }
        });
    }

    /**
     * 删除日程
     *
     * @param rID       机器人id
     * @param calendarIDs  日程id
     */
    @Override
    public Observable<String> deleteCalendar(final String rID,
                                             final String calendarIDs) {
        // Deletes calendar entries on robot rID. calendarIDs is sent as the string given, so
        // joining several ids is the caller's job. Success emits an empty string.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // post args
                    JSONObject myInfo = new JSONObject();
                    // time
                    Long serverTime = getServerLongTime();
                    if (serverTime == 0) {
                        subscriber.onError(new NetworkConnectionException());
                        return;
                    }
                    String time = DoTime.formatTime(serverTime);

                    // encrypt
                    String AESPwd = CryptAES.AES_Encrypt("00" + time, mySelfInfo.getServerToken());

                    myInfo.put("sign", AESPwd);
                    myInfo.put("rID", rID);
                    myInfo.put("uID", Integer.valueOf(mySelfInfo.getUserID()));
                    myInfo.put("time", time);
                    myInfo.put("calendarIDs", calendarIDs);
                    // post
                    final String responseResult = robotOkhttpApi.createnewPOST("https://www.robot-api.example/APP/API/web/index.php?r=V2/alarm/delCalendar", myInfo.toString());
                    JSONTokener json_response = new JSONTokener(responseResult);
                    // Only the "code" key is read; anything else in the reply is ignored.
                    String ret = ((JSONObject) json_response.nextValue()).getString("code");
                    if (ret.equals("600")) {
                        subscriber.onNext("");
                        subscriber.onCompleted();
                    } else {
                        String error = HandleDataRepositoryCode.getErrorMessagerFromCode(ret);
                        subscriber.onError(new NetworkConnectionException(error));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(new NetworkConnectionException());
                }


            }
        });
    }

    @Override
    public Observable<String> getLocationCityId() {
        // Asks a public weather endpoint, with no parameters, for the city it places the device
        // in. When status is "OK", it emits city_id from the first element of the "weather" array.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    final String responseResult = robotOkhttpApi.createGET("https://weixin.jirengu.com/weather");
                    JSONTokener json_response = new JSONTokener(responseResult);
                    JSONObject reg_response = (JSONObject) json_response.nextValue();
                    String ret = reg_response.getString("status");
                    if ("OK".equals(ret)) {
                        // An empty "weather" array throws on getJSONObject(0), and the catch then
                        // reports a plain NetworkConnectionException.
                        String locationId = reg_response.getJSONArray("weather").getJSONObject(0).getString("city_id");
                        subscriber.onNext(locationId);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new NetworkConnectionException());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure, including a body that is not a JSON object, reaches the
                    // subscriber as the same exception without the original text.
                    subscriber.onError(new NetworkConnectionException());
                }


            }
        });
    }

    @Override
    public Observable<String> getLocationCityName() {
        // Looks up the city through a public IP lookup service and emits the "city" field. An
        // empty city string ends in onError rather than being emitted.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    final String responseResult = robotOkhttpApi.createGET("http://int.dpool.sina.com.cn/iplookup/iplookup.php?format=json");
                    JSONTokener json_response = new JSONTokener(responseResult);
                    String city = ((JSONObject) json_response.nextValue()).getString("city");
                    Log.d("weather","city:"+city );
                    if (!TextUtils.isEmpty(city)) {
                        subscriber.onNext(city);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new NetworkConnectionException());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(new NetworkConnectionException());
                }


            }
        });
    }

    @Override
    public Observable<WeatherEntity> getWeather(final String location) {
        // Fetches current weather for location from a public weather API, asking for Simplified
        // Chinese text and Celsius units, and emits it as a WeatherEntity.
        return Observable.create(new Observable.OnSubscribe<WeatherEntity>() {
            @Override
            public void call(Subscriber<? super WeatherEntity> subscriber) {
                try {
                    final String KEY = "YOUR_SENIVERSE_API_KEY";
                    final String LANGUAGE = "zh-Hans";
                    final String UNIT = "c";

                    JSONObject info = new JSONObject();
                    info.put("key", KEY);
                    info.put("location", location);
                    info.put("language", LANGUAGE);
                    info.put("unit", UNIT);
                    // MessageFormat fills {0} to {3} in order with the key, location, language and
                    // unit, inserting each value as given.
                    String url = MessageFormat.format("https://api.seniverse.com/v3/weather/now.json?key={0}&location={1}&language={2}&unit={3}"
                            ,KEY,location,LANGUAGE,UNIT);
                    final String responseResult = robotOkhttpApi.createGET(url);
                    JSONTokener json_response = new JSONTokener(responseResult);
                    // Parsing into a JSONObject first makes a body that is not a JSON object fail
                    // here, in the catch. The object is then re-serialized for WeatherEntity, and
                    // the service's own status fields are not checked.
                    JSONObject reg_response = (JSONObject) json_response.nextValue();
                    WeatherEntity weatherEntity = WeatherEntity.objectFromData(reg_response.toString());
                    subscriber.onNext(weatherEntity);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(new NetworkConnectionException());
                }


            }
        });
    }

    @Override
    public Observable<String> addCalendarAndReturnCalendarId(final String rID, final String calendarName, final String calendarDate, final String calendarYear, final String timeStart, final String timeEnd, final String advancetime, final String locate, final String content,final String initStatus) {
        // Creates a calendar entry on robot rID and emits the new entry's id. All entry fields
        // plus the session token are encrypted together into "sign"; rID, the stored user id and
        // time go in the clear.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // post args
                    JSONObject myInfo = new JSONObject();
                    // sigInfo
                    JSONObject signInfo = new JSONObject();
                    signInfo.put("sigToken", mySelfInfo.getServerToken());

                    // These fields are put even when null; org.json's put removes the key for a
                    // null value, so a null field is simply absent from the payload.
                    signInfo.put("date", calendarDate);
                    signInfo.put("year", calendarYear);
                    signInfo.put("timestart", timeStart);
                    signInfo.put("timeend", timeEnd);
                    signInfo.put("advancetime", advancetime);
                    signInfo.put("initstatus", initStatus);
                    // name, locate and content are left out when empty. A null value for any of
                    // them throws on isEmpty and ends in onError, so callers pass "" to mean no
                    // value.
                    if (!calendarName.isEmpty()) {
                        signInfo.put("name", calendarName);
                    }
                    if (!locate.isEmpty()) {
                        signInfo.put("locate", locate);
                    }
                    if (!content.isEmpty()) {
                        signInfo.put("content", content);
                    }
                    // time
                    Long serverTime = getServerLongTime();
                    if (serverTime == 0) {
                        subscriber.onError(new NetworkConnectionException());
                        return;
                    }
                    String time = DoTime.formatTime(serverTime);
                    // encrypt
                    String AESPwd = CryptAES.AES_Encrypt("00" + time, signInfo.toString());
                    myInfo.put("sign", AESPwd);
                    myInfo.put("rID", rID);
                    myInfo.put("uID", Integer.valueOf(mySelfInfo.getUserID()));
                    myInfo.put("time", time);
                    // post
                    final String responseResult = robotOkhttpApi.createnewPOST("https://www.robot-api.example/APP/API/web/index.php?r=V2/alarm/addCalendar", myInfo.toString());
                    JSONTokener json_response = new JSONTokener(responseResult);
                    JSONObject reg_response = (JSONObject) json_response.nextValue();
                    String ret = reg_response.getString("code");
                    // On "600" the id is read from the top-level "calendarID" key, not from
                    // "data". A missing key throws, and an empty id ends in onError with no
                    // message.
                    if (ret.equals("600")) {
                        // 日程ID
                        String calendarID = reg_response.getString("calendarID");
                        if (calendarID != null && !calendarID.isEmpty()) {
                            subscriber.onNext(calendarID);
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new NetworkConnectionException());
                        }
                    } else {
                        subscriber.onError(new NetworkConnectionException(HandleDataRepositoryCode.getErrorMessagerFromCode(ret)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(new NetworkConnectionException(e.toString()));
                }
            }
        });
    }

    /**
     * 更新日程
     *
     * @param rID       机器人id
     * @param calendarID   日程ID
     * @param calendarName 日程名称
     * @param calendarDate 日程日期
     */
    @Override
    public Observable<String> updateCalendar(final String rID,
                                             final String calendarID,
                                             final String calendarName, final String calendarDate, final String calendarYear,
                                             final String timeStart, final String timeEnd, final String advancetime,
                                             final String locate, final String content,final String initStatus) {
        // Rewrites entry calendarID on robot rID. Unlike the add call, every field is put without
        // an emptiness check, so empty strings are sent as-is. Only null values drop out, because
        // org.json's put removes a key whose value is null. Success emits an empty string.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // post args
                    JSONObject myInfo = new JSONObject();
                    // sigInfo
                    JSONObject signInfo = new JSONObject();
                    signInfo.put("sigToken", mySelfInfo.getServerToken());

                    signInfo.put("calendarID", calendarID);
                    signInfo.put("name", calendarName);
                    signInfo.put("date", calendarDate);
                    signInfo.put("year", calendarYear);
                    signInfo.put("timestart", timeStart);
                    signInfo.put("timeend", timeEnd);
                    signInfo.put("advancetime", advancetime);
                    signInfo.put("locate", locate);
                    signInfo.put("content", content);
                    signInfo.put("initstatus", initStatus);
                    // time
                    Long serverTime = getServerLongTime();
                    if (serverTime == 0) {
                        subscriber.onError(new NetworkConnectionException());
                        return;
                    }
                    String time = DoTime.formatTime(serverTime);
                    // encrypt
                    String AESPwd = CryptAES.AES_Encrypt("00" + time, signInfo.toString());

                    myInfo.put("sign", AESPwd);
                    myInfo.put("time", time);
                    myInfo.put("rID", rID);
                    myInfo.put("uID", Integer.valueOf(mySelfInfo.getUserID()));
                    // post
                    final String responseResult = robotOkhttpApi.createnewPOST("https://www.robot-api.example/APP/API/web/index.php?r=V2/alarm/updateCalendar", myInfo.toString());
                    JSONTokener json_response = new JSONTokener(responseResult);
                    String ret = ((JSONObject) json_response.nextValue()).getString("code");
                    if (ret.equals("600")) {
                        subscriber.onNext("");
                        subscriber.onCompleted();
                    } else {
                        String error = HandleDataRepositoryCode.getErrorMessagerFromCode(ret);
                        subscriber.onError(new NetworkConnectionException(error));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(new NetworkConnectionException());
                }
            }
        });
    }

    /**
     * 获取该账号下的日程是否已预设
     *
     * @param rID       机器人id
     */
    @Override
    public Observable<Boolean> checkPreSetCalendar(final String rID) {
        // Asks whether robot rID already has preset calendar data for the stored user. On "600" it
        // reads the top-level "create" field.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // post args
                    JSONObject myInfo = new JSONObject();
                    // time
                    Long serverTime = getServerLongTime();
                    if (serverTime == 0) {
                        subscriber.onError(new NetworkConnectionException());
                        return;
                    }
                    String time = DoTime.formatTime(serverTime);

                    // encrypt
                    String AESPwd = CryptAES.AES_Encrypt("00" + time, mySelfInfo.getServerToken());

                    myInfo.put("sign", AESPwd);
                    myInfo.put("time", time);
                    myInfo.put("rID", rID);
                    myInfo.put("uID", Integer.valueOf(mySelfInfo.getUserID()));
                    // post
                    final String responseResult = robotOkhttpApi.createnewPOST("https://www.robot-api.example/APP/API/web/index.php?r=V2/alarm/checkCalendarData", myInfo.toString());
                    JSONTokener json_response = new JSONTokener(responseResult);
                    JSONObject reg_response = (JSONObject) json_response.nextValue();
                    String ret = reg_response.getString("code");
                    if (ret.equals("600")) {
                        String check = reg_response.getString("create");
                        // Only the exact string "1" yields true; "0", "" or any other text yields
                        // false, while a missing key throws and ends in onError.
                        if ("1".equals(check)) {
                            subscriber.onNext(true);
                        } else {
                            subscriber.onNext(false);
                        }

                        subscriber.onCompleted();
                    } else {
                        String error = HandleDataRepositoryCode.getErrorMessagerFromCode(ret);
                        subscriber.onError(new NetworkConnectionException(error));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(new NetworkConnectionException());
                }
            }
        });
    }

    /**
     * 获取两日期之间的日程
     *
     * @param rID       机器人id
     * @param dateStart 日程开始日期
     * @param dateEnd   日程结束日期
     * @param year
     */
    @Override
    public Observable<List<CalendarDaysEntity.DataBean>> getCalendarDayList(final String rID,
                                                                            final String dateStart,
                                                                            final String dateEnd,
                                                                            final String year) {
        // Fetches per-day calendar data of robot rID between dateStart and dateEnd. It follows
        // getCalendar but uses the stored user id, applies no initstatus filter and does no
        // caching.
        return Observable.create(new Observable.OnSubscribe<List<CalendarDaysEntity.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<CalendarDaysEntity.DataBean>> subscriber) {
                try {
                    // post args
                    JSONObject myInfo = new JSONObject();
                    // time
                    Long serverTime = getServerLongTime();
                    if (serverTime == 0) {
                        subscriber.onError(new NetworkConnectionException());
                        return;
                    }
                    String time = DoTime.formatTime(serverTime);

                    // encrypt
                    String AESPwd = CryptAES.AES_Encrypt("00" + time, mySelfInfo.getServerToken());
                    myInfo.put("sign", AESPwd);
                    myInfo.put("uID", Integer.valueOf(mySelfInfo.getUserID()));
                    myInfo.put("rID", rID);
                    myInfo.put("dateStart", dateStart);
                    myInfo.put("dateEnd", dateEnd);
                    myInfo.put("year", year);
                    myInfo.put("time", time);
                    // post
                    final String responseResult = robotOkhttpApi.createnewPOST("https://www.robot-api.example/APP/API/web/index.php?r=V2/alarm/getCalendarDay", myInfo.toString());
                    JSONTokener json_response = new JSONTokener(responseResult);
                    JSONObject reg_response = (JSONObject) json_response.nextValue();
                    String ret = reg_response.getString("code");
                    if (ret.equals("600")) {
                        List<CalendarDaysEntity.DataBean> dataBeenList = new ArrayList<>();
                        // A JSON null in "data" yields an empty list. Otherwise data is decrypted
                        // with this request's time and parsed into CalendarDaysEntity beans.
                        if (reg_response.get("data") != org.json.JSONObject.NULL) {
                            dataBeenList = CalendarDaysEntity.DataBean.arrayDataBeanFromData(CryptAES.AES_Decrypt("00" + time, reg_response.get("data").toString()));
                        }
                        subscriber.onNext(dataBeenList);
                        subscriber.onCompleted();
                    } else {
                        String error = HandleDataRepositoryCode.getErrorMessagerFromCode(ret);
                        subscriber.onError(new NetworkConnectionException(error));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(new NetworkConnectionException());
                }
            }
        });
    }


}
