/*
 * Maps twenty-five views of a camera screen and hands twenty-four of them to the parent. These are
 * a texture view and rectangle finder, a crop layout with crop image and drawing view, a radio
 * group with seven pen buttons, crop action images, and camera control views with a chronometer.
 * No variables or listeners are bound: setVariable accepts any id without storing it, and
 * executeBindings only clears the dirty flags. The constructor clears the root's tag, registers
 * the binding on the root and schedules one empty pass.
 */
package com.soldevan.mobileplatform.databinding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.isseiaoki.simplecropview.CropImageView;
import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.widget.CameraControlView;
import com.soldevan.mobileplatform.widget.LocateCenterHorizontalView;
import com.soldevan.mobileplatform.widget.PhotoDrawView;
import com.soldevan.mobileplatform.widget.RectFindView;

public class ActivityCamera2NewBindingImpl extends ActivityCamera2NewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 24 all come from view ids; only slot 0, the root RelativeLayout, is taken
        // from the layout root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_texture_view, 1);
        sViewsWithIds.put(R.id.rect_find_view, 2);
        sViewsWithIds.put(R.id.camera_crop_layout, 3);
        sViewsWithIds.put(R.id.camera_crop_img, 4);
        sViewsWithIds.put(R.id.crop_result_image_view, 5);
        sViewsWithIds.put(R.id.crop_color_choose_group, 6);
        sViewsWithIds.put(R.id.crop_pen_black_radio, 7);
        sViewsWithIds.put(R.id.crop_pen_red_radio, 8);
        sViewsWithIds.put(R.id.crop_pen_yellow_radio, 9);
        sViewsWithIds.put(R.id.crop_pen_green_radio, 10);
        sViewsWithIds.put(R.id.crop_pen_blue_radio, 11);
        sViewsWithIds.put(R.id.crop_pen_purple_radio, 12);
        sViewsWithIds.put(R.id.crop_pen_magenta_radio, 13);
        sViewsWithIds.put(R.id.pic_crop_cancel_img, 14);
        sViewsWithIds.put(R.id.pic_crop_done_img, 15);
        sViewsWithIds.put(R.id.pic_crop_pen_img, 16);
        sViewsWithIds.put(R.id.pic_crop_rotate_img, 17);
        sViewsWithIds.put(R.id.pic_crop_upload_img, 18);
        sViewsWithIds.put(R.id.camera_control_layout, 19);
        sViewsWithIds.put(R.id.camera_type_select_view, 20);
        sViewsWithIds.put(R.id.camera_close_page, 21);
        sViewsWithIds.put(R.id.camera_control_main_btn, 22);
        sViewsWithIds.put(R.id.live_time_count_chronometer, 23);
        sViewsWithIds.put(R.id.camera_switch_img, 24);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityCamera2NewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-five slots: the root plus twenty-four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityCamera2NewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent constructor, not slot numbers. The seven pen radios are passed
        // as slots 7, 11, 10, 13, 12, 8, 9, so swapping two of these same-typed casts would bind
        // the wrong button to a field with no type error.
        super(bindingComponent, root, 0
            , (ImageView) bindings[21]
            , (LinearLayout) bindings[19]
            , (CameraControlView) bindings[22]
            , (CropImageView) bindings[4]
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[24]
            , (TextureView) bindings[1]
            , (LocateCenterHorizontalView) bindings[20]
            , (RadioGroup) bindings[6]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[11]
            , (RadioButton) bindings[10]
            , (RadioButton) bindings[13]
            , (RadioButton) bindings[12]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[9]
            , (PhotoDrawView) bindings[5]
            , (Chronometer) bindings[23]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (ImageView) bindings[17]
            , (ImageView) bindings[18]
            , (RectFindView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag needs clearing, since every other view was found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flags become 0x1 and a rebind is requested. That pass does nothing but reset the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single bit in use and means a full invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables: any id is reported as set and the value is discarded.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken under the lock and then unused. The reset alone makes
        // hasPendingBindings return false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
