/*
 * Focuses the dialog's text field and makes an implicit request to the input method to show the
 * soft keyboard for it.
 */
package com.soldevan.mobileplatform.widget

import android.content.Context
import android.view.inputmethod.InputMethodManager

internal class ShowKeyboardRunnable (private val dialog: SendTextDialog) : Runnable {

    override fun run() {
        dialog.binding.edit.requestFocus()
        val inputMethod = dialog.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethod?.showSoftInput(dialog.binding.edit, InputMethodManager.SHOW_IMPLICIT)
    }
}
