package io.dcloud.feature.uniapp;

import android.app.Application;

/**
 * Stand-in for the uni-app runtime's app hook (the host, not to be had here): the runtime calls a
 * plug-in's hook once when the app is created.
 */
public interface UniAppHookProxy {
    void onCreate(Application application);
}
