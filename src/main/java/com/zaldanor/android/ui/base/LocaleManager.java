package com.zaldanor.android.ui.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/** The language the user chose, kept across starts and applied to each context the app makes. */
public final class LocaleManager {
    private static final String KEY_LANGUAGE = "language";
    private static LocaleManager instance;

    private final SharedPreferences prefs;

    private LocaleManager(Context context) {
        prefs = context.getSharedPreferences("locale_manager", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new LocaleManager(context);
    }

    public static LocaleManager getInstance() {
        return instance;
    }

    /** The context in the chosen language; the context itself when none was chosen. */
    public Context setLocale(Context context) {
        String tag = prefs.getString(KEY_LANGUAGE, null);
        if (tag == null) return context;
        Locale locale = Locale.forLanguageTag(tag);
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        return context.createConfigurationContext(config);
    }

    public Context setNewLocale(Context context, Locale locale) {
        prefs.edit().putString(KEY_LANGUAGE, locale.toLanguageTag()).commit();
        return setLocale(context);
    }
}
