/*
 * Exposes two JS-callable methods that let a uni-app page open TJSDK screens on the hosting
 * Activity. Each method stores the user id from the passed JSON, and stops with a toast when TJSDK
 * reports it is not initialized. It then requests an OAID through OAIDHelper and opens the screen
 * from the callback. When the lookup reports an error, an empty OAID is passed instead. showDetail
 * also requires a non-empty idTask.
 */
package com.fc.tjcpl.uniplugin;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.fc.tjcpl.sdk.TJSDK;
import com.lk.oaid.ErrorCode;
import com.lk.oaid.IGetter;
import com.lk.oaid.OAIDHelper;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.common.UniModule;

public class TaoJinModule extends UniModule {
    @UniJSMethod(uiThread = true)
    public void show(JSONObject data) {
        // With null data no user id is set here, and the call still proceeds with whatever TJSDK
        // already holds.
        if (data != null) {
            Log.e("TaoJinModule","init data:" + data.toJSONString());
            //data中包含着用户唯一标识，请替换成应用内用户的唯一值
            String userId = data.getString("userId");
            // This runs before the init check, so the id is stored even when the method returns
            // early below.
            TJSDK.setUserId(userId);
        }
        if (!TJSDK.hasInit()) {
            Toast.makeText(mUniSDKInstance.getContext(),"淘金SDK未正常初始化，mtId和appKey不能为空",Toast.LENGTH_LONG).show();
            return;
        }
        OAIDHelper helper = new OAIDHelper();
        helper.getOaid(mUniSDKInstance.getContext(), new IGetter() {
            @Override
            public void onOAIDGetComplete(String oaid) {
                // The screen opens only if the instance is still present and its context is an
                // Activity; otherwise the result is dropped silently.
                if (mUniSDKInstance != null && mUniSDKInstance.getContext() instanceof Activity) {
                    TJSDK.show((Activity) mUniSDKInstance.getContext(), oaid);
                }
            }

            @Override
            public void onOAIDGetError(ErrorCode errorcode, Exception error) {
                if (mUniSDKInstance != null && mUniSDKInstance.getContext() instanceof Activity) {
                    // A failed OAID lookup does not block the screen; it opens with an empty OAID.
                    TJSDK.show((Activity) mUniSDKInstance.getContext(),"");
                }
            }
        });
    }

    @UniJSMethod(uiThread = true)
    public void showDetail(JSONObject data) {
        // Starts empty so that null data, or a missing key, reaches the emptiness check below and
        // shows the toast.
        String idTask = "";
        if (data != null) {
            idTask = data.getString("idTask");
            //data中包含着用户唯一标识，请替换成应用内用户的唯一值
            String userId = data.getString("userId");
            TJSDK.setUserId(userId);
        }
        if (!TJSDK.hasInit()) {
            Toast.makeText(mUniSDKInstance.getContext(),"淘金SDK未正常初始化，mtId和appKey不能为空",Toast.LENGTH_LONG).show();
            return;
        }
        //检查传递参数的合法性
        if (TextUtils.isEmpty(idTask)) {
            Toast.makeText(mUniSDKInstance.getContext(),"调用showDetail方法，idTask不能为空",Toast.LENGTH_LONG).show();
            return;
        }

        // The anonymous callback can only capture an effectively final local, so the value is
        // copied once here.
        final String finalIdTask = idTask;
        OAIDHelper helper = new OAIDHelper();
        helper.getOaid(mUniSDKInstance.getContext(), new IGetter() {
            @Override
            public void onOAIDGetComplete(String oaid) {
                if (mUniSDKInstance != null && mUniSDKInstance.getContext() instanceof Activity) {
                    TJSDK.showDetail((Activity) mUniSDKInstance.getContext(),
                            finalIdTask, oaid);
                }
            }

            @Override
            public void onOAIDGetError(ErrorCode errorcode, Exception error) {
                if (mUniSDKInstance != null && mUniSDKInstance.getContext() instanceof Activity) {
                    TJSDK.showDetail((Activity) mUniSDKInstance.getContext(),
                            finalIdTask, "");
                }
            }
        });
    }
}
