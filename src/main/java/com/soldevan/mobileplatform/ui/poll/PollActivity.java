/*
 * Lets the user pick a poll type and opens the matching screen, either from a button tap or from a
 * control action received while this screen is open. Both paths use the same mapping. The title
 * string passed on decides what PollChoiceActivity does, because that screen compares it with
 * poll_letter and poll_number. initData calls closePollRound at start, and onDestroy calls
 * openPoll before the base teardown.
 */
package com.soldevan.mobileplatform.ui.poll;

import android.view.View;

import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.control.ControlAck;
import com.soldevan.mobileplatform.control.ControlAlarm;
import com.soldevan.mobileplatform.control.ControlCommand;
import com.soldevan.mobileplatform.control.ControlLock;
import com.soldevan.mobileplatform.control.ControlReply;
import com.soldevan.mobileplatform.control.ControlReset;
import com.soldevan.mobileplatform.control.ControlSwitch;
import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.base.ActivityNavigator;
import com.soldevan.mobileplatform.base.BaseActivity;
import com.soldevan.mobileplatform.databinding.ActivityPollBinding;
import com.soldevan.mobileplatform.listener.AutoObserve;
import com.soldevan.mobileplatform.ui.poll.viewmodel.PollViewModel;

/**
 * 发起投票
 *
 */
@AutoObserve
public final class PollActivity extends BaseActivity<ActivityPollBinding> {


    public PollViewModel mViewModel;

    @Override
    public void handleAction(Action action) {
        // This is the remote counterpart of onClick: ControlAlarm matches btn_alarm, ControlReset
        // matches Btn_words, ControlAck matches btn_ack, ControlReply matches btn_reply,
        // ControlSwitch matches btn_switch and ControlLock matches btn_lock. ControlCommand closes
        // this screen, and any other action is ignored.
        if (action instanceof ControlAlarm) {
            PollStopActivity.launcher.launch(this, this.getResources().getString(R.string.poll_whiteboard));
        } else if (action instanceof ControlReset) {
            PollStopActivity.launcher.launch(this, this.getResources().getString(R.string.poll_text));
        } else if (action instanceof ControlAck) {
            PollStopActivity.launcher.launch(this, this.getResources().getString(R.string.poll_trueorfalse));
        } else if (action instanceof ControlReply) {
            PollChoiceActivity.launcher.launch(this, this.getResources().getString(R.string.poll_letter));
        } else if (action instanceof ControlSwitch) {
            PollChoiceActivity.launcher.launch(this, this.getResources().getString(R.string.poll_number));
        } else if (action instanceof ControlLock) {
            // Opens the score screen with no extras, the same as btn_lock.
            ActivityNavigator.navigateTo(this, PollScoreActivity.class, null);
        } else if (action instanceof ControlCommand) {
            this.finish();
        }
    }

    @Override
    public void onClick(View v) {
        Integer vId = v != null ? v.getId() : null;
        // Each level passes control on only when the id is not the one it tests, so the first
        // match wins. For example, btn_reply passes the first three tests and reaches the
        // letter-choice launch. A null id passes every test and ends at the last check, which does
        // nothing.
        if (vId == null || vId != R.id.btn_alarm) {
            if (vId == null || vId != R.id.Btn_words) {
                if (vId == null || vId != R.id.btn_ack) {
                    if (vId == null || vId != R.id.btn_reply) {
                        if (vId == null || vId != R.id.btn_switch) {
                            if (vId != null && vId == R.id.btn_lock) {
                                ActivityNavigator.navigateTo(this, PollScoreActivity.class, null);
                            }
                        } else {
                            PollChoiceActivity.launcher.launch(this, this.getResources().getString(R.string.poll_number));
                        }
                    } else {
                        PollChoiceActivity.launcher.launch(this, this.getResources().getString(R.string.poll_letter));
                    }
                } else {
                    PollStopActivity.launcher.launch(this, this.getResources().getString(R.string.poll_trueorfalse));
                }
            } else {
                PollStopActivity.launcher.launch(this, this.getResources().getString(R.string.poll_text));
            }
        } else {
            PollStopActivity.launcher.launch(this, this.getResources().getString(R.string.poll_whiteboard));
        }

    }

    @Override
    protected void onDestroy() {
        // Calls openPoll before the base class tears the activity down.
        this.mViewModel.openPoll();
        super.onDestroy();
    }

    @Override
    public void initData() {
        this.mViewModel.closePollRound();
    }

    @Override
    public void initViews() {
        // mViewModel has no assignment in this class, so it must be set by the time initData calls
        // it.
        this.getActivityComponent().inject(this);
        this.getEventBus().register(this);
        this.getMBinding().setClickHandler(this);
        this.setTitleRes(R.string.poll_title);
        this.setStatusBarColor(R.color.title_bg_main_theme);
        this.initToolbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_poll;
    }

    @Override
    public void initListeners() {}

}
