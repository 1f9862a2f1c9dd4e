package com.daldebex.xiaozhuanbang.utils;

import android.util.Log;

import com.daldebex.xiaozhuanbang.XZBConfig;
import com.daldebex.xiaozhuanbang.XZBSdk;

/**
 * Logs only in debug mode, and before any config is set, so that a missing init is seen.
 */
public class LogUtils {

    private static final String TAG = "XZBSdk";

    public static void e(String msg) {
        XZBConfig config = XZBSdk.getInstance().getConfig();
        // A null config means initSDK has not run, so errors are logged whatever the debug flag
        // says.
        if (config == null || config.isDebug()) {
            Log.e(TAG, msg);
        }
    }
}
