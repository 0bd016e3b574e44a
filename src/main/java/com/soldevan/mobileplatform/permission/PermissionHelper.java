/*
 * Wraps the RxPermissions storage-read request in a plain callback. Each boolean the library emits
 * calls one of the two listener methods: granted when true, denied when false.
 */
package com.soldevan.mobileplatform.permission;

import android.Manifest;
import android.annotation.SuppressLint;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Asks for reading the phone's storage, where the files to send are.
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public interface OnPermissionCheckListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    @SuppressLint("CheckResult")
    public static void requestPermission(FragmentActivity activity, OnPermissionCheckListener listener) {
        // The returned Disposable is dropped, hence the CheckResult suppression. A true value
        // means the permission is held.
        new RxPermissions(activity).request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                listener.onPermissionGranted();
            } else {
                listener.onPermissionDenied();
            }
        });
    }
}
