package com.daldebex.xiaozhuanbang.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.xzb.permission.XXPermissions;

/**
 * Tells the user that the device-identifier permission is needed and opens the app's permission
 * settings.
 */
public class PermissionTipsDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireActivity is read again when the button is pressed, so settings open from
        // whichever activity holds the dialog at that time.
        return new AlertDialog.Builder(requireActivity())
                .setMessage("请打开获取设备识别码权限后尝试")
                .setPositiveButton("去设置", (dialog, which) -> XXPermissions.startPermissionActivity(requireActivity()))
                .setNegativeButton("取消", null)
                .create();
    }
}
