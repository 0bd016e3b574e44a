/*
 * Shows a list of picked pictures, asks the view model to upload each one in turn, and lets the
 * user mark, rotate, point at or focus on them. initViews reads the list and registers for results
 * from mApp. initData hands the files and screen size to the mark layout, then starts the first
 * upload. onStart subscribes to SendFileInfo events, and the companion's triggerNextImage advances
 * the index. Results from mApp are turned into runnables on the main thread. The text of
 * picCloseOperateTv serves as the mode flag: mobile_operate_close means the draw panel is open,
 * string_complete_operate means the operate type group is open, and any other text means neither
 * panel is open.
 */
package com.soldevan.mobileplatform.ui.uploadfile

import android.content.Context
import android.graphics.Color
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.soldevan.mobileplatform.R
import com.soldevan.mobileplatform.base.BaseActivity
import com.soldevan.mobileplatform.bean.SendFileInfo
import com.soldevan.mobileplatform.databinding.ActivityUploadPicOperateBinding
import com.soldevan.mobileplatform.listener.AutoObserve
import com.soldevan.mobileplatform.model.BoundsHolder
import com.soldevan.mobileplatform.model.CountHolder
import com.soldevan.mobileplatform.model.LevelHolder
import com.soldevan.mobileplatform.model.LimitHolder
import com.soldevan.mobileplatform.model.MaskHolder
import com.soldevan.mobileplatform.model.PicMarkMessage
import com.soldevan.mobileplatform.model.PortHolder
import com.soldevan.mobileplatform.model.QuadHolder
import com.soldevan.mobileplatform.model.RangeHolder
import com.soldevan.mobileplatform.model.ResultCallback
import com.soldevan.mobileplatform.model.ScaleHolder
import com.soldevan.mobileplatform.model.TimeoutHolder
import com.soldevan.mobileplatform.ui.uploadfile.viewmodel.UploadFileViewModel
import com.soldevan.mobileplatform.utils.MessageSender
import com.soldevan.mobileplatform.widget.FocusAreaView
import com.soldevan.mobileplatform.widget.ImageDrawView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.ArrayList

/**
 * Implements ResultCallback to receive result messages and OnFocusTouchListener to hide and
 * restore its bars while the picture is touched.
 */
