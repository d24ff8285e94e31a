/*
 * Sends a market event with a payload to each selected robot through CommunicateMsgSendCenter,
 * using the logged-in user's id as sender, once the NIM client is logged in. Otherwise it shows an
 * error in the attached view.
 */
package com.zallabex.aiiagephone.presenters;

import android.util.Log;

import com.zallabex.aiiagephone.views.viewinterface.RecyclerTalkView;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.MySelfInfo;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import java.util.List;

import javax.inject.Inject;

public class RecyclerTalkPresenter extends Presenter {
    @Inject
    MySelfInfo mySelfInfo;
    @Inject
    CommunicateMsgSendCenter communicateMsgSendCenter;

    private RecyclerTalkView recyclerTalkView;

    @Inject
    public RecyclerTalkPresenter() {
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

    public void initPresenter(RecyclerTalkView recyclerTalkView) {
        this.recyclerTalkView = recyclerTalkView;
    }


    public void sendEvent(List<String> robotShowSelectList,String commandType,String str) {

        // When not logged in, nothing is sent to any robot; an empty list also sends nothing.
        if (NIMClient.getStatus() != StatusCode.LOGINED) {
            recyclerTalkView.showError("网络连接错误");
        } else {
            for (String Rid : robotShowSelectList) {
                Log.d("Phone_Robot", "sendMarketEvent rid is " + Rid + ", commandType is " + commandType);
                // Leading zeros are stripped from each id: 00123 becomes 123, and an all-zero id
                // such as 000 becomes empty.
                communicateMsgSendCenter.sendMarketEvent(mySelfInfo.getId(), Rid.replaceAll("^(0+)", ""), commandType, str);
            }
        }
    }

}
