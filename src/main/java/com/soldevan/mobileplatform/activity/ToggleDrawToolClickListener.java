/*
 * Toggles drawing mode on the photo editor, using the colour group's visibility as the state. When
 * the group is GONE it is shown, the draw view switches to pen mode and the tool icon shows
 * pen-on; otherwise all three are reversed. INVISIBLE counts as shown, since only GONE is tested.
 */
package com.soldevan.mobileplatform.activity;

import android.view.View;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.widget.PhotoDrawView;

class ToggleDrawToolClickListener implements View.OnClickListener {
    final Camera2Activity activity;

    ToggleDrawToolClickListener(Camera2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.colorGroup.getVisibility() == View.GONE) {
            this.activity.colorGroup.setVisibility(View.VISIBLE);
            this.activity.drawView.setCurrentType(PhotoDrawView.PenMode.PEN);
            this.activity.toolDone.setImageResource(R.mipmap.camera_pen_on);
        } else {
            this.activity.colorGroup.setVisibility(View.GONE);
            this.activity.drawView.setCurrentType(PhotoDrawView.PenMode.NORMAL);
            this.activity.toolDone.setImageResource(R.mipmap.camera_pen_off);
        }
    }
}
