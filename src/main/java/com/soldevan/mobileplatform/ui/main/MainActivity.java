/*
 * Hosts the main two-page screen and turns incoming actions and clicks into navigation, dialogs
 * and connection calls. initData starts UploadFileService, adds two tab titles, two indicator dots
 * and two fragments to a ViewPager tied to the tab layout, then asks the view model to reconnect.
 * handleAction matches each Action by class to open a feature activity, update the page-count
 * text, or reconnect. onClick dispatches on nine view ids: sharing-related buttons show the
 * stop-sharing dialog or request permissions, previous and next pause or resume before
 * reconnecting, and the disconnect dialog's confirm tears the connection down and finishes. The
 * dialogs are created in initViews, and every later read goes through a null check that throws if
 * they are missing.
 */
package com.soldevan.mobileplatform.ui.main;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.session.SessionRequest;
import com.soldevan.mobileplatform.Packet.response.payload.RawSegmentRequest;
import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.login.LoginChallenge;
import com.soldevan.mobileplatform.control.ControlRequest;
import com.soldevan.mobileplatform.register.RegisterResponse;
import com.soldevan.mobileplatform.protocol.reply.AckReply;
import com.soldevan.mobileplatform.protocol.reply.PairReply;
import com.soldevan.mobileplatform.protocol.reply.ResultReply;
import com.soldevan.mobileplatform.protocol.reply.StatusReply;
import com.soldevan.mobileplatform.logout.LogoutAck;
import com.soldevan.mobileplatform.update.UpdatePackage;
import com.soldevan.mobileplatform.status.StatusEcho;
import com.soldevan.mobileplatform.adapter.FragmentPageAdapter;
import com.soldevan.mobileplatform.base.ActivityNavigator;
import com.soldevan.mobileplatform.base.BaseActivity;
import com.soldevan.mobileplatform.databinding.ActivityMainBinding;
import com.soldevan.mobileplatform.listener.AutoObserve;
import com.soldevan.mobileplatform.net.UploadFileService;
import com.soldevan.mobileplatform.push.PushService;
import com.soldevan.mobileplatform.ui.answer.ResponderActivity;
import com.soldevan.mobileplatform.ui.dice.DiceActivity;
import com.soldevan.mobileplatform.ui.livecomment.LiveCommentActivity;
import com.soldevan.mobileplatform.ui.main.viewmodel.MainViewModel;
import com.soldevan.mobileplatform.ui.more.SettingActivity;
import com.soldevan.mobileplatform.ui.poll.PollActivity;
import com.soldevan.mobileplatform.ui.random.RandomActivity;
import com.soldevan.mobileplatform.ui.spotlight.SpotlightActivity;
import com.soldevan.mobileplatform.ui.timer.TimerActivity;
import com.soldevan.mobileplatform.utils.PermissionUtils;
import com.soldevan.mobileplatform.widget.DialogFactory;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

@AutoObserve
public final class MainActivity extends BaseActivity<ActivityMainBinding> implements ViewPager.OnPageChangeListener {

    /**
     * Index of the currently enabled indicator dot, moved in onPageScrolled.
     */
    private int currentIndex;
    public Dialog disconnectDlg;
    public Dialog shareStopDlg;
    /**
     * Holds the intent that started UploadFileService in initData.
     */
    private Intent uploadIntent;
    public FirstFragment firstFragment;
    /**
     * Parallel lists passed together to FragmentPageAdapter: fragments[0] is the whiteboard page
     * and fragments[1] the powerpoint page, matching tabIndicators by index.
     */
    public List<Fragment> fragments;
    public List<String> tabIndicators;
    /**
     * Read without null checks in initData, handleAction and onClick, and no statement in this
     * class assigns it, so it must already be set when those run.
     */
    public MainViewModel viewModel;

