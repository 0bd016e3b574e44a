/*
 * Runs a dice screen with six dice images, a BtnNum button that shows how many dice are in play,
 * and a row of buttons to pick from one to six. Clicks go through onClick, which records the
 * chosen count locally and passes it, or a roll request, to the injected DiceViewModel. Incoming
 * actions arrive through onAction and are applied on the UI thread by DiceUpdateRunnable. The
 * static accessors at the end expose the private binding and helpers to code outside the class.
 * The viewModel field must be set by the injection in initViews before initData, onClick or
 * onDestroy use it, or they throw UninitializedPropertyAccessException.
 */
package com.soldevan.mobileplatform.ui.dice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldevan.mobileplatform.base.BaseActivity;
import com.soldevan.mobileplatform.databinding.ActivityDiceBinding;
import com.soldevan.mobileplatform.listener.AutoObserve;
import com.soldevan.mobileplatform.netty.TeachingClient;
import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.ui.dice.viewmodel.DiceViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

@AutoObserve
public final class DiceActivity extends BaseActivity<ActivityDiceBinding> {

    /**
     * Number of dice in play, 1 to 6 when set by the picker buttons; it starts at 6, so the count
     * that initData sends matches all six dice views.
     */
    private int diceCount = 6;
    /**
     * Holds the dice ImageViews in order dice1 to dice6, so index 0 is dice1; bindDiceViews fills
     * it, and setDiceFace and showDiceCount index into it.
     */
    private final List<ImageView> diceViews = new ArrayList();

    /**
     * Set from outside by DiceInjector.injectNettyConnection; the activity's own requests go
     * through viewModel.
     */
    public TeachingClient nettyConnection;

    /**
     * Assigned by DiceInjector.injectViewModel; every request this screen makes goes through it.
     */
    public DiceViewModel viewModel;

