/*
 * Builds a page URL from XZBSdk's config and the task id, and loads it into a new
 * JavaScript-enabled web view each time the fragment's view is created. Config changes made before
 * that point reach the page, while later ones need a new view. onKeyBack lets the host send the
 * back key into the page's history first.
 */
package com.daldebex.xiaozhuanbang.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.daldebex.xiaozhuanbang.LimitHorizontalScrollWebView;
import com.daldebex.xiaozhuanbang.XZBConfig;
import com.daldebex.xiaozhuanbang.XZBDevEnvConfig;
import com.daldebex.xiaozhuanbang.XZBSdk;
import com.daldebex.xiaozhuanbang.utils.callback.KeyBackCallback;

/**
 * Shows the home page (taskId 0) or a task's detail page, built from the config at the time it is
 * shown.
 */
public class XZBWebFragment extends Fragment implements KeyBackCallback {

    private static XZBWebFragment mInstance;
    /**
     * Zero picks the home page and leaves taskId out of the query. Any other value, negative ones
     * included, picks the detail page.
     */
    private int mTaskId = 0;
    private LimitHorizontalScrollWebView mWebView;

    /**
     * The one fragment that XZBSdk.getPageFragment hands to host activities.
     */
    public static synchronized XZBWebFragment getInstance() {
        if (mInstance == null) {
            mInstance = new XZBWebFragment();
        }
        return mInstance;
    }

    public void setTaskId(int taskId) {
        mTaskId = taskId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mWebView = new LimitHorizontalScrollWebView(requireContext());
        mWebView.getSettings().setJavaScriptEnabled(true);
        //页面内的链接留在本页面打开
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getPageUrl());
        return mWebView;
    }

    private String getPageUrl() {
        XZBConfig config = XZBSdk.getInstance().getConfig();
        // For taskId 42 this gives baseUrl + "detail?mediaId=...&model=..." and then "&taskId=42",
        // with every key present even when its value is empty.
        StringBuilder url = new StringBuilder(XZBDevEnvConfig.baseUrl).append(mTaskId == 0 ? "home" : "detail")
                .append("?mediaId=").append(encode(config.getMediaId()))
                .append("&appKey=").append(encode(config.getAppKey()))
                .append("&mediaUserId=").append(encode(config.getMediaUserId()))
                .append("&oaid=").append(encode(config.getOAID()))
                .append("&nickName=").append(encode(config.getMediaUserNickName()))
                .append("&headImageUrl=").append(encode(config.getMediaUserHeadImageUrl()))
                .append("&model=").append(encode(config.getModel()));
        if (mTaskId != 0) {
            url.append("&taskId=").append(mTaskId);
        }
        return url.toString();
    }

    private static String encode(String value) {
        return value == null ? "" : Uri.encode(value);
    }

    @Override
    public boolean onKeyBack(int keyCode) {
        // The key is consumed only while the page has history to return to. Otherwise false lets
        // the activity close. Before onCreateView, mWebView is null and nothing is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }
}
