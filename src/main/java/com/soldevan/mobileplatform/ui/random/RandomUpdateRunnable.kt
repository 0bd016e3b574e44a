/*
 * Applies one reply to RandomActivity's views, so it has to run on the main thread. The first
 * branch whose class test matches handles it. An int payload sets the total count, and a byte
 * payload is decoded to text and split into the drawn names shown by the adapter. A
 * RegisterPayload sets and shows the current number, a RegisterRequest finishes the activity, and
 * a false InvertedBooleanResponse opens the class list.
 */
package com.soldevan.mobileplatform.ui.random

import android.content.Intent
import android.util.Log
import android.view.View
import com.soldevan.mobileplatform.media.RandomItem
import com.soldevan.mobileplatform.Packet.Action
import com.soldevan.mobileplatform.Packet.response.BytesPayloadRequest
import com.soldevan.mobileplatform.Packet.response.IntPayloadRequest
import com.soldevan.mobileplatform.Packet.response.InvertedBooleanResponse
import com.soldevan.mobileplatform.register.RegisterBase
import com.soldevan.mobileplatform.register.RegisterPayload
import com.soldevan.mobileplatform.register.RegisterRequest
import com.soldevan.mobileplatform.ui.poll.ClassListActivity
import com.soldevan.mobileplatform.utils.HexUtils

internal class RandomUpdateRunnable(
    private val activity: RandomActivity,
    private val action: Action
) : Runnable {
    override fun run() {
        // The test is on the action's runtime class, and the branch order decides which branch
        // handles it.
        if (action::class.java.isAssignableFrom(IntPayloadRequest::class.java)) {
            val intAction: IntPayloadRequest = action as IntPayloadRequest
            activity.setTotalCount(intAction.value)
            //随机人总数
            if (activity.getTotalCount() == 0) `activity`.binding.tvNumber.text =
                activity.getTotalCount().toString()
        } else if (action::class.java.isAssignableFrom(BytesPayloadRequest::class.java)) {
            //随机结果
            activity.binding.rlStart.visibility = View.GONE
            activity.binding.llResult.visibility = View.VISIBLE
            val value: BytesPayloadRequest = action as BytesPayloadRequest
            val tempS = HexUtils.roundTripHexSkip3(value.payload)
            Log.d("random-result", tempS)

            // Cleared first so each result replaces the previous list.
            activity.names.clear()
            var tempItem: String = ""
            // Backslash separates names, and the last segment is added after the loop. 'A\B' gives
            // two items and text without a backslash gives one. Empty text or a trailing backslash
            // adds an item with an empty name.
            for (i in tempS) {
                if (i.toString() == "\\") {
                    val item: RandomItem = RandomItem(tempItem)
                    activity.names.add(item)
                    tempItem = ""
                } else {
                    tempItem += i.toString()
                }
            }
            val item: RandomItem = RandomItem(tempItem)
            activity.names.add(item)


            activity.nameAdapter.setNewData(activity.names)

        } else if (action::class.java.isAssignableFrom(RegisterRequest::class.java)) {
            activity.finish()
        } else if (action::class.java.isAssignableFrom(RegisterBase::class.java)) {
            //无需处理
        } else if (action::class.java.isAssignableFrom(RegisterPayload::class.java)) {
            val item: RegisterPayload = action as RegisterPayload
            activity.setCurrentNumber(item.id)
            `activity`.binding.tvNumber.text = activity.getCurrentNumber().toString()

        } else if (action::class.java.isAssignableFrom(InvertedBooleanResponse::class.java)) {
            // The PC answers 91 01 when no class is chosen: the class list opens.
            val controlCommand = action as InvertedBooleanResponse
            if (!controlCommand.ok) {
                activity.startActivity(
                    Intent(
                        activity,
                        ClassListActivity::class.java
                    )
                )
            }
        }
    }
}
