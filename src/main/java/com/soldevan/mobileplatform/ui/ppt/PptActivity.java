/*
 * Runs the slide-presentation screen: it shows the current slide image and a thumbnail strip, lets
 * the user switch between pointer, pen, laser and eraser tools, and relays page turns, tool
 * changes and touch coordinates to PptViewModel. onClick dispatches taps by view id. onSlide and
 * refreshPage both keep currentPage, the shown image, the thumbnail selection and the
 * previous/next buttons in step, and update hands incoming events to the UI thread. initViews must
 * run first, because it injects viewModel and creates adapter, and most other methods dereference
 * both.
 */
package com.soldevan.mobileplatform.ui.ppt;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.base.BaseActivity;
import com.soldevan.mobileplatform.bean.PptPage;
import com.soldevan.mobileplatform.databinding.ActivityPptBinding;
import com.soldevan.mobileplatform.ui.ppt.viewmodel.PptViewModel;
import com.soldevan.mobileplatform.ui.whiteboard.adapter.PreviewAdapter;
import com.soldevan.mobileplatform.widget.PenColorPopup;
import com.soldevan.mobileplatform.widget.FocusAreaView;
import com.soldevan.mobileplatform.widget.PreviewShowView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PptActivity extends BaseActivity<ActivityPptBinding> implements PreviewShowView.OnPreviewSlideListener, FocusAreaView.OnFocusTouchListener {

	/**
	 * Holds a 1-based page number; every lookup into pages and the adapter uses currentPage - 1,
	 * so page 1 maps to index 0.
	 */
	private int currentPage = 1;
	/**
	 * Created in initViews over the pages list; methods that use it throw an
	 * uninitialized-property exception if they run before that.
	 */
	public PreviewAdapter adapter;
	/**
	 * Set to 2 when the eraser enters draw mode, and back to 1 by the pointer, pen and laser
	 * branches of onClick.
	 */
	private byte mode = 1;
	/**
	 * Built lazily on the first pen tap and reused after that.
	 */
	private PenColorPopup popup;
	/**
	 * Starts at 0 and changes only through setPageCount; while it is 0, onSlide cannot move
	 * forward and the next button stays unselected.
	 */
	private int pageCount;
	/**
	 * The same instance is handed to PreviewAdapter in initViews.
	 */
	private List<PptPage> pages = (List)(new ArrayList());
	/**
	 * Filled by getActivityComponent().inject in initViews.
	 */
	public PptViewModel viewModel;

	/**
	 * Only when the view is not already drawing, switches it to DRAW and hides the thumbnail strip
	 * (8 is View.GONE); it then always sets view mode 2, and it sends no command to viewModel on
	 * the switch.
	 */
	private final void enterDrawMode() {
		PreviewShowView pptShowView = ((ActivityPptBinding)this.getBinding()).pptShowView;
		Intrinsics.checkExpressionValueIsNotNull(pptShowView, "mBinding.pptShowView");
		if (pptShowView.getCurrentType() != PreviewShowView.ShowMode.DRAW) {
			PreviewShowView showView = ((ActivityPptBinding)this.getBinding()).pptShowView;
			Intrinsics.checkExpressionValueIsNotNull(showView, "mBinding.pptShowView");
			showView.setCurrentType(PreviewShowView.ShowMode.DRAW);
			RecyclerView it = ((ActivityPptBinding)this.getBinding()).recyclerView;
			Intrinsics.checkExpressionValueIsNotNull(it, "mBinding.recyclerView");
			it.setVisibility(8);
		}

		((ActivityPptBinding)this.getBinding()).pptShowView.setMode(2);
		this.mode = (byte)2;
	}

	/**
	 * Changes only the local pen colour; nothing is sent to viewModel.
	 */
	private final void setRedPen() {
		PreviewShowView penShowView = ((ActivityPptBinding)this.getBinding()).pptShowView;
		penShowView.setPenColor(Color.RED);
	}

	/**
	 * Unlike the red and blue setters, this one also notifies viewModel through selectYellowPen.
	 */
	private final void setYellowPen() {
		PreviewShowView penShowView = ((ActivityPptBinding)this.getBinding()).pptShowView;
		penShowView.setPenColor(Color.YELLOW);
		PptViewModel model = this.viewModel;
		if (model == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
		}

		model.selectYellowPen();
	}

	/**
	 * On entering DRAW from another type it sends command 1 and hides the thumbnails. On the first
	 * call ever it also builds the popup, resets the pen to red, passes 3 to hideOption and
	 * attaches PptMenuListener. The popup is then shown at the pen button on every call.
	 */
	private final void showPenPopup() {
		PreviewShowView pptShowView = ((ActivityPptBinding)this.getBinding()).pptShowView;
		Intrinsics.checkExpressionValueIsNotNull(pptShowView, "mBinding.pptShowView");
		if (pptShowView.getCurrentType() != PreviewShowView.ShowMode.DRAW) {
			PreviewShowView showView = ((ActivityPptBinding)this.getBinding()).pptShowView;
			Intrinsics.checkExpressionValueIsNotNull(showView, "mBinding.pptShowView");
			showView.setCurrentType(PreviewShowView.ShowMode.DRAW);
			PptViewModel model = this.viewModel;
			if (model == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
			}

			model.sendCommand((byte)1);
			RecyclerView it = ((ActivityPptBinding)this.getBinding()).recyclerView;
			Intrinsics.checkExpressionValueIsNotNull(it, "mBinding.recyclerView");
			it.setVisibility(8);
		}

		if (this.popup == null) {
			this.setRedPen();
			this.popup = PenColorPopup.create(this);
			this.popup.apply();
			PenColorPopup it = this.popup;
			if (it != null) {
				it.hideOption(3);
			}

			it = this.popup;
			if (it != null) {
				it.setOnPenColorSelectedListener(new PptMenuListener(this));
			}
		}

		PenColorPopup it = this.popup;
		if (it != null) {
			ImageView btn = ((ActivityPptBinding)this.getBinding()).btnPen;
			it.showPopupAt(btn);
		}

	}

	/**
	 * Needs 1 <= currentPage <= pages.size(), or pages.get throws. Trace: currentPage 3 with
	 * pageCount 5 selects thumbnail index 2, shows pages[2], and marks both next (3 < 5) and
	 * previous (3 != 1) as selected. It sends nothing to viewModel.
	 */
	private final void refreshPage() {
		PreviewAdapter previewAdapter = this.adapter;
		if (previewAdapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
		}

		previewAdapter.setSelectedPosition(this.currentPage - 1);
		((ActivityPptBinding)this.getBinding()).setImageUrl(this.pages.get(this.currentPage - 1).getImageUrl());
		((ActivityPptBinding)this.getBinding()).pptShowView.setCurrentDraw(this.currentPage - 1);
		((ActivityPptBinding)this.getBinding()).recyclerView.smoothScrollToPosition(this.currentPage - 1);
		TextView pageText = ((ActivityPptBinding)this.getBinding()).tvCurrentPage;
		Intrinsics.checkExpressionValueIsNotNull(pageText, "mBinding.tvCurrentPage");
		pageText.setText(String.valueOf(this.currentPage));
		ImageView nextButton = ((ActivityPptBinding)this.getBinding()).imgGotoNext;
		Intrinsics.checkExpressionValueIsNotNull(nextButton, "mBinding.imgGotoNext");
		nextButton.setSelected(this.currentPage < this.pageCount);
		ImageView previousButton = ((ActivityPptBinding)this.getBinding()).imgGotoPre;
		Intrinsics.checkExpressionValueIsNotNull(previousButton, "mBinding.imgGotoPre");
		previousButton.setSelected(this.currentPage != 1);
	}

	/**
	 * Public static bridges that let code holding a PptActivity reach getBinding and the private
	 * pen and page methods.
	 */
	public static final ActivityPptBinding getBinding(PptActivity activity) {
		return activity.getBinding();
	}

	public static final void invokeSetBluePen(PptActivity activity) {
		activity.setBluePen();
	}

	public static final void invokeSetRedPen(PptActivity activity) {
		activity.setRedPen();
	}

	public static final void invokeSetYellowPen(PptActivity activity) {
		activity.setYellowPen();
	}

	public static final void invokeRefreshPage(PptActivity activity) {
		activity.refreshPage();
	}

	private final void setBluePen() {
		PreviewShowView penShowView = ((ActivityPptBinding)this.getBinding()).pptShowView;
		penShowView.setPenColor(Color.BLUE);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_ppt;
	}

	/**
	 * Compares the view id against each button in turn; a null view gives a null id that matches
	 * none, so nothing happens.
	 */
	@Override
	public void onClick(View v) {
		Integer id;
		if (v != null) {
			id = v.getId();
		} else {
			id = null;
		}

		if (id == null || id.intValue() != R.id.btn_back) {
			if (id == null || id.intValue() != R.id.btn_pointer) {
				if (id == null || id.intValue() != R.id.btn_pen) {
					if (id == null || id.intValue() != R.id.btn_laser) {
						if (id == null || id.intValue() != R.id.btn_eraser) {
							if (id == null || id.intValue() != R.id.img_goto_pre) {
								if (id != null && id.intValue() == R.id.img_goto_next) {
									this.onSlide(PreviewShowView.SlideDirection.NEXT);
								}
							} else {
								this.onSlide(PreviewShowView.SlideDirection.PREVIOUS);
							}
						} else {
							// The eraser is re-highlighted on every tap and then enters draw mode
							// with view mode 2.
							this.updateToolSelection(v);
							this.enterDrawMode();
						}
					} else {
						// For the laser, the tool highlight, command 3 and hiding the thumbnails
						// happen only when switching from another type; repeated taps just reset
						// mode 1.
						PreviewShowView laserView = ((ActivityPptBinding)this.getBinding()).pptShowView;
						Intrinsics.checkExpressionValueIsNotNull(laserView, "mBinding.pptShowView");
						if (laserView.getCurrentType() != PreviewShowView.ShowMode.LASER) {
							this.updateToolSelection(v);
							PreviewShowView showView = ((ActivityPptBinding)this.getBinding()).pptShowView;
							Intrinsics.checkExpressionValueIsNotNull(showView, "mBinding.pptShowView");
							showView.setCurrentType(PreviewShowView.ShowMode.LASER);
							PptViewModel model = this.viewModel;
							if (model == null) {
								Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
							}

							model.sendCommand((byte)3);
							RecyclerView list = ((ActivityPptBinding)this.getBinding()).recyclerView;
							Intrinsics.checkExpressionValueIsNotNull(list, "mBinding.recyclerView");
							list.setVisibility(8);
						}

						this.mode = (byte)1;
						((ActivityPptBinding)this.getBinding()).pptShowView.setMode(1);
					}
				} else {
					// For the pen, showPenPopup may switch the view to DRAW, but view mode is set
					// to 1 afterwards, where the eraser uses 2.
					this.updateToolSelection(v);
					this.showPenPopup();
					this.mode = (byte)1;
					((ActivityPptBinding)this.getBinding()).pptShowView.setMode(1);
				}
			} else {
				// Going back to SHOW sends command -1 and shows the thumbnails again (0 is
				// View.VISIBLE). The mode field is reset only on that switch, while view mode 1 is
				// set on every tap.
				this.updateToolSelection(v);
				PreviewShowView pointerView = ((ActivityPptBinding)this.getBinding()).pptShowView;
				Intrinsics.checkExpressionValueIsNotNull(pointerView, "mBinding.pptShowView");
				if (pointerView.getCurrentType() != PreviewShowView.ShowMode.SHOW) {
					PreviewShowView showView = ((ActivityPptBinding)this.getBinding()).pptShowView;
					Intrinsics.checkExpressionValueIsNotNull(showView, "mBinding.pptShowView");
					showView.setCurrentType(PreviewShowView.ShowMode.SHOW);
					PptViewModel model = this.viewModel;
					if (model == null) {
						Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
					}

					model.sendCommand((byte)-1);
					RecyclerView list = ((ActivityPptBinding)this.getBinding()).recyclerView;
					Intrinsics.checkExpressionValueIsNotNull(list, "mBinding.recyclerView");
					list.setVisibility(0);
					this.mode = (byte)1;
				}

				((ActivityPptBinding)this.getBinding()).pptShowView.setMode(1);
			}
		} else {
			// Back closes the activity; onDestroy then stops the show.
			this.finish();
		}

	}

	@Override
	protected void onDestroy() {
		// Stops the show through viewModel before the base class runs its own teardown.
		PptViewModel model = this.viewModel;
		if (model == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
		}

		model.stopShow();
		super.onDestroy();
	}

	@Override
	public void onPreviewReady() {
		PreviewShowView view = ((ActivityPptBinding)this.getBinding()).pptShowView;
		// Posting defers PptShowSizeUpdater to a later pass on the UI thread instead of running it
		// inside this callback.
		view.post(new PptShowSizeUpdater(this));
	}

	@Override
	public void onPreviewDraw(int mode, int type, float x, float y) {
		// Maps the view's draw mode to a command byte: 0 gives 1, 1 gives 3 and 2 gives 2, and any
		// other mode sends nothing. Coordinates are truncated toward zero, so x = 12.9 becomes 12
		// and -0.5 becomes 0.
		switch (mode) {
			case 0 : {
				PptViewModel it = this.viewModel;
				if (it == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
				}

				it.sendCommandWithArgs((byte) 1, (int) x, (int) y);
				break;
			}
			case 1 : {
				PptViewModel it1 = this.viewModel;
				if (it1 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
				}

				it1.sendCommandWithArgs((byte) 3, (int) x, (int) y);
				break;
			}
			case 2 : {
				PptViewModel it2 = this.viewModel;
				if (it2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
				}

				it2.sendCommandWithArgs((byte) 2, (int) x, (int) y);
				break;
			}
		}
	}

	@Override
	public void onSlide(PreviewShowView.SlideDirection direction) {
		// PREVIOUS on page 1 changes nothing. Every other direction counts as next and stops at
		// pageCount. Previous calls resumeShow and next calls startShow before the image changes.
		if (direction == PreviewShowView.SlideDirection.PREVIOUS) {
			if (this.currentPage > 1) {
				this.currentPage = this.currentPage - 1;
				PptViewModel model = this.viewModel;
				if (model == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
				}

				model.resumeShow();
				((ActivityPptBinding)this.getBinding()).setImageUrl(this.pages.get(this.currentPage - 1).getImageUrl());
				((ActivityPptBinding)this.getBinding()).recyclerView.smoothScrollToPosition(this.currentPage - 1);
				PreviewAdapter adpt = this.adapter;
				if (adpt == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
				}

				adpt.setSelectedPosition(this.currentPage - 1);
			}
		} else if (this.currentPage < this.pageCount) {
			// Trace: with currentPage 2 and pageCount 2, NEXT skips this block, yet the code below
			// still refreshes the label and buttons.
			this.currentPage += 1;
			PptViewModel mv = this.viewModel;
			if (mv == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
			}

			mv.startShow();
			((ActivityPptBinding)this.getBinding()).setImageUrl(this.pages.get(this.currentPage - 1).getImageUrl());
			((ActivityPptBinding)this.getBinding()).recyclerView.smoothScrollToPosition(this.currentPage - 1);
			PreviewAdapter previewAdapter = this.adapter;
			if (previewAdapter == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
			}

			previewAdapter.setSelectedPosition(this.currentPage - 1);
		}

		// Runs on every slide request, whether the page moved or not. Trace: moving from page 1 to
		// page 2 of 4 shows "2", calls setCurrentDraw(1) and selects both arrow buttons.
		TextView pageText = ((ActivityPptBinding)this.getBinding()).tvCurrentPage;
		Intrinsics.checkExpressionValueIsNotNull(pageText, "mBinding.tvCurrentPage");
		StringBuilder e = new StringBuilder();
		e.append("");
		e.append(this.currentPage);
		pageText.setText((CharSequence)e.toString());
		((ActivityPptBinding)this.getBinding()).pptShowView.setCurrentDraw(this.currentPage - 1);
		ImageView previousButton = ((ActivityPptBinding)this.getBinding()).imgGotoPre;
		Intrinsics.checkExpressionValueIsNotNull(previousButton, "mBinding.imgGotoPre");
		boolean hasPrevious;
		if (this.currentPage != 1) {
			hasPrevious = true;
		} else {
			hasPrevious = false;
		}

		previousButton.setSelected(hasPrevious);
		ImageView nextButton = ((ActivityPptBinding)this.getBinding()).imgGotoNext;
		Intrinsics.checkExpressionValueIsNotNull(nextButton, "mBinding.imgGotoNext");
		boolean hasNext = false;
		if (this.currentPage < this.pageCount) {
			hasNext = true;
		}

		nextButton.setSelected(hasNext);
	}

	@Override
	public void initListeners() {
		// Needs the adapter built in initViews; if this runs first, the check below throws.
		PreviewShowView showView = ((ActivityPptBinding)this.getBinding()).pptShowView;
		showView.setOnPreviewSlideListener(this);
		PreviewAdapter adp = this.adapter;
		if (adp == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
		}

		adp.setOnItemClickListener(new PptItemClickListener(this));
	}

	/**
	 * The PC sends the slides once the view's size reaches it, see onPreviewReady.
	 */
	@Override
	public void initData() { }

	/**
	 * Both focus-touch callbacks are empty, so touches there change no state in this activity.
	 */
	@Override
	public void onTouchUp() { }

	@Override
	public void onTouchDown() { }

	@Override
	public void initViews() {
		// Injection must come first, because bindIView and every later viewModel access depend on
		// it.
		getActivityComponent().inject(this);
		PptViewModel model = this.viewModel;
		if (model == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
		}

		model.bindIView(this, this);
		this.setTitleBarVisible(false);
		((ActivityPptBinding)this.getBinding()).setClickListener(this);
		// The adapter receives the pages field itself, so the strip and the page lookups use one
		// list instance.
		this.adapter = new PreviewAdapter(this.pages);
		RecyclerView lv = ((ActivityPptBinding)this.getBinding()).recyclerView;
		Intrinsics.checkExpressionValueIsNotNull(lv, "mBinding.recyclerView");
		PreviewAdapter adp = this.adapter;
		if (adp == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
		}

		lv.setAdapter(adp);
		ImageView pointerButton = ((ActivityPptBinding)this.getBinding()).btnPointer;
		Intrinsics.checkExpressionValueIsNotNull(pointerButton, "mBinding.btnPointer");
		// Only the pointer starts highlighted; updateToolSelection takes over after the first tool
		// tap.
		pointerButton.setSelected(true);
	}

	/**
	 * Highlights only the button whose id matches v. For any other id all four are cleared, though
	 * onClick calls this only for tool buttons.
	 */
	private final void updateToolSelection(View v) {
		ImageView pointerButton = ((ActivityPptBinding)this.getBinding()).btnPointer;
		Intrinsics.checkExpressionValueIsNotNull(pointerButton, "mBinding.btnPointer");
		pointerButton.setSelected(v.getId() == R.id.btn_pointer);
		ImageView penButton = ((ActivityPptBinding)this.getBinding()).btnPen;
		Intrinsics.checkExpressionValueIsNotNull(penButton, "mBinding.btnPen");
		penButton.setSelected(v.getId() == R.id.btn_pen);
		ImageView laserButton = ((ActivityPptBinding)this.getBinding()).btnLaser;
		Intrinsics.checkExpressionValueIsNotNull(laserButton, "mBinding.btnLaser");
		laserButton.setSelected(v.getId() == R.id.btn_laser);
		ImageView eraserButton = ((ActivityPptBinding)this.getBinding()).btnEraser;
		Intrinsics.checkExpressionValueIsNotNull(eraserButton, "mBinding.btnEraser");
		eraserButton.setSelected(v.getId() == R.id.btn_eraser);
	}

	/**
	 * Throws instead of returning null when called before initViews.
	 */
	public final PreviewAdapter getAdapter() {
		PreviewAdapter previewAdapter = this.adapter;
		if (previewAdapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
		}

		return previewAdapter;
	}

	public final int getCurrentPage() {
		return this.currentPage;
	}

	public final int getPageCount() {
		return this.pageCount;
	}

	public final PptViewModel getViewModel() {
		PptViewModel model = this.viewModel;
		if (model == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
		}

		return model;
	}

	public final List<PptPage> getPages() {
		return this.pages;
	}

	@Override
	public void update(String action, Object obj) {
		Intrinsics.checkParameterIsNotNull(action, "action");
		// runOnUiThread runs the task at once when already on the UI thread and queues it
		// otherwise, so PptUpdateRunnable always touches views on that thread.
		this.runOnUiThread(new PptUpdateRunnable(this, action, obj));
	}

	/**
	 * No bounds check is made; a value outside 1..pages.size() can make the next refreshPage or
	 * onSlide page lookup throw.
	 */
	public final void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	/**
	 * Not compared with pages.size(); onSlide trusts it when moving forward, so pages must hold at
	 * least pageCount entries.
	 */
	public final void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}
}
