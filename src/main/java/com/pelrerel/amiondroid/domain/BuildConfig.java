package com.pelrerel.amiondroid.domain;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.pelrerel.amiondroid.domain";
  public static final String BUILD_TYPE = "release";
  public static final String BUGSNAG_API_KEY = "YOUR_BUGSNAG_API_KEY";
  public static final String DEV_SEGMENT_TOKEN = "YOUR_NON_PRODUCTION_SEGMENT_TOKEN";
  public static final String STAGING_SEGMENT_TOKEN = "YOUR_NON_PRODUCTION_SEGMENT_TOKEN";
  public static final String SEGMENT_TOKEN = "YOUR_SEGMENT_TOKEN";
  public static final boolean QA_REPEATO = Boolean.parseBoolean("null");
}
