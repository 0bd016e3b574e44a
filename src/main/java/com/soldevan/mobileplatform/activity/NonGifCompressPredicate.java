/*
 * Tells the compressor which paths to compress. Null or empty paths, and any path ending in .gif
 * in any letter case, are skipped.
 */
package com.soldevan.mobileplatform.activity;

import android.text.TextUtils;

import top.zibin.luban.CompressionPredicate;

class NonGifCompressPredicate implements CompressionPredicate {
    final Camera2Activity activity;

    NonGifCompressPredicate(Camera2Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean apply(String path) {
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }
}
