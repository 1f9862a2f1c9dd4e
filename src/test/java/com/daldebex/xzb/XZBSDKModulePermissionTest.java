/*
 * Runs the module's open calls with SDK_INT forced to Android 9 and checks the permission path.
 * The first open asks for READ_PHONE_STATE instead of starting a page. A second open while still
 * ungranted shows the tips dialog. A grant lets the page start. A denial opens the app's settings
 * page, and the next open shows a toast. Each test clears the XZBSdk singleton first and restores
 * SDK_INT afterwards, so neither leaks into other tests.
 */
package com.daldebex.xzb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.daldebex.xiaozhuanbang.XZBSdk;
import com.daldebex.xiaozhuanbang.ui.activity.XZBWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import io.dcloud.feature.uniapp.UniSDKInstance;

/** Android 9: the open calls ask for READ_PHONE_STATE first. */
@RunWith(RobolectricTestRunner.class)
public class XZBSDKModulePermissionTest {

    private final int sdk = Build.VERSION.SDK_INT;

    @Before
    public void android9() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        // Clears the XZBSdk singleton, so config set by an earlier test is gone.
        ReflectionHelpers.setStaticField(XZBSdk.class, "mXZBSdk", null);
    }

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    private XZBSDKModule moduleIn(Activity host) {
        XZBSDKModule module = new XZBSDKModule();
        module.mUniSDKInstance = new UniSDKInstance(host);
        module.initSDK("m1", "k1", "u1", "", "nick", "https://h/1.png", true);
        return module;
    }

    /** Opens the home page and returns the permission request that it made instead. */
    private Intent openAsksPermission(XZBSDKModule module, Activity host) {
        module.openHomePage();
        // Runs the work posted to the main looper, so the permission request is recorded before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent request = shadowOf(host).getNextStartedActivity();
        // Robolectric records requestPermissions as a started intent whose extra lists the
        // requested names.
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
        // Only the request was started; no page opened alongside it.
        assertNull(shadowOf(host).getNextStartedActivity());
        return request;
    }

    @Test
    public void asksThenExplainsThenOpensOnceGranted() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        XZBSDKModule module = moduleIn(host);
        assertFalse(XZBSdk.getInstance().checkPermission());
        openAsksPermission(module, host);

        // The permission is still not granted and no result came back, so this second call shows
        // the dialog under this tag.
        module.openHomePage();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag("PermissionTipsDialogFragment"));

        // Grants the permission directly in the application. After that, the open call starts
        // XZBWebActivity at once, with no looper idle needed.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertTrue(XZBSdk.getInstance().checkPermission());
        module.openHomePage();
        assertEquals(XZBWebActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void denialOpensAppSettingsThenToasts() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        XZBSDKModule module = moduleIn(host);
        Intent request = openAsksPermission(module, host);
        // Sends back a denial in the shape the system permission dialog reports.
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES",
                        new String[] {Manifest.permission.READ_PHONE_STATE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[] {PackageManager.PERMISSION_DENIED}));
        Intent settings = shadowOf(host).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app's own package.
        assertEquals("package:uni.app.UNIBD9DE04", settings.getDataString());

        module.openHomePage();
        assertEquals("请打开获取设备识别码权限后尝试", ShadowToast.getTextOfLatestToast());
    }
}
