package com.evnedor.wxhn.activity;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.com.elrotor.xhncloud.xinqiyang";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xinqiyang";
  public static final int VERSION_CODE = 2023011701;
  public static final String VERSION_NAME = "4.1.1";
}
