package com.daldebex.xiaozhuanbang.utils.callback;

/**
 * Implementations report through the returned boolean whether they handled the back key for the
 * given key code.
 */
public interface KeyBackCallback {
    /**
     * 监听返回键回调
     *
     * @param keyCode 按键码
     */
    boolean onKeyBack(int keyCode);
}
