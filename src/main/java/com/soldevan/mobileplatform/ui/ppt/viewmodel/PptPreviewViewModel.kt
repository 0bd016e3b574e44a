/*
 * Runs the slide-preview flow against a TeachingClient connection: drawing, tool and page commands
 * go straight out through one client call each, and replies come back through onResult. A good
 * SizeHolder asks for the page list. A PptSlideModeResponseAction for a new file sets the page
 * count and current page, prepares a per-file folder under the app root and asks for page 1. Each
 * ResponsePageDataAction saves one image and asks for the next, so pages download one after
 * another, and every outcome reaches the screen as a keyed iView.update call.
 */
package com.soldevan.mobileplatform.ui.ppt.viewmodel

import android.text.TextUtils
import com.soldevan.mobileplatform.activity.MobileTeaching
import com.soldevan.mobileplatform.base.BaseViewModel
import com.soldevan.mobileplatform.bean.PptPage
import com.soldevan.mobileplatform.model.PptSlideModeResponseAction
import com.soldevan.mobileplatform.model.PptTouchPointerAction
import com.soldevan.mobileplatform.model.ResponsePageDataAction
import com.soldevan.mobileplatform.model.RetryHolder
import com.soldevan.mobileplatform.model.SizeHolder
import com.soldevan.mobileplatform.model.WindowHolder
import com.soldevan.mobileplatform.net.TeachingClient
import com.soldevan.mobileplatform.utils.FileUtils
import java.io.File
import java.io.IOException

class PptPreviewViewModel(private val mTcpConnection: TeachingClient) : BaseViewModel() {
    private val pptDirectory = MobileTeaching.getInstance().rootPath + "/"

    /**
     * 发线
     *
     * @param x
     * @param y
     * @param isDraw
     */
    fun sendDrawPoint(x: Int, y: Int, isDraw: Int) {
        mTcpConnection.sendConfigE(x, y, isDraw)
    }

    /**
     * 设置笔迹
     *
     * @param start
     * @param end
     */
    fun sendMark(start: Int, end: Int) {
        mTcpConnection.sendSetPosition(start, end)
    }

    /**
     * 放大
     *
     * @param screenSize
     */
    fun sendZoom(screenSize: Int) {
        mTcpConnection.sendStopPlay(screenSize)
    }

    /**
     * 画笔颜色
     *
     * @param color
     */
    fun sendPenColor(color: Int) {
        mTcpConnection.sendSetLayout(color)
    }

    /**
     * 画笔粗细
     *
     * @param size
     */
    fun sendPenWidth(size: Int) {
        mTcpConnection.sendSetMode(size)
    }

    /**
     * 绘制形状
     *
     * @param shape
     */
    fun sendShape(shape: Int) {
        mTcpConnection.sendStartPush(shape)
    }

    /**
     * 选择器，橡皮等 (选择工具)
     *
     * @param tool
     */
    fun sendTool(tool: Int) {
        mTcpConnection.sendSetRecord(tool)
    }

    /**
     * 清除
     */
    fun sendClear() {
        mTcpConnection.sendPing()
    }


    /**
     * 查询ppt文件列表
     */
    fun requestPageList() {
        mTcpConnection.sendLogin()
    }

    /**
     * 查询ppt页面
     */
    fun requestPage(page: Int) {
        mTcpConnection.sendSetAudio(page)
    }

    /**
     * 请求ppt更新到第几页
     */
    fun requestPageUpdate(page: Int) {
        mTcpConnection.sendSetVideo(page)
    }

    /**
     * True only when path, once canonicalized (resolving '..' and links), lies strictly below
     * base. Base itself fails, and so does '/rootX' against base '/root', because the prefix is
     * base plus a separator and the target must be longer than it. An IOException counts as
     * outside.
     */
    private fun isInsideDirectory(base: String, path: String): Boolean {
        return try {
            val baseDir = File(base).canonicalFile.path
            val target = File(path).canonicalFile.path
            val prefix = if (baseDir.endsWith(File.separator)) baseDir else baseDir + File.separator
            target.startsWith(prefix) && target.length > prefix.length
        } catch (e: IOException) {
            false
        }
    }

