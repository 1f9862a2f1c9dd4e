/*
 * Holds the settings a host app hands to the SDK: media and user identifiers, device OAID,
 * nickname, avatar URL, debug flag, app key and an open mode that defaults to "login". Values are
 * gathered on the nested Builder, whose build() copies them into a new XZBConfig. After that, only
 * user id, OAID, nickname and avatar URL can change, through the refresh methods, for values not
 * known at build time. Unset strings default to empty and setters accept null, so XZBSdk.checkInit
 * tests each required value for both.
 */
package com.daldebex.xiaozhuanbang;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class XZBConfig {

    public static final int BOTTOM_NAVIGATION_MODE = 1;
    public static final int FLOAT_NAVIGATION_MODE = 2;

    @IntDef({BOTTOM_NAVIGATION_MODE,
            FLOAT_NAVIGATION_MODE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MODE {

    }

    //app/media标识
    private String mMediaId = "";

    //用户标识
    private String mMediaUserId = "";

    //android 系统标识符
    private String mOAID = "";

    //用户昵称
    private String mMediaUserNickName = "";

    //用户头像url
    private String mMediaUserHeadImageUrl = "";

    //是否是开发模式
    private boolean mIsDebug = false;

    //appKey
    private String mAppKey = "";

    //打开模式
    private String mModel = "login";

    /**
     * Private, so instances come only from Builder.build(); later setter calls on the builder do
     * not reach an already built config.
     */
    private XZBConfig(Builder builder) {
        mMediaId = builder.mMediaId;
        mOAID = builder.mOAID;
        mMediaUserId = builder.mMediaUserId;
        mMediaUserNickName = builder.mMediaUserNickName;
        mMediaUserHeadImageUrl = builder.mMediaUserHeadImageUrl;
        mIsDebug = builder.mIsDebug;
        mAppKey = builder.mAppKey;
        mModel = builder.mModel;
    }


    public String getModel() {
        return mModel;
    }

    public String getMediaUserId() {
        return mMediaUserId;
    }

    public String getMediaId() {
        return mMediaId;
    }

    public String getOAID() {
        return mOAID;
    }

    public String getMediaUserNickName() {
        return mMediaUserNickName;
    }

    public String getMediaUserHeadImageUrl() {
        return mMediaUserHeadImageUrl;
    }

    public boolean isDebug() {
        return mIsDebug;
    }

    public String getAppKey() {
        return mAppKey;
    }

    /**
     * Refresh methods change this config in place; XZBSdk keeps the instance given to init, so its
     * next checkInit sees the new value.
     */
    public void refreshMediaUserId(String mediaUserId) {
        this.mMediaUserId = mediaUserId;
    }

    public void refreshOAID(String oaid) {
        this.mOAID = oaid;
    }

    public void refreshMediaUserNickName(String mediaUserNickName) {
        this.mMediaUserNickName = mediaUserNickName;
    }

    public void refreshMediaUserHeadImageUrl(String mediaUserHeadImageUrl) {
        this.mMediaUserHeadImageUrl = mediaUserHeadImageUrl;
    }

    public static class Builder {

        private String mMediaId = "";

        private String mMediaUserId = "";

        private String mOAID = "";

        private String mMediaUserNickName = "";

        private String mMediaUserHeadImageUrl = "";

        private boolean mIsDebug = false;

        private String mAppKey = "";

        private String mModel = "login";

        /**
         * No check is made here; any string, null included, is stored as the open mode.
         */
        public Builder setModel(String model) {
            this.mModel = model;
            return this;
        }

        public Builder setMediaId(String mediaId) {
            this.mMediaId = mediaId;
            return this;
        }

        public Builder setMediaUserId(String mediaUserId) {
            this.mMediaUserId = mediaUserId;
            return this;
        }

        public Builder setOaid(String oaid) {
            this.mOAID = oaid;
            return this;
        }

        public Builder setMediaUserNickName(String mediaUserNickName) {
            this.mMediaUserNickName = mediaUserNickName;
            return this;
        }

        public Builder setMediaUserHeadImageUrl(String mediaUserHeadImageUrl) {
            this.mMediaUserHeadImageUrl = mediaUserHeadImageUrl;
            return this;
        }

        public Builder setDebug(boolean isDebug) {
            this.mIsDebug = isDebug;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.mAppKey = appKey;
            return this;
        }

        /**
         * Each call returns a new config, so one builder can produce several with the same values.
         */
        public XZBConfig build() {
            return new XZBConfig(this);
        }
    }
}
