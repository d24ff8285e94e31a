/*
 * Callbacks for collected talk messages: the results of collecting, deleting, fetching and
 * refreshing CollectMessageBean lists, one resultOf_ method per named failure and a no-network
 * case. It also carries robot reply text and a send-list result made of an int and a boolean flag.
 */
package com.zallabex.aiiagephone.views.viewinterface;

import com.zallabex.data.jsonodata.bean.CollectMessageBean;

import java.util.List;

public interface GenerateView extends MvpView {
    void resultOf_DATE_WRONG_FORMAT();

    void resultOf_LOGIN_OVERTIME();

    void resultOf_NO_COLLECTION();

    void resultOf_POST_LACK();

    void resultOf_SQL_FAIL_UPDATE();

    void resultOf_USER_ID_ZERO();

    void resultOf_collectTalkPost();

    void resultOf_delCollectTalkPost();

    void resultOf_getCollectTalkPost(List<CollectMessageBean> messages);

    void resultOf_getRefreshCollectTalkPost(List<CollectMessageBean> messages);

    void resultOf_no_net();

    void robotReply(String reply);

    void sendListResult(int result, boolean flag);
}
