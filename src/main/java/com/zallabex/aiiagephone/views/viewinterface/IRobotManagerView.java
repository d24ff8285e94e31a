/*
 * Callbacks for managing a robot and its members: removal of members by user id, robot deletion
 * and renaming, and initial and reloaded FamilyMemberBean lists. It also covers admin state, one
 * resultOf_ method per named outcome, and plain messages. It does not extend MvpView.
 */
package com.zallabex.aiiagephone.views.viewinterface;

import com.zallabex.data.jsonodata.bean.FamilyMemberBean;

import java.util.List;

public interface IRobotManagerView {
    void deleteOtherPerson(String userId);

    void deletePerson(String userId);

    void deleteRobot();

    void initData(String data);

    void loadData(List<FamilyMemberBean> list);

    void reloadData(List<FamilyMemberBean> list);

    void renameRobot();

    void resultOf_AII_UPDATE_TOUXIANG_OK();

    void resultOf_DATE_WRONG_FORMAT();

    void resultOf_HEAD_FAIL_CREATE();

    void resultOf_LOGIN_OVERTIME();

    void resultOf_NOT_ADMIN();

    void resultOf_NO_TOKEN();

    void resultOf_POST_LACK();

    void resultOf_RELATION_NOT_EXIST();

    void resultOf_ROBOT_ID_ZERO();

    void resultOf_SQL_FAIL_UPDATE();

    /**
     * resultOf_SUCCESS is the only outcome callback here that carries data, a FamilyMemberBean
     * list.
     */
    void resultOf_SUCCESS(List<FamilyMemberBean> list);

    void resultOf_USER_ID_ZERO();

    void setAdmin(boolean admin);

    void showMessage(String message);
}
