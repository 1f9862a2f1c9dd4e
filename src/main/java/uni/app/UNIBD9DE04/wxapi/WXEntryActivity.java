/*
 * Adds nothing of its own; all WeChat OAuth callback handling is inherited from the base activity.
 */
package uni.app.UNIBD9DE04.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
}
