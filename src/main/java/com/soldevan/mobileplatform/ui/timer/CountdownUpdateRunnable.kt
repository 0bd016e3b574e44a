/*
 * Applies one received Action to a CountdownFragment when run. StatusAck and StatusNotice switch
 * the countdown off, and StatusHeader writes its kind, flag and level as hour, minute and second
 * text into the count views held on CountdownFragment's companion.
 */
package com.soldevan.mobileplatform.ui.timer

import com.soldevan.mobileplatform.Packet.Action
import com.soldevan.mobileplatform.status.StatusAck
import com.soldevan.mobileplatform.status.StatusHeader
import com.soldevan.mobileplatform.status.StatusNotice

class CountdownUpdateRunnable(val fragment: CountdownFragment, val action: Action) : Runnable {
    override fun run() {
        // Branches are tried in order and the first match wins; an action matching none leaves the
        // views untouched.
        when {
            action.javaClass.isAssignableFrom(StatusAck::class.java) -> CountdownFragment.toggleCountdown(fragment, false)
            action.javaClass.isAssignableFrom(StatusNotice::class.java) -> CountdownFragment.toggleCountdown(
                fragment, false
            )
            action.javaClass.isAssignableFrom(StatusHeader::class.java) -> {
                val status = action as StatusHeader
                // Values under 10 get a leading zero, so kind 7 shows "07" and 12 shows "12".
                CountdownFragment.hourCountView.setCurTime(if (status.kind < 10)  "0${status.kind}" else "${status.kind}")
                CountdownFragment.minuteCountView.setCurTime(if (status.flag < 10)  "0${status.flag}" else "${status.flag}")
                CountdownFragment.secondCountView.setCurTime(if (status.level < 10)  "0${status.level}" else "${status.level}")
            }
        }
    }

}
