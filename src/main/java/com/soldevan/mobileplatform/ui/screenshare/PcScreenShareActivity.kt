/*
 * Shows a PC's screen, decoded into a SurfaceView, and lets the user control or draw on it through
 * a touch overlay. The activity registers itself with mApp as a ResultCallback, and onResult then
 * takes packets in a set order. An InitPacket with result 0 marks the link as connected and binds
 * a NativeDecode to surfaceHolder's surface. StatusPackets feed that decoder, and a CodeHolder of
 * 0 tears playback down. Back, hang-up, btn_back and onStop all pause the share through viewModel,
 * free the overlay bitmap, clear isconnected and post a runnable 100 ms later.
 */
package com.soldevan.mobileplatform.ui.screenshare

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import com.soldevan.mobileplatform.NativeDecode
import com.soldevan.mobileplatform.R
import com.soldevan.mobileplatform.base.BaseActivity
import com.soldevan.mobileplatform.databinding.ActivityPcScreenShareBinding
import com.soldevan.mobileplatform.model.CodeHolder
import com.soldevan.mobileplatform.model.InitPacket
import com.soldevan.mobileplatform.model.ResultCallback
import com.soldevan.mobileplatform.model.StatusPacket
import com.soldevan.mobileplatform.ui.screenshare.viewmodel.ScreenShareModel
import com.soldevan.mobileplatform.widget.DialogFactory
import com.soldevan.mobileplatform.widget.DispatchTouchView

class PcScreenShareActivity : BaseActivity<ActivityPcScreenShareBinding>(), ResultCallback {

    /**
     * Set in initData; onResult reads its surface on the first successful InitPacket, so initData
     * must have run by then or the lateinit read throws.
     */
    lateinit var surfaceHolder: SurfaceHolder
    /**
     * Created only in onResult for an InitPacket with result 0; every other use first checks
     * ::decoder.isInitialized.
     */
    lateinit var decoder: NativeDecode

    /**
     * Becomes true only through setConnected(true) on a successful InitPacket; each exit path and
     * onDestroy sets it back to false.
     */
    private var isconnected: Boolean = false
    /**
     * Shown in initData and dismissed once decodeVideo returns 1, or in onDestroy.
     */
    private var loadingDialog: Dialog? = null
    lateinit var viewModel : ScreenShareModel
    lateinit var vncCloseDialog: Dialog

    /**
     * Both sizes stay 0 until set through the companion setters, which are the only accessors
     * here.
     */
    private var videoWidth = 0//视频图像宽度
    private var videoHeight = 0//视频图像高度

    /**
     * Exposes the private size fields and measureVideoView as static methods that take the
     * activity explicitly, so Java callers can use them.
     */
    companion object {
        // VncConnectRunnable measures and sends the viewport through these
        @JvmStatic fun getVideoViewSize(activity: PcScreenShareActivity, orientationPortrait: Boolean) =
            activity.measureVideoView(orientationPortrait)
        @JvmStatic fun getVideoWidth(activity: PcScreenShareActivity) = activity.videoWidth
        @JvmStatic fun getVideoHeight(activity: PcScreenShareActivity) = activity.videoHeight
        @JvmStatic fun setVideoWidth(activity: PcScreenShareActivity, width: Int) { activity.videoWidth = width }
        @JvmStatic fun setVideoHeight(activity: PcScreenShareActivity, height: Int) { activity.videoHeight = height }
    }

    /**
     * Returns only one axis: the surface view's measured height in portrait, its width otherwise.
     * Measured sizes are 0 until layout has run, so callers must come after that, as with the
     * runnable posted to the surface view in initData.
     */
    private fun measureVideoView(orientationPortrait: Boolean): Int {
        if (orientationPortrait) {
            return mBinding.showVideoSurface.measuredHeight
        } else {
            return mBinding.showVideoSurface.measuredWidth
        }
    }

    /**
     * Full display width in pixels, used in isTouchOutside as the right-hand bound instead of the
     * field's own right edge.
     */
    private fun getScreenWidth(): Int {
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.widthPixels
    }

