/*
 * Shows a list of video files that the user can send, and relays per-file send and cancel requests
 * from the list. initData asks VideoFileSelector to load videos into a VideoFileListener, and the
 * companion helpers let that listener store the list and push it into the adapter. While the view
 * exists and the page is visible, SendFileInfo events from MessageSender are delivered on the main
 * thread to a VideoUploadFilter. The subscription is disposed when the page is hidden or its view
 * is destroyed.
 */
package com.soldevan.mobileplatform.ui.uploadfile

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldevan.mobileplatform.R
import com.soldevan.mobileplatform.adapter.VideoAdapter
import com.soldevan.mobileplatform.base.BaseFragment
import com.soldevan.mobileplatform.bean.SendFileInfo
import com.soldevan.mobileplatform.databinding.FragmentUploadVideoLayoutBinding
import com.soldevan.mobileplatform.media.VideoFileSelector
import com.soldevan.mobileplatform.utils.MessageSender
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Objects

class UploadVideoFragment : BaseFragment<FragmentUploadVideoLayoutBinding>(), VideoAdapter.VideoDownloadListener{

    /**
     * Set in onViewCreated and cleared in onDestroyView; a subscription is made only while both
     * this and visibleToUser are true.
     */
    private var viewCreated = false
    private var visibleToUser = false
    @get:JvmName("getAdapter")
    lateinit var mAdapter: VideoAdapter
    /**
     * Holds the current MessageSender subscription, replaced on each successful startObserving.
     */
    private var listDisposable: Disposable?= null
    /**
     * Kept across view recreation so that initView can show the list again without reloading it.
     */
    private var fileList: List<SendFileInfo>? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_upload_video_layout
    }

    private fun selectVideoFiles() {
        VideoFileSelector.loadVideos(activity, VideoFileListener(this))
    }

    private fun stopObserving() {
        // Only disposes once a view exists and the page is hidden, so a hide signal that arrives
        // before onViewCreated does nothing.
        if (viewCreated && !visibleToUser && listDisposable != null && !listDisposable!!.isDisposed) {
            listDisposable!!.dispose()
        }
    }

    // Listens for file state updates only while the page is shown
    private fun startObserving() {
        if (viewCreated && visibleToUser) {
            // Brings the rows up to date before subscribing, since events sent while the page was
            // hidden were not received.
            mAdapter.syncDownloadState()
            listDisposable = MessageSender.getInstance()
                    .toObservable(SendFileInfo::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(VideoUploadFilter(this))
        }
    }

    override fun initData() {
        selectVideoFiles()
    }

    override fun initListener() {
        mAdapter.setDownloadListener(this)
    }

    override fun initView() {
        val linearLayoutManager = LinearLayoutManager(context)
        mBinding.uploadVideoRecyclerView.layoutManager = linearLayoutManager
        // requireNonNull throws if the fragment is not attached to a context.
        val dividerItemDecoration = DividerItemDecoration(Objects.requireNonNull(context), DividerItemDecoration.VERTICAL)
        // The !! throws NullPointerException if the divider drawable cannot be resolved.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_line)!!)
        mBinding.uploadVideoRecyclerView.addItemDecoration(dividerItemDecoration)
        // initListener and startObserving read mAdapter, so both depend on initView having
        // assigned it first; otherwise the lateinit access throws.
        mAdapter = VideoAdapter(context)
        mBinding.uploadVideoRecyclerView.adapter = mAdapter
        (mBinding.uploadVideoRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        // After the view is recreated, the cached list is shown again; a null or empty cache
        // leaves the new adapter empty.
        if (fileList != null && fileList!!.isNotEmpty()) {
            showFiles(fileList)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Both flags are reset, so nothing can subscribe until a new view exists.
        viewCreated = false
        visibleToUser = false
        // Disposes whatever the visibility, because the subscription must not outlive the view.
        if (listDisposable != null && !listDisposable!!.isDisposed) {
            listDisposable!!.dispose()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        // setUserVisibleHint can run before the view exists, when startObserving does nothing, so
        // the stored hint is read here.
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
            stopObserving()
        }
    }


    /**
     * A null list is ignored; otherwise the list scrolls to the top before its items are replaced.
     */
    private fun showFiles(files: List<SendFileInfo>?) {
        if (files != null) {
            mBinding.uploadVideoRecyclerView.scrollToPosition(0)
            mAdapter.setItems(files)
        }
    }

    override fun onDownloadCancelled(sendFileInfo: SendFileInfo) {
        // Cancellation is keyed by the file's path.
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
        @JvmStatic
        fun getBinding(fragment: UploadVideoFragment): FragmentUploadVideoLayoutBinding = fragment.mBinding

        @JvmStatic
        fun getFileList(fragment: UploadVideoFragment): List<SendFileInfo>? = fragment.fileList

        @JvmStatic
        fun setFileList(fragment: UploadVideoFragment, fileList: List<SendFileInfo>?) {
            fragment.fileList = fileList
        }

        /**
         * Goes through showFiles, so a null list is ignored, but a view and an adapter must
         * already exist.
         */
        @JvmStatic
        fun refreshFileList(fragment: UploadVideoFragment, files: List<SendFileInfo>?) {
            fragment.showFiles(files)
        }
    }
}
