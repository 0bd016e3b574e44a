/*
 * Builds the picture-screen binding from a root view: mapBindings places the sixteen views with
 * ids in slots 1 to 16, and the constructor casts each slot to its field type and passes twenty
 * views up, giving slots 7, 9, 11 and 12 to two fields each. It then clears the root tag, records
 * the binding on the root and requests a first rebind; no values are bound, so executeBindings
 * only resets the dirty flags.
 */
package com.soldevan.mobileplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.mobileplatform.R;

public class ActivityUploadPicOperateBindingImpl extends ActivityUploadPicOperateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The number given with each id is its slot; the casts in the private constructor read the
        // same numbers, so an id moved here must be moved there too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.operateTypeFocusImg, 1);
        sViewsWithIds.put(R.id.operateTypeGroupLayout, 2);
        sViewsWithIds.put(R.id.operateTypeLaserImg, 3);
        sViewsWithIds.put(R.id.operateTypePenImg, 4);
        sViewsWithIds.put(R.id.operateTypeRadioGroup, 5);
        sViewsWithIds.put(R.id.operateTypeRotateImg, 6);
        sViewsWithIds.put(R.id.picCloseOperateTv, 7);
        sViewsWithIds.put(R.id.picDrawMainLayout, 8);
        sViewsWithIds.put(R.id.picFocusImg, 9);
        sViewsWithIds.put(R.id.picFocusTouchView, 10);
        sViewsWithIds.put(R.id.picLaserImg, 11);
        sViewsWithIds.put(R.id.picMarkMainLayout, 12);
        // These three pen ids are cast to RadioButton below, so the views behind them must be
        // RadioButtons, or building the binding fails with a ClassCastException.
        sViewsWithIds.put(R.id.picRedPenImg, 13);
        sViewsWithIds.put(R.id.picYellowPenImg, 14);
        sViewsWithIds.put(R.id.picGreenPenImg, 15);
        sViewsWithIds.put(R.id.picUploadOperateBar, 16);
    }

    /**
     * Seventeen slots: the root at 0 plus sixteen views; the count must be one more than the
     * highest index.
     */
    public ActivityUploadPicOperateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // slot 0 is the root (tag layout/activity_upload_pic_operate_0), the others the views with ids
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityUploadPicOperateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7, 9, 11 and 12 each appear twice in this list, once for each name the base class
        // keeps for that view; slot 16 is cast to the general ViewGroup.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[9]
            , (com.soldevan.mobileplatform.widget.FocusAreaView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[11]
            , (com.soldevan.mobileplatform.widget.PicSixMarkLayout) bindings[12]
            , (com.soldevan.mobileplatform.widget.PicSixMarkLayout) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.view.ViewGroup) bindings[16]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used; it replaces the all-ones start value, which was
                // set before this constructor body ran.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
