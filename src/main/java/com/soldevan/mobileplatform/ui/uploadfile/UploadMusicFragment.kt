/*
 * Music tab of the upload pager. Once storage permission is granted it loads audio files through
 * AudioFiles, and MusicListListener stores and shows them through the companion accessors. While
 * the view exists and the page is visible, it subscribes to SendFileInfo events from MessageSender
 * and adds files not yet listed at the top. The subscription is disposed when the page is hidden
 * or the view is destroyed. Adapter download callbacks go to the host UploadFileActivity.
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
import com.soldevan.mobileplatform.adapter.MusicAdapter
import com.soldevan.mobileplatform.base.BaseFragment
import com.soldevan.mobileplatform.bean.SendFileInfo
import com.soldevan.mobileplatform.databinding.FragmentUploadMusicLayoutBinding
import com.soldevan.mobileplatform.media.AudioFiles
import com.soldevan.mobileplatform.permission.PermissionHelper
import com.soldevan.mobileplatform.utils.MessageSender
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class UploadMusicFragment : BaseFragment<FragmentUploadMusicLayoutBinding>(), MusicAdapter.MusicDownloadListener {
    lateinit var adapter: MusicAdapter
    /**
     * This flag and viewCreated must both be true before loadMusic subscribes.
     */
    private var isVisibleToUser = false
    override  fun getLayoutId():Int=R.layout.fragment_upload_music_layout
    private var subscription: Disposable? = null
    private var viewCreated = false
    /**
     * Kept on the fragment rather than the view, so initView can show a previously loaded list
     * again after the view is recreated.
     */
    private var musicFiles: MutableList<SendFileInfo> = mutableListOf()
    private fun checkStoragePermission() { //检查是否有存储的权限
        PermissionHelper.requestPermission(activity, object : PermissionHelper.OnPermissionCheckListener {
            // Denial leaves the list empty and does not change the loading flag.
            override fun onPermissionDenied() {
            }

            override fun onPermissionGranted() {
                AudioFiles.loadAudio(activity, MusicListListener(this@UploadMusicFragment))
                // Loading is cleared as soon as loadAudio returns, not when MusicListListener
                // receives the results.
                mBinding.setLoading(false)
            }
        })
    }

    private fun loadMusic() {
        // onViewCreated and setUserVisibleHint can run in either order, so both call this method,
        // and only the call that finds both flags true subscribes.
        if (viewCreated && isVisibleToUser) {
            adapter.syncDownloadState()
            // Each row's download state is synced before the subscription starts.
            subscription = MessageSender.getInstance().toObservable(SendFileInfo::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        var ok = false
                        // Matches by file name only; for example, if the list holds "a.mp3", an
                        // event for "a.mp3" is ignored, while "b.mp3" is inserted at position 0.
                        for (index in 0 until adapter.itemCount) {
                            val item = adapter.getItemData(index)
                            // The non-null assertion treats every index below itemCount as having
                            // data.
                            if (item!!.fileName == it.fileName) {
                                ok = true
                                break
                            }
                        }
                        if (!ok) {
                            adapter.addItemAt(it, 0)
                            mBinding.uploadMusicRecyclerView.scrollToPosition(0)
                        }
                    }
        }
    }

    private fun stopLoading() {
        // Disposes only while the view still exists; once the view is gone, onDestroyView has
        // already disposed the subscription.
        if (viewCreated && !isVisibleToUser) {
            if (null != subscription) {
                if (!subscription!!.isDisposed) {
                    subscription!!.dispose()
                }
            }
        }
    }

    override fun initData() {
        checkStoragePermission()
    }

    override fun initListener() {
        adapter.setDownloadListener(this)
    }

    override fun initView() {
        val layoutManager = LinearLayoutManager(context)
        mBinding.uploadMusicRecyclerView.layoutManager = layoutManager
        val itemDecoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(mContext, R.drawable.drawable_gray_divider)
        itemDecoration.setDrawable(drawable!!)
        mBinding.uploadMusicRecyclerView.addItemDecoration(itemDecoration)
        adapter = MusicAdapter(context)
        mBinding.uploadMusicRecyclerView.adapter = adapter
        val itemAnimator = mBinding.uploadMusicRecyclerView.itemAnimator as SimpleItemAnimator
        itemAnimator.supportsChangeAnimations = false

        // Shows a list that loaded before this view was recreated.
        if (musicFiles.isNotEmpty()) {
            showMusicList(musicFiles)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both flags are reset, so a recreated view subscribes only after it is created and made
        // visible again.
        viewCreated = false
        isVisibleToUser = false
        subscription?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        loadMusic()
    }

    /**
     * Called by the pager when this page is selected or left.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            this.isVisibleToUser = true
            loadMusic()
        } else {
            this.isVisibleToUser = false
            stopLoading()
        }
    }

    private fun showMusicList(musicList: List<SendFileInfo>?) {
        if (musicList != null) {
            mBinding.uploadMusicRecyclerView.scrollToPosition(0)
            adapter.setItems(musicList)
        }
    }

    /**
     * Cancelling goes through the host view model by the file's path.
     */
    override fun onDownloadCancelled(fileInfo: SendFileInfo) {
        (activity as UploadFileActivity).viewModel.deleteFile(fileInfo.filePath)
    }

    /**
     * Going through sendFile applies the host's canSend check; the cast throws if the host is not
     * an UploadFileActivity.
     */
    override fun onDownloadRequested(fileInfo: SendFileInfo) {
        (activity as UploadFileActivity).sendFile(fileInfo)
    }

    /**
     * These helpers give the listener classes access to private state of this fragment.
     */
    companion object {
        /**
         * Returns the fragment's mActivity.
         */
        @JvmStatic
        fun getHostActivity(fragment: UploadMusicFragment): Activity = fragment.mActivity

        @JvmStatic
        fun getBinding(fragment: UploadMusicFragment): FragmentUploadMusicLayoutBinding = fragment.mBinding

        @JvmStatic
        fun getMusicFiles(fragment: UploadMusicFragment): MutableList<SendFileInfo> = fragment.musicFiles

        /**
         * Replaces the stored reference; it does not copy the list.
         */
        @JvmStatic
        fun setMusicFiles(fragment: UploadMusicFragment, musicFiles: MutableList<SendFileInfo>) {
            fragment.musicFiles = musicFiles
        }

        @JvmStatic
        fun updateMusicList(fragment: UploadMusicFragment, musicList: List<SendFileInfo>?) {
            fragment.showMusicList(musicList)
        }
    }
}
