/*
 * Runs the responder screen: it starts the responder in initData, stops it in onDestroy, and turns
 * clicks and incoming Actions into view changes and ready signals through ResponderViewModel.
 * Incoming actions are posted to the UI thread as ActionRunnable. The start button and a logout
 * notice both run the same countdown, built from CountdownMapper, ActivityStatusConsumer and
 * CountdownConfigurer, which reach this activity only through the two static accessors.
 */
package com.soldevan.mobileplatform.ui.answer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.Observable;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.base.ActivityNavigator;
import com.soldevan.mobileplatform.base.BaseActivity;
import com.soldevan.mobileplatform.databinding.ActivityResponseBinding;
import com.soldevan.mobileplatform.listener.AutoObserve;
import com.soldevan.mobileplatform.listener.CallbackObserver;
import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.ui.answer.viewmodel.ResponderViewModel;
import com.soldevan.mobileplatform.utils.ResourceUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

@AutoObserve
public final class ResponderActivity extends BaseActivity<ActivityResponseBinding> {
  /**
   * Public so ResponderActivityInjector can set it. It is null until injection, and every reader
   * throws an uninitialized-property exception if it is still unset.
   */
  public ResponderViewModel mViewModel;

  /**
   * Lets helpers in this package start the private countdown.
   */
  public static final void startCountdown(ResponderActivity activity) {
    activity.runCountdown();
  }

  public static final ActivityResponseBinding getBinding(ResponderActivity activity) {
    return activity.getMBinding();
  }

  // Counts down 3, 2, 1, 0, one step per second
  private final void runCountdown() {
    // intervalRange(0, 4, 0, 1, SECONDS) emits 0, 1, 2, 3 with no initial delay, one value per
    // second, then completes; the map turns these into 3, 2, 1, 0.
    Observable<Long> countdown = Observable.intervalRange(0L, 4L, 0L, 1L, TimeUnit.SECONDS)
        .map(CountdownMapper.INSTANCE);
    Intrinsics.checkExpressionValueIsNotNull(countdown, "Observable.intervalRange\u2026          .map { 3 - it }");
    Observable<Long> statusCountdown = ActivityNavigator.async(countdown, 0L)
        .doOnSubscribe(new ActivityStatusConsumer<>(this));
    Intrinsics.checkExpressionValueIsNotNull(statusCountdown, "Observable.intervalRange\u2026P, 60f)\n                }");

    // Each call makes a new subscription, so the start button and a logout notice each start their
    // own countdown.
    ActivityNavigator.bindLifeCycle(statusCountdown, this)
        .subscribe(new CallbackObserver<>(new CountdownConfigurer(this)));
  }

  @Override
  public void initListeners() {
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_response;
  }

  @Override
  public void initViews() {
    // Injection sets the view model that initData and the clicks use.
    getActivityComponent().inject(this);
    getMBinding().setListener(this);
    setLoading(false);
  }

  @Override
  public void onClick(View v) {
    // A null view gives a null id, which matches no branch, so nothing happens.
    Integer viewId = v != null ? v.getId() : null;
    if ((viewId != null && viewId == R.id.btn_stop) || (viewId != null && viewId == R.id.toolbar_disconnect_server_img)) {
      finish();
    } else if (viewId != null && viewId == R.id.btn_start) {
      // The countdown runs on this screen, the start button is locked and stop is shown, and only
      // then is sendReady called on the view model.
      this.runCountdown();
      ImageView rightButton = ((ActivityResponseBinding) getMBinding()).btnStart;
      Intrinsics.checkExpressionValueIsNotNull(rightButton, "mBinding.btnStart");
      rightButton.setEnabled(false);
      TextView stopButton = ((ActivityResponseBinding) getMBinding()).btnStop;
      Intrinsics.checkExpressionValueIsNotNull(stopButton, "mBinding.btnStop");
      stopButton.setVisibility(View.VISIBLE);
      ResponderViewModel mViewModel = this.mViewModel;
      if (mViewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
      }

      mViewModel.sendReady();
    } else if (viewId != null && viewId == R.id.btn_retry) {
      // Returns the screen to its ready state, undoing what the result branch of ActionRunnable
      // set.
      ImageView startButton = ((ActivityResponseBinding) getMBinding()).btnStart;
      Intrinsics.checkExpressionValueIsNotNull(startButton, "mBinding.btnStart");
      startButton.setEnabled(true);
      TextView statusView = ((ActivityResponseBinding) getMBinding()).tvStatus;
      Intrinsics.checkExpressionValueIsNotNull(statusView, "mBinding.tvStatus");
      statusView.setText((CharSequence)ResourceUtils.getString(R.string.responder_ready));
      LinearLayout resultLayout = ((ActivityResponseBinding) getMBinding()).llResult;
      Intrinsics.checkExpressionValueIsNotNull(resultLayout, "mBinding.llResult");
      resultLayout.setVisibility(View.GONE);
      ViewGroup raceLayout = ((ActivityResponseBinding) getMBinding()).llRace;
      Intrinsics.checkExpressionValueIsNotNull(raceLayout, "mBinding.llRace");
      raceLayout.setVisibility(View.VISIBLE);
      TextView stopButton = ((ActivityResponseBinding) getMBinding()).btnStop;
      Intrinsics.checkExpressionValueIsNotNull(stopButton, "mBinding.btnStop");
      stopButton.setVisibility(View.GONE);
    }

  }

  @Override
  public void initData() {
    ResponderViewModel mViewModel = this.mViewModel;
    if (mViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
      throw null;
    }

    mViewModel.startResponder();
  }

  @Override
  protected void onDestroy() {
    ResponderViewModel mViewModel = this.mViewModel;
    if (mViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
      throw null;
    }

    // Stops the responder before the base class tears the activity down.
    mViewModel.stopResponder();
    super.onDestroy();
  }

  @Override
  public void onAction(Action action) {
    Intrinsics.checkParameterIsNotNull(action, "action");
    // Android views may only be touched on the UI thread, so the handling is posted there rather
    // than done on the calling thread.
    this.runOnUiThread(new ActionRunnable(this, action));
  }
}