@AutoObserve
class UploadPicOperateActivity : BaseActivity<ActivityUploadPicOperateBinding>(),
    ResultCallback, FocusAreaView.OnFocusTouchListener {

    /**
     * No value is assigned here; it must be set before initData posts showCurrentImage, or that
     * lateinit read throws.
     */
    lateinit var viewModel: UploadFileViewModel
    /**
     * When false, back resets the graffiti and leaves the screen. Completing an operation sets it
     * back to false. Only the companion's setDrawEnabled sets it to true.
     */
    private var drawEnabled = false
    /**
     * When true, the operate bar and type group stay hidden after the last picture, and completing
     * an operation skips cancelUpload.
     */
    private var sendToStudent = false
    lateinit var selectImages: ArrayList<SendFileInfo>
    /**
     * A new subscription is made on every onStart and disposed in onStop; onDestroy disposes it
     * again only if it is still live.
     */
    lateinit var subscription: Disposable
    /**
     * -1 means no picture is active, both before initViews and after onDestroy. showCurrentImage
     * ignores any out-of-range index, so -1 sends nothing.
     */
    private var currentImgNo = -1
    override fun getLayoutId() = R.layout.activity_upload_pic_operate

    /**
     * The picture list comes from the "select_pic" extra and the student flag from
     * "issendtostudent". The index starts at the first picture, and the screen registers for the
     * PC's results so that onResult receives them until onDestroy unregisters it.
     */
    override fun initViews() {
        activityComponent.inject(this)
        binding.lifecycleOwner = this
        setFullScreen(false)
        val tempSelectImages = intent.getParcelableArrayListExtra<SendFileInfo>("select_pic")
        val extras = intent.extras
        if (extras != null) {
            // getBoolean returns false when the key is missing, so with no flag the screen behaves
            // as the non-student case.
            sendToStudent = extras.getBoolean("issendtostudent")
            Log.d("hd", "issendtostudent: $sendToStudent")
        }
        selectImages = tempSelectImages
        // Starts at the first picture. The upload itself is only requested later, from the post in
        // initData.
        currentImgNo = 0
        // Paired with removeResultCallback in onDestroy, so that onResult stops receiving results
        // once the screen is gone.
        mApp.addResultCallback(this)
    }

    override fun initListeners() {
        binding.picMarkMainLayout.setOnItemClickListener(PicOperateTypeListener(this))
    }

    override fun initData() {
        binding.picMarkMainLayout.apply {
            // Width comes first and height second, because getScreenDimension(false) returns
            // widthPixels and getScreenDimension(true) returns heightPixels.
            setFiles(
                selectImages,
                getScreenDimension(false),
                getScreenDimension(true)
            )
            // Sends the first picture once the mark layout knows the files and the screen size,
            // and once it is shown, so that onStart listens before the PC can report it sent.
            post { showCurrentImage() }
            Log.d("hd", "uploadpicoperate")
        }
    }

    // Moves on to the next picture; once the last one is reached the operate bar is shown.
    private fun showNextImage() {
        // Advances and uploads only while the index is before the last picture. With 3 pictures,
        // index 0 becomes 1 and index 1 becomes 2; at index 2 this test fails and control falls
        // through to the final block.
        if (currentImgNo >= 0 && currentImgNo < selectImages.size - 1) {
            if (currentImgNo == selectImages.size - 1) {
                if (!sendToStudent) {
                    binding.picUploadOperateBar.visibility = View.VISIBLE
                    binding.operateTypeGroupLayout.visibility = View.VISIBLE
                }
                binding.picMarkMainLayout.setNotified(true, sendToStudent)
            }
            currentImgNo++
            showCurrentImage()
            return
        }
        // Reached on the last picture or beyond. With 3 pictures, index 2 gives 2 >= 2. For an
        // empty list size - 1 is -1, so index 0 already passes this test and the bars appear
        // without any upload.
        if (currentImgNo >= selectImages.size - 1) {
            if (!sendToStudent) {
                binding.picUploadOperateBar.visibility = View.VISIBLE
                binding.operateTypeGroupLayout.visibility = View.VISIBLE
            }
            binding.picMarkMainLayout.setNotified(true, sendToStudent)
        }
    }

    private fun showCurrentImage() {
        // Bounds check, so that -1 or an index past the end never reads the list.
        if (currentImgNo >= 0 && currentImgNo < selectImages.size) {
            val fileInfo = selectImages[currentImgNo]
            // If canSend refuses the picture, nothing is uploaded and the index stays where it is;
            // advancing is left to showNextImage.
            if (mApp.canSend(fileInfo)) {
                viewModel.uploadFile(fileInfo.id, fileInfo.fileName, fileInfo.size)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Delivers SendFileInfo events from the shared MessageSender on the main thread.
        // PicSendStatusConsumer holds this activity, which is why the subscription must be
        // disposed when the screen stops.
        subscription = MessageSender.getInstance().toObservable(SendFileInfo::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PicSendStatusConsumer(this))
    }

    override fun onStop() {
        super.onStop()
        if (subscription != null && !subscription.isDisposed) {
            subscription.dispose()
        }
    }

    override fun onBackPressed() {
        // When not drawing, back clears the marks and asks for the upload list before the activity
        // closes.
        if (!drawEnabled) {
            binding.picMarkMainLayout.resetGraffiti()
            viewModel.requestUploadList()
            super.onBackPressed()
            return
        }
        // The label's current text decides which panel back closes; this matches the first two
        // branches of the picCloseOperateTv click.
        val closeMenuText = binding.picCloseOperateTv.text.toString()
        val closeText = getString(R.string.mobile_operate_close)
        // Draw panel open: turns off any focus or laser overlay, then returns to the operate type
        // group, relabels the button to string_complete_operate, clears the checked tool, resumes
        // drawing and pauses the upload.
        if (closeMenuText == closeText) {
            if (binding.picFocusTouchView.visibility == View.VISIBLE) {
                binding.picFocusTouchView.visibility = View.GONE
                binding.picFocusImg.setImageResource(R.mipmap.pic_focus_img)
                binding.picLaserImg.setImageResource(R.mipmap.mobile_red_laser_img)
                // The type must be read before it is reset to NONE below. Leaving FOCUS resumes
                // the upload, while leaving LASER clears the uploads.
                if (binding.picFocusTouchView.getCurrentType() == FocusAreaView.FocusType.FOCUS)
                    viewModel.resumeUpload()
                else if (binding.picFocusTouchView.getCurrentType() == FocusAreaView.FocusType.LASER)
                    viewModel.clearUploads()
                binding.picFocusTouchView.setCurrentType(FocusAreaView.FocusType.NONE)
            }
            binding.picDrawMainLayout.visibility = View.GONE
            binding.operateTypeGroupLayout.visibility = View.VISIBLE
            binding.picCloseOperateTv.setText(R.string.string_complete_operate)
            // setCompoundDrawables draws only within bounds that are already set, so the drawable
            // is sized to its own minimum width and height first.
            val drawable = resources.getDrawable(R.drawable.pic_top_grid_img)
            drawable.setBounds(
                0, 0,
                drawable.minimumWidth,
                drawable.minimumHeight
            )
            binding.picCloseOperateTv.setCompoundDrawables(drawable, null, null, null)
            binding.operateTypeRadioGroup.clearCheck()
            binding.picMarkMainLayout.resumeDrawing()
            viewModel.pauseUpload()
        } else if (closeMenuText == getString(R.string.string_complete_operate)) {
            binding.operateTypeLaserImg.visibility = View.VISIBLE
            binding.operateTypeRotateImg.visibility = View.GONE
            binding.operateTypePenImg.visibility = View.GONE
            drawEnabled = false
            binding.picMarkMainLayout.showGrid()
            if (!sendToStudent)
                viewModel.cancelUpload()
            binding.picCloseOperateTv.setText(R.string.string_operate)
            val closeImg = resources.getDrawable(R.mipmap.mobile_close_operate_img)
            closeImg.setBounds(0, 0, closeImg.minimumWidth, closeImg.minimumHeight)
            binding.picCloseOperateTv.setCompoundDrawables(closeImg, null, null, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Marks that no picture is active and stops mApp from delivering results to this destroyed
        // screen.
        currentImgNo = -1
        mApp.removeResultCallback(this)
        if (subscription != null && !subscription.isDisposed)
            subscription.dispose()
    }

    /**
     * Each known message type is acted on only when its first, value or code field is 0; any other
     * value, and any other type, is ignored. runOnUiThread posts the work to the main thread, or
     * runs it at once if already there, so results may arrive on any thread.
     */
    override fun onResult(msg: Any?) {
        when (msg) {
            is RangeHolder -> {
                if (msg.first == 0)
                    // Passes the message itself to the runnable. ApplyPenColorRunnable,
                    // ApplyPicInfoTask, PicCompleteTask and PicMarkTask receive their message the
                    // same way.
                    runOnUiThread(ShowOperateTypeRunnable(this@UploadPicOperateActivity, msg))
            }

            is TimeoutHolder -> {
                if (msg.value == 0) {
                    runOnUiThread(ShowRedPenRunnable(this))
                }
            }

            is CountHolder -> {
                if (msg.value == 0)
                    runOnUiThread(CloseOperateRunnable(this))
            }

            is QuadHolder -> {
                if (msg.first == 0)
                    runOnUiThread(ApplyPenColorRunnable(this, msg))
            }

            is LimitHolder -> {
                if (msg.value == 0)
                    runOnUiThread(ResetPicOperateTask(this))
            }

            is ScaleHolder -> {
                if (msg.first == 0)
                    runOnUiThread(ApplyPicInfoTask(this, msg))
            }

            is BoundsHolder -> {
                if (msg.first == 0)
                    runOnUiThread(PicCompleteTask(this, msg))
            }

            is PicMarkMessage -> {
                if (msg.code == 0)
                    runOnUiThread(PicMarkTask(this, msg))
            }

            is PortHolder -> {
                if (msg.value == 0)
                    runOnUiThread(EnableMarkTask(this))
            }

            is MaskHolder -> {
                if (msg.value == 0)
                    runOnUiThread(FinishEditRunnable(this))
            }

            is LevelHolder -> {
                if (msg.value == 0)
                    runOnUiThread(ResetFocusViewRunnable(this))
            }
        }
    }

    override fun onClick(v: View?) {
        // Dispatches by view id; a null view gives a null id and matches no branch.
        when (v?.id) {
            // The same label text selects one of three outcomes. With the draw panel open, it
            // closes as in onBackPressed. With the type group open, it completes the operation.
            // With any other label, it requests the upload list, clears the marks and finishes.
            R.id.picCloseOperateTv -> {
                val closeMenuText = binding.picCloseOperateTv.text.toString()
                val closeText = getString(R.string.mobile_operate_close)
                if (closeMenuText == closeText) {
                    if (binding.picFocusTouchView.visibility == View.VISIBLE) {
                        binding.picFocusTouchView.visibility = View.GONE
                        binding.picFocusImg.setImageResource(R.mipmap.pic_focus_img)
                        binding.picLaserImg.setImageResource(R.mipmap.mobile_red_laser_img)
                        if (binding.picFocusTouchView.getCurrentType() == FocusAreaView.FocusType.FOCUS)
                            viewModel.resumeUpload()
                        else if (binding.picFocusTouchView.getCurrentType() == FocusAreaView.FocusType.LASER)
                            viewModel.clearUploads()
                        binding.picFocusTouchView.setCurrentType(FocusAreaView.FocusType.NONE)
                    }
                    binding.picDrawMainLayout.visibility = View.GONE
                    binding.operateTypeGroupLayout.visibility = View.VISIBLE
                    binding.picCloseOperateTv.text = getString(R.string.string_complete_operate)
                    val drawable = resources.getDrawable(R.drawable.pic_top_grid_img)
                    drawable.setBounds(
                        0, 0,
                        drawable.minimumWidth,
                        drawable.minimumHeight
                    )
                    binding.picCloseOperateTv.setCompoundDrawables(drawable, null, null, null)
                    binding.operateTypeRadioGroup.clearCheck()
                    binding.picMarkMainLayout.resumeDrawing()
                    viewModel.pauseUpload()
                } else if (closeMenuText == getString(R.string.string_complete_operate)) {
                    binding.operateTypeLaserImg.visibility = View.VISIBLE
                    binding.operateTypeRotateImg.visibility = View.GONE
                    binding.operateTypePenImg.visibility = View.GONE
                    drawEnabled = false
                    // Unlike the matching path in onBackPressed, the label is changed before
                    // showGrid runs.
                    binding.picCloseOperateTv.setText(R.string.string_operate)
                    binding.picMarkMainLayout.showGrid()
                    if (!sendToStudent)
                        viewModel.cancelUpload()
                    val drawable = resources.getDrawable(R.mipmap.mobile_close_operate_img)
                    drawable.setBounds(
                        0, 0,
                        drawable.minimumWidth,
                        drawable.minimumHeight
                    )
                    binding.picCloseOperateTv.setCompoundDrawables(drawable, null, null, null)
                } else {
                    viewModel.requestUploadList()
                    binding.picMarkMainLayout.resetGraffiti()
                    finish()
                }
            }
            R.id.picPrevBtn -> {
                // Passes 0 and false to showViewPager.
                binding.picMarkMainLayout.showViewPager(0, false)
            }
            R.id.operateTypeRotateImg -> {
                binding.picMarkMainLayout.rotateCurrent(false)
            }

            // Opening the pen panel changes the label to mobile_operate_close, which onTouchDown,
            // onTouchUp, back and the close button all read as "draw panel open".
            R.id.operateTypePenImg -> {
                binding.operateTypeGroupLayout.visibility = View.GONE
                binding.picDrawMainLayout.visibility = View.VISIBLE
                binding.picCloseOperateTv.setText(R.string.mobile_operate_close)
                val drawable = resources.getDrawable(R.drawable.pic_top_grid_img)
                drawable.setBounds(
                    0, 0,
                    drawable.minimumWidth,
                    drawable.minimumHeight
                )
                binding.picCloseOperateTv.setCompoundDrawables(drawable, null, null, null)
            }

            // Works as a toggle. A second tap while the laser overlay is showing clears the
            // uploads, restores the idle icon, hides the overlay and resets the type to NONE.
            // Otherwise laser mode starts and sendChunkInfo gets the screen width and height.
            R.id.operateTypeLaser -> {
                if (binding.picFocusTouchView.visibility == View.VISIBLE &&
                    binding.picFocusTouchView.getCurrentType() == FocusAreaView.FocusType.LASER
                ) {
                    viewModel.clearUploads()
                    binding.operateTypeLaserImg.setImageResource(R.mipmap.mobile_red_laser_img)
                    binding.picFocusTouchView.visibility = View.GONE
                    binding.picFocusTouchView.setCurrentType(FocusAreaView.FocusType.NONE)
                    return
                }
                binding.operateTypeLaserImg.setImageResource(R.mipmap.mobile_red_laser_active_img)
                binding.operateTypeFocusImg.setImageResource(R.mipmap.pic_focus_img)
                binding.picFocusTouchView.visibility = View.VISIBLE
                binding.picFocusTouchView.setCurrentType(FocusAreaView.FocusType.LASER)
                viewModel.sendChunkInfo(getScreenDimension(false), getScreenDimension(true))
            }

            R.id.picCancelImg -> {
                binding.picMarkMainLayout.saveItem(false)
            }

            // The same laser toggle, reached from the draw panel. Turning it on also clears the
            // checked tool, resumes drawing and pauses the upload before the overlay is shown.
            R.id.picLaserImg -> {
                if (binding.picFocusTouchView.visibility == View.VISIBLE &&
                    binding.picFocusTouchView.getCurrentType() == FocusAreaView.FocusType.LASER
                ) {
                    viewModel.clearUploads()
                    binding.operateTypeLaserImg.setImageResource(R.mipmap.mobile_red_laser_img)
                    binding.picFocusTouchView.visibility = View.GONE
                    binding.picFocusTouchView.setCurrentType(FocusAreaView.FocusType.NONE)
                    return
                }
                binding.operateTypeRadioGroup.clearCheck()
                binding.picMarkMainLayout.resumeDrawing()
                viewModel.pauseUpload()
                binding.operateTypeLaserImg.setImageResource(R.mipmap.mobile_red_laser_active_img)
                binding.picFocusImg.setImageResource(R.mipmap.pic_focus_img)
                binding.picFocusTouchView.visibility = View.VISIBLE
                binding.picFocusTouchView.setCurrentType(FocusAreaView.FocusType.LASER)
                viewModel.sendChunkInfo(getScreenDimension(false), getScreenDimension(true))
            }

            // Focus toggle. Turning it off resumes the upload. Turning it on switches the laser
            // icon back to idle and sends the screen width and height through sendFileStatus.
            R.id.operateTypeFocus -> {
                if (binding.picFocusTouchView.visibility == View.VISIBLE &&
                    binding.picFocusTouchView.getCurrentType() == FocusAreaView.FocusType.FOCUS
                ) {
                    viewModel.resumeUpload()
                    binding.operateTypeFocusImg.setImageResource(R.mipmap.pic_focus_img)
                    binding.picFocusTouchView.visibility = View.GONE
                    binding.picFocusTouchView.setCurrentType(FocusAreaView.FocusType.NONE)
                    return
                }
                binding.operateTypeFocusImg.setImageResource(R.mipmap.pic_focus_active_img)
                binding.operateTypeLaserImg.setImageResource(R.mipmap.mobile_red_laser_img)
                binding.picFocusTouchView.visibility = View.VISIBLE
                binding.picFocusTouchView.setCurrentType(FocusAreaView.FocusType.FOCUS)
                viewModel.sendFileStatus(getScreenDimension(false), getScreenDimension(true))
            }

            // The same focus toggle, reached from the draw panel. Turning it on first clears the
            // checked tool, resumes drawing and pauses the upload.
            R.id.picFocusTimeImg -> {
                if (binding.picFocusTouchView.visibility == View.VISIBLE &&
                    binding.picFocusTouchView.getCurrentType() == FocusAreaView.FocusType.FOCUS
                ) {
                    viewModel.resumeUpload()
                    binding.picFocusImg.setImageResource(R.mipmap.pic_focus_img)
                    binding.picFocusTouchView.visibility = View.GONE
                    binding.picFocusTouchView.setCurrentType(FocusAreaView.FocusType.NONE)
                    return
                }
                binding.operateTypeRadioGroup.clearCheck()
                binding.picMarkMainLayout.resumeDrawing()
                viewModel.pauseUpload()
                binding.picFocusImg.setImageResource(R.mipmap.pic_focus_active_img)
                binding.operateTypeLaserImg.setImageResource(R.mipmap.mobile_red_laser_img)
                binding.picFocusTouchView.visibility = View.VISIBLE
                binding.picFocusTouchView.setCurrentType(FocusAreaView.FocusType.FOCUS)
                viewModel.sendFileStatus(getScreenDimension(false), getScreenDimension(true))
            }

            // 画笔调节
            R.id.picRedPenImg -> {
                selectPenColor(Color.RED)
            }

            R.id.picYellowPenImg -> {
                selectPenColor(-256)
            }

            R.id.picGreenPenImg -> {
                selectPenColor(Color.GREEN)
            }
        }
    }

    /**
     * Tapping the colour that is already active in PEN mode turns the pen off. For example,
     * tapping red again while drawing in red clears the checked tool, resumes drawing and pauses
     * the upload. Tapping green then closes any focus or laser overlay and switches the page to
     * drawing in green.
     */
    private fun selectPenColor(pic: Int) {
        if (binding.picMarkMainLayout.currentType == ImageDrawView.DrawMode.PEN &&
            binding.picMarkMainLayout.currentColor == pic
        ) {
            binding.operateTypeRadioGroup.clearCheck()
            binding.picMarkMainLayout.resumeDrawing()
            viewModel.pauseUpload()
            return
        }
        if (binding.picFocusTouchView.visibility == View.VISIBLE) {
            binding.picFocusTouchView.visibility = View.GONE
            binding.picFocusImg.setImageResource(R.mipmap.pic_focus_img)
            binding.picLaserImg.setImageResource(R.mipmap.mobile_red_laser_img)
            // As in the close paths, the overlay type is read before it is reset to NONE, which
            // decides between resumeUpload and clearUploads.
            if (binding.picFocusTouchView.getCurrentType() == FocusAreaView.FocusType.FOCUS)
                viewModel.resumeUpload()
            else if (binding.picFocusTouchView.getCurrentType() == FocusAreaView.FocusType.LASER)
                viewModel.clearUploads()
            binding.picFocusTouchView.setCurrentType(FocusAreaView.FocusType.NONE)
        }
        binding.picMarkMainLayout.setPageDrawing(pic, false)
    }

    /**
     * While a finger is down, the panel named by the label and the upload bar are hidden so they
     * do not cover the picture; onTouchUp shows them again.
     */
    override fun onTouchDown() {
        if (binding.picCloseOperateTv.text.toString() == getString(R.string.mobile_operate_close)) {
            binding.picDrawMainLayout.visibility = View.GONE
        } else {
            binding.operateTypeGroupLayout.visibility = View.GONE
        }
        binding.picUploadOperateBar.visibility = View.GONE
    }

    override fun onTouchUp() {
        if (binding.picCloseOperateTv.text.toString() == getString(R.string.mobile_operate_close)) {
            binding.picDrawMainLayout.visibility = View.VISIBLE
        } else {
            binding.operateTypeGroupLayout.visibility = View.VISIBLE
        }
        // Shown again on every touch up, whatever sendToStudent or the picture index is.
        binding.picUploadOperateBar.visibility = View.VISIBLE
    }

    /**
     * Reads the default display's metrics fresh on each call, so the values follow rotation. On a
     * 1080x1920 portrait screen, false returns 1080 and true returns 1920.
     */
    fun getScreenDimension(isHeight: Boolean): Int {
        val windowManager =
            getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        return if (isHeight)
            dm.heightPixels
        else
            dm.widthPixels
    }

    /**
     * These helpers give the runnables and listeners of this screen access to its private state.
     */
    companion object {
        /**
         * Gives the runnables and listeners the binding, which they use to change the same views
         * this class controls.
         */
        @JvmStatic
        fun getActivityBinding(activity: UploadPicOperateActivity): ActivityUploadPicOperateBinding =
            activity.binding

        @JvmStatic
        fun getDrawEnabled(activity: UploadPicOperateActivity): Boolean = activity.drawEnabled

        /**
         * The only place that sets drawEnabled to true, which makes back close the drawing panels
         * instead of leaving the screen.
         */
        @JvmStatic
        fun setDrawEnabled(activity: UploadPicOperateActivity, enabled: Boolean) {
            activity.drawEnabled = enabled
        }

        @JvmStatic
        fun getCurrentImgNo(activity: UploadPicOperateActivity): Int = activity.currentImgNo

        /**
         * Moves on to the next picture and uploads it, or shows the operate bar once the last
         * picture is reached.
         */
        @JvmStatic
        fun triggerNextImage(activity: UploadPicOperateActivity) {
            activity.showNextImage()
        }
    }
}
