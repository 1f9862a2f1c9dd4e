package io.dcloud.feature.payment.weixin;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

/**
 * Stand-in for the uni-app runtime's WeChat Pay callback activity (the host, not to be had here):
 * like the login one, it closes once started.
 */
public class AbsWXPayCallbackActivity extends AbsWXCallbackActivity {
}
