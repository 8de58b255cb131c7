package com.welronor.telrerio;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.welronor.telrerio";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 65;
  public static final String VERSION_NAME = "5.3.6";
  public static final String BASEURL = "https://service.example/";
  public static final String BASEURL_BAHRAIN = "https://bh.service.example/";
}
