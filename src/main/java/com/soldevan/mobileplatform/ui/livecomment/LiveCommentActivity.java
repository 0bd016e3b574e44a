/*
 * Runs a live comment screen that lists Comment entries in a ListView through a SimpleTextAdapter
 * and has a stop button. The view model is injected in initViews, connected in initData and
 * disconnected in onDestroy. Its field must be set before those calls, or the Kotlin checks throw
 * UninitializedPropertyAccessException. Incoming actions reach onAction and are applied on the UI
 * thread by ActionRunnable, which reads the comment list and binding through the static accessors.
 * Clicks on the stop button go to StopClickListener.
 */
package com.soldevan.mobileplatform.ui.livecomment;

import android.widget.ListView;

import com.soldevan.mobileplatform.adapter.SimpleTextAdapter;
import com.soldevan.mobileplatform.base.BaseActivity;
import com.soldevan.mobileplatform.bean.Comment;
import com.soldevan.mobileplatform.databinding.ActivityLivecommentBinding;
import com.soldevan.mobileplatform.listener.AutoObserve;
import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.ui.livecomment.viewmodel.LiveCommentViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

@AutoObserve
public final class LiveCommentActivity extends BaseActivity<ActivityLivecommentBinding>{

    /**
     * List handed to the adapter in initViews; ActionRunnable appends to it through getComments.
     */
    private final List<Comment> comments = new ArrayList<>();
    public SimpleTextAdapter adapter;

    public LiveCommentViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_livecomment;
    }

    @Override
    public void initViews() {
        // Injection comes first, so viewModel is set for the later calls that use it.
        this.getActivityComponent().inject(this);
        setTitleRes(R.string.live_comment_title);
        this.adapter = new SimpleTextAdapter(this, this.comments);
        ListView mLvLiveComment = this.getMBinding().lvLivecomment;
        Intrinsics.checkExpressionValueIsNotNull(mLvLiveComment, "mBinding.lvLivecomment");
        SimpleTextAdapter listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        mLvLiveComment.setAdapter(listAdapter);
        // Selecting position size scrolls to the end of the list; with the empty list at start
        // this is 0.
        this.getMBinding().lvLivecomment.setSelection(this.comments.size());
        this.setTitleBarColor(R.color.title_bg_main_theme);
    }

    @Override
    public void initData() {

        LiveCommentViewModel mViewModel = this.viewModel;
        if (mViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }
        mViewModel.connect();
    }

    @Override
    public void initListeners() {
        this.getMBinding().btnStop.setOnClickListener(new StopClickListener(this));
    }

    @Override
    protected void onDestroy() {

        LiveCommentViewModel mViewModel = this.viewModel;
        if (mViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }
        mViewModel.disconnect();
        super.onDestroy();
    }

    /**
     * Throws UninitializedPropertyAccessException if called before initViews has created the
     * adapter; ActionRunnable calls this on every new comment.
     */
    public final SimpleTextAdapter getAdapter() {
        SimpleTextAdapter listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        return listAdapter;
    }

    public final LiveCommentViewModel getViewModel() {
        LiveCommentViewModel mViewModel = this.viewModel;
        if (mViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }
        return mViewModel;
    }

    /**
     * Posts ActionRunnable so list and button changes run on the UI thread, whatever thread
     * delivered the action.
     */
    @Override
    public void onAction(Action action) {

        ActionRunnable actionRunnable = new ActionRunnable(this, action);
        this.runOnUiThread((Runnable)actionRunnable);
    }

    /**
     * Returns the field itself, so additions made by ActionRunnable change this activity's list
     * directly.
     */
    public static final List getComments(LiveCommentActivity activity) {
        return activity.comments;
    }

    public static final ActivityLivecommentBinding getBinding(LiveCommentActivity activity) {
        return (ActivityLivecommentBinding)activity.getMBinding();
    }

}
