/*
 * Callbacks a conversation item uses to accept or reject family invites and applications, and to
 * look up which relation names are available for a robot.
 */
package com.zallabex.aiiagephone.views.customviews.conversation;

import java.util.ArrayList;

public interface ConversationItemCallbackView {

    void acceptInvite(String familyId, String inviterId, String invite_name, long invite_id, String relation);

    void rejectInvite(String inviter, long invite_id);

    void acceptApply(String familyId, String nickName, String apply_name, long apply_id);

    void rejectApply(String nickName, long apply_id);

    ArrayList<String> getRobotFamilyRelation(String robotId);
}
