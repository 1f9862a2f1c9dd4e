/*
 * Exposes the XZB SDK to uni-app JavaScript through methods on the UniModule. initSDK builds an
 * XZBConfig from the script's arguments and hands it, together with the host context, to the
 * XZBSdk singleton. The two open methods show a page only when the SDK's permission check passes,
 * and otherwise ask for permission instead. The refresh methods update fields of the config that
 * the singleton returns from getConfig, without calling init again.
 */
package com.daldebex.xzb;

import android.app.Activity;
import android.widget.Toast;

import com.daldebex.xiaozhuanbang.XZBConfig;
import com.daldebex.xiaozhuanbang.XZBSdk;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.common.UniModule;

public class XZBSDKModule extends UniModule {

    /**
     * uni将该方法转换为js方法
     */
    @UniJSMethod(uiThread = false)
    public void initSDK(String mediaId,String appKey,String mediaUserId,String oaid,
                        String mediaUserNickName,String mediaUserHeadImageUrl,boolean debug) {
        //初始化参数
        //mediaId 分配的媒体ID
        //appKey 分配的媒体Key
        //mediaUserId 媒体标识
        //oaid 移动安全联盟匿名设备标识符
        //mediaUserNickName 媒体用户昵称
        //mediaUserHeadImageUrl 媒体用户头像地址
        //debug 是否打印日志
        XZBConfig config = new XZBConfig.Builder()
                .setMediaId(mediaId) //分配的媒体ID
                .setAppKey(appKey)//分配的媒体Key
                .setMediaUserId(mediaUserId)//媒体标识
                .setOaid(oaid)//移动安全联盟匿名设备标识符
                .setMediaUserNickName(mediaUserNickName)//媒体用户昵称
                .setMediaUserHeadImageUrl(mediaUserHeadImageUrl)//媒体用户头图地址
                .setDebug(debug)//是否打印日志
                .build();
        // mUniSDKInstance is inherited from UniModule, and its context is the one passed to init
        // and to every later SDK call in this class.
        XZBSdk.getInstance().init(mUniSDKInstance.getContext(),config);
    }

    /**
     * uni将该方法转换为js方法
     */
    @UniJSMethod(uiThread = false)
    public void openDetailPage(int detailId) {
        // When the check fails, the page is not opened and no retry follows, so the script must
        // call this method again after permission is granted.
        if(XZBSdk.getInstance().checkPermission()) {
            XZBSdk.getInstance().openDetailPage(mUniSDKInstance.getContext(), detailId);
        }else {
            //没有权限时请求权限
            if(mUniSDKInstance.getContext() instanceof Activity){
                // requestPermission takes an Activity, which is why the context is type-checked
                // first.
                XZBSdk.getInstance().requestPermission((Activity) mUniSDKInstance.getContext());
            }else {
                // If the context is not an Activity, this short toast is the only result, and no
                // permission request is made.
                Toast.makeText(mUniSDKInstance.getContext(),"无法获取Activity", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Follows the same permission flow as openDetailPage, but opens the home page and takes no id.
     */
    @UniJSMethod(uiThread = false)
    public void openHomePage() {
        if(XZBSdk.getInstance().checkPermission()) {
            XZBSdk.getInstance().openHomePage(mUniSDKInstance.getContext());
        }else {
            //没有权限时请求权限
            if(mUniSDKInstance.getContext() instanceof Activity){
                XZBSdk.getInstance().requestPermission((Activity) mUniSDKInstance.getContext());
            }else {
                Toast.makeText(mUniSDKInstance.getContext(),"无法获取Activity", Toast.LENGTH_SHORT).show();
            }
           }
    }
    /**
     * 调用此方法可以更新移动安全联盟匿名设备标识
     */
    @UniJSMethod(uiThread = false)
    public void refreshOAID(String oaid) {
        // Passes the new OAID to the singleton's current config object.
        XZBSdk.getInstance().getConfig().refreshOAID(oaid);
    }

    /**
     * 调用此方法可以更新媒体标识
     */
    @UniJSMethod(uiThread = false)
    public void refreshMediaUserId(String mediaUserId) {
        // Passes the new media user id to the singleton's current config object.
        XZBSdk.getInstance().getConfig().refreshMediaUserId(mediaUserId);
    }


    /**
     * 调用此方法可以更新媒体用户昵称
     */
    @UniJSMethod(uiThread = false)
    public void refreshMediaUserNickName(String mediaUserNickName) {
        // Passes the new nickname to the singleton's current config object.
        XZBSdk.getInstance().getConfig().refreshMediaUserNickName(mediaUserNickName);
    }

    /**
     * 调用此方法可以更新媒体用户头像地址
     */
    @UniJSMethod(uiThread = false)
    public String testMethodPlaceholderNeverUsed() {
        return null;
    }
}
