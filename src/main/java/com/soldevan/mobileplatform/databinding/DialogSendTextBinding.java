/*
 * Gives the dialog code the text field and the send button as final fields, set once by the
 * subclass constructor.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_send_text: the text field and its send button.
 */
public abstract class DialogSendTextBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSend;

    @NonNull
    public final EditText edit;

    /**
     * The button comes before the field, the same order as their binding slots.
     */
    protected DialogSendTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnSend, EditText edit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.edit = edit;
    }
}
