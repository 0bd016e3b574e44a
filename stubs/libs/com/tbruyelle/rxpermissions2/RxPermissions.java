// Stand-in for RxPermissions 0.x (rxpermissions2; not served by any registry): only the members this app calls.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

/**
 * Runtime permission requests as Observables. On subscription each permission is checked with
 * ContextCompat.checkSelfPermission; the ones not yet granted are asked for in one system
 * request (the activity's ActivityResultRegistry, which calls ActivityCompat.requestPermissions
 * and receives the activity's onRequestPermissionsResult), and the answers are emitted when it
 * returns; a permission counts as granted when the answer grants it or it is held by then.
 * Subscribe on the main thread.
 */
public class RxPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** One value, true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(permission -> permission.granted).toObservable();
    }

    /** One Permission per requested name, in the order given, then completes. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> ask(permissions, result -> {
            for (Permission permission : result) {
                emitter.onNext(permission);
            }
            emitter.onComplete();
        }));
    }

    private interface Answer {
        void accept(List<Permission> result);
    }

    /**
     * A permission revoked by device policy is put in the system request here, unlike
     * RxPermissions, which reports it as denied without asking.
     */
    private void ask(String[] permissions, Answer answer) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            answer.accept(answers(permissions, Collections.emptyMap()));
            return;
        }
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(activity.getActivityResultRegistry().register(
                "rxpermissions#" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                grants -> {
                    launcher.get().unregister();
                    answer.accept(answers(permissions, grants));
                }));
        launcher.get().launch(missing.toArray(new String[0]));
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Granted when the request's answer says so or the permission is held now (an interrupted
     * request answers with nothing).
     */
    private List<Permission> answers(String[] permissions, Map<String, Boolean> grants) {
        List<Permission> result = new ArrayList<>(permissions.length);
        for (String permission : permissions) {
            boolean granted = Boolean.TRUE.equals(grants.get(permission)) || isGranted(permission);
            boolean rationale = !granted
                    && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            result.add(new Permission(permission, granted, rationale));
        }
        return result;
    }
}
