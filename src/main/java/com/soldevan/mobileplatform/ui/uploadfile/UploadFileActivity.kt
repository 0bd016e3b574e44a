/*
 * Hosts five upload pages (image, video, audio, doc and zip) in a view pager tied to a tab layout.
 * Each page gets its title from parallel Chinese and English arrays chosen by the device language.
 * Child pages hand chosen files back through sendFile, which checks mApp.canSend before passing
 * the id, name and size to the injected view model. Incoming events open the class list when an
 * InvertedBooleanResponse arrives with ok false. The static sendToStudent flag is set from the
 * launching intent and shared by every instance.
 */
package com.soldevan.mobileplatform.ui.uploadfile

import android.content.Intent
import android.content.res.ColorStateList
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.soldevan.mobileplatform.R
import com.soldevan.mobileplatform.Packet.Action
import com.soldevan.mobileplatform.base.BaseActivity
import com.soldevan.mobileplatform.bean.SendFileInfo
import com.soldevan.mobileplatform.databinding.ActivityUploadFileNewBinding
import com.soldevan.mobileplatform.listener.AutoObserve
import com.soldevan.mobileplatform.Packet.response.InvertedBooleanResponse
import com.soldevan.mobileplatform.ui.poll.ClassListActivity
import com.soldevan.mobileplatform.ui.uploadfile.viewmodel.UploadFileViewModel
import com.soldevan.mobileplatform.utils.ResourceUtils
import javax.inject.Inject

@AutoObserve
class UploadFileActivity : BaseActivity<ActivityUploadFileNewBinding>() {
    @Inject
    lateinit var viewModel: UploadFileViewModel
    private var fragments = mutableListOf<Fragment>()
    private val chineseTitles = arrayOf("图片", "视频", "音频", "文档", "压缩包")
    private val englishTitles = arrayOf("IMAGE", "VIDEO", "AUDIO", "DOC", "ZIP")

    /**
     * Reacts only when both the request code and the result code are 18 and the extra "is_confirm"
     * is true; a missing extra counts as false.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 18 && resultCode == 18 && data != null && data.getBooleanExtra("is_confirm", false)) {
            // The size check keeps the index-0 fallback in range; it holds only after initViews
            // has added all five pages.
            if (fragments.size == 5) {
                // The attached image page is used; the fallback relies on it being added first in
                // initViews, and reordering the fragment list breaks that.
                val fragment = supportFragmentManager.fragments.firstOrNull { it is UpLoadImgFragment } as? UpLoadImgFragment
                    ?: fragments[0] as UpLoadImgFragment
                fragment.openUploadPicOperate()
            }
        }
    }

    override fun initData() {
        sendToStudent = intent.getBooleanExtra("issendtostudent", false)
    }

    override fun initListeners() {
        // Both listeners get this activity, so their work runs against this instance.
        mBinding.imageView.setOnClickListener(FinishClickListener(this))
        mBinding.titleText.setOnClickListener(OpenUploadListClickListener(this))
    }

    override fun initViews() {
        // viewModel is lateinit, so sendFile must not run before this injection.
        activityComponent.inject(this)
        showBackButton(false)
        mBinding.uploadFileTabLayout.addTab(mBinding.uploadFileTabLayout.newTab().setText(R.string.image))
        mBinding.uploadFileTabLayout.addTab(mBinding.uploadFileTabLayout.newTab().setText(R.string.video))
        mBinding.uploadFileTabLayout.addTab(mBinding.uploadFileTabLayout.newTab().setText(R.string.audio))
        mBinding.uploadFileTabLayout.addTab(mBinding.uploadFileTabLayout.newTab().setText(R.string.doc))
        mBinding.uploadFileTabLayout.addTab(mBinding.uploadFileTabLayout.newTab().setText(R.string.zip))

        fragments.add(UpLoadImgFragment())
        fragments.add(UploadVideoFragment())
        fragments.add(UploadMusicFragment())
        fragments.add(UploadDocumentFragment())
        fragments.add(UploadZipFragment())
        mBinding.uploadViewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getPageTitle(position: Int): CharSequence? {
                // Any language code starting with "zh" picks the Chinese titles; every other
                // language, such as "en" or "fr", picks the English ones.
                val locale = applicationContext.resources.configuration.locale
                val language = locale.language
                val list = if (language.startsWith("zh")) chineseTitles.toList() else englishTitles.toList()
                // position runs from 0 to 4 and matches the fragment order, so both title arrays
                // must stay in that order.
                return list[position]
            }
        }
        // Passing false means the tabs are not rebuilt later when the adapter reports a data
        // change.
        mBinding.uploadFileTabLayout.setupWithViewPager(mBinding.uploadViewPager, false)
        mBinding.uploadFileTabLayout.tabRippleColor = ColorStateList.valueOf(ResourceUtils.getColor(R.color.def_blue))
    }

    override fun onEvent(action: Action) {
        // Only the PC's class status is handled (a ControlCommand, the poll's close, is not one
        // and failed the cast).
        if (action is InvertedBooleanResponse) {
            val observeAction = (action as InvertedBooleanResponse).ok
            // A true ok does nothing, and this activity stays open under the class list.
            if (!observeAction) {
                startActivity(Intent(this, ClassListActivity::class.java))
            }
        }
    }

    override fun getLayoutId()=R.layout.activity_upload_file_new

    fun sendFile(fileInfo: SendFileInfo) {
        // If canSend returns false, the file is dropped without any feedback here.
        if (mApp.canSend(fileInfo)) {
            viewModel.uploadFile(fileInfo.id, fileInfo.fileName, fileInfo.size)
        }
    }

    companion object {
        @JvmField
        var sendToStudent = false
    }
}
