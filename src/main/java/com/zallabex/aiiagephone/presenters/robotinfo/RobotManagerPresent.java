/*
 * Declares, with no implementation, the operations a concrete robot-management presenter must
 * supply on top of Presenter. initPresent receives the IRobotManagerView, and the other methods
 * take robot, user or person IDs, names, portrait data, a FamilyMemberBean list or a
 * RobotInfoBean.
 */
package com.zallabex.aiiagephone.presenters.robotinfo;

import com.zallabex.aiiagephone.presenters.Presenter;
import com.zallabex.aiiagephone.views.viewinterface.IRobotManagerView;
import com.zallabex.data.jsonodata.bean.FamilyMemberBean;
import com.zallabex.data.jsonodata.bean.RobotInfoBean;

import java.util.List;

public abstract class RobotManagerPresent extends Presenter {

    public abstract void getRobotFamily(String userId);

    public abstract void sendAllMessage();

    public abstract void initPresent(IRobotManagerView iRobotManagerView);

    public abstract void getRobotFamilyRelationList(String robotID);

    public abstract void loadData(String userId, boolean isCleanCache);

    public abstract void updateRobotPortrait(String robotID, String portraitID, String portraitPath);

    public abstract void updateRobotName(String robotID, String robotName);

    /**
     * Takes the whole family list along with the current robot, while the two person deletions
     * below each take a single robot ID and person ID.
     */
    public abstract void deleteRobot(List<FamilyMemberBean> familyList, RobotInfoBean curRobot);

    public abstract void deleteOtherPerson(String robotID, String personid, RobotInfoBean curRobot);

    public abstract void deletePerson(String robotID, String personid, RobotInfoBean curRobot);

}
