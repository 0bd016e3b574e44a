/*
 * Builds the first page's tile grid and routes tile clicks into a sharing check. initData fills a
 * list of nine icon-and-label tiles, wraps it in a WhiteBoardItemAdapter on the binding's
 * RecyclerView, and builds the stop-sharing dialog. initListener then hooks a click listener onto
 * that adapter, so it throws an uninitialized-property exception if initData has not run first.
 * Click handling reaches checkSharePermission through the static forwardSharePermission. That
 * method shows the stop-sharing dialog while PushService.sharing is set and otherwise requests the
 * floating-window permission, and onActivityResult starts FloatViewService for the overlay request
 * code.
 */
package com.soldevan.mobileplatform.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.adapter.WhiteBoardItemAdapter;
import com.soldevan.mobileplatform.base.BaseFragment;
import com.soldevan.mobileplatform.bean.WhiteBoardItem;
import com.soldevan.mobileplatform.databinding.FragmentFirstBinding;
import com.soldevan.mobileplatform.push.PushService;
import com.soldevan.mobileplatform.service.FloatViewService;
import com.soldevan.mobileplatform.utils.PermissionUtils;
import com.soldevan.mobileplatform.utils.ResourceUtils;
import com.soldevan.mobileplatform.widget.DialogFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class FirstFragment extends BaseFragment<FragmentFirstBinding> {

    /**
     * Single backing list shared with the adapter; it is cleared before refilling, so repeated
     * initData calls never stack duplicate tiles.
     */
    private final List<WhiteBoardItem> items = new ArrayList<>();
    /**
     * Assigned only in initData; every reader throws an uninitialized-property exception while it
     * is still null.
     */
    public WhiteBoardItemAdapter adapter;
    /**
     * Created in initData; getShareStopDlg and checkSharePermission throw if they read it before
     * then.
     */
    public Dialog shareStopDlg;
    /**
     * clearViewCache tolerates this being null and only empties it when present.
     */
    private HashMap viewCache;
    /**
     * Request code compared in onActivityResult to decide whether to start FloatViewService.
     */
    private final int overlayRequestCode = 1;
    public static final Companion companion = new Companion(null);

    public FirstFragment() {
    }

    // Gives the package's callbacks access to the private permission check
    public static final void forwardSharePermission(FirstFragment fragment, int requestCode) {
        fragment.checkSharePermission(requestCode);
    }

    @Override
    public void initListener() {
        // Fails fast if initData has not yet created the adapter.
        WhiteBoardItemAdapter itemAdapter = this.adapter;
        if (itemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        itemAdapter.setOnItemClickListener(new FirstFragmentItemClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_first;
    }

    @Override
    public void initData() {
        // Clearing first keeps the list at exactly nine tiles, in this order, whenever initData
        // runs.
        this.items.clear();
        this.items.add(new WhiteBoardItem(R.mipmap.ic_tile_screen_share, ResourceUtils.getString(R.string.tile_screen_share)));
        this.items.add(new WhiteBoardItem(R.mipmap.ic_tile_upload, ResourceUtils.getString(R.string.tile_upload)));
        this.items.add(new WhiteBoardItem(R.mipmap.ic_tile_document, ResourceUtils.getString(R.string.tile_document)));
        this.items.add(new WhiteBoardItem(R.mipmap.ic_tile_video, ResourceUtils.getString(R.string.tile_video)));
        this.items.add(new WhiteBoardItem(R.mipmap.ic_tile_photo, ResourceUtils.getString(R.string.tile_photo)));
        this.items.add(new WhiteBoardItem(R.mipmap.ic_tile_dice, ResourceUtils.getString(R.string.tile_dice)));
        this.items.add(new WhiteBoardItem(R.mipmap.ic_tile_spotlight, ResourceUtils.getString(R.string.spotlight)));
        this.items.add(new WhiteBoardItem(R.mipmap.ic_tile_timer, ResourceUtils.getString(R.string.tile_timer)));
        this.items.add(new WhiteBoardItem(R.mipmap.ic_tile_ai, ResourceUtils.getString(R.string.tile_ai)));
        // A new adapter is built around the same list each time, replacing any earlier adapter.
        this.adapter = new WhiteBoardItemAdapter(this.items);
        RecyclerView recyclerView = ((FragmentFirstBinding) this.getMBinding()).recyclerView;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mBinding.recyclerView");
        WhiteBoardItemAdapter itemAdapter = this.adapter;
        if (itemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        recyclerView.setAdapter(itemAdapter);
        DialogFactory instance = DialogFactory.instance;
        Context ctx = this.getHostActivity();
        PushDialogInitializer initializer = new PushDialogInitializer(this);
        // Built once here with the stop-share layout and a PushDialogInitializer bound to this
        // fragment; it is only shown later, by checkSharePermission, while sharing is active.
        this.shareStopDlg = DialogFactory.createLayoutDialog$default(instance, ctx, R.layout.dialog_stop_share, false, false, false, initializer, 28, (Object) null);
    }

    @Override
    public void initView() {
    }

    public final Dialog getShareStopDlg() {
        Dialog dialog = this.shareStopDlg;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mShareStopDlg");
        }

        return dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not consulted: a matching request code alone starts FloatViewService
        // through the host activity.
        if (requestCode == this.overlayRequestCode) {
            Intent intent = new Intent(this.getContext(), FloatViewService.class);
            this.getHostActivity().startService(intent);
        }

    }

    /**
     * While PushService.sharing is set, shows the stop-sharing dialog unless it is already
     * visible; otherwise requests the floating-window permission, with Camera2Callback carrying
     * the given request code.
     */
    private final void checkSharePermission(int requestCode) {
        if (PushService.sharing) {
            Dialog dialog = this.shareStopDlg;
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mShareStopDlg");
            }

            if (!dialog.isShowing()) {
                dialog = this.shareStopDlg;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mShareStopDlg");
                }

                dialog.show();
            }
        } else {
            PermissionUtils permissionUtils = PermissionUtils.INSTANCE;
            FragmentActivity activity = this.getActivity();
            // getActivity returns null when the fragment is detached, and the throw then aborts
            // the permission request.
            if (activity == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            permissionUtils.requestFloatPermission(this, new Camera2Callback(this, requestCode));
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown so cached references to the destroyed view are dropped.
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Empty holder; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
