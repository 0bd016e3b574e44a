package com.soldevan.mobileplatform.activity

import android.app.Activity
import androidx.multidex.MultiDexApplication

/**
 * The application: owns the connections to the classroom PC and the screens that are open.
 */
class MobileTeaching : MultiDexApplication() {

    private val activities: MutableList<Activity> = ArrayList()

    /**
     * Closes every open screen; the PC refused or dropped this phone.
     */
    fun exit() {
        for (activity in activities) {
            activity.finish()
        }
        activities.clear()
    }
}
