/*
 * Declares what a conversation presenter offers its view: binding a ConversationView, loading,
 * deleting and marking conversations read, answering invites and relation requests, and teardown.
 */
package com.zallabex.aiiagephone.presenters.msgmgr;

import com.zallabex.aiiagephone.modle.data.Conversation;
import com.zallabex.aiiagephone.views.viewinterface.ConversationView;

import java.util.ArrayList;

public abstract interface ConversationPresenter
{
  public abstract void acceptInvite(String from, String to, String relation, long time, String extra);
  
  /**
   * The two acceptRelation overloads differ only by the extra long time argument, so callers pick
   * one by whether they pass a time.
   */
  public abstract void acceptRelation(String from, String to, String relation);
  
  public abstract void acceptRelation(String from, String to, String relation, long time);
  
  public abstract boolean delConversation(Conversation conversation);
  
  public abstract void getConversation();
  
  public abstract ArrayList<String> getRelation(String account);
  
  public abstract void initPresenter(ConversationView view);
  
  public abstract void onDestroy();
  
  public abstract void rejectApply(String account, long time);
  
  public abstract void rejectInvite(String account, long time);
  
  public abstract void setMsgRead(Conversation conversation);
}
