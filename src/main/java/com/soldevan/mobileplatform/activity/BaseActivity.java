/*
 * Base activity for the app's screens: onCreate hides the title bar and registers the activity
 * with the MobileTeaching application, startActivity and finish add fade transitions, and
 * subclasses get helpers for screen size and for mapping a rotation angle to an orientation. The
 * application object must be a MobileTeaching, or the cast in onCreate throws.
 */
package com.soldevan.mobileplatform.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.soldevan.mobileplatform.R;

@SuppressLint(value = "Registered")
public class BaseActivity extends AppCompatActivity {

    protected int getScreenSize(boolean heightOrWidth) {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // true returns the height in pixels and false the width, both read from the default
        // display's metrics.
        return heightOrWidth ? dm.heightPixels : dm.widthPixels;
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that the closing screen uses these animations instead of
        // the default exit transition.
        overridePendingTransition(R.anim.no_anim, R.anim.fade_out);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, which subclasses do
        // only after this call.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        MobileTeaching mobileTeaching = (MobileTeaching)this.getApplication();
        mobileTeaching.registerActivity(this); //注册Activity
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Applies fade_in to the incoming screen and hold to this one.
        overridePendingTransition(R.anim.fade_in, R.anim.hold);
    }

    /**
     * Maps a device rotation angle to the matching screen orientation:
     * 315 to 45 is portrait, 45 to 135 reverse landscape, 135 to 225 reverse portrait
     * and 225 to 315 landscape; any other angle gives portrait
     * @param deviceOrientation - rotation angle in degrees
     * @return - matching screen orientation
     */
    protected int angleToOrientation(int deviceOrientation)
    {
        int rotationFlag = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // At the boundaries, 45 gives portrait, 46 reverse landscape, 315 landscape and 316
        // portrait; -1, which OrientationEventListener reports for an unknown angle, also stays
        // portrait.
        if ((deviceOrientation >= 0 && deviceOrientation <= 45) ||
                deviceOrientation > 315)
        { // portrait
            rotationFlag = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if (deviceOrientation > 45 && deviceOrientation <= 135)
        { // reverse landscape
            rotationFlag = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else if (deviceOrientation > 135 && deviceOrientation <= 225)
        { // reverse portrait
            rotationFlag = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        } else if (deviceOrientation > 225 && deviceOrientation <= 315)
        { // landscape
            rotationFlag = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        return rotationFlag;
    }
}
