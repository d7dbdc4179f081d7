package com.belvalia.bdd.temp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belvalia.bdd";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "belvaliaGoogleplay";
  public static final int VERSION_CODE = 341;
  public static final String VERSION_NAME = "6.3.19";
  public static final String FLAVOR_tier = "belvalia";
  public static final String FLAVOR_store = "googleplay";
}
