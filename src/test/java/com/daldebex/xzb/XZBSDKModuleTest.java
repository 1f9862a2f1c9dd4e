/*
 * Drives XZBSDKModule's JavaScript-facing calls and checks which page each opens by reading the
 * URL loaded by the started XZBWebActivity's web view. Setup initialises the SDK through the
 * module with fixed values, so every expected URL shares QUERY. The tests then vary the task id,
 * the refreshed user fields, an empty mediaUserId and the back key.
 */
package com.daldebex.xzb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.daldebex.xiaozhuanbang.XZBSdk;
import com.daldebex.xiaozhuanbang.ui.activity.XZBWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.feature.uniapp.UniSDKInstance;

@RunWith(RobolectricTestRunner.class)
public class XZBSDKModuleTest {

    /**
     * The query built from the setup values, in getPageUrl's key order. The head image URL appears
     * percent-encoded. model is not one of the initSDK arguments.
     */
    private static final String QUERY = "?mediaId=m1&appKey=k1&mediaUserId=u1&oaid=oaid1&nickName=nick"
            + "&headImageUrl=https%3A%2F%2Fh%2F1.png&model=login";

    private Activity host;
    private XZBSDKModule module;

    @Before
    public void initSDK() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        module = new XZBSDKModule();
        module.mUniSDKInstance = new UniSDKInstance(host);
        module.initSDK("m1", "k1", "u1", "oaid1", "nick", "https://h/1.png", true);
    }

    /** Builds the activity that the last open call started and returns its web view. */
    private WebView startedPage() {
        // getNextStartedActivity removes the intent it returns, so each open call is read once.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(XZBWebActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records the start. Building the activity from the same intent runs the
        // fragment's onCreateView, which loads the URL.
        return webViewIn(Robolectric.buildActivity(XZBWebActivity.class, intent).setup().get());
    }

    private static WebView webViewIn(Activity activity) {
        // XZBWebActivity puts the fragment's web view straight into android.R.id.content, so it is
        // the first child.
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void openHomePageLoadsHomeWithConfig() {
        assertEquals("m1", XZBSdk.getInstance().getConfig().getMediaId());
        module.openHomePage();
        assertEquals("https://sdk.webhost.example/#/home" + QUERY, shadowOf(startedPage()).getLastLoadedUrl());
    }

    @Test
    public void openDetailPageLoadsThatTask() {
        // A non-zero id switches the path to detail and adds &taskId=42 after model.
        module.openDetailPage(42);
        assertEquals("https://sdk.webhost.example/#/detail" + QUERY + "&taskId=42",
                shadowOf(startedPage()).getLastLoadedUrl());
    }

    @Test
    public void refreshedValuesReachNextPage() {
        module.refreshMediaUserId("u2");
        module.refreshOAID("oaid2");
        module.refreshMediaUserNickName("nick2");
        module.openHomePage();
        String url = shadowOf(startedPage()).getLastLoadedUrl();
        // The URL is built from the config when the page's view is created, so values refreshed
        // before opening appear in it.
        assertTrue(url, url.contains("mediaUserId=u2&oaid=oaid2&nickName=nick2&"));
    }

    @Test
    public void pageFragmentShowsTaskInHostActivity() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow creates the fragment's view at once, so its URL can be read on the next line.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, XZBSdk.getInstance().getPageFragment(7)).commitNow();
        assertTrue(shadowOf(webViewIn(activity)).getLastLoadedUrl().endsWith("&model=login&taskId=7"));
    }

    @Test
    public void missingMediaUserIdOpensNothing() {
        // Initialises again with an empty mediaUserId. The open call then starts nothing, shows a
        // toast and logs the same message under tag XZBSdk, because debug is true.
        module.initSDK("m1", "k1", "", "oaid1", "nick", "https://h/1.png", true);
        module.openHomePage();
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals("mediaUserId不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("XZBSdk").get(0).msg.startsWith("mediaUserId不能为空"));
    }

    @Test
    public void backKeyGoesBackInPageBeforeClosing() {
        module.openHomePage();
        WebView webView = startedPage();
        Activity page = (Activity) webView.getContext();
        // Two history entries make canGoBack true exactly once.
        shadowOf(webView).pushEntryToHistory(shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).pushEntryToHistory("https://sdk.webhost.example/#/next");
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // The down event reaches onKeyDown, and the fragment consumes it by going back, so the
        // activity stays open. With no history left, the second press falls through and finishes
        // the activity.
        page.dispatchKeyEvent(down);
        page.dispatchKeyEvent(up);
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.dispatchKeyEvent(down);
        page.dispatchKeyEvent(up);
        assertTrue(page.isFinishing());
    }
}
