/*
 * Estimates the screen diagonal in inches from display metrics and maps it to fixed width and
 * height tiers. getScreenInches catches any exception and returns 0, which both tier methods then
 * place in their smallest tier. Their own fallbacks of 960 and 580 apply only when something is
 * thrown past that catch.
 */
package com.soldevan.mobileplatform.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.soldevan.mobileplatform.activity.MobileTeaching;

import java.math.BigDecimal;

public class ScreenUtils {
    // 根据屏幕宽高的物理尺寸计算对角线英寸数
    public static double getScreenInches() {
        try {
            WindowManager wm = (WindowManager) MobileTeaching.getInstance().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // From API 17, real metrics cover the full panel including system bars; older versions
            // use the app-visible area, which can give a smaller size.
            if (android.os.Build.VERSION.SDK_INT >= 17) {
                display.getRealMetrics(displayMetrics);
            } else {
                display.getMetrics(displayMetrics);
            }
            // 屏幕实际宽度（像素个数除以每英寸像素个数）
            double width = displayMetrics.widthPixels / displayMetrics.xdpi;
            // 屏幕实际高度（像素个数除以每英寸像素个数）
            double height = displayMetrics.heightPixels / displayMetrics.ydpi;
            // Example: 1080 by 1920 pixels at 400 dpi is 2.7 by 4.8 inches, and the square root of
            // 7.29 plus 23.04 is about 5.507.
            double screenDiagonal = Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2));
            BigDecimal bigDecimal = new BigDecimal(screenDiagonal);
            // ROUND_UP rounds away from zero at one decimal, so 5.507 becomes 5.6 and 5.01 becomes
            // 5.1.
            return bigDecimal.setScale(1, BigDecimal.ROUND_UP).doubleValue();

        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取屏幕宽度标准
     */
    public static int getWidthTier() {
        try {
            double screenInches = 10;
            try {
                screenInches = getScreenInches();
            } catch (Exception e) {
                e.printStackTrace();
                return 960;
            }
            //按屏幕尺寸分档
            if (screenInches < 6) {
                return 640;
            } else if (screenInches >= 6 && screenInches < 7) {
                return 720;
            } else if (screenInches >= 7 && screenInches < 8) {
                return 820;
            } else {
                return 960;
            }
        } catch (Throwable e) {
        }
        return 960;
    }

    /**
     * 获得屏幕高度标准
     */
    public static int getHeightTier() {
        try {
            double screenInches = 10;
            try {
                screenInches = getScreenInches();
            } catch (Exception e) {
                e.printStackTrace();
                return 580;
            }
            //按屏幕尺寸分档
            if (screenInches < 7) {
                return 360;
            } else if (screenInches >= 7 && screenInches < 8) {
                return 482;
            } else {
                return 580;
            }
        } catch (Throwable e) {
        }
        return 580;
    }
}
