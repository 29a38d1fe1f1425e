package com.dralerio.tiyus.utils;

import android.content.Context;

/**
 * The app's stored preferences.
 */
public class PreferencesUtil {

    private static final String NAME = "tiyus";

    /**
     * Drops the cached image list, so the next start begins without it.
     */
    public static void imgs(Context context) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().remove("imgs").apply();
    }
}
