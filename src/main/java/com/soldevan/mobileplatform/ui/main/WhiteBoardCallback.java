/*
 * Receives the granted flag of a permission request made for MainActivity. invoke unboxes it and
 * calls openWhiteBoard, which starts WhiteBoardActivity when the permission was granted and shows
 * a short permission toast when it was denied. invoke then returns Unit, as Kotlin's Function1
 * requires.
 */
package com.soldevan.mobileplatform.ui.main;

import android.content.Intent;
import android.widget.Toast;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.ui.whiteboard.WhiteBoardActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class WhiteBoardCallback extends Lambda implements Function1 {

    WhiteBoardCallback(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final void openWhiteBoard(boolean it) {
        if (it) {
            Intent whiteboardIntent = new Intent(this.activity, WhiteBoardActivity.class);
            this.activity.startActivity(whiteboardIntent);
        } else {
            Toast.makeText(this.activity, R.string.ask_permission, Toast.LENGTH_SHORT).show();
        }

    }

    public Object invoke(Object granted) {
        this.openWhiteBoard((boolean) granted);
        return Unit.INSTANCE;
    }

    final MainActivity activity;

}
