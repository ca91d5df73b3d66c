// Stand-in for the XUtil library (not served here): runtime permission check and request through a helper activity, with callbacks.
package com.xuexiang.xutil.system;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.xuexiang.constant.PermissionConstants;
import com.xuexiang.xutil.XUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * permission(..).rationale(..).callback(..).request(): permissions already granted call back at
 * once; the others are asked for by PermissionActivity (declare it in the manifest), which hands
 * the result back here. The request state fields are public so inlined callers can reach them.
 */
public final class PermissionUtils {

    private static PermissionUtils sInstance;

    public OnRationaleListener mOnRationaleListener;
    public SimpleCallback mSimpleCallback;
    public FullCallback mFullCallback;
    public Set<String> mPermissions;
    public List<String> mPermissionsRequest;
    public List<String> mPermissionsGranted;
    public List<String> mPermissionsDenied;
    public List<String> mPermissionsDeniedForever;

    /** The permissions the app's manifest asks for. */
    public static List<String> getPermissions() {
        Context context = XUtil.getContext();
        try {
            String[] requested = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            return requested == null ? Collections.<String>emptyList() : Arrays.asList(requested);
        } catch (PackageManager.NameNotFoundException e) {
            return Collections.emptyList();
        }
    }

    public static boolean isGranted(final String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(XUtil.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Opens this app's page in the system settings. */
    public static void openAppSettings() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + XUtil.getContext().getPackageName()));
        XUtil.getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static PermissionUtils permission(final String... permissions) {
        return new PermissionUtils(permissions);
    }

    /** Groups are expanded; permissions the manifest does not ask for are dropped. */
    public PermissionUtils(final String... permissions) {
        List<String> declared = getPermissions();
        mPermissions = new LinkedHashSet<>();
        for (String permission : permissions) {
            for (String one : PermissionConstants.getPermissions(permission)) {
                if (declared.contains(one)) {
                    mPermissions.add(one);
                }
            }
        }
        sInstance = this;
    }

    public PermissionUtils rationale(final OnRationaleListener listener) {
        mOnRationaleListener = listener;
        return this;
    }

    public PermissionUtils callback(final SimpleCallback callback) {
        mSimpleCallback = callback;
        return this;
    }

    public PermissionUtils callback(final FullCallback callback) {
        mFullCallback = callback;
        return this;
    }

    public void request() {
        mPermissionsGranted = new ArrayList<>();
        mPermissionsRequest = new ArrayList<>();
        for (String permission : mPermissions) {
            if (isGranted(permission)) {
                mPermissionsGranted.add(permission);
            } else {
                mPermissionsRequest.add(permission);
            }
        }
        if (mPermissionsRequest.isEmpty()) {
            requestCallback();
        } else {
            startPermissionActivity();
        }
    }

    private void startPermissionActivity() {
        mPermissionsDenied = new ArrayList<>();
        mPermissionsDeniedForever = new ArrayList<>();
        PermissionActivity.start(XUtil.getContext());
    }

    /** Offers the rationale listener a say when the system would explain; true if it was asked. */
    private boolean rationale(final Activity activity) {
        boolean isRationale = false;
        if (mOnRationaleListener != null) {
            for (String permission : mPermissionsRequest) {
                if (activity.shouldShowRequestPermissionRationale(permission)) {
                    getPermissionsStatus(activity);
                    mOnRationaleListener.rationale(new OnRationaleListener.ShouldRequest() {
                        @Override
                        public void again(boolean again) {
                            if (again) {
                                startPermissionActivity();
                            } else {
                                requestCallback();
                            }
                        }
                    });
                    isRationale = true;
                    break;
                }
            }
            mOnRationaleListener = null;
        }
        return isRationale;
    }

    private void getPermissionsStatus(final Activity activity) {
        for (String permission : mPermissionsRequest) {
            if (isGranted(permission)) {
                mPermissionsGranted.add(permission);
            } else {
                mPermissionsDenied.add(permission);
                if (!activity.shouldShowRequestPermissionRationale(permission)) {
                    mPermissionsDeniedForever.add(permission);
                }
            }
        }
    }

    /** Calls onGranted when everything is granted, else onDenied; each callback once. */
    public void requestCallback() {
        boolean allGranted = mPermissionsRequest == null || mPermissionsRequest.isEmpty()
                || mPermissions.size() == mPermissionsGranted.size();
        boolean anyDenied = mPermissionsDenied != null && !mPermissionsDenied.isEmpty();
        if (mSimpleCallback != null) {
            if (allGranted) {
                mSimpleCallback.onGranted();
            } else if (anyDenied) {
                mSimpleCallback.onDenied();
            }
            mSimpleCallback = null;
        }
        if (mFullCallback != null) {
            if (allGranted) {
                mFullCallback.onGranted(mPermissionsGranted);
            } else if (anyDenied) {
                mFullCallback.onDenied(mPermissionsDeniedForever, mPermissionsDenied);
            }
            mFullCallback = null;
        }
        mOnRationaleListener = null;
    }

    private void onRequestPermissionsResult(final Activity activity) {
        getPermissionsStatus(activity);
        requestCallback();
    }

    /** Invisible activity that asks the system for the pending permissions of the last PermissionUtils. */
    public static class PermissionActivity extends Activity {

        public static void start(final Context context) {
            Intent starter = new Intent(context, PermissionActivity.class);
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(starter);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (sInstance == null || sInstance.mPermissionsRequest == null) {
                finish();
                return;
            }
            if (sInstance.rationale(this)) {
                finish();
                return;
            }
            requestPermissions(sInstance.mPermissionsRequest.toArray(new String[0]), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (sInstance != null) {
                sInstance.onRequestPermissionsResult(this);
            }
            finish();
        }
    }

    public interface OnRationaleListener {

        void rationale(ShouldRequest shouldRequest);

        interface ShouldRequest {
            void again(boolean again);
        }
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }
}
