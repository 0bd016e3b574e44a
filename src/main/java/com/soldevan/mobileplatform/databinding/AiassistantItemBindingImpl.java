/*
 * Builds the conversation row binding by mapping six views with ids into slots 1 to 6 and passing
 * them to the superclass. It has no variables, and its rebind pass does nothing.
 */
package com.soldevan.mobileplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.mobileplatform.R;

public class AiassistantItemBindingImpl extends AiassistantItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the layout: the assistant's layout, avatar and text at 1 to 3, then the
        // student's layout, avatar and text at 4 to 6.
        sViewsWithIds.put(R.id.ai_layout, 1);
        sViewsWithIds.put(R.id.iv_ai, 2);
        sViewsWithIds.put(R.id.receivedMsg, 3);
        sViewsWithIds.put(R.id.student_layout, 4);
        sViewsWithIds.put(R.id.iv_student, 5);
        sViewsWithIds.put(R.id.sendMsg, 6);
    }

    public AiassistantItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AiassistantItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered here to fit the superclass parameters, for example ivStudent is slot
        // 5 and receivedMsg is slot 3, so each cast must follow the id map, not the parameter
        // list.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No dirty state is kept, so this never reports a pending rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
