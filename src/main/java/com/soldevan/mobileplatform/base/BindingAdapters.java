package com.soldevan.mobileplatform.base;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

/**
 * Image helpers for views the screens and adapters fill.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /** Shows the image resource cropped to a circle (avatars). */
    public static void loadCircle(ImageView view, int resId) {
        Resources resources = view.getResources();
        RoundedBitmapDrawable drawable =
                RoundedBitmapDrawableFactory.create(resources, BitmapFactory.decodeResource(resources, resId));
        drawable.setCircular(true);
        view.setImageDrawable(drawable);
    }
}
