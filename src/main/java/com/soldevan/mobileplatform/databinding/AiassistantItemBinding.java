/*
 * Gives row code direct access to both sides of a chat row through final fields set once in the
 * constructor. Code that decides which side to show, and what text it holds, works on these fields
 * instead of looking views up.
 */
package com.soldevan.mobileplatform.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One conversation row: the assistant's bubble and the student's bubble, one of them shown.
 */
public abstract class AiassistantItemBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout aiLayout;

    @NonNull
    public final ImageView ivAi;

    @NonNull
    public final ImageView ivStudent;

    @NonNull
    public final TextView receivedMsg;

    @NonNull
    public final TextView sendMsg;

    @NonNull
    public final RelativeLayout studentLayout;

    /**
     * The parameter order differs from the subclass's slot order, so a subclass must match each
     * view by type and role, not by slot number.
     */
    protected AiassistantItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout aiLayout, ImageView ivAi, ImageView ivStudent, TextView receivedMsg
        , TextView sendMsg, RelativeLayout studentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aiLayout = aiLayout;
        this.ivAi = ivAi;
        this.ivStudent = ivStudent;
        this.receivedMsg = receivedMsg;
        this.sendMsg = sendMsg;
        this.studentLayout = studentLayout;
    }
}
