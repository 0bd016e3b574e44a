/*
 * Singleton enum of helpers for a downloaded APK: it names the file from the URL or the app label,
 * reads the label and icon through c, and opens the system installer on a file.
 */
package com.king.app.updater.d;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * @desc: APK 安装器
 */
public enum a_2 {

    INSTANCE;

    public String a(Context context, String url, String fallbackName) {
        if (url.endsWith(".apk")) {
            // A URL ending in "dl/demo.apk" yields "demo.apk"; a URL ending in ".apk?x=1" fails
            // the check and falls through to the label.
            return url.substring(url.lastIndexOf("/") + 1);
        }
        String label = b(context);
        return String.format("%s.apk", TextUtils.isEmpty(label) ? fallbackName : label);
    }

    public String b(Context context) {
        try {
            PackageInfo packageInfo = c(context);
            int labelRes = packageInfo.applicationInfo.labelRes;
            // When the label is a literal string, labelRes is 0, so getString throws, the catch
            // returns null and callers fall back to fallbackName.
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public PackageInfo c(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    public int a(Context context) {
        try {
            PackageInfo packageInfo = c(context);
            return packageInfo.applicationInfo.icon;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void a(Context context, File apkFile, String authority) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory("android.intent.category.DEFAULT");
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(context, authority, apkFile);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

}
