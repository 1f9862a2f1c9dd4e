package io.dcloud.feature.uniapp.common;

import io.dcloud.feature.uniapp.UniSDKInstance;

/**
 * Stand-in for the uni-app runtime's plug-in module base (the host, not to be had here): the
 * runtime hands each module the instance of the page that loaded it.
 */
public abstract class UniModule {
    public UniSDKInstance mUniSDKInstance;
}
