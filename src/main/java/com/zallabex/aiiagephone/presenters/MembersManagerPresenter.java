/*
 * Presenter for managing the members of a robot. It sends relationship updates through
 * DataRepositoryClient and reports results to a MembersManagerView. initPresenter must set the
 * view before a relation update's reply arrives. Requests run on io threads and replies are
 * handled on the main thread. Errors from either update are only logged.
 */
package com.zallabex.aiiagephone.presenters;

import android.util.Log;

import com.zallabex.aiiagephone.views.viewinterface.MembersManagerView;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.jsonodata.bean.CommonResultEntity;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MembersManagerPresenter extends Presenter {

    private MembersManagerView membersManagerView;

    @Inject
    DataRepositoryClient dataRepositoryClient;
    @Inject
    MyRobotInfo myRobotInfo;

    @Inject
    public MembersManagerPresenter() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void initPresenter(MembersManagerView membersManagerView) {
        this.membersManagerView = membersManagerView;
    }


    /**
     * Sends the new relation with -1 for all three permission values. When the reply code is
     * "600", the view gets the same relation string that was passed in; any other code is ignored.
     */
    public void updateRelation(int userID, int robotID, String relation) {
        dataRepositoryClient.updateRelation(userID, robotID, relation, -1, -1, -1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CommonResultEntity>() {
            @Override
            public void call(CommonResultEntity commonResultEntity) {
                if (commonResultEntity.getCode().equals("600")) {
                    membersManagerView.resultOf_AII_UPDATE_RELATIONSHIP_OK(relation);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.w("Phone_Robot", throwable);
            }
        });
    }

    /**
     * Sends the three permission values with a null relation. The reply is received but not acted
     * on, so the view is never told the result.
     */
    public void updateRelation(int userID, int robotID, int remoteOperate, int care, int videoCall) {
        dataRepositoryClient.updateRelation(userID, robotID, null, remoteOperate, care, videoCall).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CommonResultEntity>() {
            @Override
            public void call(CommonResultEntity commonResultEntity) {

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.w("Phone_Robot", throwable);
            }
        });
    }
}
