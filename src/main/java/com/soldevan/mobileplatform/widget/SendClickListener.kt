/*
 * Passes the trimmed text of the dialog's field to its listener and then clears the field; blank
 * or whitespace-only input is ignored.
 */
package com.soldevan.mobileplatform.widget

import android.text.TextUtils
import android.view.View

internal class SendClickListener(private val dialog: SendTextDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        val text = dialog.binding.edit.text.toString().trim()
        if (!TextUtils.isEmpty(text)) {
            dialog.listener.invoke(text)
            dialog.binding.edit.setText("")
        }
    }
}
