package com.fc.tjcpl.uniplugin;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.fc.tjcpl.sdk.TJSDK;

import java.util.Objects;

import io.dcloud.feature.uniapp.UniAppHookProxy;

/**
 * Called by the uni-app runtime when the app is created: sets TJSDK up with the mtId and appKey
 * of the app manifest's meta-data.
 */
public class TaoJinAppHookProxy implements UniAppHookProxy {
    @Override
    public void onCreate(Application application) {
        try {
            Bundle metaData = application.getPackageManager().getApplicationInfo(application.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            // get() rather than getString() reads a numeric manifest value as its text. A missing
            // key becomes "", so the SDK counts as uninitialised and TaoJinModule toasts instead
            // of opening.
            TJSDK.init(application, Objects.toString(metaData.get("mtId"), ""),
                    Objects.toString(metaData.get("appKey"), ""));
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TaoJinModule", "读取mtId和appKey失败", e);
        }
    }
}
