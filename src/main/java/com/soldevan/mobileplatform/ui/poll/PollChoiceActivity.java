/*
 * Runs a letter poll or a number poll on one screen. The title from the launching Intent is
 * compared with the poll_letter and poll_number strings, and the result picks which view model
 * method each step calls; a title matching neither makes those steps do nothing. Each change to
 * the option count or the single/multiple mode resends the settings. The poll button submits on
 * its first tap, and on its second tap it sends over the app's Netty connection and closes the
 * screen. Incoming actions run on the UI thread through PollChoiceUpdateRunnable.
 */
package com.soldevan.mobileplatform.ui.poll;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.base.BaseActivity;
import com.soldevan.mobileplatform.databinding.ActivityPollChoiceBinding;
import com.soldevan.mobileplatform.listener.AutoObserve;
import com.soldevan.mobileplatform.ui.poll.viewmodel.PollChoiceViewModel;
import com.soldevan.mobileplatform.utils.ResourceUtils;

/**
 * 字母/数字选项投票
 *
 */
@AutoObserve
public final class PollChoiceActivity extends BaseActivity<ActivityPollChoiceBinding> {

    /**
     * Shared launcher; its private constructor keeps this the only instance. The title it stores
     * under the "title" extra is what initData reads to pick the mode.
     */
    public static final Launcher launcher = new Launcher();

    private boolean toggled;
    public PollChoiceViewModel mViewModel;
    /**
     * onClick keeps this between 2 and 6, starting at 4; setOptionCount writes it without limits.
     */
    private int optionCount = 4;
    /**
     * Holds 1 in the untoggled mode and 2 once toggled, as set in the btn_modify branch.
     */
    private int optionIndex = 1;

    private String title;
    private String number;
    private String letter;

    // 供同包中的回调类访问私有状态
    public static final int getOptionCount(PollChoiceActivity activity) {
        return activity.optionCount;
    }

    public static final ActivityPollChoiceBinding getBinding(PollChoiceActivity activity) {
        return activity.getMBinding();
    }

    public static final boolean isToggled(PollChoiceActivity activity) {
        return activity.toggled;
    }

    public static final void refreshOptionImage(PollChoiceActivity activity) {
        activity.updateOptionImage();
    }

    public static final void setOptionCount(PollChoiceActivity activity, int optionCount) {
        activity.optionCount = optionCount;
    }

    public static final void setOptionIndex(PollChoiceActivity activity, int optionIndex) {
        activity.optionIndex = optionIndex;
    }

    public static final void setToggled(PollChoiceActivity activity, boolean toggled) {
        activity.toggled = toggled;
    }

    private final void submitAnswer() {
        // Letter polls submit through voteChoice and number polls through cancelVote.
        // TextUtils.equals accepts null, so a missing title does not throw here.
        if (TextUtils.equals(this.title, this.letter)) {
            mViewModel.voteChoice(this.optionCount, this.optionIndex);
        } else if (TextUtils.equals(this.title, this.number)) {
            mViewModel.cancelVote(this.optionCount, this.optionIndex);
        }
    }

    private final void toggleVoting() {
        // Called once from initData to start the mode: startChoiceRound for letter polls and
        // endChoiceRound for number polls.
        if (TextUtils.equals(this.title, this.letter)) {
            mViewModel.startChoiceRound();
        } else if (TextUtils.equals(this.title, this.number)) {
            mViewModel.endChoiceRound();
        }
    }

    private final void sendOption() {
        // Resends the count and index after every count or mode change, even when the count was at
        // its limit and did not move.
        if (TextUtils.equals(this.title, this.letter)) {
            mViewModel.setChoiceValue(this.optionCount, this.optionIndex);
        } else if (TextUtils.equals(this.title, this.number)) {
            mViewModel.setChoiceScore(this.optionCount, this.optionIndex);
        }
    }

    private final void updateToggleImage(boolean isToggled) {
        // Picks the icon from the value passed in. onClick passes the value from before the flip,
        // so going from false to true shows poll_multiple.
        this.getMBinding().secondIcon.
                setImageResource(isToggled ? R.mipmap.poll_single : R.mipmap.poll_multiple);
    }

