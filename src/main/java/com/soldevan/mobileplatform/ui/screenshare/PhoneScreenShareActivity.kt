/*
 * Runs a phone screen-share screen that drives PushService from button clicks and a view model. A
 * share click calls toggleShare. When PushService.sharing is true, it asks the view model to
 * start, stops the service and resets the UI. Otherwise it asks the view model to stop. An
 * OrderHolder result with value 0 launches the system capture prompt, and an approved prompt
 * starts PushService with the chosen bitrate and the projection data. The static
 * PushService.sharing flag gates quality changes, and a broadcast receiver resets the status when
 * sharing is stopped from elsewhere.
 */
package com.soldevan.mobileplatform.ui.screenshare

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.view.View
import com.soldevan.mobileplatform.base.BaseActivity
import com.soldevan.mobileplatform.databinding.ActivityPhoneScreenShareBinding
import com.soldevan.mobileplatform.model.OrderHolder
import com.soldevan.mobileplatform.model.ResultCallback
import com.soldevan.mobileplatform.push.PushService
import com.soldevan.mobileplatform.ui.screenshare.viewmodel.ScreenShareModel

class PhoneScreenShareActivity : BaseActivity<ActivityPhoneScreenShareBinding>(),
    ResultCallback {

    companion object{
        /**
         * Message code sent to the handler when an OrderHolder result carries a nonzero value.
         */
        @JvmField var msgError = 100
        /**
         * Request code matched in onActivityResult to recognise the screen-capture prompt's
         * answer.
         */
        private var requestCodeCapture = 1
    }
    lateinit var viewModel: ScreenShareModel

    private lateinit var mediaProjectionManager: MediaProjectionManager

    /**
     * Kept so toggleShare can stop the same service that onActivityResult started, and created on
     * demand if none was started here.
     */
    private var serviceIntent: Intent ?= null
    /**
     * Defaults to 1200000, the same value the super quality option sets, so an unchanged selection
     * streams at that rate.
     */
    private var bitrate = 1200000
    private var frameRate = 30
    @SuppressLint("HandlerLeak")
    private val handler : PhoneScreenShareHandler = PhoneScreenShareHandler(this)

    private lateinit var stopPushReceiver : StopPushReceiver
    /**
     * Time of the last accepted share click; starts at 0, so the first click always passes the 500
     * ms check.
     */
    private var lastClickTime : Long = 0


    /**
     * 开启/停止 录屏
     */
    private  fun toggleShare() {
        // The view-model call here is the opposite of the service action; the original comment
        // flags this branch as reversed.
        if (PushService.sharing) {// 这里是反的；
            viewModel.startScreenShare()
            if(serviceIntent == null) {
                serviceIntent = Intent(this@PhoneScreenShareActivity, PushService::class.java)
            }
            // Stopping before the text and clickability are reset keeps the UI ready for a new
            // start.
            stopService(serviceIntent)
            this@PhoneScreenShareActivity.binding.TvStatus.text = getString(com.soldevan.mobileplatform.R.string.start_screenshare)
            this@PhoneScreenShareActivity.binding.rlCurrent.isClickable = true
            // Clears the service's static low-bandwidth flag so the next session does not start in
            // that mode.
            PushService.lowBandwidth = false

        } else {

            // Delegates to the view model; the service itself is only started later, through
            // onResult and onActivityResult.
            viewModel.stopScreenShare()

        }
    }

    /**
     * @param requestCode 请求参数
     * @param resultCode 录屏绑定结果
     * @param data 返回的数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an approved capture prompt starts the service; a denial or any other request code
        // shows the cancel text and re-enables the control.
        if (requestCode == requestCodeCapture && resultCode == Activity.RESULT_OK) {
            serviceIntent = Intent(this, PushService::class.java)
            //设置参数
            serviceIntent!!.putExtra("bitrate",bitrate)
            // Forwards the capture result intent so the service can obtain the MediaProjection
            // from it.
            serviceIntent!!.putExtra("data", data)
            // From Android O, a background-started service must be started as a foreground
            // service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(serviceIntent)
            } else {
                startService(serviceIntent)
            }
          binding.TvStatus.text = getString(com.soldevan.mobileplatform.R.string.stop_screenshare)
          binding.rlCurrent.isClickable = false
        } else {
         binding.TvStatus.text = getString(com.soldevan.mobileplatform.R.string.cancel_screenshare)
          binding.rlCurrent.isClickable = true
        }
    }


    override fun onClick(view: View?) {
        when(view?.id) {
            com.soldevan.mobileplatform.R.id.shareBtn ->{//录屏按钮；
                // 防止多次点击
                if (System.currentTimeMillis() - lastClickTime < 500) {
                    return
                }
                lastClickTime = System.currentTimeMillis()
                // 这里是反的；
                toggleShare()
            }
            com.soldevan.mobileplatform.R.id.selectImageQuality -> {
                // Quality selection is locked while sharing, so the streaming bitrate cannot
                // change mid-session.
                if (!PushService.sharing)
                  binding.llChoice.visibility = if(binding.llChoice.visibility == View.GONE) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

            }
            com.soldevan.mobileplatform.R.id.normalQuality -> {
                if (!PushService.sharing) {
                    binding.llChoice.visibility = View.GONE
                    // 显示码流
                    binding.TvDefinition.text = getString(com.soldevan.mobileplatform.R.string.normal_quality)
                    // Normal quality uses the higher 1700000 bitrate; initData treats any bitrate
                    // other than 1200000 as normal.
                    bitrate = 1700000
                    frameRate = 50
                }
            } // 普通质量
            com.soldevan.mobileplatform.R.id.superQuality -> {
                if (!PushService.sharing){
                    binding.llChoice.visibility = View.GONE
                    binding.rlCurrent.visibility = View.VISIBLE
                    // 显示码流
                    binding.TvDefinition.text = getString(com.soldevan.mobileplatform.R.string.super_quality)
                    bitrate = 1200000
                    frameRate = 30
                } // 超清质量

            }
            com.soldevan.mobileplatform.R.id.returnBtn -> {
                finish()
            }
            else -> {
            }
        }
    }

    override fun getLayoutId() = com.soldevan.mobileplatform.R.layout.activity_phone_screen_share

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in initViews so the app no longer delivers results to a
        // destroyed activity.
        mApp.removeResultCallback(this)
        // Pairs with the registration in initData, which must have run, because the lateinit
        // receiver is used here.
        unregisterReceiver(stopPushReceiver)
    }

    override fun initData() {
        stopPushReceiver = StopPushReceiver()
        val intentFilter = IntentFilter()
        // Matches the action broadcast when sharing ends outside this screen.
        intentFilter.addAction("android_server_stop_share_screen")
        registerReceiver(stopPushReceiver, intentFilter)
        // 实例化管理者
        mediaProjectionManager =
            getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        if (PushService.sharing) {
           binding.TvStatus.text =  getString(com.soldevan.mobileplatform.R.string.stop_screenshare)

            // Restores the label from the running service: 1200000 shows super, and any other
            // value, such as 1700000, shows normal.
            if(PushService.bitrate == 1200000) {
              binding.TvDefinition.text = getString(com.soldevan.mobileplatform.R.string.super_quality)
            } else {
              binding.TvDefinition.text = getString(com.soldevan.mobileplatform.R.string.normal_quality)
            }
        }else {
            viewModel.stopScreenShare()
        }
    }

    override fun initViews() {
        // Injection has to come first because viewModel is lateinit and initData uses it.
        activityComponent.inject(this)
        binding.setClickHandler(this)
        setLoading(false)
        mApp.addResultCallback(this)
    }

    override fun initListeners() {
    }

    override fun onResult(msg: Any?) {
        if(msg is OrderHolder) {
            // A nonzero value means the request failed, so no capture prompt is shown.
            if(msg.value != 0) {
                handler.sendEmptyMessage(msgError)
                return
            }
            //data 为 MediaProjection 类型
            startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(),requestCodeCapture)
        }
    }

    /**
     * Resets the status text and makes the control clickable again, matching the idle state that
     * toggleShare sets.
     */
    private inner class StopPushReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            binding.TvStatus.text = getString(com.soldevan.mobileplatform.R.string.start_screenshare)
            binding.rlCurrent.isClickable = true
        }
    }
}
