/*
 * Lets the user pick images for upload from a three-column grid, capping the selection at 1 when
 * UploadFileActivity.sendToStudent is set and at 6 otherwise. Images arrive from
 * ImageFiles.loadImages through an ImageListListener, and the listener and click-handler classes
 * reach this fragment's private state through the companion's static accessors. The adapter's
 * selection drives the button state, the preview screen and the hand-off to
 * UploadPicOperateActivity. mAdapter is lateinit and assigned in initView, so initListener and
 * onResume throw if they run before it.
 */
package com.soldevan.mobileplatform.ui.uploadfile

import android.annotation.SuppressLint
import android.content.Intent
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.soldevan.mobileplatform.R
import com.soldevan.mobileplatform.activity.PreviewActivity
import com.soldevan.mobileplatform.adapter.ImageAdapter
import com.soldevan.mobileplatform.base.BaseFragment
import com.soldevan.mobileplatform.bean.FileGroup
import com.soldevan.mobileplatform.bean.SendFileInfo
import com.soldevan.mobileplatform.databinding.FragmentUploadImgLayoutBinding
import com.soldevan.mobileplatform.media.ImageFiles

/**
 * 上传图片界面逻辑处理类
 */
class UpLoadImgFragment : BaseFragment<FragmentUploadImgLayoutBinding>() {

    /**
     * Folder groups delivered by the image loader, kept so initView can show the first group if
     * they arrive before the view exists.
     */
    private var selectedFiles: ArrayList<FileGroup>? = null
    /**
     * Folder currently bound to the adapter, compared in showItem to skip re-binding the same
     * folder.
     */
    private var currentItem: FileGroup? = null
    /**
     * Exposes the getter to Java callers as getAdapter instead of getMAdapter.
     */
    @get:JvmName("getAdapter")
    lateinit var mAdapter: ImageAdapter
    /**
     * Read and written only through the companion accessors in this class.
     */
    private var picPaths: ArrayList<String>? = null

    private fun requestImages() {
        ImageFiles.loadImages(
            activity,
            ImageListListener(
                this
            )
        )
    }

    override fun getLayoutId(): Int = R.layout.fragment_upload_img_layout

    override fun initData() {
        requestImages()
    }

    override fun initListener() {
        mAdapter.setOnSelectionChangeListener(ImageItemListener(this))
        mBinding.previewPicBtn.setOnClickListener(AddImageClickListener(this))
        mBinding.uploadPicBtn.setOnClickListener(
            ReloadImageClickListener(
                this
            )
        )
        mAdapter.setOnItemClickListener(
            ImageSelectListener(
                this
            )
        )
    }