    fun setConnected(value: Boolean) {
        this.isconnected = value

    }
    fun isConnected(): Boolean {
        return this.isconnected
    }
    fun getLoadingDialog(): Dialog? {
        return this.loadingDialog
    }
    /**
     * On ACTION_DOWN, a tap outside a focused EditText hides the keyboard and the input field
     * before normal dispatch. Other actions go to the window first and fall back to onTouchEvent.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            // isTouchOutside is true only when v is an EditText, so v is non-null inside this
            // branch.
            if (isTouchOutside(v, ev)) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (imm != null) {
                    assert(v != null)
                    imm.hideSoftInputFromWindow(v!!.windowToken, 0)
                }
                // Only the field is hidden; vncSendTextLayout, made visible by vnckeyboard, keeps
                // its visibility.
                mBinding.vncInputEditText.visibility = View.GONE
            }
            return super.dispatchTouchEvent(ev)
        }

        return if (window.superDispatchTouchEvent(ev)) true else onTouchEvent(ev)
        // 必不可少，否则所有的组件都不会有TouchEvent了
    }

    /**
     * Compares the event's x/y with the field's window position, using exclusive bounds. Example:
     * field at left 40, top 900, height 120. A tap at (500, 950) is inside, while (500, 1100) or
     * exactly y=900 counts as outside. A null or non-EditText view gives false.
     */
    fun isTouchOutside(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            return !(event.x > left && event.x < getScreenWidth() && event.y > top && event.y < bottom)
        }
        return false
    }
    /**
     * Does not call super, so the screen closes only through the posted runnable, after the same
     * teardown as hang-up.
     */
    override fun onBackPressed() {
        viewModel.pauseScreenShare()
        mBinding.dispatchTouchView.releaseBitmap()
        this.isconnected = false
        Handler().postDelayed(FinishPcShareRunnable(this), 100)
    }
    /**
     * Set as the binding's click handler in initViews; the branch is chosen by view id.
     */
    override fun onClick(view: View?) {
        val id = view?.id
        when (id) {
            // The vncCloseDialog property is set in initData, so the dismiss check reads it
            // without a null case.
            R.id.btn_hungup, R.id.vnc_connect_close_tv -> {
                viewModel.pauseScreenShare()
                mBinding.dispatchTouchView.releaseBitmap()
                this.isconnected = false
                Handler().postDelayed(FinishPcShareJob(this), 100)
                if (vncCloseDialog!!.isShowing())
                    vncCloseDialog!!.dismiss()

            }
            // Three-way toggle for the green pen. From mouse mode it enters drawing in green at
            // width 2 and shows the overlay. Drawing in green returns to mouse mode and clears the
            // colour group. Drawing in another colour switches to green. Unlike yellow and red, it
            // sends nothing through viewModel.
            R.id.vnchangboard -> {
                if (mBinding.dispatchTouchView.currentType ==  DispatchTouchView.InputMode.MOUSE){
                    mBinding.dispatchTouchView.setCurrentType( DispatchTouchView.InputMode.DRAW)
                    mBinding.dispatchTouchView.visibility = View.VISIBLE
                    mBinding.dispatchTouchView.penColor = Color.GREEN
                    mBinding.dispatchTouchView.setLineWidth(2)

                }
                else if (mBinding.dispatchTouchView.currentType ==  DispatchTouchView.InputMode.DRAW && mBinding.dispatchTouchView.penColor == Color.GREEN){
                    mBinding.dispatchTouchView.setCurrentType( DispatchTouchView.InputMode.MOUSE)

                    mBinding.dispatchTouchView.invalidate()
                      mBinding.vncColorGroup.clearCheck()
                }

                else if (mBinding.dispatchTouchView.currentType ==  DispatchTouchView.InputMode.DRAW && mBinding.dispatchTouchView.penColor != Color.GREEN){
                    mBinding.dispatchTouchView.penColor = Color.GREEN
                    mBinding.dispatchTouchView.setLineWidth(2)

                }

            }
            // Same toggle for yellow, but it also informs the PC: sendMenuKey(0) on entering draw
            // mode, sendMenuKey(1) on leaving it, and sendCommand(1) whenever yellow is selected.
            R.id.vnch11 -> {
                if (mBinding.dispatchTouchView.currentType ==  DispatchTouchView.InputMode.MOUSE){
                    mBinding.dispatchTouchView.setCurrentType( DispatchTouchView.InputMode.DRAW)
                    viewModel.sendMenuKey(0)
                     mBinding.dispatchTouchView.penColor = Color.YELLOW
                    viewModel.sendCommand(1)

                }
                else if (mBinding.dispatchTouchView.currentType ==  DispatchTouchView.InputMode.DRAW && mBinding.dispatchTouchView.penColor == Color.YELLOW){
                    mBinding.dispatchTouchView.setCurrentType( DispatchTouchView.InputMode.MOUSE)
                    viewModel.sendMenuKey(1)
                    mBinding.vncColorGroup.clearCheck()
                }

                else if (mBinding.dispatchTouchView.currentType ==  DispatchTouchView.InputMode.DRAW && mBinding.dispatchTouchView.penColor != Color.YELLOW){
                     mBinding.dispatchTouchView.penColor = Color.YELLOW
                    viewModel.sendCommand(1)
                }

            }
            // Red variant of the toggle; selecting red sends sendCommand(0) instead of 1.
            R.id.vnch33 -> {
                if (mBinding.dispatchTouchView.currentType ==  DispatchTouchView.InputMode.MOUSE){
                    mBinding.dispatchTouchView.setCurrentType( DispatchTouchView.InputMode.DRAW)
                    viewModel.sendMenuKey(0)
                     mBinding.dispatchTouchView.penColor = Color.RED
                    viewModel.sendCommand(0)
                }
                else if (mBinding.dispatchTouchView.currentType ==  DispatchTouchView.InputMode.DRAW && mBinding.dispatchTouchView.penColor == Color.RED){
                    mBinding.dispatchTouchView.setCurrentType( DispatchTouchView.InputMode.MOUSE)
                    viewModel.sendMenuKey(1)
                    mBinding.vncColorGroup.clearCheck()

                }

                else if (mBinding.dispatchTouchView.currentType ==  DispatchTouchView.InputMode.DRAW && mBinding.dispatchTouchView.penColor != Color.RED){
                     mBinding.dispatchTouchView.penColor = Color.RED
                    viewModel.sendCommand(0)

                }

            }

            // Drops the last overlay stroke, then resumes the share through viewModel.
            R.id.undo2 -> {
                mBinding.dispatchTouchView.undoStroke()

                viewModel.resumeScreenShare()

            }
            // Opens text entry and forces mouse mode. It sends sendMenuKey(1) and clears the
            // colour group even if mouse mode was already active.
            R.id.vnckeyboard -> {
                mBinding.vncSendTextLayout.visibility = View.VISIBLE
                mBinding.vncInputEditText.visibility = View.VISIBLE
                mBinding.vncInputEditText.requestFocus()
                mBinding.dispatchTouchView.setCurrentType( DispatchTouchView.InputMode.MOUSE)
                viewModel.sendMenuKey(1)
                mBinding.vncColorGroup.clearCheck()
            }
            R.id.vncsendtexttopc -> {
                // Empty text sends nothing; after a send the field is cleared for the next entry.
                if (mBinding.vncInputEditText.text.toString() != ""){
                    viewModel.sendText(mBinding.vncInputEditText.text.toString())
                    mBinding.vncInputEditText.setText("")
                }
            }
            // Same teardown as hang-up; only the posted runnable's class differs.
            R.id.btn_back -> {
                viewModel.pauseScreenShare()
                mBinding.dispatchTouchView.releaseBitmap()
                this.isconnected = false
                Handler().postDelayed(FinishPcShareTask(this), 100)
                if (vncCloseDialog!!.isShowing())
                    vncCloseDialog!!.dismiss()
            }

        }

    }

    /**
     * loadingDialog is nulled only if it was still showing. Removing the callback stops onResult
     * from being called on this activity after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.let {
            if(it!!.isShowing) {
                it!!.dismiss()
                loadingDialog = null
            }
        }
        isconnected = false
        mApp.removeResultCallback(this)
    }
    /**
     * The full teardown runs here too, so sending the app to the background also pauses the share
     * and posts the 100 ms runnable.
     */
    override fun onStop() {
        super.onStop()
        viewModel.pauseScreenShare()
        mBinding.dispatchTouchView.releaseBitmap()
        this.isconnected = false
        Handler().postDelayed(FinishPcShareAction(this), 100)
        if (vncCloseDialog!!.isShowing())
            vncCloseDialog!!.dismiss()
    }

    /**
     * Shows the loading dialog, schedules SwitchDialogRunnable for 8 seconds later whatever the
     * connection state, and queues VncConnectRunnable on the surface view.
     */
    override fun initData() {
        isconnected = false

        surfaceHolder = mBinding.showVideoSurface.holder
        loadingDialog = DialogFactory.`createLayoutDialog$default`(DialogFactory.instance, this, R.layout.layout_loading, false, true, false, null, 28, null)
        // The tip dialog's close text reaches onClick like the hang-up button.
        vncCloseDialog = DialogFactory.`createLayoutDialog$default`(DialogFactory.instance, this, R.layout.dialog_tip,
            false, true, false, PcScreenShareDialogInit(this), 28, null)
        // Cancelling the tip dialog, by back or an outside touch, resumes the share through
        // viewModel.
        vncCloseDialog.setOnCancelListener {
                viewModel?.resumeScreenShare()
        }
        if(loadingDialog != null) {
            if(!loadingDialog!!.isShowing()) {
                loadingDialog!!.show()
            }
        }

        Handler().postDelayed(SwitchDialogRunnable(this), 8000)
        mBinding.showVideoSurface.post(VncConnectRunnable(this))
    }

    override fun initListeners() {
        // Control events from the overlay are passed to PcTouchForwarder, which is given this
        // activity.
        mBinding.dispatchTouchView.setOnVncControlListener(PcTouchForwarder(this))
    }

    override fun initViews() {
        activityComponent.inject(this)
        mBinding.setClickHandler(this)
        setTitleBarVisible(false)
        // From here on, onResult can receive packets until onDestroy removes the callback.
        mApp.addResultCallback(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pc_screen_share
    }

    /**
     * Packets are told apart by type; any other object is ignored.
     */
    override fun onResult(obj: Any?) {
        // initialisation result
        if(obj is InitPacket) {
            if(obj.result == 0) {
                setConnected(true)
                decoder = NativeDecode()
                // The decoder renders into the same surface the SurfaceView shows.
                decoder.initPlay(surfaceHolder.surface)
                Log.d("vncConnnect11", "vnc init start ok ok = " + true)
            }
        }
        // encoded video data
        else if (obj is StatusPacket) {
            // StatusPackets that arrive before a successful InitPacket are dropped without
            // decoding.
            if (::decoder.isInitialized) {
                val m = decoder.decodeVideo(obj.getData(), obj.getStatus())
                Log.d("vncConnnect11","vnc data coming encode start = " + obj!!.getData().size)
                // A decodeVideo result of 1 closes the loading dialog; any other value leaves it
                // as it is.
                if (m == 1)
                {
                    loadingDialog?.let {
                        if (it!!.isShowing()) {
                            it!!.dismiss()
                        }
                    }

                }
            }
        }
        // close packet
        else if(obj is CodeHolder) {
            // Non-zero values are ignored and leave the screen open.
            if(obj.value == 0) {
                // decoder is lateinit and is only created on a successful InitPacket, so playback
                // is torn down only once it exists.
                if (::decoder.isInitialized) decoder.destroyPlay()
                // the PC ended the share: the screen closes (posted from the reader thread)
                Handler(Looper.getMainLooper()).post(FinishPcShareRunnable(this))
            }
        }
    }



}
