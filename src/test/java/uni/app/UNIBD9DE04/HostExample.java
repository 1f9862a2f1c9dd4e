/*
 * A runnable demo rather than a test. It starts TJSDK from the manifest, creates both modules over
 * one AppCompatActivity, makes the calls the app's JavaScript would make, and prints each outcome
 * instead of asserting. Pages are read by building the started XZBWebActivity from its intent.
 * TaoJin outcomes come from the TJSDK log lines and the latest toast.
 */
package uni.app.UNIBD9DE04;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.daldebex.xiaozhuanbang.XZBSdk;
import com.daldebex.xiaozhuanbang.ui.activity.XZBWebActivity;
import com.daldebex.xzb.XZBSDKModule;
import com.fc.tjcpl.uniplugin.TaoJinAppHookProxy;
import com.fc.tjcpl.uniplugin.TaoJinModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.feature.uniapp.UniSDKInstance;

/**
 * The start: plays the uni-app runtime's part (app start, a page instance, the JavaScript calls)
 * and prints what each call brought about. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    private AppCompatActivity host;

    @Test
    public void run() {
        new TaoJinAppHookProxy().onCreate(RuntimeEnvironment.getApplication());
        // AppCompatActivity gives the host the support fragment manager that getPageFragment's
        // fragment is added through.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        XZBSDKModule xzb = new XZBSDKModule();
        xzb.mUniSDKInstance = new UniSDKInstance(host);
        TaoJinModule taoJin = new TaoJinModule();
        taoJin.mUniSDKInstance = new UniSDKInstance(host);

        xzb.initSDK("m1", "k1", "u1", "oaid1", "nick", "https://h/1.png", true);
        xzb.openHomePage();
        printStartedPage("openHomePage()");
        xzb.openDetailPage(42);
        printStartedPage("openDetailPage(42)");
        xzb.refreshMediaUserId("u2");
        xzb.refreshOAID("oaid2");
        xzb.refreshMediaUserNickName("nick2");
        xzb.openHomePage();
        printStartedPage("refresh*, openHomePage()");
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, XZBSdk.getInstance().getPageFragment(7)).commitNow();
        System.out.println("getPageFragment(7) in host -> " + loadedUrl(host));
        // An empty mediaUserId is expected to start no page, so printStartedPage prints the toast
        // instead.
        xzb.refreshMediaUserId("");
        xzb.openHomePage();
        printStartedPage("refreshMediaUserId(\"\"), openHomePage()");

        taoJin.show(JSONObject.parseObject("{\"userId\":\"u9\"}"));
        taoJin.showDetail(JSONObject.parseObject("{\"idTask\":\"t5\",\"userId\":\"u9\"}"));
        // Prints every TJSDK line logged so far, which covers both calls above.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TJSDK")) {
            System.out.println("TJSDK: " + item.msg);
        }
        taoJin.showDetail(JSONObject.parseObject("{\"userId\":\"u9\"}"));
        System.out.println("showDetail without idTask -> toast: " + ShadowToast.getTextOfLatestToast());
    }

    private void printStartedPage(String call) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Null means the call started nothing. The toast shown is the latest of the whole run,
        // which may come from an earlier call if this one showed none.
        if (intent == null) {
            System.out.println(call + " -> no page; toast: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        System.out.println(call + " -> started " + intent.getComponent().getShortClassName() + ", loaded "
                + loadedUrl(Robolectric.buildActivity(XZBWebActivity.class, intent).setup().get()));
    }

    private static String loadedUrl(Activity activity) {
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return shadowOf(webView).getLastLoadedUrl();
    }
}
