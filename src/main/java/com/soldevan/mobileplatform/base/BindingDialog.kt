/*
 * Inflates the subclass's bound layout while the dialog is built, makes it the content, applies
 * the gravity, then calls setupViews before setupData.
 */
package com.soldevan.mobileplatform.base

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A dialog showing a bound layout: subclasses give the layout and gravity and wire the views.
 */
abstract class BindingDialog<B : ViewDataBinding>(context: Context) : Dialog(context) {
    /**
     * Initialised before init and before subclass fields, so getLayoutId must not depend on them.
     */
    val binding: B = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false)

    abstract fun getGravity(): Int
    abstract fun getLayoutId(): Int
    abstract fun setupViews()
    abstract fun setupData()

    init {
        setContentView(binding.root)
        window?.setGravity(getGravity())
        setupViews()
        setupData()
    }

    /**
     * Reassigning attributes makes the window apply the width.
     */
    fun setWidth(width: Int) {
        window?.let {
            val params = it.attributes
            params.width = width
            it.attributes = params
        }
    }
}