    /**
     * Picks the face image for the die at index from num 1 to 6; any other num leaves that die's
     * image unchanged, and an index outside 0 to 5 makes List.get throw IndexOutOfBoundsException.
     */
    private final void setDiceFace(int index, int num) {
        switch (num) {
            case 1:
                ((ImageView)this.diceViews.get(index)).setImageResource(R.mipmap.ic_dice_1);
                break;
            case 2:
                ((ImageView)this.diceViews.get(index)).setImageResource(R.mipmap.ic_dice_2);
                break;
            case 3:
                ((ImageView)this.diceViews.get(index)).setImageResource(R.mipmap.ic_dice_3);
                break;
            case 4:
                ((ImageView)this.diceViews.get(index)).setImageResource(R.mipmap.ic_dice_4);
                break;
            case 5:
                ((ImageView)this.diceViews.get(index)).setImageResource(R.mipmap.ic_dice_5);
                break;
            case 6:
                ((ImageView)this.diceViews.get(index)).setImageResource(R.mipmap.ic_dice_6);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the first count dice and hides the rest with GONE so they take no space; for example
     * count 3 shows dice1 to dice3 and hides dice4 to dice6, count 0 hides all, and any count of 6
     * or more shows all.
     */
    private final void showDiceCount(int count) {
        int length = this.diceViews.size();
        for (int index = 0; index < length; index++) {
            if (index < count) {
                ((ImageView)this.diceViews.get(index)).setVisibility(View.VISIBLE);
            } else {
                ((ImageView)this.diceViews.get(index)).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Switches between the picker row llChoicenum and the BtnNum button; in dice mode students is
     * ignored, otherwise BtnNum shows it as text, e.g. 4 shows "4".
     */
    private final void showChoiceMode(boolean showDiceMode, int students) {
        if(showDiceMode){
            ((TextView)this.getMBinding().BtnNum).setVisibility(View.GONE);
            ((LinearLayout)this.getMBinding().llChoicenum).setVisibility(View.VISIBLE);
        }else{
            ((TextView)this.getMBinding().BtnNum).setVisibility(View.VISIBLE);
            ((LinearLayout)this.getMBinding().llChoicenum).setVisibility(View.GONE);
            ((TextView)this.getMBinding().BtnNum).setText(String.valueOf(students));
        }
    }

    /**
     * Clearing first keeps the list at exactly six entries even though both initViews and initData
     * call this; without it a second call would leave twelve entries, and index 6 onward would
     * repeat dice1.
     */
    private final void bindDiceViews() {
        this.diceViews.clear();
        this.diceViews.add(this.getMBinding().dice1);
        this.diceViews.add(this.getMBinding().dice2);
        this.diceViews.add(this.getMBinding().dice3);
        this.diceViews.add(this.getMBinding().dice4);
        this.diceViews.add(this.getMBinding().dice5);
        this.diceViews.add(this.getMBinding().dice6);
    }

    /**
     * Calls disconnect on the view model before the base teardown runs; throws if injection never
     * set viewModel.
     */
    @Override
    protected void onDestroy() {
        DiceViewModel mViewModel = this.viewModel;
        if (mViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }else{
            mViewModel.disconnect();
        }

        super.onDestroy();
    }

    @Override
    public void onClick(View view){
        // A null view leaves id null, so no branch below matches and the click is ignored; the
        // null checks also keep the Integer from being unboxed while null.
        Integer id = view != null ? view.getId() : null;
        // Btn_1 to Btn_6 each store their number as diceCount, close the picker so BtnNum shows
        // that number, and send it through the view model; e.g. Btn_4 sets diceCount to 4, BtnNum
        // reads "4" and sendDiceCount(4) is called. The visible dice are not changed here.
        if(id != null && id == R.id.Btn_1){
            diceCount = 1;
            showChoiceMode(false, diceCount);
            DiceViewModel mViewModel = this.viewModel;

            if (mViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }else{
                mViewModel.sendDiceCount(diceCount);
            }
        }else{
            if(id != null && id == R.id.Btn_2){
                diceCount = 2;
                showChoiceMode(false, diceCount);
                DiceViewModel mViewModel = this.viewModel;

                if (mViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }else{
                    mViewModel.sendDiceCount(diceCount);
                }
            }else{
                if(id != null && id == R.id.Btn_3){
                    diceCount = 3;
                    showChoiceMode(false, diceCount);
                    DiceViewModel mViewModel = this.viewModel;

                    if (mViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }else{
                        mViewModel.sendDiceCount(diceCount);
                    }
                }else{
                    if(id != null && id == R.id.Btn_4){
                        diceCount = 4;
                        showChoiceMode(false, diceCount);
                        DiceViewModel mViewModel = this.viewModel;

                        if (mViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                            throw null;
                        }else{
                            mViewModel.sendDiceCount(diceCount);
                        }
                    }else{
                        if(id != null && id == R.id.Btn_5){
                            diceCount = 5;
                            showChoiceMode(false, diceCount);
                            DiceViewModel mViewModel = this.viewModel;

                            if (mViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                throw null;
                            }else{
                                mViewModel.sendDiceCount(diceCount);
                            }
                        }else{
                            if(id != null && id == R.id.Btn_6){
                                diceCount = 6;
                                showChoiceMode(false, diceCount);
                                DiceViewModel mViewModel = this.viewModel;

                                if (mViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                    throw null;
                                }else{
                                    mViewModel.sendDiceCount(diceCount);
                                }
                            }else{
                                // Btn_Num reopens the picker row; the 0 argument is ignored in
                                // that mode.
                                if(id != null && id == R.id.Btn_Num){
                                    showChoiceMode(true, 0);
                                }else{
                                    // Btn_start only asks the view model to roll; any id not
                                    // listed here falls through with no effect.
                                    if(id != null && id == R.id.Btn_start){
                                        DiceViewModel mViewModel = this.viewModel;
                                        if (mViewModel == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                            throw null;
                                        }else{
                                            mViewModel.requestRoll();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void initViews() {
        this.bindDiceViews();

        DiceActivity dice_activity = this;
        // Injection sets the view model that initData and the clicks use.
        this.getActivityComponent().inject(dice_activity);
        this.setTitleRes(R.string.dice_title);
        TextView mTotal = (TextView)this.getMBinding().Total;
        Intrinsics.checkExpressionValueIsNotNull(mTotal, "mBinding.Total");
        // Highest possible total: six dice showing six each
        String totalText = String.valueOf(36);
        mTotal.setText((CharSequence)totalText);
        // Gives the binding this activity as its click listener, so onClick receives the Btn_ ids
        // handled above.
        this.getMBinding().setClickListener(dice_activity);

        // findViewById returns null when the current layout has no view with that id, so each
        // background is set only if the view exists.
        View headerButton = this.findViewById(R.id.layout_root);
        if (headerButton != null) {
            headerButton.setBackgroundResource(R.mipmap.bg_tool_screen);
        }

        View headerBar = this.findViewById(R.id.view_bg);
        if (headerBar != null) {
            headerBar.setBackgroundResource(R.color.white);
        }

    }

    /**
     * Calls connect, rebinds the dice list, then sends the current diceCount, which is 6 unless a
     * picker button has already changed it, right after the connect call.
     */
    @Override
    public void initData() {
        DiceViewModel dice_viewModel = this.viewModel;
        if (dice_viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }else{
            dice_viewModel.connect();
        }
        this.bindDiceViews();
        DiceViewModel dice_viewModel1 = this.viewModel;
        if (dice_viewModel1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }else{
            dice_viewModel1.sendDiceCount(diceCount);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dice;
    }

    /**
     * runOnUiThread runs DiceUpdateRunnable at once if this is already the UI thread and otherwise
     * posts it, so its view changes happen on the UI thread whatever thread delivered the action.
     */
    @Override
    public void onAction(Action action) {
        DiceUpdateRunnable updateRunnable = new DiceUpdateRunnable(this, action);
        this.runOnUiThread((Runnable)updateRunnable);
    }

    @Override
    public void initListeners() {
    }

    /**
     * These static accessors expose the private binding and the private setDiceFace and
     * showDiceCount to code outside the class; each simply forwards to the instance member.
     */
    public static final ActivityDiceBinding getBinding(DiceActivity activity) {
        return (ActivityDiceBinding)activity.getMBinding();
    }

    public static final void setDiceFace(DiceActivity activity, int index, int num) {
        activity.setDiceFace(index, num);
    }

    public static final void showDiceCount(DiceActivity activity, int count) {
        activity.showDiceCount(count);
    }

}
