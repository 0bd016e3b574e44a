/*
 * Keeps a process-wide stack of weak references to activities, so being listed does not keep an
 * activity from being garbage collected. The singleton uses double-checked locking on a volatile
 * field, and the stack is created on the first add.
 */
package com.soldevan.mobileplatform.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Stack;

public final class WeakActivityCollector {
    
    private Stack<WeakReference<Activity>> activities;

    private static volatile WeakActivityCollector instance = null;
    
    private WeakActivityCollector() {}

    public static WeakActivityCollector getInstance() {
        if (instance == null) {
            synchronized (WeakActivityCollector.class) {
                if (instance == null) {
                    instance = new WeakActivityCollector();
                }
            }
        }
        return instance;
    }
    
    public void addActivity(Activity activity) {
        if (null == activities) {
            activities = new Stack<>();
        }
        activities.add(new WeakReference<>(activity));
    }

}
