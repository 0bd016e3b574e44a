/*
 * Applies one keyed update to ClassListActivity: a true class status closes the activity, a class
 * list replaces the adapter's data, and other keys do nothing.
 */
package com.soldevan.mobileplatform.ui.poll

class ClassListRunnable(private val activity: ClassListActivity, private val key: String, private val value: Any?) : Runnable {
    override fun run() {
        when (key) {
            "classStatus" -> {
                val state = value as Boolean
                if (state) {
                    activity.finish()
                }
            }

            "classList" -> {
                val classList = value as java.util.ArrayList<String>
                activity.classAdapter.setNewData(classList)
            }

        }
    }
}
