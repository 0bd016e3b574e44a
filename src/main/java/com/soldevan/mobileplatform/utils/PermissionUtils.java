/*
 * Runtime permission requests built on RxPermissions, reached through the INSTANCE singleton. Most
 * requests go through requestPermissionsWithResult, which asks for all names at once and
 * subscribes PermissionResultConsumer, holding the Boolean listener, to the single result.
 * requestAllPermissions instead lets the caller fill a PermissionCallbacks holder first, then
 * subscribes PermissionConsumer to one Permission per name. requestFloatPermission checks the
 * overlay setting before asking for the camera.
 */
package com.soldevan.mobileplatform.utils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionUtils {
    public static final PermissionUtils INSTANCE = new PermissionUtils();

    /**
     * Holds the granted and denied callbacks the caller sets inside requestAllPermissions'
     * listener; both stay null unless set.
     */
    public final static class PermissionCallbacks {
        private Function1<? super Permission[], Unit> deniedCallback;
        private Function1<? super Permission[], Unit> grantedCallback;

        public final Function1<Permission[], Unit> getDeniedCallback() {
            // Unchecked cast; a Function1 that accepts any supertype of Permission[] can take a
            // Permission[].
            return (Function1<Permission[], Unit>) deniedCallback;
        }

        public final Function1<Permission[], Unit> getGrantedCallback() {
            return (Function1<Permission[], Unit>) grantedCallback;
        }

        public final void setDeniedCallback(Function1<? super Permission[], Unit> deniedCallback) {
            this.deniedCallback = deniedCallback;
        }

        public final void setGrantedCallback(Function1<? super Permission[], Unit> grantedCallback) {
            this.grantedCallback = grantedCallback;
        }
    }

    private PermissionUtils() {
    }

    private static String[] REQUIRED_PERMISSIONS = { "android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CHANGE_WIFI_STATE", "android.permission.ACCESS_WIFI_STATE", "android.permission.WRITE_EXTERNAL_STORAGE" };


    /**
     * listener is raw but is invoked with a PermissionCallbacks to fill in.
     */
    public final void requestAllPermissions(FragmentActivity activity, Function1 listener) {
        requestPermissionsInternal(new RxPermissions(activity), REQUIRED_PERMISSIONS, listener);
    }

    public final void requestAudioPermission(FragmentActivity activity, Function1<? super Boolean, Unit> listener) {
        requestPermissionsWithResult(activity, new String[] { "android.permission.RECORD_AUDIO" }, listener);
    }

    public final void requestCameraPermission(FragmentActivity activity, Function1 listener) {
        requestPermissionsWithResult(activity, new String[] { "android.permission.CAMERA" }, listener);
    }

    public final void requestStoragePermission(FragmentActivity activity, Function1<? super Boolean, Unit> listener) {
        requestPermissionsWithResult(activity, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, listener);
    }

    /**
     * The storage the PPT and whiteboard screens keep their pages in.
     */
    public final void requestCommonPermissions(FragmentActivity activity, Function1<? super Boolean, Unit> listener) {
        requestPermissionsWithResult(activity, new String[] { "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" }, listener);
    }

    /**
     * Asked before the camera tiles open the capture screen. Where drawing over other apps is not
     * allowed yet, the fragment asks for that with request code 1, whose result starts the
     * floating record bar; else the camera is asked for, and a refusal is answered with the camera
     * warning.
     */
    public final void requestFloatPermission(Fragment fragment, Function1<? super Boolean, Unit> listener) {
        if (!Settings.canDrawOverlays(fragment.requireContext())) {
            fragment.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + fragment.requireContext().getPackageName())), 1);
            // The listener is not called on this path; the outcome arrives through the fragment's
            // activity result.
            return;
        }
        requestPermissionsWithResult(fragment.requireActivity(), new String[] { "android.permission.CAMERA" }, listener);
    }

    @SuppressLint("CheckResult")
    public final void requestPermissionsWithResult(FragmentActivity activity, String[] permissions, Function1<? super Boolean, Unit> listener) {
        // RxPermissions.request emits one Boolean, true only when every permission is granted;
        // copyOf hands it a copy of the array.
        new RxPermissions(activity).request(Arrays.copyOf(permissions, permissions.length)).subscribe(new PermissionResultConsumer(listener));
    }

    @SuppressLint("CheckResult")
    private final void requestPermissionsInternal(RxPermissions receiver, String[] permissions, Function1<? super PermissionCallbacks, Unit> listener) {
        PermissionCallbacks callbacks = new PermissionCallbacks();
        // The listener runs before subscribing, so the callbacks are in place by the time results
        // arrive.
        listener.invoke(callbacks);

        // requestEach emits one Permission for each requested name.
        receiver.requestEach(Arrays.copyOf(permissions, permissions.length)).subscribe(new PermissionConsumer(permissions, callbacks));
    }
}
