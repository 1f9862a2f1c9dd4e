/*
 * Checks that both WeChat entry activities of package uni.app.UNIBD9DE04 resolve by explicit class
 * name, are exported, and finish as soon as they start.
 */
package uni.app.UNIBD9DE04.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void weChatCallbacksResolveStartAndClose() {
        for (Class<? extends Activity> type : new Class[] {WXEntryActivity.class, WXPayEntryActivity.class}) {
            // An explicit component resolves only if the manifest declares the activity. exported
            // must be true for another app to start it.
            Intent intent = new Intent().setClassName("uni.app.UNIBD9DE04", type.getName());
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, 0).activityInfo;
            assertEquals(type.getName(), info.name);
            assertTrue(info.exported);
            // Running setup through onCreate must leave the activity finishing.
            assertTrue(Robolectric.buildActivity(type, intent).setup().get().isFinishing());
        }
    }
}
