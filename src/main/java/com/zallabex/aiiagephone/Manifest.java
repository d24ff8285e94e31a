/*
 * Declares the app's custom receive-message permission string as a single constant.
 */
package com.zallabex.aiiagephone;

public final class Manifest {
  public static final class permission {
    public static final String RECEIVE_MSG="com.zallabex.aiiagephone.permission.RECEIVE_MSG";
  }
}
