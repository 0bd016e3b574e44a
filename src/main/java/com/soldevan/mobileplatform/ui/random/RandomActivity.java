/*
 * Screen that drives a random pick over the teaching connection: the roll starts when data is
 * initialised, the start or refresh button stops it, and plus and minus buttons choose how many to
 * pick. onClick reads the counters totalCount and currentNumber and calls RandomViewModel. Actions
 * from the connection are wrapped in RandomUpdateRunnable and run on the UI thread, and the static
 * access methods expose the binding and counters by taking the activity as an argument. The view
 * model is injected in initViews; initData, onClick and onDestroy throw if it is still missing.
 */
package com.soldevan.mobileplatform.ui.random;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.adapter.RandomListAdapter;
import com.soldevan.mobileplatform.base.BaseActivity;
import com.soldevan.mobileplatform.databinding.ActivityRandomBinding;
import com.soldevan.mobileplatform.media.RandomItem;
import com.soldevan.mobileplatform.listener.AutoObserve;
import com.soldevan.mobileplatform.ui.random.viewmodel.RandomViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

@AutoObserve
public final class RandomActivity extends BaseActivity<ActivityRandomBinding> {
    /**
     * Backing list exposed through getNames.
     */
    private ArrayList<RandomItem> names = new ArrayList<RandomItem>();
    /**
     * Upper bound for currentNumber, set from outside through setTotalCount or the static setter.
     * While it is 0, the start, refresh and add buttons do nothing.
     */
    private int totalCount;
    /**
     * Number to pick, which the add and minus buttons keep between 1 and totalCount; starts at 1.
     */
    private int currentNumber = 1;
    public RandomViewModel viewModel;
    public RandomListAdapter nameAdapter;

    @Override
    public void onClick(View v) {
        Integer viewId = v != null ? v.getId() : null;
        // Only the toolbar check uses else. The other button checks are separate ifs, but each
        // compares a different id, so at most one branch runs per click.
        if (viewId != null && viewId == R.id.toolbar_setting_list_img) {
            finish();
        } else {
            if (viewId != null && viewId == R.id.Btn_start) {
                // 8 is View.GONE and 0 is View.VISIBLE, so the start panel is hidden and the
                // result panel shown before the roll is stopped.
                if (totalCount > 0) {
                    RelativeLayout rlStart = (RelativeLayout) ((ActivityRandomBinding) getMBinding()).rlStart;
                    Intrinsics.checkExpressionValueIsNotNull(rlStart, "mBinding.rlStart");
                    rlStart.setVisibility(8);
                    LinearLayout llResult = (LinearLayout) ((ActivityRandomBinding) getMBinding()).llResult;
                    Intrinsics.checkExpressionValueIsNotNull(llResult, "mBinding.llResult");
                    llResult.setVisibility(0);
                    RandomViewModel model = viewModel;
                    if (model == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    }
                    model.stopRoll();
                }

            }

            // Same steps as the start button: with a positive total it switches to the result
            // panel and stops the roll.
            if (viewId != null && viewId == R.id.Btn_refresh) {
                if (totalCount > 0) {
                    RelativeLayout rlStart = (RelativeLayout) ((ActivityRandomBinding) getMBinding()).rlStart;
                    Intrinsics.checkExpressionValueIsNotNull(rlStart, "mBinding.rlStart");
                    rlStart.setVisibility(8);
                    LinearLayout llResult = (LinearLayout) ((ActivityRandomBinding) getMBinding()).llResult;
                    Intrinsics.checkExpressionValueIsNotNull(llResult, "mBinding.llResult");
                    llResult.setVisibility(0);
                    RandomViewModel model = viewModel;
                    if (model == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    }
                    model.stopRoll();
                }

            }

            if (viewId != null && viewId == R.id.Btn_add) {
                // Example: with totalCount 5, presses move 1 to 2, and so on up to 5, after which
                // further presses change nothing. Each accepted change updates the label and sends
                // the new number.
                if (currentNumber < totalCount) {
                    currentNumber += 1;
                    TextView tvNumber = (TextView) ((ActivityRandomBinding) getMBinding()).tvNumber;
                    Intrinsics.checkExpressionValueIsNotNull(tvNumber, "mBinding.tvNumber");
                    String numberText = String.valueOf(currentNumber);
                    tvNumber.setText(numberText);
                    RandomViewModel model = viewModel;
                    if (model == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    }
                    model.sendNumber(currentNumber);
                }

            }

            if (viewId != null && viewId == R.id.Btn_min) {
                // The lower bound is 1, so at 1 the press is ignored and nothing is sent.
                if (currentNumber > 1) {
                    currentNumber -= 1;
                    TextView tvNumber = (TextView) ((ActivityRandomBinding) getMBinding()).tvNumber;
                    Intrinsics.checkExpressionValueIsNotNull(tvNumber, "mBinding.tvNumber");
                    String numberText = String.valueOf(currentNumber);
                    tvNumber.setText(numberText);
                    RandomViewModel model = viewModel;
                    if (model == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    }
                    model.sendNumber(currentNumber);
                }

            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release runs after super.onDestroy and throws if injection never happened.
        RandomViewModel model = viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }
        model.release();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_random;
    }

    @Override
    public void initData() {
        RandomViewModel model = viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }
        // Needs initViews to have injected viewModel already; otherwise the check above throws.
        model.startRoll();
    }

    @Override
    public void initViews() {
        // Injection comes first because every later use of viewModel checks the field and throws
        // while it is null.
        getActivityComponent().inject(this);
        getMBinding().setListener(this);
        setTitleBarVisible(false);
        // The adapter starts with null data. Because it is created only here, getNameAdapter
        // throws if called before initViews.
        nameAdapter = new RandomListAdapter(null);
        RecyclerView rv = (RecyclerView) ((ActivityRandomBinding) getMBinding()).lvRandomName;
        Intrinsics.checkExpressionValueIsNotNull(rv, "mBinding.lvRandomName");
        RandomListAdapter al = this.nameAdapter;
        if (al == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRandomAdapter");
        }
        rv.setAdapter(al);
    }

    @Override
    public void onAction(Action action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        // runOnUiThread runs the update directly when already on the UI thread and posts it
        // otherwise, so the runnable can touch views whatever thread delivers the action.
        this.runOnUiThread((Runnable)(new RandomUpdateRunnable(this, action)));
    }

    @Override
    public void initListeners() {
    }

    public final int getTotalCount() {
        return totalCount;
    }

    public final void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public final int getCurrentNumber() {
        return currentNumber;
    }

    public final void setCurrentNumber(int currentNumber) {
        this.currentNumber = currentNumber;
    }

    public final ArrayList<RandomItem> getNames() {
        return names;
    }

    public final RandomListAdapter getNameAdapter() {
        RandomListAdapter al = nameAdapter;
        if (nameAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRandomAdapter");
        }
        return al;
    }

    /**
     * Static accessors for the binding and the two counters, taking the activity as an explicit
     * argument.
     */
    public static final ActivityRandomBinding access$getMBinding$p(RandomActivity $this) {
        return (ActivityRandomBinding) $this.getMBinding();
    }

    public static final int access$getTotalCount$p(RandomActivity $this) {
        return $this.totalCount;
    }

    public static final void access$setTotalCount$p(RandomActivity $this, int totalCount) {
        $this.totalCount = totalCount;
    }

    public static final int access$getCurrentNumber$p(RandomActivity $this) {
        return $this.currentNumber;
    }

    public static final void access$setCurrentNumber$p(RandomActivity $this, int currentNumber) {
        $this.currentNumber = currentNumber;
    }
}
