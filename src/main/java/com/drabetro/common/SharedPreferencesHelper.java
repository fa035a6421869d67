package com.drabetro.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One store for the app's settings: the app's default SharedPreferences file
 * ("<package>_preferences", the one PreferenceManager.getDefaultSharedPreferences opens), so
 * every caller and every screen reads what another saved.
 */
public class SharedPreferencesHelper {
    private static SharedPreferencesHelper instance;
    private final Context context;
    private final SharedPreferences preferences;

    private SharedPreferencesHelper(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Keeps only the application context, so holding the helper never keeps an Activity. A new
     * application (as in each test) gets a new helper.
     */
    public static synchronized SharedPreferencesHelper getInstance(Context context) {
        // Fragments read settings while being constructed, before they have a context: they get
        // the helper already made.
        if (context == null && instance != null) {
            return instance;
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != appContext) {
            instance = new SharedPreferencesHelper(appContext);
        }
        return instance;
    }

    public void saveKey(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void saveKey(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void saveKey(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getKeyStringValue(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getKeyBooleanValue(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getKeyIntValue(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }
}
