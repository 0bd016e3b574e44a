/*
 * Binds the audio tab and drives one view from data: the loading sign's visibility follows the
 * loading flag. setLoading stores the flag, sets dirty bit 0 and queues a rebind. executeBindings
 * then snapshots and clears the mask under the lock, and it shows or hides the sign only when bit
 * 0 was set and the flag is not null. The constructor maps the three views by id into a four-slot
 * array and queues a first pass.
 */
package com.soldevan.mobileplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.mobileplatform.R;

public class FragmentUploadMusicLayoutBindingImpl extends FragmentUploadMusicLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.uploadMusicLoading, 1);
        sViewsWithIds.put(R.id.uploadMusicRecyclerView, 2);
        sViewsWithIds.put(R.id.uploadNoMusicTip, 3);
    }

    public FragmentUploadMusicLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // slot 0 is the root (tag layout/fragment_upload_music_layout_0), the others the views with ids
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentUploadMusicLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // no BR ids exist without the annotation processor: "loading" is set through setLoading
        return false;
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            // OR keeps any other pending bit, and bit 0 is the only one executeBindings checks
            // before it touches the sign.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing in one synchronized block means that a setLoading landing after the
        // snapshot keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean loading = mLoading;
        // the loading sign stays as the layout has it until "loading" is set
        if ((dirtyFlags & 0x1L) != 0 && loading != null) {
            // Example: setLoading(true) shows the sign, while setLoading(false) takes it out of
            // the layout with GONE rather than leaving empty space.
            this.uploadMusicLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
