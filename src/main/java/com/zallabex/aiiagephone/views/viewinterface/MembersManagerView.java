/*
 * Single callback that receives the updated relationship string once the change succeeds.
 */
package com.zallabex.aiiagephone.views.viewinterface;

public interface MembersManagerView extends MvpView {
    void resultOf_AII_UPDATE_RELATIONSHIP_OK(String relationship);
}
