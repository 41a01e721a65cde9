package com.pelvitor.adgselfservice;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.pelvitor.adgselfservice.plastico_urena";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "plastico_urena";

  public static final int VERSION_CODE = 10;

  public static final String VERSION_NAME = "1.1.1";

  public static final long TIMESTAMP =1720643178949L;
}
