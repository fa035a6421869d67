package app.transfer;

import android.content.SharedPreferences;

import java.net.MalformedURLException;
import java.net.URL;

import io.tus.java.client.TusURLStore;

/**
 * Keeps the upload URL of each file (by fingerprint) in SharedPreferences, so an upload can
 * resume after the app was closed.
 */
public class SharedPreferencesCookieStore implements TusURLStore {
    private static final String PREFIX = "tus_upload_";
    private final SharedPreferences preferences;

    public SharedPreferencesCookieStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void set(String fingerprint, URL url) {
        preferences.edit().putString(PREFIX + fingerprint, url.toString()).apply();
    }

    /**
     * null when nothing (or no valid URL) is stored for the fingerprint.
     */
    @Override
    public URL get(String fingerprint) {
        String url = preferences.getString(PREFIX + fingerprint, null);
        if (url == null) {
            return null;
        }
        try {
            return new URL(url);
        } catch (MalformedURLException e) {
            remove(fingerprint);
            return null;
        }
    }

    @Override
    public void remove(String fingerprint) {
        preferences.edit().remove(PREFIX + fingerprint).apply();
    }
}
