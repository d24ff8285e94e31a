/*
 * Presenter that checks whether a phone number belongs to a registered user and reports the result
 * to an attached IAddMemberView. validateNumber queries the repository on an IO thread, then
 * switches on the returned code on the main thread. Code 600 decodes the user, 608 passes null,
 * several other codes are only logged, and 624 calls reLogin. reLogin signs in again with the
 * stored credentials and, on 600, repeats validateNumber with the saved number. attachView must
 * therefore run before either method's results reach the view.
 */
package com.zallabex.aiiagephone.presenters;

import android.content.Context;
import android.util.Log;

import com.zallabex.aiiagephone.views.viewinterface.IAddMemberView;
import com.zallabex.data.crypto.CryptAES;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.jsonodata.bean.ReturnBean;
import com.zallabex.data.jsonodata.bean.UserBean;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AddNewMemberPresent {

    @Inject
    DataRepositoryClient dataRepositoryClient;

    @Inject
    MySelfInfo mySelfInfo;

    private IAddMemberView iAddMemberView;
    private Context context;
    /**
     * Remembered so reLogin can repeat the check for the same number.
     */
    private String number;
    private List<String> list;

    @Inject
    public AddNewMemberPresent(){
    };

    public void attachView(Context context, IAddMemberView iAddMemberView){
        this.context = context;
        this.iAddMemberView = iAddMemberView;
    }

    /**
     * 检查号码是否已经注册
     */
    public void validateNumber(String number){

        // Saved before the request so a retry after reLogin can use it. A later call overwrites
        // it, so a retry started by an earlier call checks the latest number.
        this.number = number;

        dataRepositoryClient.getUser(number,mySelfInfo.getUserID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReturnBean>() {
                    @Override
                    public void call(ReturnBean returnBean) {
                        switch (returnBean.getCode()){

                            case "600":

                                // For code 600 the data field is ciphertext. It is decrypted with
                                // an AES key formed from a fixed prefix plus the response's time
                                // field, then parsed into a UserBean.
                                String content = returnBean.getData();
                                String strTime = returnBean.getTime();
                                String AESKey = "00" + strTime;
                                UserBean userBean = UserBean.objectFromData(CryptAES.AES_Decrypt(AESKey,content));

                                // A failure thrown from the view callback is only printed here.
                                try {
                                    iAddMemberView.valideta(userBean);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                break;
                            case "608":
                                Log.e("getuser","用户不存在");
                                // No account for the number: the view then offers the SMS invite.
                                iAddMemberView.valideta(null);
                                break;
                            // These codes are only logged and the view receives no call; codes
                            // that are not listed are ignored entirely.
                            case "605":
                                Log.e("getuser","手机号码格式错误");
                                break;
                            case "603":
                                Log.e("getuser","日期格式错误");
                                break;
                            case "623":
                                Log.e("getuser","未带身份签名");
                                break;
                            case "602":
                                Log.e("getuser","缺少post参数");
                                break;
                            case "607":
                                Log.e("getuser","用户登录超时");
                                break;
                            // Code 624 sends the flow through reLogin, which re-runs this check
                            // only if the new login answers 600.
                            case "624":
                                reLogin();
                                break;

                        }

                    }
                }, new Action1<Throwable>() {
                    // Upstream errors from the request or the mapping land here and are only
                    // logged; the view is not told.
                    @Override
                    public void call(Throwable throwable) {
                        Log.w(getClass().getSimpleName(), throwable);
                    }
                });
    }

    /**
     * 重新登录
     */
    public void reLogin(){
        // Uses the stored id and password from MySelfInfo; any answer other than 600, or an error,
        // ends the flow with no view callback.
        dataRepositoryClient.loginUsesig(mySelfInfo.getId(), mySelfInfo.getPassword())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {

                        switch (s){

                            case "600":

                                validateNumber(number);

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
