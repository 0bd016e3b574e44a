/*
 * Lists the files held in mApp.uploadFiles in a divider-separated recycler view, or shows an empty
 * view when there are none. initViews builds the list and adapter that initListeners then wires to
 * the finish button and per-row click listeners. The list is read once during setup, and nothing
 * here reloads it.
 */
package com.soldevan.mobileplatform.ui.uploadfile

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.soldevan.mobileplatform.R
import com.soldevan.mobileplatform.adapter.UploadFileAdapter
import com.soldevan.mobileplatform.base.BaseActivity
import com.soldevan.mobileplatform.bean.SendFileInfo
import com.soldevan.mobileplatform.databinding.ActivityUploadListBinding
import com.soldevan.mobileplatform.ui.uploadfile.viewmodel.UploadFileViewModel
import javax.inject.Inject

class UploadListActivity : BaseActivity<ActivityUploadListBinding>() {
    @Inject
    lateinit var viewModel: UploadFileViewModel
    private lateinit var adapter: UploadFileAdapter

    private lateinit var uploadFiles: List<SendFileInfo>

    /**
     * A null list is ignored; otherwise the view scrolls to the top before the adapter items are
     * replaced.
     */
    private fun setUploadFiles(uploadFiles: List<SendFileInfo>?) {
        if (uploadFiles != null) {
            mBinding.recyclerView.scrollToPosition(0)
            adapter.setItems(uploadFiles)
        }
    }

    /**
     * The recycler and adapter are set up here, before initListeners uses adapter.
     */
    override fun initViews() {
        val layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.layoutManager = layoutManager
        val itemDecoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        var drawable = ContextCompat.getDrawable(mContext, R.drawable.drawable_gray_divider)
        // The non-null assertion throws if the divider drawable cannot be loaded.
        itemDecoration.setDrawable(drawable!!)
        mBinding.recyclerView.addItemDecoration(itemDecoration)

        adapter = UploadFileAdapter(this)
        mBinding.recyclerView.adapter = adapter
        // The cast depends on the recycler's default animator being a SimpleItemAnimator; turning
        // off change animations stops rows from flashing when they are updated in place.
        val itemAnimator = mBinding.recyclerView.itemAnimator as SimpleItemAnimator
        itemAnimator.supportsChangeAnimations = false

        uploadFiles = mApp.uploadFiles
        // When the list is empty, the adapter is still attached, but the recycler is hidden and
        // the empty view is shown in its place.
        if (uploadFiles.isNotEmpty()) {
            setUploadFiles(uploadFiles)
        } else {
            mBinding.recyclerView.visibility = View.GONE
            mBinding.emptyView.visibility = View.VISIBLE
        }
    }

    override fun initListeners() {
        mBinding.finishButton.setOnClickListener(UploadListFinishClickListener(this))

        //为条目设置点击事件
        adapter.setFileListener(UploadItemClickListener(this))
    }

    override fun initData() {
        activityComponent.inject(this)
        // Makes LiveData-backed bindings in the layout follow this activity's lifecycle.
        mBinding.setLifecycleOwner(this)
        showBackButton(false)
    }
    override fun getLayoutId()=R.layout.activity_upload_list

}
