/*
 * A full-width dialog at the bottom of the screen for typing text. Its send button's
 * SendClickListener passes the text to listener. Showing it focuses the field and opens the
 * keyboard, and dismissing it clears the text and hides the keyboard.
 */
package com.soldevan.mobileplatform.widget

import android.content.Context
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.soldevan.mobileplatform.R
import com.soldevan.mobileplatform.base.BindingDialog
import com.soldevan.mobileplatform.databinding.DialogSendTextBinding

class SendTextDialog(context: Context,val listener:(text:String)->Unit) : BindingDialog<DialogSendTextBinding>(context) {

   override fun getGravity(): Int = Gravity.BOTTOM
   override fun getLayoutId(): Int = R.layout.dialog_send_text

   override fun setupViews() {
       binding.btnSend.setOnClickListener(SendClickListener(this))
   }

   override fun setupData() {
       setWidth(FrameLayout.LayoutParams.MATCH_PARENT)
   }

    override fun show() {
        super.show()
        // Posted to the field's queue so that the focus and keyboard request run after show has
        // finished.
        binding.edit.post(ShowKeyboardRunnable(this))
    }

    override fun dismiss() {
        binding.edit.setText("")
        val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.edit.windowToken, 0)
        super.dismiss()
    }
}
