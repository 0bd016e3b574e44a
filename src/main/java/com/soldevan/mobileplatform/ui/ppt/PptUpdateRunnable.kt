/*
 * Applies keyed updates to PptActivity: a page list replaces the stored pages and redraws the
 * counters, navigation arrows and current slide, while a page number only sets currentPage, which
 * the next list update uses.
 */
package com.soldevan.mobileplatform.ui.ppt

import com.soldevan.mobileplatform.base.BindingAdapters
import com.soldevan.mobileplatform.bean.PptPage

class PptUpdateRunnable(
    private val activity: PptActivity,
    private val key: String,
    private val value: Any?
) : Runnable {
    override fun run() {
        when (key) {
            "ppt" -> {
                val p = value as ArrayList<PptPage>
                activity.pages.clear()
                activity.pages.addAll(p)
                // The adapter gets the activity's own refilled list, not the incoming one.
                activity.adapter.setNewData(activity.pages)
                activity.pageCount = activity.pages.size
                activity.mBinding.tvTotalPage.text =
                    "/" + (activity.pageCount)
                // An arrow is marked selected when that direction is available; page 1 of 5
                // selects next but not previous.
                activity.mBinding.imgGotoNext.isSelected = activity.currentPage < activity.pageCount
                activity.mBinding.imgGotoPre.isSelected = activity.currentPage != 1
                // With no pages, currentPage is never used as an index.
                if (activity.pageCount > 0) {
                    activity.mBinding.tvCurrentPage.text = (activity.currentPage).toString()
                    activity.mBinding.pptShowView.setCurrentDraw(activity.currentPage - 1)
                    activity.adapter.setSelectedPosition(activity.currentPage - 1)
                    activity.mBinding.recyclerView.smoothScrollToPosition(activity.currentPage - 1)
                    BindingAdapters.loadBitmap(
                        activity.mBinding.pptShowView,
                        activity.pages[activity.currentPage - 1].imageUrl
                    )
                }
            }

            "currentPage" -> {
                val p = value as Int
                activity.currentPage = p
            }
        }
    }
}
