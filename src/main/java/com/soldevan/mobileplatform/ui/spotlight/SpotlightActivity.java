/*
 * Hosts the spotlight screen on top of BaseActivity, which supplies the binding and the init
 * hooks. initViews injects the view model and styles two optional header views, and initListeners
 * attaches the circle, square and bright button listeners. The view model sends a raise-hand
 * message through the teaching client in initData and a logout in onDestroy. An UpdateCheck action
 * closes the screen.
 */
package com.soldevan.mobileplatform.ui.spotlight;

import android.view.View;

import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.update.UpdateCheck;
import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.base.BaseActivity;
import com.soldevan.mobileplatform.databinding.ActivitySpotlightBinding;
import com.soldevan.mobileplatform.listener.AutoObserve;
import com.soldevan.mobileplatform.ui.spotlight.viewmodel.SpotlightViewModel;

@AutoObserve
public final class SpotlightActivity extends BaseActivity<ActivitySpotlightBinding> {

    public SpotlightActivity() {
    }

    public SpotlightViewModel viewModel;

    /**
     * Static accessor the button listeners use to reach this activity's binding.
     */
    public static final ActivitySpotlightBinding binding(SpotlightActivity activity) {
        return activity.getBinding();
    }

    @Override
    protected void onDestroy() {
        // viewModel is set only by injection in initViews, so if injection never ran this call
        // throws NullPointerException.
        viewModel.disconnect();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_spotlight;
    }

    @Override
    public void initData() {
        viewModel.connect();
    }

    @Override
    public void initListeners() {
        getBinding().btnCircle.setOnClickListener(new CircleClickListener(this));
        getBinding().btnSquare.setOnClickListener(new SquareClickListener(this));
        getBinding().btnBright.setOnClickListener(new BrightClickListener(this));
    }

    @Override
    public void initViews() {

        // Injection fills viewModel, which initData and onDestroy dereference, so it has to happen
        // before either of them.
        getActivityComponent().inject(this);

        setTitleRes(R.string.spotlight);

        // findViewById returns null when the current layout has no such view, so each header view
        // is styled only if present.
        View imgRightRoom = findViewById(R.id.img_right_room) ;
        if( null != imgRightRoom ){
            imgRightRoom.setBackgroundResource(R.mipmap.bg_tool_screen);
        }

        View imgRightHands = findViewById(R.id.img_right_hands) ;
        if( null != imgRightHands ){
            imgRightHands.setBackgroundResource(R.color.white);
        }


    }

    @Override
    public void handleAction(Action action) {
        // True when the action's runtime class is UpdateCheck or a supertype of it; an action
        // whose class is a subclass of UpdateCheck does not match and leaves the screen open.
        if(action.getClass().isAssignableFrom(UpdateCheck.class)){
            finish();
        }
    }

}