    private final void updateOptionImage() {
        // Counts from 3 to 6 show poll_option_less and 2 shows poll_option_least; for example,
        // decreasing from 3 to 2 switches to the least icon.
        this.getMBinding().thirdIcon.setImageResource(this.optionCount > 2 ? R.mipmap.poll_option_less : R.mipmap.poll_option_least);
    }

    @Override
    public void onClick(View v) {
        Integer vId = v != null ? v.getId() : null;
        if (vId != null && vId == R.id.btn_decrease) {
            // At 2 the count stays put, but the label is still rewritten and the settings are
            // still sent.
            if (this.optionCount > 2) {
                --this.optionCount;
            }

            TextView tvNumber = this.getMBinding().tvNumber;
            tvNumber.setText(String.valueOf(this.optionCount));
            this.updateOptionImage();
            this.sendOption();
        } else if (vId != null && vId == R.id.btn_increase) {
            if (this.optionCount < 6) {
                ++this.optionCount;

                TextView subtitle = this.getMBinding().tvNumber;
                subtitle.setText(String.valueOf(this.optionCount));
            }

            this.updateOptionImage();
            this.sendOption();
        } else if (vId != null && vId == R.id.btn_modify) {
            this.updateToggleImage(this.toggled);
            this.toggled = !this.toggled;
            // Trace: with toggled false, the image becomes poll_multiple, toggled becomes true and
            // the index becomes 2. The next tap shows poll_single and sets false and 1.
            this.optionIndex = this.toggled ? 2 : 1;
            this.sendOption();
        } else if (vId == null || vId != R.id.btn_reset) {
            if (vId != null && vId == R.id.btn_poll) {
                ImageView buttonPoll = this.getMBinding().btnPoll;
                // The button's selected flag tracks the two steps. When it is unselected, the tap
                // submits and shows the finish group; when it is selected, the tap sends and
                // closes. The flag flips after either step.
                boolean isSelected = buttonPoll.isSelected();
                if (isSelected) {
                    this.getMApp().netty.sendImageInsert();
                    this.finish();
                } else {
                    this.submitAnswer();
                    View groupFinish = this.getMBinding().groupFinish;
                    groupFinish.setVisibility(View.VISIBLE);
                    RelativeLayout layoutOption = this.getMBinding().layoutOption;
                    layoutOption.setVisibility(View.GONE);
                }

                ImageView buttonPoll2 = this.getMBinding().btnPoll;
                buttonPoll2.setSelected(!isSelected);
            }

        } else {
            this.getMApp().netty.sendClearBoard();
        }

    }

    @Override
    protected void onDestroy() {
        this.getMApp().netty.sendPollClose();
        super.onDestroy();
    }

    @Override
    public void initData() {
        this.title = this.getIntent().getStringExtra("title");
        String text = ResourceUtils.getString(R.string.poll_letter);
        this.letter = text;
        text = ResourceUtils.getString(R.string.poll_number);
        this.number = text;
        this.setTitle(this.title);
        // Must follow the three assignments above, because it compares the values they set.
        this.toggleVoting();
    }

    @Override
    public void initViews() {
        this.getActivityComponent().inject(this);
        this.getEventBus().register(this);
        mViewModel.setIView(this);
        this.setStatusBarColor(R.color.title_bg_main_theme);
        this.initToolbar();
        this.getMBinding().setClickHandler(this);
        String submittedText = ResourceUtils.getStringWithArgs(R.string.poll_submitted, 0, 0);
        TextView submittedView = this.getMBinding().tvSubmitted;
        submittedView.setText(Html.fromHtml(submittedText));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_poll_choice;
    }

    @Override
    public void initListeners() {}

    public static final class Launcher {

        private Launcher() {}

        public final void launch(Context context, String title) {
            Intent intent = new Intent(context, PollChoiceActivity.class);
            intent.putExtra("title", title);
            context.startActivity(intent);
        }
    }

    @Override
    public void handleAction(Action action) {
        this.runOnUiThread(new PollChoiceUpdateRunnable(this, action));
    }
}
