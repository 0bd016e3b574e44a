/*
 * Runs the scoring screen of a poll. The user picks one of two score options, submits, and can
 * then end scoring, with each step forwarded to the injected PollScoreViewModel. initViews injects
 * the view model, and every later use throws UninitializedPropertyAccessException if injection has
 * not run. initData asks the view model to show results, and onDestroy calls startScoring before
 * the base teardown. Actions passed to onAction are posted to PollScoreUpdateRunnable on the UI
 * thread. The selected state of number5 is the shared record of which option is chosen.
 */
package com.soldevan.mobileplatform.ui.poll;

import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.base.BaseActivity;
import com.soldevan.mobileplatform.databinding.ActivityPollScoreBinding;
import com.soldevan.mobileplatform.listener.AutoObserve;
import com.soldevan.mobileplatform.ui.poll.viewmodel.PollScoreViewModel;
import com.soldevan.mobileplatform.utils.ResourceUtils;
import kotlin.jvm.internal.Intrinsics;

@AutoObserve
public final class PollScoreActivity extends BaseActivity<ActivityPollScoreBinding> {

    /**
     * Set by PollScoreActivityMembersInjector. Every read below checks it for null and throws
     * UninitializedPropertyAccessException instead of a NullPointerException.
     */
    public PollScoreViewModel viewModel;

    // Gives the helper classes of this package access to the binding.
    public static final ActivityPollScoreBinding bindingOf(PollScoreActivity activity) {
        return activity.getBinding();
    }

    /**
     * Dispatches on the tapped view's id, and a null view gives a null id that matches no branch.
     * view_one and view_ten pick option 1 or 2 and pass it to cancelScore. submit_score submits
     * the chosen option, end_score ends scoring and closes the screen, and any other id does
     * nothing.
     */
    @Override
    public void onClick(View view) {
        Integer id = view != null ? Integer.valueOf(view.getId()) : null;

        if (id == null || id != R.id.view_one) {
            if (id == null || id != R.id.view_ten) {
                if (id == null || id != R.id.submit_score) {
                    // Switches back to the range panel before ending scoring. Finishing later
                    // leads to onDestroy, which calls startScoring.
                    if (id != null && id == R.id.end_score) {
                        RelativeLayout relativeLayout = getBinding().llRange;
                        Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "mBinding.llRange");
                        relativeLayout.setVisibility(View.VISIBLE);
                        RelativeLayout relativeLayout2 = getBinding().llFinish;
                        Intrinsics.checkExpressionValueIsNotNull(relativeLayout2, "mBinding.llFinish");
                        relativeLayout2.setVisibility(View.GONE);
                        PollScoreViewModel pollScoreViewModel = viewModel;
                        if (pollScoreViewModel != null) {
                            pollScoreViewModel.endScoring();
                            finish();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                            throw null;
                        }
                    }
                } else {
                    // Swaps to the finish panel, then submits 1 when number5 is selected and 2
                    // otherwise. initViews selects number5, so an untouched screen submits 1.
                    RelativeLayout relativeLayout3 = getBinding().llRange;
                    Intrinsics.checkExpressionValueIsNotNull(relativeLayout3, "mBinding.llRange");
                    relativeLayout3.setVisibility(View.GONE);
                    RelativeLayout relativeLayout4 = getBinding().llFinish;
                    Intrinsics.checkExpressionValueIsNotNull(relativeLayout4, "mBinding.llFinish");
                    relativeLayout4.setVisibility(View.VISIBLE);
                    TextView textView = getBinding().number5;
                    Intrinsics.checkExpressionValueIsNotNull(textView, "mBinding.number5");
                    if (textView.isSelected()) {
                        PollScoreViewModel pollScoreViewModel2 = viewModel;
                        if (pollScoreViewModel2 != null) {
                            pollScoreViewModel2.submitScore(1);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                            throw null;
                        }
                    } else {
                        PollScoreViewModel pollScoreViewModel3 = viewModel;
                        if (pollScoreViewModel3 != null) {
                            pollScoreViewModel3.submitScore(2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                            throw null;
                        }
                    }
                }
            } else {
                // Moves the selection to number10 so a later submit sends 2, and passes 2 to
                // cancelScore.
                TextView textView2 = getBinding().number5;
                Intrinsics.checkExpressionValueIsNotNull(textView2, "mBinding.number5");
                textView2.setSelected(false);
                TextView textView3 = getBinding().number10;
                Intrinsics.checkExpressionValueIsNotNull(textView3, "mBinding.number10");
                textView3.setSelected(true);
                PollScoreViewModel pollScoreViewModel4 = viewModel;
                if (pollScoreViewModel4 != null) {
                    pollScoreViewModel4.cancelScore(2);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
            }
        } else {
            // Mirrors the view_ten branch: number5 becomes the selected option and 1 goes to
            // cancelScore.
            TextView textView4 = getBinding().number5;
            Intrinsics.checkExpressionValueIsNotNull(textView4, "mBinding.number5");
            textView4.setSelected(true);
            TextView textView5 = getBinding().number10;
            Intrinsics.checkExpressionValueIsNotNull(textView5, "mBinding.number10");
            textView5.setSelected(false);
            PollScoreViewModel pollScoreViewModel5 = viewModel;
            if (pollScoreViewModel5 != null) {
                pollScoreViewModel5.cancelScore(1);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // startScoring runs on every destroy, including after end_score and after a result or
        // setting action closes the screen.
        PollScoreViewModel pollScoreViewModel = viewModel;
        if (pollScoreViewModel != null) {
            pollScoreViewModel.startScoring();
            super.onDestroy();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }

    @Override
    public void initData() {
        PollScoreViewModel pollScoreViewModel = viewModel;
        if (pollScoreViewModel != null) {
            // Only asks the view model to show results; no view state is changed here.
            pollScoreViewModel.showResults();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        // Injection runs first, so the view model field is set before the later setup and the
        // handlers read it.
        getActivityComponent().inject(this);

        getBinding().setActivity(this);

        setTitleRes(R.string.poll_score);

        setStatusBarColor(R.color.title_bg_main_theme);

        initToolbar();

        TextView textView = getBinding().number5;
        Intrinsics.checkExpressionValueIsNotNull(textView, "mBinding.number5");
        // number5 starts selected, which makes option 1 the default for submit_score.
        textView.setSelected(true);

        Object[] objArr = new Object[2];
        // Both format arguments start at zero until the first sync action supplies a sequence and
        // timestamp.
        objArr[1] = objArr[0] = 0;
        String string = ResourceUtils.getStringWithArgs(R.string.poll_submitted, objArr);
        TextView textView2 = getBinding().tvSubmitted;
        Intrinsics.checkExpressionValueIsNotNull(textView2, "mBinding.tvSubmitted");
        textView2.setText(Html.fromHtml(string));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_poll_score;
    }

    @Override
    public void onAction(Action action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        // The update touches views, so it is posted with runOnUiThread. Each action gets its own
        // runnable that holds it.
        runOnUiThread(new PollScoreUpdateRunnable(this, action));
    }
}
