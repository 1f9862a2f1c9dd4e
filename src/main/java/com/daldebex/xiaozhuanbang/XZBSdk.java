/*
 * Entry point for a host app: a lazily created singleton stores the context and config passed to
 * init, and every page-opening call runs checkInit first. checkInit rejects a missing config or a
 * null or empty media id, app key or user id, and on Android 10 and above also OAID. Pages open as
 * XZBWebActivity through an Intent, with an optional taskId extra, or as the shared XZBWebFragment
 * instance with its task id set. The permission helpers act on READ_PHONE_STATE only below Android
 * 10; requestPermission asks once through XXPermissions, and later calls show an explanation
 * instead.
 */
package com.daldebex.xiaozhuanbang;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.daldebex.xiaozhuanbang.ui.PermissionTipsDialogFragment;
import com.daldebex.xiaozhuanbang.ui.activity.XZBWebActivity;
import com.daldebex.xiaozhuanbang.ui.fragment.XZBWebFragment;
import com.daldebex.xiaozhuanbang.utils.LogUtils;
import com.xzb.permission.OnPermissionCallback;
import com.xzb.permission.XXPermissions;

import java.util.List;

public class XZBSdk {

    private static XZBSdk mXZBSdk;
    private XZBConfig mConfig;
    private Context mContext;
    /**
     * Set by init; while false, checkInit refuses to open any page.
     */
    private boolean mIsInit = false;
    //申请权限的旗标
    private boolean isRequestedPermission = false;

    private XZBSdk() {
    }

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static synchronized XZBSdk getInstance() {
        if (mXZBSdk == null) {
            synchronized (XZBSdk.class) {
                if (mXZBSdk == null) {
                    mXZBSdk = new XZBSdk();
                }
            }
        }
        return mXZBSdk;
    }

    /**
     * Only stores its arguments; validation waits until checkInit runs when a page is opened, so a
     * bad config is reported then. Calling init again replaces both context and config.
     */
    public void init(Context context, XZBConfig config) {
        mIsInit = true;
        mContext = context;
        mConfig = config;
    }

    public XZBConfig getConfig() {
        return mConfig;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * If checkInit fails, no activity starts; the only effects are a log and possibly a debug
     * toast.
     */
    public void openHomePage(Context context) {
        if (checkInit()) {
            context.startActivity(new Intent(context, XZBWebActivity.class));
        }
    }

    /**
     * The task id is sent as the "taskId" int extra; openHomePage sends no extra.
     */
    public void openDetailPage(Context context, int taskId) {
        if (checkInit()) {
            Intent intent = new Intent(context, XZBWebActivity.class);
            intent.putExtra("taskId", taskId);
            context.startActivity(intent);
        }
    }

    /**
     * Resets the shared fragment's task id to 0, so an id set by an earlier getPageFragment(int)
     * call does not carry over.
     */
    public XZBWebFragment getPageFragment() {
        checkInit();
        XZBWebFragment.getInstance().setTaskId(0);
        return XZBWebFragment.getInstance();
    }

    /**
     * Returns the same shared instance as the no-argument overload, with the given task id set on
     * it.
     */
    public XZBWebFragment getPageFragment(int taskId) {
        checkInit();
        XZBWebFragment xzbWebFragment = XZBWebFragment.getInstance();
        xzbWebFragment.setTaskId(taskId);
        return xzbWebFragment;
    }

    /**
     * Checks in a fixed order and stops at the first failure: init flag, config, then media id,
     * app key and user id, each rejected when null or empty. Each rejection writes a log and, when
     * debug is on and a context exists, shows a toast. Example: debug on, media id "" gives a
     * toast and a log and returns false before the app key is read.
     */
    private boolean checkInit() {
        if (!mIsInit) {
            LogUtils.e("请先完成初始化后在进行后续操作");
            return false;
        }

        if (mConfig == null) {
            LogUtils.e("请先配置config信息");
            return false;
        }

        if (mConfig.getMediaId() == null) {
            // A toast needs a context, so with a null context only the log is written.
            if (mContext != null && mConfig.isDebug()) {
                Toast.makeText(mContext, "mediaId不能为null", Toast.LENGTH_SHORT).show();
            }
            LogUtils.e("mediaId不能为null");
            return false;
        }

        if ("".equals(mConfig.getMediaId())) {
            if (mContext != null && mConfig.isDebug()) {
                Toast.makeText(mContext, "mediaId不能为空", Toast.LENGTH_SHORT).show();
            }
            LogUtils.e("mediaId不能为空");
            return false;
        }
        if (mConfig.getAppKey() == null) {
            if (mContext != null && mConfig.isDebug()) {
                Toast.makeText(mContext, "appKey不能为null", Toast.LENGTH_SHORT).show();
            }
            LogUtils.e("appKey不能为null");
            return false;
        }

        if ("".equals(mConfig.getAppKey())) {
            if (mContext != null && mConfig.isDebug()) {
                Toast.makeText(mContext, "appKey不能为空", Toast.LENGTH_SHORT).show();
            }
            LogUtils.e("appKey不能为空");
            return false;
        }

        if (mConfig.getMediaUserId() == null) {
            if (mContext != null && mConfig.isDebug()) {
                Toast.makeText(mContext, "mediaUserId不能为null", Toast.LENGTH_SHORT).show();
            }
            LogUtils.e("mediaUserId不能为null，若在init时无法获得该参数，请在打开页面时调用XZBSdk.getInstance().getConfig().refreshMediaUserId()方法");
            return false;
        }

        if ("".equals(mConfig.getMediaUserId())) {
            if (mContext != null && mConfig.isDebug()) {
                Toast.makeText(mContext, "mediaUserId不能为空", Toast.LENGTH_SHORT).show();
            }
            LogUtils.e("mediaUserId不能为空，若在init时无法获得该参数，请在打开页面时调用XZBSdk.getInstance().getConfig().refreshMediaUserId()方法");
            return false;
        }

        // Below Android 10 the OAID is not checked, so an empty OAID passes there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (mConfig.getOAID() == null) {
                if (mContext != null && mConfig.isDebug()) {
                    Toast.makeText(mContext, "OAID不能为null", Toast.LENGTH_SHORT).show();
                }
                LogUtils.e("OAID不能为null，若在init时无法获得该参数，请在打开页面时调用XZBSdk.getInstance().getConfig().refreshOAID()方法");
                return false;
            }

            if ("".equals(mConfig.getOAID())) {
                if (mContext != null && mConfig.isDebug()) {
                    Toast.makeText(mContext, "oaid不能为空", Toast.LENGTH_SHORT).show();
                }
                LogUtils.e("oaid不能为空，若在init时无法获得该参数，请在打开页面时调用XZBSdk.getInstance().getConfig().refreshOAID()方法");
                return false;
            }
        }

