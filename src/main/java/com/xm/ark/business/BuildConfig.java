package com.xm.ark.business;

public final class BuildConfig {
  public static final String VERSION_NAME = "2.31.4.2";
  public static final int VERSION_CODE = 23142;
}
