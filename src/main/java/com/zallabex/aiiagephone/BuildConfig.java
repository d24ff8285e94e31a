package com.zallabex.aiiagephone;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.zallabex.aiiagephone";
  public static final String BUILD_TYPE = "zallabexBuildType";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1160;
  public static final String VERSION_NAME = "V1.16.0";
}
