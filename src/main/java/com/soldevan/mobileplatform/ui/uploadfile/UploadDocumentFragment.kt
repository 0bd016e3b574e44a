/*
 * Lists documents found by ZipFileSelector.loadDocuments in a divided vertical list and keeps
 * their upload state live. Loader results come back through a DocumentListListener and are stored
 * or shown via the companion accessors. While the view exists and the fragment is visible,
 * SendFileInfo events from MessageSender are observed on the main thread by DocumentUploadFilter,
 * and the subscription is dropped when the fragment is hidden or its view destroyed. Adapter
 * callbacks either cancel a file's send through the app's sNetProxy or ask the host
 * UploadFileActivity to send it.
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
import com.soldevan.mobileplatform.adapter.DocumentAdapter
import com.soldevan.mobileplatform.base.BaseFragment
import com.soldevan.mobileplatform.bean.SendFileInfo
import com.soldevan.mobileplatform.databinding.FragmentUploadDocumentLayoutBinding
import com.soldevan.mobileplatform.media.ZipFileSelector
import com.soldevan.mobileplatform.utils.MessageSender
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * 上传文件更新列表信息界面逻辑处理类
 */
class UploadDocumentFragment : BaseFragment<FragmentUploadDocumentLayoutBinding>(),
    DocumentAdapter.OnFileActionListener {
    /**
     * Loader result, held so initView can show it if it arrives before the view exists.
     */
    private var files: List<SendFileInfo>? = null
    /**
     * Event subscription, live between subscribeFiles and its disposal.
     */
    private var subscription: Disposable? = null

    /**
     * Together with visibleToUser this gates the subscription, so events are observed only while
     * both are true.
     */
    private var viewCreated = false
    private var visibleToUser = false


    @get:JvmName("getAdapter")
    lateinit var mAdapter: DocumentAdapter


    private fun requestFiles() {
        ZipFileSelector.loadDocuments(
            context,
            DocumentListListener(
                this
            ), 0
        )
    }

    private fun subscribeFiles() {
        // Both flags must be true; download states are refreshed first so the rows are current
        // before new events arrive.
        if (viewCreated && visibleToUser) {
            mAdapter.refreshDownloadStates()
            subscription = MessageSender.getInstance().toObservable(
                SendFileInfo::class.java
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DocumentUploadFilter(this))
        }
    }

    private fun cancelSubscription() {
        // Acts only once the view exists and the fragment is hidden; onDestroyView disposes on its
        // own path.
        if (viewCreated && !visibleToUser) {
            if (subscription != null && !subscription!!.isDisposed) {
                subscription!!.dispose()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_upload_document_layout

    override fun initData() {
        requestFiles()
    }

    override fun initListener() {
        mAdapter.setOnFileActionListener(this)
    }

    override fun initView() {
        val layoutManager = LinearLayoutManager(context)
        mBinding.uploadDocumentRecyclerView.layoutManager = layoutManager
        val decoration =
            DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(
            mContext,
            R.drawable.divider_list_item
        )
        // The non-null assertion throws if the divider drawable cannot be resolved.
        decoration.setDrawable(drawable!!)
        mBinding.uploadDocumentRecyclerView.addItemDecoration(decoration)
        mAdapter = DocumentAdapter(context)
        mBinding.uploadDocumentRecyclerView.adapter = mAdapter
        (mBinding.uploadDocumentRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        // Files stored by setFiles before the view existed are shown here.
        if (files != null && files!!.isNotEmpty()) {
            showFiles(files)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both flags stops a later visibility change from subscribing before a new view
        // and adapter exist.
        viewCreated = false
        visibleToUser = false
        if (subscription != null && !subscription!!.isDisposed) {
            subscription!!.dispose()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        // Visibility may have been set before the view existed, so the current hint seeds the flag
        // before trying to subscribe.
        visibleToUser = userVisibleHint
        subscribeFiles()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            visibleToUser = true
            subscribeFiles()
        } else {
            visibleToUser = false
            cancelSubscription()
        }
    }

    private fun showFiles(files: List<SendFileInfo>?) {
        // Null is ignored; an empty list is still passed on and clears the rows.
        if (files != null) {
            mBinding.uploadDocumentRecyclerView.scrollToPosition(0)
            mAdapter.setFiles(files)
        }
    }

    override fun onFileDownload(file: SendFileInfo) {
        // Cancels the send keyed by the file's path.
        mApp.sNetProxy.cancelSend(file.filePath)
    }

    /**
     * The cast throws if the host activity is not an UploadFileActivity.
     */
    override fun onFileClick(file: SendFileInfo) {
        (activity as UploadFileActivity).sendFile(file)
    }

    companion object {
        /**
         * Static accessors through which classes outside this one reach the host activity, the
         * binding and the stored files.
         */
        @JvmStatic
        fun getHostActivity(uploadDocumentFragment: UploadDocumentFragment): Activity {
            return uploadDocumentFragment.mActivity
        }

        @JvmStatic
        fun getBinding(uploadDocumentFragment: UploadDocumentFragment): FragmentUploadDocumentLayoutBinding {
            return uploadDocumentFragment.mBinding
        }

        @JvmStatic
        fun getFiles(uploadDocumentFragment: UploadDocumentFragment): List<SendFileInfo>? {
            return uploadDocumentFragment.files
        }

        /**
         * Only stores the list; updateFiles is the path that refreshes the visible rows.
         */
        @JvmStatic
        fun setFiles(
            uploadDocumentFragment: UploadDocumentFragment,
            files: List<SendFileInfo>?
        ) {
            uploadDocumentFragment.files = files
        }

        @JvmStatic
        fun updateFiles(
            uploadDocumentFragment: UploadDocumentFragment,
            files: List<SendFileInfo>?
        ) {
            uploadDocumentFragment.showFiles(files)
        }
    }
}
