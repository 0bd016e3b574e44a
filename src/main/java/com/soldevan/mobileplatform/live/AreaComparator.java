/*
 * Orders camera output sizes by pixel area, width times height, so the smallest or largest size
 * can be picked.
 */
package com.soldevan.mobileplatform.live;

import android.util.Size;

import java.util.Comparator;

class AreaComparator implements Comparator<Size> {
    final CameraController controller;

    AreaComparator(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public int compare(Size lhs, Size rhs) {
        return Long.signum(lhs.getWidth() * lhs.getHeight() - rhs.getWidth() * rhs.getHeight());
    }
}
