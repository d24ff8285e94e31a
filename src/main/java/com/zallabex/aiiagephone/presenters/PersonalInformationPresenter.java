/*
 * Sends the user's profile edits (portrait, nickname, birthday and sex) to DataRepositoryClient
 * and turns each response code into a callback on PersonalInformationView. initPresent must run
 * before any request, because every result handler calls the view. Each update method saves its
 * arguments in fields, runs the request on the I/O scheduler and receives the result on the
 * Android main thread. When a response asks for a new login, reloginFlag records which update was
 * pending. reLogin then signs in again with the MySelfInfo credentials and, on success, calls that
 * same update method with the saved fields. getPath separately fetches the portrait path for the
 * view.
 */
package com.zallabex.aiiagephone.presenters;

import android.util.Log;

import com.zallabex.aiiagephone.helper.AuthHelper;
import com.zallabex.aiiagephone.views.viewinterface.PersonalInformationView;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.jsonodata.bean.CommonResultEntity;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PersonalInformationPresenter{
    private static final String TAG = FillinginMyInfoPresenter.class.getSimpleName();


    /**
     * Cached profile of the signed-in user. reLogin reads its id and password from here, and
     * successful name, birthday and sex updates write their new values back into it.
     */
    @Inject
    MySelfInfo mySelfInfo;
    @Inject
    DataRepositoryClient dataRepositoryClient;
    @Inject
    AuthHelper authHelper;

    /**
     * Receives every result. It is null until initPresent runs, and every handler dereferences it.
     */
    PersonalInformationView personalInformationView;

    /**
     * These fields hold the arguments of the latest update of each kind so that reLogin can replay
     * it. UserID is shared by all four updates, so the latest call of any kind overwrites it.
     */
    private String filename;
    private String UserID;
    private String pisData;
    private String name;
    private String birthday;
    private int sex;
    private int reloginFlag;      //重新登陆表示，0=头像更新，1=昵称更新，2=生日更新，3=性别更新

    /**
     * The constructor is empty. The dependencies arrive by field injection after construction, so
     * they are null until the members injector has run.
     */
    @Inject
    public PersonalInformationPresenter() {
    }

    /**
     * Must be called before any update or getPath, because all of their result handlers report to
     * this view.
     */
    public void initPresent(PersonalInformationView personalInformationView){
        this.personalInformationView = personalInformationView;
    }

    /**
     * 更新头像
     */
    public void updatePortrait(final String filename, final String UserID, final String pisData){
        // Saved before the request is sent, so that a replay after re-login sends the same
        // portrait data.
        this.filename = filename;
        this.UserID = UserID;
        this.pisData = pisData;
        // Only the file name and the picture data are filled in; the other string arguments are
        // null and sex is -1. subscribeOn moves the call to the I/O scheduler, and observeOn
        // delivers both callbacks on the main thread, where the view may be touched.
        dataRepositoryClient.updateUser(UserID, filename,null,null,pisData,-1,null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CommonResultEntity>() {
            @Override
            public void call(CommonResultEntity commonResultEntity) {
                // The code string selects the view callback. Any code that is not listed falls to
                // default and produces no callback at all.
                String code = commonResultEntity.getCode();
                switch (code){
                    case "600":
                        // Unlike the other three updates, a successful portrait update writes
                        // nothing into mySelfInfo.
                        personalInformationView.resultOf_AII_UPDATE_TOUXIANG_OK();
                        break;
                    case "601":
                        personalInformationView.resultOf_SQL_FAIL_UPDATE();
                        break;
                    case "602":
                        personalInformationView.resultOf_POST_LACK();
                        break;
                    case "603":
                        personalInformationView.resultOf_DATE_WRONG_FORMAT();
                        break;
                    case "607":
                        personalInformationView.resultOf_LOGIN_OVERTIME();
                        break;
                    case "617":
                        personalInformationView.resultOf_HEAD_FAIL_CREATE();
                        break;
                    case "623":
                        personalInformationView.resultOf_NO_TOKEN();
                        break;
                    case "624":
                        // Flag 0 tells reLogin to replay updatePortrait with the saved filename,
                        // UserID and pisData once it signs in again.
                        reloginFlag = 0;
                        reLogin();
                        break;
                    case "610":
                        personalInformationView.resultOf_USER_ID_ZERO();
                        break;
                    default:
                        break;
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Errors raised by the request arrive here instead of reaching the code switch.
                // They are reported as a portrait exception and logged.
                personalInformationView.resultOf_AII_UPDATE_TOUXIANG_EXCEPTION();
                Log.w(TAG,throwable);
            }
        });
    }

    /**
     * 更新昵称
     */
    public void updateName(final String name, final String UserID){
        // Saved so that a re-login can resend the same nickname.
        this.name = name;
        this.UserID = UserID;
        // Only the nickname is sent; sex is -1 and the other string arguments are null.
        dataRepositoryClient.updateUser(UserID,null,name,null,null,-1,null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CommonResultEntity>() {
            @Override
            public void call(CommonResultEntity commonResultEntity) {
                String code = commonResultEntity.getCode();
                switch (code){
                    case "600":
                        personalInformationView.resultOf_AII_UPDATE_NAME_OK();
                        // The cached nickname changes only after the server has accepted it, and
                        // only after the view has been told.
                        mySelfInfo.setNickName(name);
                        break;
                    case "601":
                        personalInformationView.resultOf_SQL_FAIL_UPDATE();
                        break;
                    case "602":
                        personalInformationView.resultOf_POST_LACK();
                        break;
                    case "603":
                        personalInformationView.resultOf_DATE_WRONG_FORMAT();
                        break;
                    case "607":
                        personalInformationView.resultOf_LOGIN_OVERTIME();
                        break;
                    case "617":
                        personalInformationView.resultOf_HEAD_FAIL_CREATE();
                        break;
                    case "623":
                        personalInformationView.resultOf_NO_TOKEN();
                        break;
                    case "624":
                        // Flag 1 makes reLogin call updateName again with the saved name, which
                        // also saves it again and subscribes to a new request.
                        reloginFlag = 1;
                        reLogin();
                        break;
                    case "610":
                        personalInformationView.resultOf_USER_ID_ZERO();
                        break;
                    default:
                        break;
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                personalInformationView.resultOf_AII_UPDATE_NAME_EXCEPTION();
                Log.w(TAG,throwable);
            }
        });
    }

    /**
     * 更新生日
     */
    public void updatebirthday(final String birthday, final String UserID){
        this.birthday = birthday;
        this.UserID = UserID;
        // Only the birthday string is sent, and code 603 reaches resultOf_DATE_WRONG_FORMAT here
        // just as it does in the other updates.
        dataRepositoryClient.updateUser(UserID,null,null,birthday,null,-1,null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CommonResultEntity>() {
            @Override
            public void call(CommonResultEntity commonResultEntity) {
                String code = commonResultEntity.getCode();
                switch (code){
                    case "600":
                        personalInformationView.resultOf_AII_UPDATE_BIRTHDAY_OK();
                        // The birthday is cached exactly as the string that was sent, with no
                        // parsing.
                        mySelfInfo.setBirthday(birthday);
                        break;
                    case "601":
                        personalInformationView.resultOf_SQL_FAIL_UPDATE();
                        break;
                    case "602":
                        personalInformationView.resultOf_POST_LACK();
                        break;
                    case "603":
                        personalInformationView.resultOf_DATE_WRONG_FORMAT();
                        break;
                    case "607":
                        personalInformationView.resultOf_LOGIN_OVERTIME();
                        break;
                    case "617":
                        personalInformationView.resultOf_HEAD_FAIL_CREATE();
                        break;
                    case "623":
                        personalInformationView.resultOf_NO_TOKEN();
                        break;
                    case "624":
                        // Flag 2 makes reLogin replay updatebirthday with the saved birthday.
                        reloginFlag = 2;
                        reLogin();
                        break;
                    case "610":
                        personalInformationView.resultOf_USER_ID_ZERO();
                        break;
                    default:
                        break;
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                personalInformationView.resultOf_AII_UPDATE_BIRTHDAY_EXCEPTION();
                Log.w(TAG,throwable);
            }
        });
    }

    /**
     * 更新性别
     */
    public void updateSex(final int sex, final String UserID){
        // The int is kept in a field so that reLogin can resend the same value.
        this.sex = sex;
        this.UserID = UserID;
        // sex is the only argument given a value; the file, name, birthday and picture arguments
        // are all null.
        dataRepositoryClient.updateUser(UserID,null,null,null,null,sex,null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CommonResultEntity>() {
            @Override
            public void call(CommonResultEntity commonResultEntity) {
                String code = commonResultEntity.getCode();
                switch (code){
                    case "600":
                        personalInformationView.resultOf_AII_UPDATE_SEX_OK();
                        // The cached sex is updated only on success, using the value that was
                        // sent.
                        mySelfInfo.setSex(sex);
                        break;
                    case "601":
                        personalInformationView.resultOf_SQL_FAIL_UPDATE();
                        break;
                    case "602":
                        personalInformationView.resultOf_POST_LACK();
                        break;
                    case "603":
                        personalInformationView.resultOf_DATE_WRONG_FORMAT();
                        break;
                    case "607":
                        personalInformationView.resultOf_LOGIN_OVERTIME();
                        break;
                    case "617":
                        personalInformationView.resultOf_HEAD_FAIL_CREATE();
                        break;
                    case "623":
                        personalInformationView.resultOf_NO_TOKEN();
                        break;
                    case "624":
                        // Flag 3 makes reLogin replay updateSex with the saved sex.
                        reloginFlag = 3;
                        reLogin();
                        break;
                    case "610":
                        personalInformationView.resultOf_USER_ID_ZERO();
                        break;
                    default:
                        break;
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                personalInformationView.resultOf_AII_UPDATE_SEX_EXCEPTION();
                Log.w(TAG,throwable);
            }
        });
    }

    /**
     * 获取头像路径
     */
    public void getPath(){
        // No response code is involved here, because the repository emits the path string itself.
        // Nothing is saved and no re-login applies.
        dataRepositoryClient.getPortraitPath().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                // A null path is reported through the same callback as a failed request.
                if(s != null){
                    personalInformationView.resultOf_GET_PATH_OK(s);
                }else{
                    personalInformationView.resultOf_AII_CHECK_EXCEPTION();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                personalInformationView.resultOf_AII_CHECK_EXCEPTION();
                Log.w(TAG,throwable);
            }
        });
    }

    /**
     * 修改时，用户过期后，自动重新登陆
     */
    public void reLogin(){
        // Signs in again with the id and password cached in mySelfInfo, not with the UserID that
        // was passed to the update. It relies on an earlier 624 having set reloginFlag and the
        // saved fields.
        dataRepositoryClient.loginUsesig(mySelfInfo.getId(),mySelfInfo.getPassword()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                // Only a "600" login result replays the update. Any other result ends the retry
                // and reports login overtime to the view.
                switch (s){
                    case "600":
                        // Replays the pending update with the fields saved by its last call. For
                        // example, if updateName("Amy", id) got 624, reloginFlag is 1, so
                        // updateName("Amy", id) runs again with a new request and new handlers.
                        switch (reloginFlag){
                            case 0:
                                updatePortrait(filename,UserID,pisData);
                                break;
                            case 1:
                                updateName(name,UserID);
                                break;
                            case 2:
                                updatebirthday(birthday,UserID);
                                break;
                            case 3:
                                updateSex(sex,UserID);
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        personalInformationView.resultOf_LOGIN_OVERTIME();
                        break;
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failed re-login is logged and reported as an exception of the pending update.
                notifyReloginException();
                Log.w(TAG,throwable);
            }
        });
    }

    /**
     * Picks the exception callback of the update that triggered the re-login. It uses the same
     * flag-to-update mapping as the replay switch in reLogin.
     */
    private void notifyReloginException(){
        switch (reloginFlag){
            case 0:
                personalInformationView.resultOf_AII_UPDATE_TOUXIANG_EXCEPTION();
                break;
            case 1:
                personalInformationView.resultOf_AII_UPDATE_NAME_EXCEPTION();
                break;
            case 2:
                personalInformationView.resultOf_AII_UPDATE_BIRTHDAY_EXCEPTION();
                break;
            case 3:
                personalInformationView.resultOf_AII_UPDATE_SEX_EXCEPTION();
                break;
            default:
                break;
        }
    }
}
