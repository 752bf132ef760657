package com.zaldanor.app;

/**
 * The app's build config, read through AppContext.getConfig. HOST and IMAGE_HOST point at the
 * API server: the stand-in on this machine, unless the system property picturexx.server names
 * another address. The ad ids are set, so the ads run through the ad SDK.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.zaldanor.android.picturexx.business";
    public static final String HOST = System.getProperty("picturexx.server", "http://127.0.0.1:8090/");
    public static final String IMAGE_HOST = HOST;
    public static final String TOPON_APP_ID = "picturexx_app";
    public static final String TOPON_APP_KEY = "picturexx_key";
    public static final String TOPON_REWARD_AD_PLACEMENT_ID = "picturexx_reward";
}
