package com.soldevan.mobileplatform.graffiti;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Reads a picture file, scaled down by powers of two to about the screen's width.
 */
public final class BitmapLoader {
    private BitmapLoader() {
    }

    /**
     * Null when the path is null or the file is no picture.
     */
    public static Bitmap load(String path, Context context) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, without decoding pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int sample = 1;
        // Keeps halving while the halved width still reaches the screen. A 4000-wide picture on a
        // 1080-wide screen gets sample 2 and comes out 2000 wide.
        while (options.outWidth / (sample * 2) >= screenWidth) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