    override fun initView() {
        val layoutManager = GridLayoutManager(
            activity,
            3
        )
        mBinding.uploadPicRecyclerView.layoutManager = layoutManager
        // The second argument is the selection cap, 1 when sending to a student and 6 otherwise,
        // matching the caps passed to PreviewActivity and shown in the button label.
        mAdapter =
            if (UploadFileActivity.sendToStudent) ImageAdapter(
                activity,
                1,
                false,
                true
            ) else ImageAdapter(
                activity,
                6,
                false,
                true
            )

        mBinding.uploadPicRecyclerView.adapter = mAdapter
        (mBinding.uploadPicRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Groups may already have been stored by setSelectedFiles before the view existed, so the
        // first one is shown here.
        if (selectedFiles != null && selectedFiles!!.isNotEmpty()) {
            showItem(selectedFiles!![0])
        }
    }

    fun openUploadPicOperate() {
        val selectItem = mAdapter.selectedItems
        // A null or empty selection only shows a toast and leaves the selection and buttons
        // unchanged.
        if (selectItem == null || selectItem.isEmpty()) {
            Toast.makeText(
                context,
                R.string.upload_load_notify_text,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            val intent = Intent(
                activity,
                UploadPicOperateActivity::class.java
            )
            // The selected items travel under "select_pic" and the send-to-student flag under
            // "issendtostudent" for UploadPicOperateActivity to read.
            intent.putParcelableArrayListExtra(
                "select_pic",
                selectItem
            )
            intent.putExtra("issendtostudent", UploadFileActivity.sendToStudent)
            startActivity(intent)
            // After the hand-off the selection is cleared and the buttons are reset to their
            // disabled look to match the zero count.
            mAdapter.clearSelected()
            updateButtonState(0)
        }
    }

    override fun onResume() {
        // Redraws every row and rebuilds the button state from the adapter's current selection
        // size each time the fragment resumes.
        mAdapter.notifyDataSetChanged()
        updateButtonState(mAdapter.selectedItems.size)
        super.onResume()
    }

    private fun showItem(imageFolder: FileGroup?) {
        // Null or equal folders are ignored, so choosing the folder already shown keeps its scroll
        // position and items.
        if (imageFolder != null && imageFolder != currentItem) {
            currentItem = imageFolder
            // Scrolls to the top before swapping in the new folder's files.
            mBinding.uploadPicRecyclerView.scrollToPosition(0)
            mAdapter.setItems(imageFolder.files)
        }
    }

    private fun previewPicture(picList: ArrayList<SendFileInfo>?, position: Int) {
        // Null or empty lists are ignored; otherwise the preview gets the adapter's selection, the
        // same 1 or 6 cap and the tapped position.
        if (picList != null && picList.isNotEmpty()) {
            if (UploadFileActivity.sendToStudent) {
                PreviewActivity.start(
                    activity,
                    picList,
                    mAdapter.selectedItems,
                    false,
                    1,
                    position
                )
            } else {
                PreviewActivity.start(
                    activity,
                    picList,
                    mAdapter.selectedItems,
                    false,
                    6,
                    position
                )
            }
        }
    }

    /**
     * The label is built by string concatenation, which this lint suppression covers.
     */
    @SuppressLint("SetTextI18n")
    private fun updateButtonState(count: Int) {
        // Zero selected disables both buttons in gray with the plain label; any other count
        // enables them in blue and prefixes count and cap, so 2 images when not sending to a
        // student reads "(2/6)" followed by next_text.
        if (count == 0) {
            mBinding.uploadPicBtn.isEnabled = false
            mBinding.previewPicBtn.isEnabled = false
            mBinding.uploadPicBtn.setTextColor(
                resources.getColor(
                    R.color.rect_gray_text_or_background_color
                )
            )
            mBinding.previewPicBtn.setTextColor(
                resources.getColor(
                    R.color.rect_gray_text_or_background_color
                )
            )
            mBinding.uploadPicBtn.setText(R.string.next_text)
        } else {
            mBinding.uploadPicBtn.isEnabled = true
            mBinding.previewPicBtn.isEnabled = true
            mBinding.uploadPicBtn.setTextColor(
                resources.getColor(
                    R.color.rect_blue_text_or_background_color
                )
            )
            mBinding.previewPicBtn.setTextColor(
                resources.getColor(
                    R.color.rect_blue_text_or_background_color
                )
            )
            if (UploadFileActivity.sendToStudent) {
                mBinding.uploadPicBtn.text =
                    "($count/1)" + getString(R.string.next_text)
            } else {
                mBinding.uploadPicBtn.text =
                    "($count/6)" + getString(R.string.next_text)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Static accessors for the listener classes, which cannot touch the private members directly.
     */
    companion object {
        @JvmStatic
        fun getSelectedFiles(upLoadImgFragment: UpLoadImgFragment): ArrayList<FileGroup>? {
            return upLoadImgFragment.selectedFiles
        }

        @JvmStatic
        fun getPicPaths(upLoadImgFragment: UpLoadImgFragment): ArrayList<String>? {
            return upLoadImgFragment.picPaths
        }

        @JvmStatic
        fun setPicPaths(
            upLoadImgFragment: UpLoadImgFragment,
            picPaths: ArrayList<String>?
        ) {
            upLoadImgFragment.picPaths = picPaths
        }

        @JvmStatic
        fun setSelectedFiles(
            upLoadImgFragment: UpLoadImgFragment,
            selectedFiles: ArrayList<FileGroup>?
        ) {
            upLoadImgFragment.selectedFiles = selectedFiles
        }

        @JvmStatic
        fun setCurrentItem(
            upLoadImgFragment: UpLoadImgFragment,
            imageFolder: FileGroup?
        ) {
            // Goes through showItem, so a null or unchanged folder has no effect.
            upLoadImgFragment.showItem(imageFolder)
        }

        @JvmStatic
        fun updateButtons(upLoadImgFragment: UpLoadImgFragment, count: Int) {
            // Lets outside handlers refresh the buttons after the selection count changes.
            upLoadImgFragment.updateButtonState(count)
        }

        @JvmStatic
        fun previewPictures(
            upLoadImgFragment: UpLoadImgFragment,
            picList: ArrayList<SendFileInfo>?,
            position: Int
        ) {
            upLoadImgFragment.previewPicture(picList, position)
        }
    }
}
