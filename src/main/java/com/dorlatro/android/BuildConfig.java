package com.dorlatro.android;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.dorlatro.android";
    public static final String API_ENDPOINT = "https://api.shop.example";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 38;
    public static final String VERSION_NAME = "1.8.4";
}
