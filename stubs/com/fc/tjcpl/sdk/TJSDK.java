package com.fc.tjcpl.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

/**
 * Stand-in for the outside offer-wall (ad) SDK, which can't be had here: it keeps what it is given
 * and logs what it is asked to open instead of opening it.
 */
public class TJSDK {
    private static final String TAG = "TJSDK";
    private static String sMtId;
    private static String sAppKey;
    private static String sUserId;

    public static void init(Context context, String mtId, String appKey) {
        sMtId = mtId;
        sAppKey = appKey;
    }

    public static boolean hasInit() {
        return !TextUtils.isEmpty(sMtId) && !TextUtils.isEmpty(sAppKey);
    }

    public static void setUserId(String userId) {
        sUserId = userId;
    }

    public static void show(Activity activity, String oaid) {
        Log.i(TAG, "show offer wall, userId=" + sUserId + ", oaid=" + oaid);
    }

    public static void showDetail(Activity activity, String idTask, String oaid) {
        Log.i(TAG, "show task " + idTask + ", userId=" + sUserId + ", oaid=" + oaid);
    }
}
