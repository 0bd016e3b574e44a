package com.soldevan.mobileplatform.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of fragment_white_board; no screen reads a view of it.
 */
public abstract class FragmentWhiteBoardBinding extends ViewDataBinding {

    /**
     * Has no view fields; the root is reached through getRoot().
     */
    protected FragmentWhiteBoardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
