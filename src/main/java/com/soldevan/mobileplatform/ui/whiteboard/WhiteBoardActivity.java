/*
 * Runs the interactive white-board screen. It shows page images with a preview strip and lets the
 * user switch between pointer, pen, laser and eraser tools, sending tool, page and pointer changes
 * to WhiteBoardViewModel. initViews must run first, because it injects mViewModel and creates
 * mAdapter; many methods dereference these and throw UninitializedPropertyAccessException while
 * they are unset. The page position is kept in mCurPage, which is one-based and bounded by
 * mTotalPages, and mWhiteBoardList is indexed by mCurPage - 1. Outside events are replayed on the
 * UI thread through onEvent, and the listener classes call back in through the static bridge
 * methods.
 */
package com.soldevan.mobileplatform.ui.whiteboard;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.base.ActivityNavigator;
import com.soldevan.mobileplatform.base.BaseActivity;
import com.soldevan.mobileplatform.bean.PptPage;
import com.soldevan.mobileplatform.databinding.ActivityWhiteBoardBinding;
import com.soldevan.mobileplatform.ui.whiteboard.adapter.PreviewAdapter;
import com.soldevan.mobileplatform.ui.whiteboard.viewmodel.WhiteBoardViewModel;
import com.soldevan.mobileplatform.widget.FocusAreaView.OnFocusTouchListener;
import com.soldevan.mobileplatform.widget.PenColorPopup;
import com.soldevan.mobileplatform.widget.WhiteBoardShowView;
import com.soldevan.mobileplatform.widget.WhiteBoardShowView.PageDirection;
import com.soldevan.mobileplatform.widget.WhiteBoardShowView.WhiteBoardSlideListener;
import com.soldevan.mobileplatform.widget.WhiteBoardShowView.WhiteBoardTool;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class WhiteBoardActivity extends BaseActivity<ActivityWhiteBoardBinding> implements WhiteBoardSlideListener, OnFocusTouchListener {
    /**
     * Created in initViews over mWhiteBoardList; getAdapter throws until then.
     */
    public PreviewAdapter mAdapter;
    /**
     * Assigned from outside the class, for example by ActivityViewModelInjector.injectViewModel,
     * and null-checked at every use here.
     */
    public WhiteBoardViewModel mViewModel;
    /**
     * One-based page number. List positions and draw indexes use mCurPage - 1, so page 1 maps to
     * index 0.
     */
    private int mCurPage = 1;
    private int mDefaultColor = -65536;
    /**
     * Mode byte sent with each stroke. It is 1 after pointer, pen or laser and 2 after
     * switchToEraser.
     */
    private byte mDrawMode = (byte) 1;
    /**
     * Flag that onPageFlip flips to decide the preview strip's visibility; it never reads the view
     * itself. Pressing btnPointer forces it to true.
     */
    private boolean mListVisible;
    /**
     * Created on the first selectPen call and reused afterwards.
     */
    private PenColorPopup mMenuPopup;
    /**
     * Last chosen pen colour. selectPen reapplies it, and switchToEraser leaves it untouched, so
     * returning to the pen restores it.
     */
    private int mPenColor = -65536;
    /**
     * Upper bound for moving to the next page and for the next arrow's selected state; set through
     * setTotalPages.
     */
    private int mTotalPages;
    /**
     * Page data indexed by mCurPage - 1. It must hold at least mTotalPages entries, or turnPage
     * throws IndexOutOfBoundsException on the last page.
     */
    private ArrayList<PptPage> mWhiteBoardList = new ArrayList();

    public final PreviewAdapter getAdapter() {
        PreviewAdapter previewAdapter = this.mAdapter;
        if (previewAdapter != null) {
            return previewAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    public final int getCurPage() {
        return this.mCurPage;
    }

    public final WhiteBoardViewModel getViewModel() {
        WhiteBoardViewModel whiteBoardViewModel = this.mViewModel;
        if (whiteBoardViewModel != null) {
            return whiteBoardViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }

    public final int getTotalPages() {
        return this.mTotalPages;
    }

    /**
     * Returns the field itself, so a caller that fills this list changes what turnPage,
     * refreshPage and the adapter see.
     */
    public final ArrayList<PptPage> getWhiteBoardList() {
        return this.mWhiteBoardList;
    }

    @Override
    public void onEvent(String action, Object content) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        // action is null-checked and content is not. The work is wrapped in a WhiteBoardAction and
        // run on the UI thread, so onEvent may be called from any thread.
        runOnUiThread(new WhiteBoardAction(this, action, content));
    }

    @Override
    public void onClick(View view) {
        Integer num;
        // Dispatch is by view id. A null view or an unmatched id falls through every branch and
        // does nothing.
        if (view != null) {
            num = Integer.valueOf(view.getId());
        } else {
            num = null;
        }
        // The eraser button is highlighted through the imgEraser id, and switchToEraser then sets
        // view mode 2.
        if (num != null && num.intValue() == R.id.imgEraser) {
            updateToolSelection(view);
            switchToEraser();
        } else if (num != null && num.intValue() == R.id.btnLaser) {
            WhiteBoardShowView mView = ((ActivityWhiteBoardBinding) getBinding()).viewWhiteBoard;
            Intrinsics.checkExpressionValueIsNotNull(mView, "mBinding.viewWhiteBoard");
            // Laser works as a toggle. The first press switches to LASER with stroke width 2 and
            // hides the strip; a second press returns to SHOW with width 1 and shows the strip
            // again.
            if (mView.getCurrentType() != WhiteBoardTool.LASER) {
                updateToolSelection(view);
                mView.setCurrentType(WhiteBoardTool.LASER);
                WhiteBoardViewModel whiteBoardViewModel = this.mViewModel;
                if (whiteBoardViewModel != null) {
                    whiteBoardViewModel.setStrokeWidth((byte) 2);
                    RecyclerView recyclerView = ((ActivityWhiteBoardBinding) getBinding()).recyclerView;
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mBinding.recyclerView");
                    recyclerView.setVisibility(8);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
            } else {
                // imgGotoPre's id matches none of the four tool buttons, so passing it clears
                // every tool highlight.
                ImageView imgGotoPre = ((ActivityWhiteBoardBinding) getBinding()).imgGotoPre;
                Intrinsics.checkExpressionValueIsNotNull(imgGotoPre, "mBinding.imgGotoPre");
                updateToolSelection(imgGotoPre);
                mView.setCurrentType(WhiteBoardTool.SHOW);
                RecyclerView recyclerView2 = ((ActivityWhiteBoardBinding) getBinding()).recyclerView;
                Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "mBinding.recyclerView");
                recyclerView2.setVisibility(0);
                WhiteBoardViewModel whiteBoardViewModel2 = this.mViewModel;
                if (whiteBoardViewModel2 != null) {
                    whiteBoardViewModel2.setStrokeWidth((byte) 1);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
            }
            // Reset after either laser branch, so strokes stop carrying eraser mode 2 if the
            // eraser was active before.
            this.mDrawMode = (byte) 1;
            ((ActivityWhiteBoardBinding) getBinding()).viewWhiteBoard.setMode(1);
        } else if (num != null && num.intValue() == R.id.btnPen) {
            updateToolSelection(view);
            selectPen();
            this.mDrawMode = (byte) 1;
            ((ActivityWhiteBoardBinding) getBinding()).viewWhiteBoard.setMode(1);
        } else if (num != null && num.intValue() == R.id.btnPointer) {
            this.mListVisible = true;
            updateToolSelection(view);
            WhiteBoardShowView mView2 = ((ActivityWhiteBoardBinding) getBinding()).viewWhiteBoard;
            Intrinsics.checkExpressionValueIsNotNull(mView2, "mBinding.viewWhiteBoard");
            // Stroke width 1, the visible strip and draw mode 1 are sent only when the tool
            // actually changes. Pressing pointer while already in SHOW just updates highlights and
            // the view mode.
            if (mView2.getCurrentType() != WhiteBoardTool.SHOW) {
                mView2.setCurrentType(WhiteBoardTool.SHOW);
                WhiteBoardViewModel whiteBoardViewModel3 = this.mViewModel;
                if (whiteBoardViewModel3 != null) {
                    whiteBoardViewModel3.setStrokeWidth((byte) 1);
                    RecyclerView recyclerView3 = ((ActivityWhiteBoardBinding) getBinding()).recyclerView;
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "mBinding.recyclerView");
                    recyclerView3.setVisibility(0);
                    this.mDrawMode = (byte) 1;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
            }
            ((ActivityWhiteBoardBinding) getBinding()).viewWhiteBoard.setMode(1);
        } else if (num != null && num.intValue() == R.id.imgGotoPre) {
            turnPage(PageDirection.PREVIOUS);
        } else if (num != null && num.intValue() == R.id.imgGotoNext) {
            turnPage(PageDirection.NEXT);
        } else if (num != null && num.intValue() == R.id.imgExit) {
            finish();
        }
    }

    @Override 
    protected void onDestroy() {
        // Re-enables drawing, undoing initData's disableDrawing, before the base teardown. If
        // mViewModel was never set, it throws and super.onDestroy is not reached.
        WhiteBoardViewModel whiteBoardViewModel = this.mViewModel;
        if (whiteBoardViewModel != null) {
            whiteBoardViewModel.enableDrawing();
            super.onDestroy();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }

    @Override 
    public void onPageFlip() {
        // The strip becomes visible (0) when the new flag is true and gone (8) otherwise.
        boolean z = !this.mListVisible;
        this.mListVisible = z;
        RecyclerView recyclerView = ((ActivityWhiteBoardBinding) getBinding()).recyclerView;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mBinding.recyclerView");
        recyclerView.setVisibility(z ? 0 : 8);
    }

    /**
     * Event type 0 sends a start code of 1, type 1 sends an end code of 4, and type 2 sends a
     * move code of 2, each followed by the mode. Other types are ignored.
     */
    @Override 
    public void onPointerEvent(int eventType, int pointerId, float x, float y) {
        StringBuilder sb = new StringBuilder();
        sb.append(x);
        sb.append("--");
        sb.append(y);
        // The casts below truncate toward zero, so x = 12.9 is sent as 12 and x = -0.4 as 0.
        Log.d("rndrnd1", sb.toString());
        if (eventType != 0) {
            if (eventType == 1) {
                WhiteBoardViewModel whiteBoardViewModel = this.mViewModel;
                if (whiteBoardViewModel != null) {
                    whiteBoardViewModel.sendStroke((byte) 4, this.mDrawMode, pointerId, (int) x, (int) y);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            } else if (eventType != 2) {
            } else {
                WhiteBoardViewModel whiteBoardViewModel2 = this.mViewModel;
                if (whiteBoardViewModel2 != null) {
                    whiteBoardViewModel2.sendStroke((byte) 2, this.mDrawMode, pointerId, (int) x, (int) y);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
            }
        } else {
            WhiteBoardViewModel whiteBoardViewModel3 = this.mViewModel;
            if (whiteBoardViewModel3 != null) {
                whiteBoardViewModel3.sendStroke((byte) 1, this.mDrawMode, pointerId, (int) x, (int) y);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
        }
    }

    @Override 
    public void onTouchDown() {
    }

    @Override 
    public void onTouchUp() {
    }

    /**
     * Moves one page within 1..mTotalPages. Any direction other than PREVIOUS, null included, is
     * treated as next. At a boundary nothing is sent to the view model, but the label, draw index
     * and arrow states below are still refreshed.
     */
    public void turnPage(WhiteBoardShowView.PageDirection direction) {
        if (direction == WhiteBoardShowView.PageDirection.PREVIOUS) {
            int i = this.mCurPage;
            // Example: from page 3, PREVIOUS makes mCurPage 2, shows list entry 1, scrolls the
            // strip and highlights position 1.
            if (i > 1) {
                this.mCurPage = i - 1;
                WhiteBoardViewModel whiteBoardViewModel = this.mViewModel;
                if (whiteBoardViewModel != null) {
                    whiteBoardViewModel.previousPage();
                    ActivityWhiteBoardBinding binding = (ActivityWhiteBoardBinding) getBinding();
                    Object obj = this.mWhiteBoardList.get(this.mCurPage - 1);
                    Intrinsics.checkExpressionValueIsNotNull(obj, "whiteBoardList[mCurPage - 1]");
                    binding.setImageUrl(((PptPage) obj).getImageUrl());
                    ((ActivityWhiteBoardBinding) getBinding()).recyclerView.smoothScrollToPosition(this.mCurPage - 1);
                    PreviewAdapter previewAdapter = this.mAdapter;
                    if (previewAdapter != null) {
                        previewAdapter.setSelectedPosition(this.mCurPage - 1);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
            }
        } else {
            int i2 = this.mCurPage;
            // On page mTotalPages there is no move. While mTotalPages is still 0, next never
            // advances from page 1.
            if (i2 < this.mTotalPages) {
                this.mCurPage = i2 + 1;
                WhiteBoardViewModel whiteBoardViewModel2 = this.mViewModel;
                if (whiteBoardViewModel2 != null) {
                    whiteBoardViewModel2.nextPage();
                    ActivityWhiteBoardBinding binding2 = (ActivityWhiteBoardBinding) getBinding();
                    // The index here is at most mTotalPages - 1, which is why the list needs
                    // mTotalPages entries.
                    Object obj2 = this.mWhiteBoardList.get(this.mCurPage - 1);
                    Intrinsics.checkExpressionValueIsNotNull(obj2, "whiteBoardList[mCurPage - 1]");
                    binding2.setImageUrl(((PptPage) obj2).getImageUrl());
                    ((ActivityWhiteBoardBinding) getBinding()).recyclerView.smoothScrollToPosition(this.mCurPage - 1);
                    PreviewAdapter previewAdapter2 = this.mAdapter;
                    if (previewAdapter2 != null) {
                        previewAdapter2.setSelectedPosition(this.mCurPage - 1);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
            }
        }
        TextView tvCurrentPage = ((ActivityWhiteBoardBinding) getBinding()).tvCurrentPage;
        Intrinsics.checkExpressionValueIsNotNull(tvCurrentPage, "mBinding.tvCurrentPage");
        tvCurrentPage.setText(String.valueOf(this.mCurPage));
        ((ActivityWhiteBoardBinding) getBinding()).viewWhiteBoard.setCurrentDraw(this.mCurPage - 1);
        ImageView imgGotoPre = ((ActivityWhiteBoardBinding) getBinding()).imgGotoPre;
        Intrinsics.checkExpressionValueIsNotNull(imgGotoPre, "mBinding.imgGotoPre");
        // Each arrow's selected state says whether that move is possible: previous on any page but
        // 1, next while below mTotalPages.
        imgGotoPre.setSelected(this.mCurPage != 1);
        ImageView imgGotoNext = ((ActivityWhiteBoardBinding) getBinding()).imgGotoNext;
        Intrinsics.checkExpressionValueIsNotNull(imgGotoNext, "mBinding.imgGotoNext");
        imgGotoNext.setSelected(this.mCurPage < this.mTotalPages);
    }

    /**
     * Redraws everything for mCurPage without telling the view model, so a caller that changes the
     * page, as PageSelectListener does, must send the selection itself. It throws if mAdapter is
     * unset or if mCurPage - 1 falls outside the list.
     */
    private final void refreshPage() {
        PreviewAdapter adapter = this.mAdapter;
        if (adapter != null) {
            adapter.setSelectedPosition(this.mCurPage - 1);
            ActivityWhiteBoardBinding binding = (ActivityWhiteBoardBinding) getBinding();
            Object obj = this.mWhiteBoardList.get(this.mCurPage - 1);
            Intrinsics.checkExpressionValueIsNotNull(obj, "whiteBoardList[mCurPage - 1]");
            binding.setImageUrl(((PptPage) obj).getImageUrl());
            ((ActivityWhiteBoardBinding) getBinding()).viewWhiteBoard.setCurrentDraw(this.mCurPage - 1);
            ((ActivityWhiteBoardBinding) getBinding()).recyclerView.smoothScrollToPosition(this.mCurPage - 1);
            TextView tvCurrentPage = ((ActivityWhiteBoardBinding) getBinding()).tvCurrentPage;
            Intrinsics.checkExpressionValueIsNotNull(tvCurrentPage, "mBinding.tvCurrentPage");
            tvCurrentPage.setText(String.valueOf(this.mCurPage));
            ImageView imgGotoNext = ((ActivityWhiteBoardBinding) getBinding()).imgGotoNext;
            Intrinsics.checkExpressionValueIsNotNull(imgGotoNext, "mBinding.imgGotoNext");
            // z starts true and turns false only on page 1, which is the same rule turnPage uses
            // for the previous arrow.
            boolean z = true;
            imgGotoNext.setSelected(this.mCurPage < this.mTotalPages);
            ImageView imgGotoPre = ((ActivityWhiteBoardBinding) getBinding()).imgGotoPre;
            Intrinsics.checkExpressionValueIsNotNull(imgGotoPre, "mBinding.imgGotoPre");
            if (this.mCurPage == 1) {
                z = false;
            }
            imgGotoPre.setSelected(z);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    /**
     * Sets the colour locally and on the view, then sends tool code 1. Red sends 3 and yellow 2,
     * so these codes do not follow the popup positions.
     */
    private final void selectBluePen() {
        this.mPenColor = -16776961;
        ((ActivityWhiteBoardBinding) getBinding()).viewWhiteBoard.setPenColor(-16776961);
        WhiteBoardViewModel whiteBoardViewModel = this.mViewModel;
        if (whiteBoardViewModel != null) {
            whiteBoardViewModel.selectTool((byte) 1);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }

    private final void selectPen() {
        WhiteBoardShowView mView = ((ActivityWhiteBoardBinding) getBinding()).viewWhiteBoard;
        Intrinsics.checkExpressionValueIsNotNull(mView, "mBinding.viewWhiteBoard");
        // Only a change into DRAW hides the strip here. The unconditional setStrokeWidth(1) below
        // still matters after the eraser, which shares the DRAW type but sends width 3.
        if (mView.getCurrentType() != WhiteBoardTool.DRAW) {
            mView.setCurrentType(WhiteBoardTool.DRAW);
            WhiteBoardViewModel whiteBoardViewModel = this.mViewModel;
            if (whiteBoardViewModel != null) {
                whiteBoardViewModel.setStrokeWidth((byte) 1);
                RecyclerView recyclerView = ((ActivityWhiteBoardBinding) getBinding()).recyclerView;
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mBinding.recyclerView");
                recyclerView.setVisibility(8);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
        }
        WhiteBoardViewModel whiteBoardViewModel2 = this.mViewModel;
        if (whiteBoardViewModel2 != null) {
            whiteBoardViewModel2.setStrokeWidth((byte) 1);
            ((ActivityWhiteBoardBinding) getBinding()).viewWhiteBoard.setPenColor(this.mPenColor);
            // This setup runs once. Red is selected first, so the view model gets tool code 3
            // before any popup choice; then option 3 is hidden and ToolMenuListener handles the
            // picks.
            if (this.mMenuPopup == null) {
                selectRedPen();
                this.mMenuPopup = PenColorPopup.create(this);
                this.mMenuPopup.apply();
                PenColorPopup penColorPopup = this.mMenuPopup;
                if (penColorPopup != null) {
                    penColorPopup.hideOption(3);
                }
                PenColorPopup penColorPopup2 = this.mMenuPopup;
                if (penColorPopup2 != null) {
                    penColorPopup2.setOnPenColorSelectedListener(new ToolMenuListener(this));
                }
            }
            PenColorPopup penColorPopup3 = this.mMenuPopup;
            if (penColorPopup3 != null) {
                // The popup is shown anchored at btnPen on every press, not only the first.
                penColorPopup3.showPopupAt(((ActivityWhiteBoardBinding) getBinding()).btnPen);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }

    private final void selectRedPen() {
        // This colour equals the initial value of mPenColor and mDefaultColor.
        this.mPenColor = -65536;
        ((ActivityWhiteBoardBinding) getBinding()).viewWhiteBoard.setPenColor(-65536);
        WhiteBoardViewModel whiteBoardViewModel = this.mViewModel;
        if (whiteBoardViewModel != null) {
            whiteBoardViewModel.selectTool((byte) 3);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }

    private final void selectYellowPen() {
        // Same steps as the blue pen, with tool code 2.
        this.mPenColor = -256;
        ((ActivityWhiteBoardBinding) getBinding()).viewWhiteBoard.setPenColor(-256);
        WhiteBoardViewModel whiteBoardViewModel = this.mViewModel;
        if (whiteBoardViewModel != null) {
            whiteBoardViewModel.selectTool((byte) 2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }

    /**
     * The eraser uses the DRAW type with colour -1 and view mode 2. Stroke width 3 is sent and the
     * strip hidden only when the type changes into DRAW.
     */
    private final void switchToEraser() {
        WhiteBoardShowView whiteBoardShowView = ((ActivityWhiteBoardBinding) getBinding()).viewWhiteBoard;
        Intrinsics.checkExpressionValueIsNotNull(whiteBoardShowView, "mBinding.viewWhiteBoard");
        if (whiteBoardShowView.getCurrentType() != WhiteBoardTool.DRAW) {
            whiteBoardShowView.setCurrentType(WhiteBoardTool.DRAW);
            WhiteBoardViewModel whiteBoardViewModel = this.mViewModel;
            if (whiteBoardViewModel != null) {
                whiteBoardViewModel.setStrokeWidth((byte) 3);
                RecyclerView recyclerView = ((ActivityWhiteBoardBinding) getBinding()).recyclerView;
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mBinding.recyclerView");
                recyclerView.setVisibility(8);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
        }
        ((ActivityWhiteBoardBinding) getBinding()).viewWhiteBoard.setPenColor(-1);
        ((ActivityWhiteBoardBinding) getBinding()).viewWhiteBoard.setMode(2);
        // Strokes sent by onPointerEvent carry mode 2 until another tool resets it to 1.
        this.mDrawMode = (byte) 2;
    }

    /**
     * Highlights the tool button whose id matches the view and clears the rest. The eraser button
     * is matched through the imgEraser id, and a view that is not a tool button clears all four.
     */
    private final void updateToolSelection(View view) {
        ImageView btnPointer = ((ActivityWhiteBoardBinding) getBinding()).btnPointer;
        Intrinsics.checkExpressionValueIsNotNull(btnPointer, "mBinding.btnPointer");
        btnPointer.setSelected(view.getId() == R.id.btnPointer);
        ImageView btnPen = ((ActivityWhiteBoardBinding) getBinding()).btnPen;
        Intrinsics.checkExpressionValueIsNotNull(btnPen, "mBinding.btnPen");
        btnPen.setSelected(view.getId() == R.id.btnPen);
        ImageView btnLaser = ((ActivityWhiteBoardBinding) getBinding()).btnLaser;
        Intrinsics.checkExpressionValueIsNotNull(btnLaser, "mBinding.btnLaser");
        btnLaser.setSelected(view.getId() == R.id.btnLaser);
        ImageView btnEraser = ((ActivityWhiteBoardBinding) getBinding()).btnEraser;
        Intrinsics.checkExpressionValueIsNotNull(btnEraser, "mBinding.btnEraser");
        btnEraser.setSelected(view.getId() == R.id.imgEraser);
    }

    /**
     * There is no range check. Callers must keep the value within 1..mTotalPages and the list
     * size, or refreshPage's lookup fails.
     */
    public final void setCurPage(int i) {
        this.mCurPage = i;
    }

    /**
     * Used by turnPage and the arrow states; it is not checked against the list size.
     */
    public final void setTotalPages(int i) {
        this.mTotalPages = i;
    }

    @Override
    public void initData() {
        WhiteBoardViewModel whiteBoardViewModel = this.mViewModel;
        if (whiteBoardViewModel != null) {
            // Sends the screen size, requests the board and then disables drawing; onDestroy
            // re-enables drawing later.
            whiteBoardViewModel.sendCoordinates(ActivityNavigator.getScreenWidth(this), ActivityNavigator.getScreenHeight(this));
            whiteBoardViewModel.requestBoard();
            whiteBoardViewModel.disableDrawing();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }

    @Override
    public void initListeners() {
        ((ActivityWhiteBoardBinding) getBinding()).viewWhiteBoard.setOnWhiteBoardSlideListener(this);
        // Needs the mAdapter created in initViews; if called before that, this throws.
        PreviewAdapter previewAdapter = this.mAdapter;
        if (previewAdapter != null) {
            previewAdapter.setOnItemClickListener(new PageSelectListener(this));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    @Override
    public void initViews() {
        // Injection runs first because every step after it reads mViewModel.
        getActivityComponent().inject(this);
        WhiteBoardViewModel whiteBoardViewModel = this.mViewModel;
        if (whiteBoardViewModel != null) {
            whiteBoardViewModel.bindIView(this, this);
            setTitleBarVisible(false);
            setStatusBarVisible(false);
            ((ActivityWhiteBoardBinding) getBinding()).setLifecycleOwner(this);
            // The adapter is given the same list instance that the page-turning code reads.
            this.mAdapter = new PreviewAdapter(this.mWhiteBoardList);
            RecyclerView recyclerView = ((ActivityWhiteBoardBinding) getBinding()).recyclerView;
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mBinding.recyclerView");
            PreviewAdapter previewAdapter = this.mAdapter;
            if (previewAdapter != null) {
                recyclerView.setAdapter(previewAdapter);
                ImageView btnPointer = ((ActivityWhiteBoardBinding) getBinding()).btnPointer;
                Intrinsics.checkExpressionValueIsNotNull(btnPointer, "mBinding.btnPointer");
                // The pointer button starts out highlighted.
                btnPointer.setSelected(true);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_white_board;
    }

    /**
     * These static bridges let SlideCallback reach the binding, and let ToolMenuListener and
     * PageSelectListener call the private pen and refresh methods.
     */
    public static final ActivityWhiteBoardBinding getBinding(WhiteBoardActivity $this) {
        return (ActivityWhiteBoardBinding) $this.getBinding();
    }

    public static final void invokeBluePen(WhiteBoardActivity $this) {
        $this.selectBluePen();
    }

    public static final void invokeRedPen(WhiteBoardActivity $this) {
        $this.selectRedPen();
    }

    public static final void invokeYellowPen(WhiteBoardActivity $this) {
        $this.selectYellowPen();
    }

    public static final void invokeRefreshPage(WhiteBoardActivity $this) {
        $this.refreshPage();
    }
}
