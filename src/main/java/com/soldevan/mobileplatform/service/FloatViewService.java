package com.soldevan.mobileplatform.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.soldevan.mobileplatform.activity.MobileTeaching;
import com.soldevan.mobileplatform.utils.FloatWindowManager;

/**
 * Runs the floating record bar over other apps: each start shows the bar (it is shown once), and
 * the service stops when the bar is closed.
 */
public class FloatViewService extends Service {

    /**
     * The service registers itself on the app for its lifetime. onDestroy clears it again.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        ((MobileTeaching) getApplication()).recordManager = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Called on every start. Showing the bar more than once is left to the window manager.
        FloatWindowManager.getInstance(getApplicationContext()).showScreenRecordLayout(startId);
        // Not restarted by the system after being killed.
        return START_NOT_STICKY;
    }

    /** The bar is up; the service keeps running for it. */
    public void onFloatWindowShown() {
    }

    /** The bar was closed: nothing is left to run. */
    public void onFloatWindowClosed() {
        // Ends the service.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        ((MobileTeaching) getApplication()).recordManager = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