    /**
     * Adds exactly two 30x30 px dots, one per page, all starting disabled. Every dot after the
     * first gets a 25 px left margin, so the row spans 30 + 25 + 30 = 85 px.
     */
    private void addIndicatorDots() {
        for (int i = 0; i <= 1; i++) {
            View view = new View(this);
            view.setBackgroundResource(R.drawable.main_indicator_dot);
            view.setEnabled(false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(30, 30);
            if (i != 0) {
                params.leftMargin = 25;
            }
            ((ActivityMainBinding) this.getMBinding()).llContainer.addView(view, params);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        // Starts UploadFileService each time initData runs.
        uploadIntent = new Intent(this, UploadFileService.class);
        startService(uploadIntent);
        // Titles go in page order, whiteboard then powerpoint; the tab loop, adapter and dots all
        // rely on this order and on there being two.
        tabIndicators = new ArrayList<>();
        List<String> indicators = tabIndicators;
        String title = this.getResources().getString(R.string.whiteboard);
        Intrinsics.checkExpressionValueIsNotNull(title, "resources.getString(R.string.whiteboard)");
        indicators.add(title);
        indicators = tabIndicators;
        title = this.getResources().getString(R.string.powerpoint);
        Intrinsics.checkExpressionValueIsNotNull(title, "resources.getString(R.string.powerpoint)");
        indicators.add(title);
        int count = tabIndicators.size();

        // One tab per title, in the same order as the fragments added below.
        for (int index = 0; index < count; ++index) {
            ((ActivityMainBinding) this.getMBinding()).tabLayout.addTab(tabIndicators.get(index));
        }

        fragments = new ArrayList<>();
        // The dots must exist before getChildAt(0) below, which otherwise returns null and fails
        // its not-null check.
        addIndicatorDots();
        firstFragment = new FirstFragment();
        fragments.add(firstFragment);
        fragments.add(new SecondFragment());
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentPageAdapter pageAdapter = new FragmentPageAdapter(fragmentManager, fragments, tabIndicators);
        ViewPager viewPager = ((ActivityMainBinding) this.getMBinding()).ViewPage;
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "mBinding.ViewPage");
        viewPager.setAdapter(pageAdapter);
        ((ActivityMainBinding) this.getMBinding()).tabLayout.setupWithViewPager(viewPager);
        // Page 0 is shown first, so its dot starts enabled; onPageScrolled keeps the dots in step
        // from then on.
        View firstDot = ((ActivityMainBinding) this.getMBinding()).llContainer.getChildAt(0);
        Intrinsics.checkExpressionValueIsNotNull(firstDot, "mBinding.llContainer.getChildAt(0)");
        firstDot.setEnabled(true);
        ((ActivityMainBinding) this.getMBinding()).ViewPage.addOnPageChangeListener(this);
        // Reconnects only after the pager and listener are in place.
        viewModel.reconnectNetty();
    }

    @Override
    public void initViews() {
        // Runs the component's inject on this activity before the dialogs are built.
        this.getActivityComponent().inject(this);
        this.getMBinding().setHandler(this);
        this.setStatusBarVisible(false);
        // Disconnect dialog: back press and btn_back show it, and its cancel and confirm views are
        // handled in onClick.
        disconnectDlg = DialogFactory.createLayoutDialog$default(DialogFactory.instance, this, R.layout.dialog_disconnect, true, false, false, new StopShareDialogInitializer(this), 24, (Object) null);
        // Stop-sharing dialog, shown by the whiteboard, PPT and page buttons while
        // PushService.sharing is set.
        shareStopDlg = DialogFactory.createLayoutDialog$default(DialogFactory.instance, this, R.layout.dialog_stop_share, false, false, false, new ShareDialogInitializer(this), 28, (Object) null);
    }

    @Override
    public void initListeners() {
        ((ActivityMainBinding) this.getMBinding()).tabLayout.setOnTabItemSelectedListener(new TabSwitchListener(this));
    }

    /**
     * Does not call super, so back never finishes the activity directly; it shows the disconnect
     * dialog unless it is already visible, leaving exit to the dialog's confirm button.
     */
    @Override
    public void onBackPressed() {
        Dialog dialog = disconnectDlg;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDisconnectDlg");
        }

        if (!dialog.isShowing()) {
            dialog = disconnectDlg;
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDisconnectDlg");
            }

            dialog.show();
        }
    }

    @Override
    public void handleAction(Action action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        if (action.getClass().isAssignableFrom(SessionRequest.class)) {
            ActivityNavigator.navigateTo(this, DiceActivity.class, null);
        } else if (action.getClass().isAssignableFrom(StatusEcho.class)) {
            ActivityNavigator.navigateTo(this, TimerActivity.class, null);
        } else if (action.getClass().isAssignableFrom(LoginChallenge.class)) {
            // nothing to do for this action here
        } else if (action.getClass().isAssignableFrom(RawSegmentRequest.class)) {
            ActivityNavigator.navigateTo(this, LiveCommentActivity.class, null);
        } else if (action.getClass().isAssignableFrom(ControlRequest.class)) {
            ActivityNavigator.navigateTo(this, PollActivity.class, null);
        } else if (action.getClass().isAssignableFrom(UpdatePackage.class)) {
            ActivityNavigator.navigateTo(this, SpotlightActivity.class, null);
        } else if (action.getClass().isAssignableFrom(LogoutAck.class)) {
            Intent intent = new Intent(this, ResponderActivity.class);
            // Unlike the other routes, the intent is built here so an extra flag can be added
            // before starting.
            intent.addFlags(131072);
            this.startActivity(intent);
        } else if (action.getClass().isAssignableFrom(RegisterResponse.class)) {
            ActivityNavigator.navigateTo(this, RandomActivity.class, null);
        } else if (action.getClass().isAssignableFrom(PairReply.class)) {
            // Shows "count /type" with two colours. For example, count 3 and type 10 give "3 /10":
            // characters 0..1 take the first span and 1..5 the second.
            PairReply pageReply = (PairReply) action;
            int unselect = pageReply.type;
            int select = pageReply.count;
            String pageText = select + " /" + unselect;
            SpannableStringBuilder builder = new SpannableStringBuilder((CharSequence) pageText);
            ForegroundColorSpan selectSpan = new ForegroundColorSpan(Color.parseColor("#2A7FF6"));
            ForegroundColorSpan unselectSpan = new ForegroundColorSpan(Color.parseColor("#8F9DB3"));
            builder.setSpan(selectSpan, 0, String.valueOf(select).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // EXCLUSIVE_INCLUSIVE lets text inserted at the end of the string take the second
            // colour as well.
            builder.setSpan(unselectSpan, String.valueOf(select).length(), pageText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // runOnUiThread makes the text update happen on the main thread, whichever thread
            // delivered the action.
            this.runOnUiThread((Runnable) (new SetPageTextRunnable(this, builder)));
        } else if (action.getClass().isAssignableFrom(ResultReply.class)) {
            // ResultReply, StatusReply and AckReply each only trigger a reconnect; an action
            // matching no branch does nothing.
            viewModel.reconnectNetty();
        } else if (action.getClass().isAssignableFrom(StatusReply.class)) {
            viewModel.reconnectNetty();
        } else if (action.getClass().isAssignableFrom(AckReply.class)) {
            viewModel.reconnectNetty();
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Called repeatedly while scrolling, and position is the leftmost visible page. Dragging
        // from page 0 toward 1 keeps position 0 until page 1 settles, so dot 0 stays lit until
        // then. Disabling the old dot before enabling the new one leaves exactly one dot lit.
        View dot = ((ActivityMainBinding) this.getMBinding()).llContainer.getChildAt(currentIndex);
        Intrinsics.checkExpressionValueIsNotNull(dot, "mBinding.llContainer.getChildAt(mCurrentIndex)");
        dot.setEnabled(false);
        dot = ((ActivityMainBinding) this.getMBinding()).llContainer.getChildAt(position);
        Intrinsics.checkExpressionValueIsNotNull(dot, "mBinding.llContainer.getChildAt(position)");
        dot.setEnabled(true);
        this.currentIndex = position;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onClick(View v) {
        // Boxing the id lets a null view fall through every test and do nothing. The nested ifs
        // form one chain over nine ids, each resolved by its else branch further down.
        Integer viewId = v != null ? v.getId() : null;
        if (viewId == null || viewId != R.id.btn_back) {
            if (viewId == null || viewId != R.id.img_setting_menu) {
                if (viewId == null || viewId != R.id.dialog_disconnect_cancel_tv) {
                    if (viewId == null || viewId != R.id.dialog_disconnect_confirm_tv) {
                        if (viewId == null || viewId != R.id.Btn_Previous) {
                            if (viewId == null || viewId != R.id.Btn_Next) {
                                if (viewId == null || viewId != R.id.btn_ppt) {
                                    if (viewId == null || viewId != R.id.Btn_WhiteBoard) {
                                        // tv_page shows the stop-sharing dialog while sharing;
                                        // otherwise it requests common permissions with
                                        // FilePreviewCallback.
                                        if (viewId != null && viewId == R.id.tv_page) {
                                            if (PushService.sharing) {
                                                Dialog dialog = shareStopDlg;
                                                if (dialog == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mShareStopDlg");
                                                }

                                                if (!dialog.isShowing()) {
                                                    dialog = shareStopDlg;
                                                    if (dialog == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("mShareStopDlg");
                                                    }

                                                    dialog.show();
                                                }
                                            } else {
                                                PermissionUtils permissionUtils = PermissionUtils.INSTANCE;
                                                permissionUtils.requestCommonPermissions(this, new FilePreviewCallback(this));
                                            }
                                        }
                                    } else if (PushService.sharing) {
                                        // Reached for Btn_WhiteBoard while sharing.
                                        Dialog dialog = shareStopDlg;
                                        if (dialog == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mShareStopDlg");
                                        }

                                        if (!dialog.isShowing()) {
                                            dialog = shareStopDlg;
                                            if (dialog == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("mShareStopDlg");
                                            }

                                            dialog.show();
                                        }
                                    } else {
                                        // Btn_WhiteBoard, when not sharing, continues through
                                        // PptPreviewCallback.
                                        PermissionUtils permissionUtils = PermissionUtils.INSTANCE;
                                        permissionUtils.requestCommonPermissions(this, new PptPreviewCallback(this));
                                    }
                                } else if (PushService.sharing) {
                                    // Reached for btn_ppt while sharing.
                                    Dialog dialog = shareStopDlg;
                                    if (dialog == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mShareStopDlg");
                                    }

                                    if (!dialog.isShowing()) {
                                        dialog = shareStopDlg;
                                        if (dialog == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mShareStopDlg");
                                        }

                                        dialog.show();
                                    }
                                } else {
                                    // btn_ppt, when not sharing, continues through
                                    // WhiteBoardCallback.
                                    PermissionUtils permissionUtils = PermissionUtils.INSTANCE;
                                    permissionUtils.requestCommonPermissions(this, new WhiteBoardCallback(this));
                                }
                            } else {
                                // Btn_Next pauses and then reconnects, while Btn_Previous below
                                // resumes and then reconnects; each keeps this order.
                                viewModel.pauseNetty();
                                viewModel.reconnectNetty();
                            }
                        } else {
                            viewModel.resumeNetty();
                            viewModel.reconnectNetty();
                        }
                    } else {
                        // Confirm dismisses the dialog before finishing. It then stops
                        // PushService, calls connectTcp, waits, disconnects the app and finishes.
                        Dialog dialog = disconnectDlg;
                        if (dialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mDisconnectDlg");
                        }

                        if (dialog.isShowing()) {
                            dialog = disconnectDlg;
                            if (dialog == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mDisconnectDlg");
                            }

                            dialog.dismiss();
                        }

                        this.stopService(new Intent(this, PushService.class));
                        viewModel.connectTcp();

                        try {
                            // A fixed 100 ms pause between connectTcp and the app disconnect,
                            // blocking the click handler's thread; an interrupt is only printed,
                            // and teardown continues.
                            Thread.sleep(100L);
                        } catch (InterruptedException exception) {
                            exception.printStackTrace();
                        }
                        getApp().disconnect();

                        this.finish();
                    }
                } else {
                    // Cancel only dismisses the dialog and leaves the connection as it is.
                    Dialog dialog = disconnectDlg;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDisconnectDlg");
                    }

                    if (dialog.isShowing()) {
                        dialog = disconnectDlg;
                        if (dialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mDisconnectDlg");
                        }

                        dialog.dismiss();
                    }
                }
            } else {
                // img_setting_menu opens the settings screen.
                ActivityNavigator.navigateTo(this, SettingActivity.class, null);
            }
        } else {
            // btn_back behaves like the back key and shows the disconnect dialog unless it is
            // already visible.
            Dialog dialog = disconnectDlg;
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDisconnectDlg");
            }

            if (!dialog.isShowing()) {
                dialog = disconnectDlg;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDisconnectDlg");
                }

                dialog.show();
            }
        }

    }

    /**
     * Static accessor that returns an activity's binding already cast to ActivityMainBinding.
     */
    public static final ActivityMainBinding getBinding(MainActivity activity) {
        return (ActivityMainBinding) activity.getMBinding();
    }
}
