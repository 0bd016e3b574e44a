/*
 * Runs the screen that stops or restarts a poll, and its behaviour depends on the poll type passed
 * in as the title extra. initData reads that title and three resource labels, then selectAnswer
 * compares the title with each label to send the view model resumePoll, pausePoll or resetPoll.
 * Taps on btnPoll go to PollStopClickListener, which either closes the poll or calls submitAnswer.
 * submitAnswer uses the same comparison to choose finishPoll, cancelStop or confirmStop. Incoming
 * actions are posted to PollStopUpdateRunnable on the UI thread, and onDestroy calls endPoll
 * before the base teardown.
 */
package com.soldevan.mobileplatform.ui.poll;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.base.BaseActivity;
import com.soldevan.mobileplatform.databinding.ActivityPollStopBinding;
import com.soldevan.mobileplatform.listener.AutoObserve;
import com.soldevan.mobileplatform.ui.poll.viewmodel.PollStopViewModel;
import com.soldevan.mobileplatform.utils.ResourceUtils;
import kotlin.jvm.internal.Intrinsics;

@AutoObserve
public final class PollStopActivity extends BaseActivity<ActivityPollStopBinding> {

    /**
     * A single shared Launcher. Its launch method builds the intent carrying the title extra that
     * initData reads.
     */
    public final static Launcher launcher = new Launcher(null);
    /**
     * These strings are filled in initData. Until then the three labels are null, and the
     * comparison methods throw UninitializedPropertyAccessException when they reach them.
     */
    private String judge;
    private String text;
    private String title;
    private String whiteboard;
    public PollStopViewModel viewModel;

    // Gives the helper classes of this package access to the binding.
    public static final ActivityPollStopBinding bindingOf(PollStopActivity activity) {
        return activity.getBinding();
    }

    /**
     * Gives package access to the private submitAnswer, which PollStopClickListener uses.
     */
    public static final void submitAnswerFrom(PollStopActivity activity) {
        activity.submitAnswer();
    }

