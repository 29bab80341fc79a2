package com.zenravex.sdkall.frame.util;

import android.util.Log;

import com.velvonex.DarkJourney.BuildConfig;

/**
 * Debug log, written only while the game's build is a debug build.
 */
public class Logger {
    private static final String TAG = "ZenraVexSDKALL";

    public static void log(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, msg + "");
        }
    }

    public static void log(String msg) {
        log(TAG, msg);
    }
}
