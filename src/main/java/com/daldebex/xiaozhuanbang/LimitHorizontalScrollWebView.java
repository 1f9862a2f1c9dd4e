/*
 * A WebView that keeps horizontal swipes for itself until the page can scroll no further sideways.
 * Each touch starts with the parent barred from intercepting, and an over-scroll clamped on the X
 * axis lifts that bar so a horizontally scrolling parent can take over the swipe.
 */
package com.daldebex.xiaozhuanbang;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class LimitHorizontalScrollWebView extends WebView {

    private float mFirstTouchX = 0;
    private float mFirstTouchY = 0;

    public LimitHorizontalScrollWebView(Context context) {
        super(context);
    }

    public LimitHorizontalScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitHorizontalScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 通过ACTION判断是否需要拦截父View
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Done on every down event so each new gesture starts owned by the WebView;
                // without it a scrolling parent could claim the swipe before the page moves.
                super.requestDisallowInterceptTouchEvent(true);
                return super.onTouchEvent(event);
            }
            default: {
                return super.onTouchEvent(event);
            }
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // clampedX X轴滚动到边界后允许父View进行拦截
        if (clampedX) {
            // Only the X axis matters here; a vertical clamp keeps the parent barred.
            super.requestDisallowInterceptTouchEvent(false);
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }


}
