/*
 * Shows the zip and document files that the user can send, loaded through ZipFileSelector into a
 * ZipFileListener. Per-file send and cancel requests are passed on to UploadFileActivity and the
 * application's file sender. The subscription to SendFileInfo events from MessageSender exists
 * only while the view is created and the page is visible. Those events go on the main thread to a
 * ZipUploadFilter, which reaches this fragment's private state through the companion helpers. The
 * list is cached in fileList so it can be shown again when the view is recreated.
 */
package com.soldevan.mobileplatform.ui.uploadfile

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.soldevan.mobileplatform.R
import com.soldevan.mobileplatform.adapter.ZipAdapter
import com.soldevan.mobileplatform.base.BaseFragment
import com.soldevan.mobileplatform.bean.SendFileInfo
import com.soldevan.mobileplatform.databinding.FragmentUploadZipLayoutBinding
import com.soldevan.mobileplatform.media.ZipFileSelector
import com.soldevan.mobileplatform.utils.MessageSender
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class UploadZipFragment : BaseFragment<FragmentUploadZipLayoutBinding>(), ZipAdapter.ZipDownloadListener {

    /**
     * Becomes true in onViewCreated and false in onDestroyView; together with visibleToUser it
     * gates subscribing.
     */
    private var viewCreated = false
    private var visibleToUser = false
    @get:JvmName("getAdapter")
    lateinit var mAdapter: ZipAdapter
    /**
     * Current event subscription; each startObserving call that passes its check assigns a new
     * one.
     */
    private var listDisposable: Disposable?= null
    /**
     * Mutable so that the listener classes can change the cached list through the companion
     * helpers.
     */
    private var fileList: MutableList<SendFileInfo>? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_upload_zip_layout
    }

    private fun selectZipFiles() {
        // Uses the fragment's context, which is null while the fragment is detached.
        ZipFileSelector.loadDocuments(context, ZipFileListener(this),1)
    }

    private fun stopObserving() {
        // Does nothing before the view exists or while the page is still visible.
        if (viewCreated && !visibleToUser && listDisposable != null && !listDisposable!!.isDisposed) {
            listDisposable!!.dispose()
        }
    }

    // Listens for file state updates only while the page is shown
    private fun startObserving() {
        if (viewCreated && visibleToUser) {
            // Refreshes the rows first, because updates published while unsubscribed were never
            // received.
            mAdapter.syncDownloadState()
            listDisposable = MessageSender.getInstance()
                    .toObservable(SendFileInfo::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ZipUploadFilter(this))
        }
    }

    override fun initData() {
        selectZipFiles()
    }

    override fun initListener() {
        mAdapter.setDownloadListener(this)
    }

    override fun initView() {
        val linearLayoutManager = LinearLayoutManager(context)
        mBinding.uploadZipRecyclerView.layoutManager = linearLayoutManager
        // Unlike the video page, this uses mContext directly, with no null check on context.
        val dividerItemDecoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        // The !! fails with NullPointerException if the divider drawable is missing.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext,R.drawable.divider_line)!!)
        mBinding.uploadZipRecyclerView.addItemDecoration(dividerItemDecoration)
        // Must be assigned before initListener or startObserving touch the lateinit adapter.
        mAdapter = ZipAdapter(context)
        mBinding.uploadZipRecyclerView.adapter = mAdapter
        (mBinding.uploadZipRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Shows the cached list again when the view is rebuilt; if the cache is null or empty, the
        // list stays empty.
        if (fileList != null && fileList!!.isNotEmpty()) {
            showFiles(fileList)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        viewCreated = false
        visibleToUser = false
        // Disposes whatever the visibility, so no subscription outlives the view.
        if (listDisposable != null && !listDisposable!!.isDisposed) {
            listDisposable!!.dispose()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        // The hint may have been set before the view existed, when startObserving had no effect,
        // so it is read here.
        visibleToUser = userVisibleHint
        startObserving()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            visibleToUser = true
            startObserving()
        } else {
            visibleToUser = false
            // Turns the subscription off only after visibleToUser has become false, which
            // stopObserving requires.
            stopObserving()
        }
    }

    /**
     * Ignores null; otherwise it returns to the top and then replaces the adapter's items.
     */
    private fun showFiles(files: List<SendFileInfo>?) {
        if (files != null) {
            mBinding.uploadZipRecyclerView.scrollToPosition(0)
            mAdapter.setItems(files)
        }
    }

    override fun onDownloadCancelled(sendFileInfo: SendFileInfo) {
        // The send is cancelled by the file's path.
        mApp.fileSender.cancelSend(sendFileInfo.filePath)
    }

    /**
     * Throws ClassCastException if the host activity is not an UploadFileActivity.
     */
    override fun onDownloadRequested(sendFileInfo: SendFileInfo) {
        (activity as UploadFileActivity).sendFile(sendFileInfo)
    }

    /**
     * These helpers give the listener classes access to private state of this fragment.
     */
    companion object {
        /**
         * Exposes mActivity to the listener classes.
         */
        @JvmStatic
        fun getBaseActivity(fragment: UploadZipFragment): Activity = fragment.mActivity

        @JvmStatic
        fun getBinding(fragment: UploadZipFragment): FragmentUploadZipLayoutBinding = fragment.mBinding

        @JvmStatic
        fun getFileList(fragment: UploadZipFragment): MutableList<SendFileInfo>? = fragment.fileList

        @JvmStatic
        fun setFileList(fragment: UploadZipFragment, fileList: MutableList<SendFileInfo>?) {
            fragment.fileList = fileList
        }

        /**
         * Passes the list through showFiles, so the view and adapter must already exist.
         */
        @JvmStatic
        fun refreshFileList(fragment: UploadZipFragment, files: List<SendFileInfo>?) {
            fragment.showFiles(files)
        }
    }
}
