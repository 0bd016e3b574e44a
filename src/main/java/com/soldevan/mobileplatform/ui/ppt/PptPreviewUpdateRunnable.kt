/*
 * Applies one keyed update to PptPreviewActivity, changing its page list, adapter, page counters,
 * scale factors and bound views. Page numbers and currentPage count from 1, while pages, the
 * adapter and the drawing view count from 0, so each such access subtracts 1. Size updates set the
 * scale factors that drawLine updates later use to map remote pointer coordinates onto the shown
 * view. A single page is written into an existing slot, so a page list must have filled the slots
 * before it arrives.
 */
package com.soldevan.mobileplatform.ui.ppt

import android.view.View
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.soldevan.mobileplatform.R
import com.soldevan.mobileplatform.model.PptSlideModeResponseAction
import com.soldevan.mobileplatform.model.PptTouchPointerAction
import com.soldevan.mobileplatform.base.BindingAdapters
import com.soldevan.mobileplatform.bean.PptPage
import com.soldevan.mobileplatform.utils.ResourceUtils

class PptPreviewUpdateRunnable(
    @JvmField val activity: PptPreviewActivity,
    private val key: String,
    private val value: Any?
) : Runnable {
    override fun run() {
        when (key) {
            "widthAndHeight" -> {
                val action = value as PptSlideModeResponseAction
                activity.baseWidth = action.width
                activity.baseHeight = action.height
                // Maps remote slide size to shown size: showWidth 960 over width 1920 gives scaleX
                // 0.5. Multiplying by 1f keeps the division in floating point, so it doesn't
                // truncate to 0.
                activity.scaleX = activity.showWidth * 1f / action.width
                activity.scaleY = activity.showHeight * 1f / action.height
            }

            "mPptPages" -> {
                activity.pageCount = value as Int
                activity.mBinding.tvTotalPage.text =
                    ResourceUtils.getStringWithArgs(R.string.total_page, activity.pageCount)
            }

            "mPptData" -> {
                val pageData = value as PptPage
                // Page 3 is stored at index 2; the slot must already exist.
                activity.pages[pageData.pageNumber - 1] = pageData
                if (pageData.pageNumber == activity.currentPage) {
                    // Only the page now on screen is loaded into the main view, bounded by the
                    // container's width; other pages just refresh their thumbnail below.
                    BindingAdapters.loadBounded(
                        activity.mBinding.pptShowView,
                        pageData.imageUrl,
                        activity.mBinding.layoutPpt.width,
                        object :
                            SubsamplingScaleImageView.OnImageEventListener {
                            override fun onReady() {
                                activity.mBinding.loadView.visibility = View.GONE
                            }

                            override fun onImageLoaded() {
                            }

                            override fun onPreviewLoadError(e: Exception?) {
                            }

                            override fun onImageLoadError(e: Exception?) {
                            }

                            override fun onTileLoadError(e: Exception?) {
                            }

                            override fun onPreviewReleased() {
                            }

                        })
                    activity.mBinding.loadView.visibility = View.GONE
                }

                // The adapter row is replaced and redrawn so its thumbnail matches the stored
                // page.
                activity.adapter.data[pageData.pageNumber - 1] = pageData
                activity.adapter.notifyItemChanged(pageData.pageNumber - 1)
            }

            "pageData" -> {
                val pptPages = value as ArrayList<PptPage>
                activity.pages.clear()
                activity.pages.addAll(pptPages)
                activity.mBinding.layoutPpt.visibility = View.VISIBLE
                activity.adapter.setNewData(pptPages)
                if (activity.openingDialog.isShowing) {
                    activity.openingDialog.dismiss()
                }
                // The loading view is shown here, and a later mPptData update for the current page
                // hides it.
                activity.mBinding.loadView.visibility = View.VISIBLE
            }

            "downLoadOver" -> {
                val pptPages = value as ArrayList<PptPage>
                activity.mBinding.layoutPpt.visibility = View.VISIBLE
                activity.pages.clear()
                activity.pages.addAll(pptPages)
                activity.pageCount = activity.pages.size
                // Selection, scroll position, drawn page and page label are all set from
                // currentPage, so they agree with each other.
                activity.adapter.setSelectedPosition(activity.currentPage - 1)
                activity.mBinding.pptPageRecyclerView.scrollToPosition(activity.currentPage - 1)
                BindingAdapters.loadPreview(
                    activity.mBinding.pptShowView,
                    activity.pages[activity.currentPage - 1].imageUrl
                )
                activity.mBinding.pptShowView.setLoadPageInfo(activity.currentPage - 1)
                activity.mBinding.pptShowView.setCurrentDraw(activity.currentPage - 1)
                activity.mBinding.tvCurrentPage.text = activity.currentPage.toString()
                // The total label is built from a slash and the count here, while mPptPages
                // formats it from a string resource.
                activity.mBinding.tvTotalPage.text = "/" + activity.pageCount
                PptPreviewActivity.updateNavButtonsFor(activity)
                if (activity.openingDialog.isShowing) {
                    activity.openingDialog.dismiss()
                }
            }

            "mCurPage" -> {
                // The same view updates as at download end follow, but the main image isn't
                // reloaded here.
                activity.currentPage = value as Int
                activity.adapter.setSelectedPosition(activity.currentPage - 1)
                activity.mBinding.pptPageRecyclerView.scrollToPosition(activity.currentPage - 1)
                activity.mBinding.pptShowView.setLoadPageInfo(activity.currentPage - 1)
                activity.mBinding.pptShowView.setCurrentDraw(activity.currentPage - 1)
                activity.mBinding.tvCurrentPage.text = activity.currentPage.toString()
                PptPreviewActivity.updateNavButtonsFor(activity)
            }

            "exit" -> {
                activity.finish()
            }

            "downLoadFailed" -> {
                if (activity.openingDialog.isShowing) {
                    activity.openingDialog.dismiss()
                }
                // The failure dialog is shown only if it isn't already showing, so repeated
                // failures don't open it twice.
                if (!activity.openFailedDialog.isShowing) {
                    activity.openFailedDialog.show()
                }
            }

            "updatePageSuccess" -> {
                // With an empty list there is no current page to reload.
                if (activity.pages.size > 0) {
                    BindingAdapters.loadPreview(
                        activity.mBinding.pptShowView,
                        activity.pages[activity.currentPage - 1].imageUrl
                    )
                }
            }

            "updatePageFailed" -> {
            }

            "drawLine" -> {
                val action = value as PptTouchPointerAction
                // Remote coordinates are scaled per axis and then truncated to Int; x 800 with
                // scaleX 0.5 becomes 400.
                activity.mBinding.pptShowView.handleRemoteEvent(
                    action.pointerId,
                    (action.x * activity.scaleX).toInt(),
                    (action.y * activity.scaleY).toInt()
                )
            }
        }
    }
}
