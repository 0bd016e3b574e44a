/*
 * Applies one received session action to a DiceActivity when run: an integer list redraws the dice
 * and their total, a session-data action closes the screen, and an id payload sets the button
 * label.
 */
package com.soldevan.mobileplatform.ui.dice

import com.soldevan.mobileplatform.Packet.Action
import com.soldevan.mobileplatform.session.SessionData
import com.soldevan.mobileplatform.session.SessionIdPayload
import com.soldevan.mobileplatform.session.SessionIntList

class DiceUpdateRunnable(
    private val activity: DiceActivity,
    private val action: Action
) : Runnable {
    override fun run() {
        // a branch is taken when the response class is the action's runtime class or derives from it
        when {
            // Branches are tried in order, and only the first match runs.
            action.javaClass.isAssignableFrom(SessionIntList::class.java) -> {
                val valueList = (action as SessionIntList).values
                DiceActivity.showDiceCount(activity, valueList.size)
                // The faces are summed into the total label; values [3, 5] show two dice with
                // faces 3 and 5 and a total of 8.
                var total = 0
                for (index in valueList.indices) {
                    val v = valueList[index]
                    DiceActivity.setDiceFace(activity, index, v)
                    total += v
                }
                activity.binding.Total.text = total.toString()
            }

            action.javaClass.isAssignableFrom(SessionData::class.java) -> {
                activity.finish()
            }

            action.javaClass.isAssignableFrom(SessionIdPayload::class.java) -> {
                val num = (action as SessionIdPayload).id
                activity.binding.BtnNum.text = num.toString()
            }
        }
    }
}
