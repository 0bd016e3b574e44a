/*
 * Reacts to a class-state response for SecondFragment: one flag in the payload decides whether to
 * launch the fragment's pending intent or to send the user to the class list.
 */
package com.soldevan.mobileplatform.ui.main

import android.os.Bundle
import com.soldevan.mobileplatform.Packet.Action
import com.soldevan.mobileplatform.Packet.response.BooleanResponse as ResponseClassStateAction
import com.soldevan.mobileplatform.base.navigateTo
import com.soldevan.mobileplatform.ui.poll.ClassListActivity

class ClassStateRunnable(private val fragment: SecondFragment, private val action: Action) : Runnable{
    override fun run() {
        val classState = (action as ResponseClassStateAction).payload
        // Only the element at index 1 is read, and a value of 1 takes the first branch.
        val showPoll = classState[1]
        if (showPoll.toInt() == 1) {
            val intent = fragment.intent
            if (intent != null) {
                fragment.startActivity(intent)
                // Clearing the pending intent keeps a later response from starting the same intent
                // again.
                fragment.intent = null
            }
        } else {
            val temp = fragment.intent
            if (temp != null) {
                val info = temp.component
                // The toast flag is false only when the pending intent targets
                // DismissClassActivity by class name.
                val showToast =
                    !"com.soldevan.mobileplatform.ui.poll.DismissClassActivity".equals(info?.className)
                val activity = fragment.activity
                if (activity != null) {
                    val bundle = Bundle()
                    bundle.putBoolean("showToast", showToast)
                    activity.navigateTo(ClassListActivity::class.java, bundle)
                }
            }
        }
    }
}
