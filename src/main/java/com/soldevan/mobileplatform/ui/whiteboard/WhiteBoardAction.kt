/*
 * Applies one named whiteboard command, run as a Runnable, to WhiteBoardActivity's page state: the
 * 1-based curPage, totalPages and whiteBoardList, where the current page's list index is curPage -
 * 1. Navigation and deletion change that state and then call WhiteBoardActivity.invokeRefreshPage.
 * The whiteBoard command instead replaces the list and updates the labels, arrows, thumbnails and
 * slide image itself. The untyped data is cast per command: an Int for pageTurning and
 * currentPage, and an ArrayList of PptPage for whiteBoard. An unknown action does nothing.
 */
package com.soldevan.mobileplatform.ui.whiteboard

import com.soldevan.mobileplatform.base.getScreenHeight
import com.soldevan.mobileplatform.base.getScreenWidth
import com.soldevan.mobileplatform.base.BindingAdapters
import com.soldevan.mobileplatform.bean.PptPage

internal class WhiteBoardAction(
    @JvmField val activity: WhiteBoardActivity,
    private val action: String,private val data: Any?
) : Runnable {

    override fun run() {
        when (action) {
            "pageTurning" -> {
                // The page number is taken as given, with no range check, before the refresh.
                activity.curPage = data as Int
                WhiteBoardActivity.invokeRefreshPage(activity)
            }

            "previousPage" -> {
                // The bound keeps curPage at 1 or above; on the first page the command is ignored
                // and nothing refreshes.
                if (activity.curPage > 1) {
                    activity.curPage--
                    WhiteBoardActivity.invokeRefreshPage(activity)
                }
            }

            "nextPage" -> {
                if (activity.curPage < activity.totalPages) {
                    activity.curPage++
                    WhiteBoardActivity.invokeRefreshPage(activity)
                }
            }
            "newPage" -> {
                activity.viewModel.sendCoordinates(getScreenWidth(activity), getScreenHeight(activity))
                activity.viewModel.requestBoard()
            }
            "deletePage" -> {
                // With two pages or fewer this does nothing. Removing index curPage - 1 leaves the
                // later pages with stale numbers, so the loop below renumbers them.
                if (activity.totalPages > 2) {
                    activity.whiteBoardList.removeAt(activity.curPage - 1)
                    activity.totalPages = activity.whiteBoardList.size
                    activity.binding.tvTotalPage.text = "/${activity.totalPages}"
                    // renumber the remaining pages
                    for (i in 0 until activity.totalPages) {
                        activity.whiteBoardList[i] = PptPage(i + 1, activity.whiteBoardList[i].imageUrl)
                    }
                    // If the last page was removed, curPage now points past the end. For example,
                    // with 3 pages on page 3, the size becomes 2 and 3 - 1 == 2, so curPage drops
                    // to 2.
                    if (activity.curPage - 1 == activity.totalPages) {
                        activity.curPage--
                    }
                    WhiteBoardActivity.invokeRefreshPage(activity)
                }
            }
            "closePostil" -> {
                activity.finish()
            }
            "whiteBoard" -> {
                val list = data as ArrayList<PptPage>
                activity.whiteBoardList.clear()
                activity.whiteBoardList.addAll(list)
                activity.adapter.setNewData(activity.whiteBoardList)
                activity.totalPages = activity.whiteBoardList.size
                // curPage is clamped only for a non-empty list. An empty list keeps curPage and
                // skips the page-specific updates below.
                if (activity.totalPages > 0 && activity.curPage > activity.totalPages) {
                    activity.curPage = activity.totalPages
                }
                activity.binding.tvTotalPage.text = "/${activity.totalPages}"
                activity.binding.imgGotoNext.isSelected = activity.curPage < activity.totalPages
                activity.binding.imgGotoPre.isSelected = activity.curPage != 1
                if (activity.totalPages > 0) {
                    activity.binding.tvCurrentPage.text = "${activity.curPage}"
                    activity.binding.viewWhiteBoard.setCurrentDraw(activity.curPage - 1)
                    activity.adapter.setSelectedPosition(activity.curPage - 1)
                    activity.binding.recyclerView.smoothScrollToPosition(activity.curPage - 1)

                    val w = activity.binding.layoutWhiteBoard.width
                    // The current slide's image is loaded to fit the container's present width.
                    BindingAdapters.loadRatio(activity.binding.viewWhiteBoard, (activity.whiteBoardList[activity.curPage - 1]).imageUrl, w, SlideCallback(this))
                }
            }
            "currentPage" -> {
                activity.curPage = data as Int
            }
        }
    }
}
