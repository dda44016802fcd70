package com.study.adulttest.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named SharedPreferences file. Values keep the type they were stored with.
 */
public class MySharedPreferences {
    private final SharedPreferences mPreferences;

    public MySharedPreferences(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The stored value, or defaultValue when the key is absent.
     */
    public Object getValue(String key, Object defaultValue) {
        Object value = mPreferences.getAll().get(key);
        return value == null ? defaultValue : value;
    }

    /**
     * Stores Boolean, Integer, Long and Float values as themselves and anything else as its
     * string; null removes the key.
     */
    public void putValue(String key, Object value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public void clear() {
        mPreferences.edit().clear().apply();
    }
}
