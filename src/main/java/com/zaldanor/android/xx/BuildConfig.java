package com.zaldanor.android.xx;

public final class BuildConfig {
    public static final boolean DEBUG = com.zaldanor.app.BuildConfig.DEBUG;
}