    /**
     * State kept between replies: the page count and current page of the loaded file, its name,
     * and the folder its page images go to.
     */
    private var pageCount = 0
    private var currentPage: Int = 0
    private val pageList = ArrayList<PptPage>()
    private var fileName = ""
    private var localDirectory = ""
    override fun onResult(action: Any) {
        when (action) {
            is SizeHolder -> {
                if (action.value != 0) {
                    iView.update("downLoadFailed", action)
                    return
                }
                //下载成功指令则请求获取ppt列表
                requestPageList()
            }

            is PptSlideModeResponseAction -> {
                if (action.code != 0) {
                    iView.update("downLoadFailed", action)
                    return
                }
                //已是同一个ppt
                if (!TextUtils.isEmpty(fileName) && fileName.compareTo(action.fileName) == 0) {
                    return
                }
                this.pageCount = action.totalPages
                // Clamped to the total: totalPages 10 with currentPage 12 gives 10.
                currentPage =
                    if (action.currentPage > this.pageCount) this.pageCount else action.currentPage

                // One placeholder per page number 1..pageCount; a count of 0 leaves the list
                // empty.
                pageList.clear()
                for (index in 1..pageCount) {
                    pageList.add(PptPage(index))
                }
                iView.update("pageData", pageList)
                iView.update("mPptPages", pageCount) // 总页数
                iView.update("mCurPage", currentPage) // 当前页
                // Set before the folder checks, so if they fail, a later reply for the same name
                // is still dropped as already loaded.
                fileName = action.fileName
                iView.update("widthAndHeight", action)

                // The folder name is the file name up to its first dot, e.g. "lesson.v2.pptx"
                // gives "lesson". A name with no dot is used whole.
                val index = fileName.indexOf('.')
                localDirectory = this.pptDirectory + if (index < 0) fileName else fileName.substring(0, index)
                // Stops a name such as '../x.pptx' from placing the folder outside the root.
                if (!isInsideDirectory(this.pptDirectory, localDirectory)) {
                    iView.update("downLoadFailed", action)
                    return
                }
                // An existing folder is emptied of an earlier download; a folder that cannot be
                // created aborts with downLoadFailed.
                if (FileUtils.isExistingDirectory(localDirectory)) {
                    FileUtils.deleteDirectoryContents(localDirectory)
                } else {
                    if (!FileUtils.ensureDirectory(localDirectory)) {
                        iView.update("downLoadFailed", action)
                        return;
                    }
                }

                //开始下载第一页
                this.requestPage(1)
            }

            is ResponsePageDataAction -> {
                if (action.code != 0) {
                    iView.update("downLoadFailed", action)
                    return
                }
                // The next request follows the page number in the reply. For page 3 of 5 it asks
                // for 4 and shows 3, page 5 ends the chain, and a page above pageCount is passed
                // to saveImage but neither shown nor followed.
                val page = action.page
                FileUtils.saveImage(this.localDirectory, page, action.data)
                if (page <= pageCount) {
                    if (page < pageCount) {
                        //下载下一页
                        this.requestPage(page + 1)
                    }

                    iView.update(
                        "mPptData", PptPage(
                            page, this.localDirectory + "/" + page + ".jpg"
                        )
                    )
                }


                //最后一页下载完成
                if (page == pageCount && pageCount > 0 && currentPage > 0) {
                    if (!TextUtils.isEmpty(localDirectory)) {
                    }
                }
            }

            is WindowHolder -> {
                if (action.first != 0) {
                    iView.update("updatePageFailed", action)
                    return
                }
                // Only a change is applied, clamped to pageCount as above, and reported.
                if (this.currentPage != action.second) {
                    //更新当前页
                    currentPage = if (action.second > pageCount) pageCount else action.second
                    iView.update("mCurPage", currentPage)
                    iView.update("updatePageSuccess", action)
                }
            }

            is RetryHolder -> {
                // Non-zero values here and non-zero codes below are ignored silently.
                if (action.value != 0) return
                iView.update("exit", action)
            }
            is PptTouchPointerAction -> {
                if (action.code != 0) return
                iView.update("drawLine", action)
            }

        }
    }

}