    /**
     * Matches the title against the whiteboard, text and true-or-false labels in that order, and
     * calls resumePoll, pausePoll or resetPoll for the first match. TextUtils.equals returns false
     * when only one side is null, so a null title matches nothing and no call is made. A label
     * that is still unset throws instead.
     */
    private final void selectAnswer() {
        String title = this.title;
        String str = this.whiteboard;
        if (str != null) {
            if (TextUtils.equals(title, str)) {
                PollStopViewModel pollStopViewModel = viewModel;
                if (pollStopViewModel != null) {
                    pollStopViewModel.resumePoll();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
            }
            String title2 = this.title;
            String str2 = this.text;
            if (str2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("text");
                throw null;
            }
            // A title equal to text takes the else branch and pauses the poll. Only a title that
            // matches neither whiteboard nor text reaches the judge check.
            if (!TextUtils.equals(title2, str2)) {
                String title3 = this.title;
                String str3 = this.judge;
                if (str3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("judge");
                    throw null;
                }
                if (TextUtils.equals(title3, str3)) {
                    PollStopViewModel pollStopViewModel2 = viewModel;
                    if (pollStopViewModel2 != null) {
                        pollStopViewModel2.resetPoll();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }
                }
            } else {
                PollStopViewModel pollStopViewModel3 = viewModel;
                if (pollStopViewModel3 != null) {
                    pollStopViewModel3.pausePoll();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("whiteboard");
            throw null;
        }
    }

    /**
     * Runs the same ordered match as selectAnswer, but for a btnPoll tap. Whiteboard finishes the
     * poll, text cancels the stop, and the true-or-false label confirms it. Any other title does
     * nothing.
     */
    private final void submitAnswer() {
        String title = this.title;
        String str = this.whiteboard;
        if (str != null) {
            if (TextUtils.equals(title, str)) {
                PollStopViewModel pollStopViewModel = viewModel;
                if (pollStopViewModel != null) {
                    pollStopViewModel.finishPoll();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
            }
            String title2 = this.title;
            String str2 = this.text;
            if (str2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("text");
                throw null;
            }
            if (!TextUtils.equals(title2, str2)) {
                String title3 = this.title;
                String str3 = this.judge;
                if (str3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("judge");
                    throw null;
                }
                if (TextUtils.equals(title3, str3)) {
                    PollStopViewModel pollStopViewModel2 = viewModel;
                    if (pollStopViewModel2 != null) {
                        pollStopViewModel2.confirmStop();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }
                }
            } else {
                PollStopViewModel pollStopViewModel3 = viewModel;
                if (pollStopViewModel3 != null) {
                    pollStopViewModel3.cancelStop();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("whiteboard");
            throw null;
        }
    }

    @Override
    protected void onDestroy() {
        // endPoll runs on every destroy, including after the button closes the poll and after a
        // result or setting action finishes the screen.
        PollStopViewModel pollStopViewModel = viewModel;
        if (pollStopViewModel != null) {
            pollStopViewModel.endPoll();
            super.onDestroy();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }

    @Override
    public void initData() {
        // Read from the extra that Launcher.launch puts. It is null if the activity was started
        // without that extra, and then no label matches.
        title = getIntent().getStringExtra("title");

        // The labels are loaded before selectAnswer runs, because it throws while any of them is
        // unset.
        String string = getResources().getString(R.string.poll_whiteboard);
        Intrinsics.checkExpressionValueIsNotNull(string, "resources.getString(R.string.poll_whiteboard)");
        whiteboard = string;

        String string2 = getResources().getString(R.string.poll_text);
        Intrinsics.checkExpressionValueIsNotNull(string2, "resources.getString(R.string.poll_text)");
        text = string2;

        String string3 = getResources().getString(R.string.poll_trueorfalse);
        Intrinsics.checkExpressionValueIsNotNull(string3, "resources.getString(R.string.poll_trueorfalse)");
        judge = string3;

        setTitle(title);

        // Runs the first comparison as the screen opens, so the view model receives the poll type
        // before any tap.
        selectAnswer();
    }

    @Override
    public void initListeners() {
        // The listener flips btnPoll's selected state on each tap. PollStopUpdateRunnable also
        // flips it on timer actions.
        getBinding().btnPoll.setOnClickListener(new PollStopClickListener(this));
    }

    @Override
    public void initViews() {
        getActivityComponent().inject(this);

        setStatusBarColor(R.color.title_bg_main_theme);

        initToolbar();

        // Two zero arguments fill poll_submitted until a sync action brings real values.
        Object[] objArr = new Object[2];
        objArr[0] = 0;

        objArr[1] = 0;

        String string = ResourceUtils.getStringWithArgs(R.string.poll_submitted, objArr);
        TextView textView = getBinding().tvSubmitted;
        Intrinsics.checkExpressionValueIsNotNull(textView, "mBinding.tvSubmitted");
        textView.setText(Html.fromHtml(string));
    }

    /**
     * Public accessor for PollStopClickListener. It throws UninitializedPropertyAccessException
     * instead of returning null before injection.
     */
    public final PollStopViewModel getViewModel() {
        PollStopViewModel pollStopViewModel = viewModel;
        if (pollStopViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        return pollStopViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_poll_stop;
    }

    public static final class Launcher {
        private Launcher() {

        }

        /**
         * Constructor taking the marker, used to create the static launcher instance. It only runs
         * the private constructor.
         */
        public Launcher(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Starts PollStopActivity from any context, with the given title stored as the title
         * extra, including when it is null.
         */
        public final void launch(Context context, String title) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, PollStopActivity.class);
            intent.putExtra("title", title);
            context.startActivity(intent);
        }
    }

    @Override
    public void onAction(Action action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        // Each action is wrapped in its own PollStopUpdateRunnable and posted to the UI thread,
        // because the runnable changes views.
        runOnUiThread(new PollStopUpdateRunnable(this, action));
    }
}
