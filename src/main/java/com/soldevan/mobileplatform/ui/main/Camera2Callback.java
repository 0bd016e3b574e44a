/*
 * Receives the granted flag of a permission request. If granted, it opens Camera2Activity from the
 * fragment and passes the stored position under the "positon" extra. If denied, it shows a short
 * camera-permission toast. Both fields are fixed at construction, so each instance serves one
 * request.
 */
package com.soldevan.mobileplatform.ui.main;

import android.content.Intent;
import android.widget.Toast;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.activity.Camera2Activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class Camera2Callback extends Lambda implements Function1 {

    Camera2Callback(FirstFragment fragment, int position) {
        super(1);
        this.fragment = fragment;
        this.position = position;
    }

    public final void openCamera2(boolean it) {
        if (it) {
            Intent camera2Intent = new Intent(this.fragment.getContext(), Camera2Activity.class);
            // Intent extras are looked up by exact key, so the receiving screen must read
            // "positon" with this same spelling.
            camera2Intent.putExtra("positon", this.position);
            this.fragment.startActivity(camera2Intent);
        } else {
            Toast.makeText(this.fragment.getContext(), R.string.requeset_camera_permission, 0).show();
        }

    }

    public Object invoke(Object granted) {
        this.openCamera2((boolean) granted);
        return Unit.INSTANCE;
    }

    final FirstFragment fragment;
    final int position;

}