        // The nickname and avatar checks only log; they never change the result.
        if (mConfig.getMediaUserNickName() == null) {
            LogUtils.e("mediaUserNickName请尽量提供，不提供也不会影响正常功能的使用");
        }

        if ("".equals(mConfig.getMediaUserNickName())) {
            LogUtils.e("mediaUserNickName请尽量提供，不提供也不会影响正常功能的使用");
        }


        if (mConfig.getMediaUserHeadImageUrl() == null) {
            LogUtils.e("mediaUserHeadImageUrl请尽量提供，不提供也不会影响正常功能的使用");
        }

        if ("".equals(mConfig.getMediaUserHeadImageUrl())) {
            LogUtils.e("mediaUserHeadImageUrl请尽量提供，不提供也不会影响正常功能的使用");
        }
        return true;
    }

    /**
     * 检查权限
     *
     * @return false 无权限，true有权限
     */
    public boolean checkPermission() {
        // Returns false whenever init gave no context, even on Android 10 and above. Otherwise it
        // returns true from Android 10 on without checking, and below that it reports whether
        // READ_PHONE_STATE is granted.
        if (mContext != null) {
            //android Q系统标识符
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return true;
            } else {
                //检查是否有权限
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * 申请权限
     *
     * @param activity 发起申请的页面
     */
    public void requestPermission(Activity activity) {
        // Below Android 10, matching checkPermission; on newer versions this does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // After the first request, a second ask explains the permission instead of asking again.
            if (isRequestedPermission) {
                // The explanation dialog needs a support fragment manager, so any other kind of
                // activity gets a toast instead.
                if (activity instanceof AppCompatActivity) {
                    PermissionTipsDialogFragment permissionTipsDialogFragment = new PermissionTipsDialogFragment();
                    permissionTipsDialogFragment.show(((AppCompatActivity) activity).getSupportFragmentManager(), "PermissionTipsDialogFragment");
                } else {
                    Toast.makeText(activity, "请打开获取设备识别码权限后尝试", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Set before the request is made, so every later call on this instance takes the
                // explanation branch, whatever the user answered.
                isRequestedPermission = true;
                XXPermissions.with(activity)
                        .permission(Manifest.permission.READ_PHONE_STATE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // On denial, after the callback's default handling, the activity
                                // is passed to XXPermissions.startPermissionActivity.
                                super.onDenied(permissions, never);
                                XXPermissions.startPermissionActivity(activity);
                            }
                        });
            }
        }
    }

}
