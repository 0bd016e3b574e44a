/*
 * Runs the touch-pad screen and routes user input to an injected TeachingClient. initViews hides
 * the title bar, runs injection to fill mTcpConnection, and binds this activity as the click
 * handler. The menu button shows a lazily built TouchMenuPopup whose picks come back through
 * MenuActionCallback. That callback may open a SendTextDialog whose text returns through
 * SendTextCallback. Both callbacks reach the connection through getTcpConnection, so injection
 * must finish before any click is handled.
 */
package com.soldevan.mobileplatform.ui.touchpad;

import android.view.View;
import android.widget.ImageView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.base.BaseActivity;
import com.soldevan.mobileplatform.base.ClickHandler;
import com.soldevan.mobileplatform.databinding.ActivityTouchPadBinding;
import com.soldevan.mobileplatform.net.TeachingClient;
import com.soldevan.mobileplatform.widget.SendTextDialog;
import com.soldevan.mobileplatform.widget.TouchMenuPopup;

import kotlin.jvm.internal.Intrinsics;

public final class TouchPadActivity extends BaseActivity<ActivityTouchPadBinding> implements ClickHandler {

    /**
     * Public so the members injector can assign it directly; it stays null until the inject call
     * in initViews.
     */
    public TeachingClient mTcpConnection;
    /**
     * Built on first menu click and reused afterwards, so its callback is created only once.
     */
    private TouchMenuPopup menuPopup;
    /**
     * Built on first request and reused, so later openings show the same dialog instance.
     */
    private SendTextDialog picSelectDialog;

    /**
     * Static bridge that lets MenuActionCallback reach the private showPicDialog.
     */
    public static final void openPicDialog(TouchPadActivity activity) {
        activity.showPicDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_touch_pad;
    }

    @Override
    public void initViews() {
        setTitleBarVisible(false);
        // Must run before any click can reach code that uses mTcpConnection.
        getActivityComponent().inject(this);
        getBinding().setClickHandler(this);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // A null view gives a null id, so neither branch below runs and the click is ignored.
        Integer viewId = v != null ? v.getId() : null;
        if (viewId != null && viewId == R.id.btn_menu) {
            showMenu();
        } else if (viewId != null && viewId == R.id.btn_finish) {
            finish();
        }
    }

    private final void showMenu() {
        if (menuPopup == null) {
            menuPopup = new TouchMenuPopup(this, new MenuActionCallback(this));
        }
        if (menuPopup != null) {
            ImageView imageView = getBinding().btnMenu;
            Intrinsics.checkExpressionValueIsNotNull(imageView, "mBinding.btnMenu");
            menuPopup.showAtAnchor(imageView);
        }
    }

    private final void showPicDialog() {
        if (picSelectDialog == null) {
            picSelectDialog = new SendTextDialog(this, new SendTextCallback(this));
        }
        picSelectDialog.show();
    }

    public final TeachingClient getTcpConnection() {
        return mTcpConnection;
    }

    /**
     * Passes board number, page position, page count and the mark byte to the connection
     * unchanged.
     */
    public final void sendTcpCommand(int boardNum,
                                     int curPageIndex,
                                     int totalPageNum,
                                     byte sixMark) {
        mTcpConnection.sendCommand(boardNum,
                curPageIndex,
                totalPageNum,
                sixMark);
    }
}
