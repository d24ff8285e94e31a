/*
 * Enum singleton factory for ChatPresenter. get builds a new presenter on each call, with no
 * members injected.
 */
package com.zallabex.aiiagephone.presenters.msgmgr;

import dagger.internal.Factory;

public enum ChatPresenter_Factory
  implements Factory<ChatPresenter>
{
  INSTANCE;
  
  private ChatPresenter_Factory() {}
  
  public ChatPresenter get()
  {
    return new ChatPresenter();
  }
  
  public static Factory<ChatPresenter> create()
  {
    return INSTANCE;
  }
}
