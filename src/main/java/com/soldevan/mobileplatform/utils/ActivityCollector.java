/*
 * Records activities in a process-wide singleton, either on its own stack or, when built with
 * useWeakCollector set, by handing each one to the WeakActivityCollector singleton. getInstance
 * builds the instance with true, so addActivity takes the weak path.
 */
package com.soldevan.mobileplatform.utils;

import android.app.Activity;

import java.util.Stack;

public class ActivityCollector {

    private Stack<Activity> activityStack;

    private static volatile ActivityCollector instance;

    private boolean useWeakCollector = false;

    private WeakActivityCollector weakCollector;

    private ActivityCollector(boolean useWeakCollector) {
        this.useWeakCollector = useWeakCollector;
        this.weakCollector = WeakActivityCollector.getInstance();
    }

    /**
     * Double-checked locking on the class; instance is volatile, so a thread that sees it non-null
     * also sees its fields set.
     */
    public static ActivityCollector getInstance() {
        if (null == instance) {
            synchronized (ActivityCollector.class) {
                if (null == instance) {
                    instance = new ActivityCollector(true);
                }
            }
        }

        return instance;
    }

    public void addActivity(Activity activity) {
        if (useWeakCollector) {
            weakCollector.addActivity(activity);
        } else {
            if (null == activityStack) {
                activityStack = new Stack<>();
            }
            activityStack.add(activity);
        }
    }
}
