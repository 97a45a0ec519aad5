/*
 * Typed get and put wrapper over one named, private SharedPreferences file. Each call fetches the
 * preferences from the context again. Each put opens a fresh editor and applies it, so the value
 * is visible to later reads at once and is saved to disk in the background.
 */
package com.belsanor.cyxtzdaka.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpHelper {

    private final Context context;
    private final String prefsName;

    public SpHelper(Context context, String prefsName) {
        this.context = context;
        this.prefsName = prefsName;
    }

    private SharedPreferences.Editor getEditor() {
        return getPrefs().edit();
    }

    private SharedPreferences getPrefs() {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public float getFloat2(String key, float defValue) {
        return getPrefs().getFloat(key, defValue);
    }

    /**
     * Reading a key that was stored with a different type makes SharedPreferences throw
     * ClassCastException; the default is used only when the key is absent.
     */
    public int getInt2(String key, int defValue) {
        return getPrefs().getInt(key, defValue);
    }

    public String getString2(String key, String defValue) {
        return getPrefs().getString(key, defValue);
    }

    public boolean getBoolean2(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    public void putFloat2(String key, float value) {
        getEditor().putFloat(key, value).apply();
    }

    /**
     * apply does not report success or failure, so callers cannot tell whether the disk write
     * succeeded.
     */
    public void putInt2(String key, int value) {
        getEditor().putInt(key, value).apply();
    }

    public void putString2(String key, String value) {
        getEditor().putString(key, value).apply();
    }

    public void putBoolean2(String key, boolean value) {
        getEditor().putBoolean(key, value).apply();
    }
}
