/*
 * Checks TaoJinModule's show and showDetail calls through the TJSDK log lines under tag TJSDK and
 * the latest toast. Setup clears the OAID so lookups report an error. It starts TJSDK through
 * TaoJinAppHookProxy from the manifest meta-data and gives the module a page instance over a new
 * activity.
 */
package com.fc.tjcpl.uniplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.fc.tjcpl.sdk.TJSDK;
import com.lk.oaid.OAIDHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.feature.uniapp.UniSDKInstance;

@RunWith(RobolectricTestRunner.class)
public class TaoJinModuleTest {

    private TaoJinModule module;

    @Before
    public void appStart() {
        // With no OAID set, the lookup reports an error and the logged oaid is empty ("oaid="), as
        // the first assertions expect.
        OAIDHelper.setOaid(null);
        new TaoJinAppHookProxy().onCreate(RuntimeEnvironment.getApplication());
        module = new TaoJinModule();
        module.mUniSDKInstance = new UniSDKInstance(Robolectric.buildActivity(Activity.class).setup().get());
    }

    private static JSONObject data(String json) {
        return JSONObject.parseObject(json);
    }

    private static String lastTJSDKLog() {
        // Takes the last entry, since earlier calls in the same test also log.
        return ShadowLog.getLogsForTag("TJSDK").get(ShadowLog.getLogsForTag("TJSDK").size() - 1).msg;
    }

    @Test
    public void showOpensOfferWallWithOaidOrEmpty() {
        module.show(data("{\"userId\":\"u9\"}"));
        assertEquals("show offer wall, userId=u9, oaid=", lastTJSDKLog());
        OAIDHelper.setOaid("oaid9");
        module.show(data("{\"userId\":\"u9\"}"));
        assertEquals("show offer wall, userId=u9, oaid=oaid9", lastTJSDKLog());
    }

    @Test
    public void showDetailOpensTask() {
        module.showDetail(data("{\"idTask\":\"t5\",\"userId\":\"u9\"}"));
        assertEquals("show task t5, userId=u9, oaid=", lastTJSDKLog());
    }

    @Test
    public void refusesEmptyTaskAndUninitialisedSdk() {
        module.showDetail(data("{\"userId\":\"u9\"}"));
        assertEquals("调用showDetail方法，idTask不能为空", ShadowToast.getTextOfLatestToast());
        // Empty mtId and appKey make hasInit false, so show only toasts. The final check also
        // shows that the showDetail call without idTask logged nothing.
        TJSDK.init(RuntimeEnvironment.getApplication(), "", "");
        module.show(data("{\"userId\":\"u9\"}"));
        assertEquals("淘金SDK未正常初始化，mtId和appKey不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("TJSDK").isEmpty());
    }
}
