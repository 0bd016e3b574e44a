/*
 * Preview screen with a slide area, a page-thumbnail list and pointer, pen and laser tools, which
 * forwards tool changes, pen colors, draw points, page turns and page taps to PptPreviewViewModel.
 * Replies come back through update(), which hands them to PptPreviewUpdateRunnable on the UI
 * thread. initViews must run first, because it injects the view model and builds the adapter and
 * both dialogs that the other handlers use without null checks. initData then shows the opening
 * dialog and posts a measurement of the show view, whose size goes to the view model.
 */
package com.soldevan.mobileplatform.ui.ppt;

import android.app.Dialog;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.adapter.PptPreviewAdapter;
import com.soldevan.mobileplatform.base.BaseActivity;
import com.soldevan.mobileplatform.bean.PptPage;
import com.soldevan.mobileplatform.databinding.ActivityPptPreviewBinding;
import com.soldevan.mobileplatform.ui.ppt.viewmodel.PptPreviewViewModel;
import com.soldevan.mobileplatform.widget.DialogFactory;
import com.soldevan.mobileplatform.widget.PPTShowAreaView;
import com.soldevan.mobileplatform.widget.PenColorPopup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @description :ppt预览
 */
public final class PptPreviewActivity extends BaseActivity<ActivityPptPreviewBinding>
        implements PPTShowAreaView.SlideListener {
    /**
     * Total page count; the next arrow's state and NEXT turns both compare currentPage against it.
     */
    private int pageCount;
    private PenColorPopup popup;
    /**
     * Whether the thumbnail list is shown. onTapCurrent flips it and the pointer tool forces it
     * back to true; it starts true to match the pointer button selected in initViews.
     */
    private boolean pageListVisible = true;
    /**
     * One-based page number, so updateNavButtons treats 1 as the first page.
     */
    private int currentPage;
    private List<PptPage> pages = new ArrayList<PptPage>();
    /**
     * Pixel size of the show view, stored by PptPreviewSizeUpdater after layout and used as the
     * numerator of the view's scale in PptPreviewScaleListener.
     */
    private int showWidth;
    private int showHeight;
    /**
     * Reference size that PptPreviewScaleListener divides by to get scaleX and scaleY; it must be
     * nonzero before a scale update arrives, or the float division gives infinity or NaN.
     */
    private int baseWidth;
    private int baseHeight;
    private float scaleX;
    private float scaleY;
    /**
     * Shown while a presentation is opening; built in initViews with WRAP_CONTENT width.
     */
    public Dialog openingDialog;
    /**
     * Its cancel button closes the screen and its back button retries through showOpeningDialog,
     * both routed to onClick by PptPreviewDialogInitializer.
     */
    public Dialog openFailedDialog;
    @Inject
    public PptPreviewViewModel viewModel;
    /**
     * Created in initViews rather than injected, and read by PptPreviewItemClickListener through
     * getAdapter.
     */
    public PptPreviewAdapter adapter;
    /**
     * 重写返回键
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (openingDialog.isShowing()) {
            openingDialog.dismiss();
        }
        // Sends the clear request before finishing; the same request is also sent from onDestroy.
        viewModel.sendClear();
        finish();
    }

    /**
     * Routes clicks from the toolbar, the page arrows and both dialogs' buttons by view id.
     */
    @Override
    public void onClick(View view) {
        // Boxing the id lets a null view fall through every branch without any action.
        Integer id = view != null ? view.getId() : null;
        if (id != null && id == R.id.imgClose) {
            viewModel.sendClear();
            finish();
        } else if (id != null && id == R.id.img_cancel) {
            if(openFailedDialog.isShowing()){
                openFailedDialog.dismiss();
            }
            finish();
        }else if (id != null && id == R.id.func_img_btn_back) {
            // The failed dialog's back button retries: showOpeningDialog swaps the dialogs and
            // measures the view again.
            showOpeningDialog();
        } else if (id != null && id == R.id.btnPointer) {
            updateToolSelection(view);
            pageListVisible = true;
            ViewGroup pageRecyclerView = getMBinding().pptPageRecyclerView;
            pageRecyclerView.setVisibility(View.VISIBLE);
            PPTShowAreaView showView = getMBinding().pptShowView;
            // Pen width 0 is sent only on an actual mode change, so repeated pointer taps don't
            // resend it.
            if (showView.getCurrentType() != PPTShowAreaView.ToolMode.SHOW) {
                PPTShowAreaView showView1 = getMBinding().pptShowView;
                showView1.setCurrentType(PPTShowAreaView.ToolMode.SHOW);
                viewModel.sendPenWidth(0);
            }
        } else if (id != null && id == R.id.btnPen) {
            // The pen and laser tools hide the thumbnail list; pointer and any page turn bring it
            // back.
            ViewGroup pageRecyclerView = getMBinding().pptPageRecyclerView;
            pageRecyclerView.setVisibility(View.GONE);
            updateToolSelection(view);
            showPenPopup();
        } else if (id != null && id == R.id.btnLaser) {
            ViewGroup pageRecyclerView = getMBinding().pptPageRecyclerView;
            pageRecyclerView.setVisibility(View.GONE);
            PPTShowAreaView showView = getMBinding().pptShowView;
            // Switching to laser forces the red pen and width 2. If laser is already active, the
            // whole block, including the button highlight, is skipped.
            if (showView.getCurrentType() != PPTShowAreaView.ToolMode.LASER) {
                applyRedPen();
                updateToolSelection(view);
                PPTShowAreaView showView1 = getMBinding().pptShowView;
                showView1.setCurrentType(PPTShowAreaView.ToolMode.LASER);
                viewModel.sendPenWidth(2);
            }
        } else if (id != null && id == R.id.btnClearPage) {
            // Undoes only the last local stroke, then sends tool code 0.
            getMBinding().pptShowView.undoLastStroke();
            viewModel.sendTool(0);
        } else if (id != null && id == R.id.imgGotoPre) {
            // The arrow buttons reuse the swipe handler, so they share its bounds checks.
            onPageTurn(PPTShowAreaView.Direction.PREVIOUS);
        } else if (id != null && id == R.id.imgGotoNext) {
            onPageTurn(PPTShowAreaView.Direction.NEXT);
        }
    }


    @Override
    protected void onDestroy() {
        if (openingDialog.isShowing()) {
            openingDialog.dismiss();
        }
        viewModel.sendClear();
        super.onDestroy();
    }


    @Override
    public void initData() {
        showOpeningDialog();
    }

    @Override
    public void initListeners() {
        getMBinding().pptShowView.setOnPptSlideListener(this);
        adapter.setOnItemClickListener(new PptPreviewItemClickListener(this));
    }

    @Override
    public void initViews() {
        // Injection comes first, because the next line and every later handler use viewModel.
        getActivityComponent().inject(this);
        viewModel.bindWithLifecycle(this, this);
        setTitleBarVisible(false);
        // Makes this activity the binding's click listener, so the bound buttons land in onClick.
        getMBinding().setClickListener(this);
        adapter = new PptPreviewAdapter();
        RecyclerView pageRecyclerView = getMBinding().pptPageRecyclerView;
        pageRecyclerView.setAdapter(adapter);
        ImageView pointerButton = getMBinding().btnPointer;
        pointerButton.setSelected(true);
        // mask 60: the three flags and the view initializer take their default values
        Dialog dialog = DialogFactory.createLayoutDialog$default(DialogFactory.instance, this,
                R.layout.dlg_opening_show_new, false, false, false, null, 60, null);
        // Width is set to WRAP_CONTENT so the dialog sizes to its content.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
        openingDialog = dialog;
        // mask 28: the three flags take their default values
        Dialog dialog1 = DialogFactory.createLayoutDialog$default(DialogFactory.instance, this,
                R.layout.dlg_open_failed_new, false, false, false, new PptPreviewDialogInitializer(this), 28, null);
        // This dialog gets PptPreviewDialogInitializer, which attaches its cancel and back views
        // to onClick.
        Window window1 = dialog1.getWindow();
        if (window1 != null) {
            WindowManager.LayoutParams attributes = window1.getAttributes();
            if (attributes != null) {
                attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
        openFailedDialog = dialog1;
    }


    /**
     * Hides the failure dialog, shows the opening one, and posts PptPreviewSizeUpdater so the show
     * view is measured from the message queue rather than immediately.
     */
    private final void showOpeningDialog() {
        if (openFailedDialog.isShowing()) {
            openFailedDialog.dismiss();
        }
        if (!openingDialog.isShowing()) {
            openingDialog.show();
        }
        getMBinding().pptShowView.post(new PptPreviewSizeUpdater(this));
    }

    private final void showPenPopup() {
        PPTShowAreaView showView = getMBinding().pptShowView;
        // Entering draw mode sends pen width 1 once; later pen taps while already drawing skip it.
        if (showView.getCurrentType() != PPTShowAreaView.ToolMode.DRAW) {
            PPTShowAreaView showView1 = getMBinding().pptShowView;
            showView1.setCurrentType(PPTShowAreaView.ToolMode.DRAW);
            viewModel.sendPenWidth(1);
        }
        // The popup is built lazily on first use, with red applied then so the pen starts red.
        // Option 4 is hidden, matching PptPreviewMenuListener, which acts only on codes 1 to 3.
        if (popup == null) {
            applyRedPen();
            popup = PenColorPopup.create(this);
            popup.apply();
            PenColorPopup popup1 = popup;
            if (popup1 != null) {
                popup1.hideOption(4);
            }
            PenColorPopup popup2 = popup;
            if (popup2 != null) {
                popup2.setOnPenColorSelectedListener(new PptPreviewMenuListener(this));
            }
        }
        PenColorPopup popup1 = popup;
        if (popup1 != null) {
            popup1.showAsDropDown(getMBinding().btnPen);
        }
    }

    /**
     * Selected marks an enabled arrow. Previous is off only on page 1, and next is off once
     * currentPage reaches pageCount: page 3 of 3 gives previous on and next off.
     */
    private final void updateNavButtons() {
        ImageView preButton = getMBinding().imgGotoPre;
        preButton.setSelected(currentPage != 1);
        ImageView nextButton = getMBinding().imgGotoNext;
        nextButton.setSelected(currentPage < pageCount);
    }


    @Override
    public void update(String action, Object o) {
        // Work is moved onto the UI thread because PptPreviewUpdateRunnable touches views.
        runOnUiThread(new PptPreviewUpdateRunnable(this, action, o));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ppt_preview;
    }


    /**
     * Each color setter changes the local pen and sends a color code one below the popup's code:
     * red sends 0, yellow 1 and green 2.
     */
    private final void applyRedPen() {
        getMBinding().pptShowView.setPenColor(Color.RED);
        viewModel.sendPenColor(0);
    }

    private final void applyYellowPen() {
        getMBinding().pptShowView.setPenColor(Color.YELLOW);
        viewModel.sendPenColor(1);
    }

    private final void applyGreenPen() {
        getMBinding().pptShowView.setPenColor(Color.GREEN);
        viewModel.sendPenColor(2);
    }

    /**
     * These static bridges let helper classes in this package reach the private binding and the
     * color and navigation methods.
     */
    public static final ActivityPptPreviewBinding bindingOf(PptPreviewActivity activity) {
        return activity.getMBinding();
    }

    public static final void applyGreenPenFor(PptPreviewActivity activity) {
        activity.applyGreenPen();
    }

    public static final void applyRedPenFor(PptPreviewActivity activity) {
        activity.applyRedPen();
    }

    public static final void applyYellowPenFor(PptPreviewActivity activity) {
        activity.applyYellowPen();
    }

    public static final void updateNavButtonsFor(PptPreviewActivity activity) {
        activity.updateNavButtons();
    }

    public final int getShowHeight() {
        return showHeight;
    }

    public final int getShowWidth() {
        return showWidth;
    }

    public final int getCurrentPage() {
        return currentPage;
    }

    public final float getScaleX() {
        return scaleX;
    }

    public final float getScaleY() {
        return scaleY;
    }

    public final Dialog getOpenFailedDialog() {
        return openFailedDialog;
    }

    public final Dialog getOpeningDialog() {
        return openingDialog;
    }

    public final List<PptPage> getPages() {
        return pages;
    }

    public final int getPageCount() {
        return pageCount;
    }

    public final int getBaseHeight() {
        return baseHeight;
    }

    public final int getBaseWidth() {
        return baseWidth;
    }

    public final PptPreviewViewModel getViewModel() {
        return viewModel;
    }

    public final PptPreviewAdapter getAdapter() {
        return adapter;
    }

    public final void setScaleY(float f) {
        scaleY = f;
    }

    public final void setScaleX(float f) {
        scaleX = f;
    }

    public final void setShowHeight(int i) {
        showHeight = i;
    }

    public final void setShowWidth(int i) {
        showWidth = i;
    }

    public final void setCurrentPage(int i) {
        currentPage = i;
    }

    public final void setPageCount(int i) {
        pageCount = i;
    }

    public final void setBaseHeight(int i) {
        baseHeight = i;
    }

    public final void setBaseWidth(int i) {
        baseWidth = i;
    }

    /**
     * When the view is one of the three tool buttons, exactly that one ends selected; any other
     * view clears all three.
     */
    private final void updateToolSelection(View view) {
        ImageView pointerButton = getMBinding().btnPointer;
        pointerButton.setSelected(view.getId() == R.id.btnPointer);
        ImageView penButton = getMBinding().btnPen;
        penButton.setSelected(view.getId() == R.id.btnPen);
        ImageView laserButton = getMBinding().btnLaser;
        laserButton.setSelected(view.getId() == R.id.btnLaser);
    }

    @Override
    public void onTapCurrent() {
        pageListVisible = !pageListVisible;
        ViewGroup pageRecyclerView = getMBinding().pptPageRecyclerView;
        // 0 is View.VISIBLE and 8 is View.GONE, so each tap alternates between them.
        int i = 0;
        if (!pageListVisible) {
            i = 8;
        }
        pageRecyclerView.setVisibility(i);
    }

    @Override
    public void onDrawEvent(int i, float f, float f2) {
        StringBuilder sb = new StringBuilder();
        sb.append(f);
        sb.append("--");
        sb.append(f2);
        Log.d("rndrnd1", sb.toString());
        // Coordinates are truncated toward zero before sending, so 12.9 becomes 12.
        viewModel.sendDrawPoint(i, (int) f, (int) f2);
    }

    @Override
    public void onPageTurn(PPTShowAreaView.Direction direction) {
        ViewGroup pageRecyclerView = getMBinding().pptPageRecyclerView;
        // Any page turn brings back the thumbnail list if the pen or laser hid it.
        if (pageRecyclerView.getVisibility() == View.GONE) {
            ViewGroup pageRecyclerView2 = getMBinding().pptPageRecyclerView;
            pageRecyclerView2.setVisibility(View.VISIBLE);
        }
        if (direction == PPTShowAreaView.Direction.NEXT) {

            // NEXT sends currentPage through sendZoom only while it is below pageCount, so page 5
            // of 5 sends nothing. PREVIOUS goes through sendShape with no lower bound check here,
            // and neither branch changes currentPage.
            int i = currentPage;
            if (i < pageCount) {
                viewModel.sendZoom(i);
            }
        } else {
            viewModel.sendShape(currentPage);
        }
    }
}
