package com.xzb.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Small working replacement for the outside permission library, which no registry here serves:
 * it asks Android for the permissions through a headless fragment of the activity and calls back
 * with the answer.
 */
@SuppressWarnings("deprecation")
public final class XXPermissions {

    private final Activity mActivity;
    private final ArrayList<String> mPermissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        mActivity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String permission) {
        mPermissions.add(permission);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                RequestFragment fragment = new RequestFragment();
                fragment.mCallback = callback;
                Bundle arguments = new Bundle();
                arguments.putStringArrayList("permissions", mPermissions);
                fragment.setArguments(arguments);
                mActivity.getFragmentManager().beginTransaction().add(fragment, "XXPermissions").commitAllowingStateLoss();
                return;
            }
        }
        callback.onGranted(mPermissions, true);
    }

    /**
     * Opens this app's own settings page, where the user can grant what was denied.
     */
    public static void startPermissionActivity(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
    }

    public static class RequestFragment extends Fragment {

        private OnPermissionCallback mCallback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(getArguments().getStringArrayList("permissions").toArray(new String[0]), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
            }
            Activity activity = getActivity();
            activity.getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (mCallback == null) {
                return;
            }
            if (!granted.isEmpty()) {
                mCallback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                mCallback.onDenied(denied, !activity.shouldShowRequestPermissionRationale(denied.get(0)));
            }
        }
    }
}
