package com.zaldanor.android.core.app;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zaldanor.base.BaseApplication;

import java.lang.ref.WeakReference;

/** The app's config (its BuildConfig, as BaseApplication gives it), debug flag and current activity. */
public final class AppContext {

    /** Set from the config's DEBUG at start; also read through {@link #isDebugMode()}. */
    public static boolean isDebugMode;

    private static WeakReference<Context> current = new WeakReference<>(null);
    private static JsonObject config;

    private AppContext() {
    }

    public static boolean isDebugMode() {
        return isDebugMode;
    }

    /** The config value under key, or "" when the config has none. */
    public static String getConfig(String key) {
        if (config == null) config = BaseApplication.getInstance().getBuildConfig();
        JsonElement value = config.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The activity in front, or null when none is. */
    public static Context peekContext() {
        return current.get();
    }

    public static void setCurrentContext(Context context) {
        current = new WeakReference<>(context);
    }
}
