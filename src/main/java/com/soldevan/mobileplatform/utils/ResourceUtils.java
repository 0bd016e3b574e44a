/*
 * Static helpers that read strings and colors through one shared Context, which setContext stores.
 */
package com.soldevan.mobileplatform.utils;

import android.content.Context;

public class ResourceUtils {
    public static Context context = null;

    public static void setContext(Context newContext) {
        // A null argument is ignored, so the Context stored earlier stays in place.
        if (newContext != null) {
            context = newContext;
        }

    }

    /**
     * Requires setContext to have run with a non-null Context before any getter.
     */
    public static String getString(int resId) {
        return context.getResources().getString(resId);
    }

    public static int getColor2(int resId) {
        return context.getResources().getColor(resId);
    }

    public static int getColor(int resId) {
        return getColor2(resId);
    }

    public static String getStringWithArgs(int resId, Object... formatArgs) {
        return context.getResources().getString(resId, formatArgs);
    }
}
