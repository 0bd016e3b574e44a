/*
 * Builds the second tab of the main screen: eight tool items in a RecyclerView plus a stop-sharing
 * dialog. initView injects the view model, creates the dialog and builds the adapter. It must run
 * before initListener and before the two getters, all of which throw while their fields are still
 * null. Taps go to SecondFragmentItemClickListener, which uses getViewModel, getShareStopDialog
 * and setIntent. BooleanResponse actions are handed to ClassStateRunnable on the UI thread, and a
 * result for request code 1 starts FloatViewService.
 */
package com.soldevan.mobileplatform.ui.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.adapter.WhiteBoardItemAdapter;
import com.soldevan.mobileplatform.base.BaseFragment;
import com.soldevan.mobileplatform.bean.WhiteBoardItem;
import com.soldevan.mobileplatform.databinding.FragmentSecondBinding;
import com.soldevan.mobileplatform.listener.AutoObserve;
import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.Packet.response.BooleanResponse;
import com.soldevan.mobileplatform.service.FloatViewService;
import com.soldevan.mobileplatform.ui.main.viewmodel.MainViewModel;
import com.soldevan.mobileplatform.widget.DialogFactory;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@AutoObserve
public final class SecondFragment extends BaseFragment<FragmentSecondBinding> {
    public Dialog shareStopDialog;
    public WhiteBoardItemAdapter adapter;
    /**
     * Holds the screen last chosen by the item listener; this class only stores it and never
     * starts it.
     */
    private Intent intent;
    /**
     * The order of this list fixes the positions that SecondFragmentItemClickListener switches on,
     * so reordering it changes which action each item runs.
     */
    private final List<WhiteBoardItem> items = new ArrayList<>();
    private final int requestCode = 1;
    private HashMap viewCache;

    public MainViewModel viewModel;

    public final void setIntent(Intent intent) {
        this.intent = intent;
    }

    public final Intent getIntent() {
        return this.intent;
    }

    /**
     * Returns the field even when it is null. The Intrinsics.c call runs first, so reading this before
     * initView has built the dialog goes through that path.
     */
    public Dialog getShareStopDialog() {
        Dialog dialog = this.shareStopDialog;
        // A null field means initView has not built the dialog yet; the call then throws, so this
        // getter never returns null.
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mShareStopDlg");
        }

        return dialog;
    }

    public MainViewModel getViewModel() {
        MainViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }

        return model;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code and data are ignored, so any result for request code 1 starts the
        // service, even a cancellation.
        if (requestCode == this.requestCode) {
            Intent intent = new Intent(this.getContext(), FloatViewService.class);
            this.getHostActivity().startService(intent);
        }

    }

    @Override
    public void handleAction(Action action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        Class cs = action.getClass();
        // isAssignableFrom is asked of the action's own class, so this is true when
        // BooleanResponse is that class or a subclass of it; other actions are dropped.
        if (cs.isAssignableFrom(BooleanResponse.class)) {
            if (this.getActivity() == null) {
                return;
            }

            Activity activity = this.getActivity();
            if (activity != null) {
                // runOnUiThread runs the runnable at once on the main thread, or posts it there
                // from any other thread.
                activity.runOnUiThread(new ClassStateRunnable(this, action));
            }
        }

    }

    @Override
    public void initListener() {
        WhiteBoardItemAdapter temp = this.adapter;
        // The adapter is created in initView; calling this before initView finds it null and
        // throws.
        if (temp != null) {
            temp.setOnItemClickListener(new SecondFragmentItemClickListener(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
    }

    @Override
    public void initView() {
        // Injects the view model; the PC's actions reach handleAction, as the fragment is @AutoObserve.
        this.getFragmentComponent().inject(this);
        this.shareStopDialog = DialogFactory.createLayoutDialog$default(DialogFactory.instance, this.getHostActivity(), R.layout.dialog_stop_share, false, false, false, null, 60, null);
        // Clearing first keeps a repeated initView, for example after the view is recreated, from
        // doubling the list to 16 items.
        this.items.clear();
        this.items.add(new WhiteBoardItem(R.drawable.ic_stop_share, this.getResources().getString(R.string.end_push)));
        this.items.add(new WhiteBoardItem(R.drawable.ic_send_to_student, this.getResources().getString(R.string.send_to_student)));
        this.items.add(new WhiteBoardItem(R.drawable.ic_class_dismiss, this.getResources().getString(R.string.class_dismiss)));
        this.items.add(new WhiteBoardItem(R.drawable.ic_surpriseme_tomorrow, this.getResources().getString(R.string.surprise_for_you)));
        this.items.add(new WhiteBoardItem(R.drawable.ic_discuss, this.getResources().getString(R.string.discuss)));
        this.items.add(new WhiteBoardItem(R.drawable.ic_restart_push, this.getResources().getString(R.string.restart_push)));
        this.items.add(new WhiteBoardItem(R.drawable.ic_toucheboard, this.getResources().getString(R.string.toucheboard)));
        this.items.add(new WhiteBoardItem(R.drawable.ic_randomize, this.getResources().getString(R.string.randomize)));
        // A new adapter is built on each call, so initListener must run after this to attach the
        // click listener to the current adapter.
        this.adapter = new WhiteBoardItemAdapter(this.items);
        RecyclerView recyclerView = this.getBinding().recyclerView;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mBinding.recyclerView");
        WhiteBoardItemAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_second;
    }

    @Override
    public void clearViewCache() {
        // Nothing in this class assigns viewCache, so while it stays null this method does
        // nothing.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }
}
