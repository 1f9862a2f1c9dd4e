/*
 * Adds nothing of its own; all WeChat payment callback handling is inherited from the base
 * activity.
 */
package uni.app.UNIBD9DE04.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}
