/*
 * Callbacks that report a web page scrolling and its scrolling coming to a stop.
 */
package com.daldebex.xiaozhuanbang;

public interface OnWebViewScrollListener {

    /**
     * 当正在滚动
     */
    void onScrolling();

    /**
     * 当停止滚动
     */
    void onScrollStop();

}
