/*
 * Runs a barcode scanner screen: the camera opens once the preview surface exists, and a
 * CaptureActivityHandler is built with the decode formats and character set. handleDecode takes a
 * ZXing result, beeps and vibrates, hands the text back under extra 'result' with RESULT_OK and
 * finishes. onResume opens the camera at once if the surface survived, or registers for surface
 * callbacks so that surfaceCreated opens it. onPause quits the handler and closes the camera, so
 * each resume starts a fresh handler.
 */
package com.soldevan.mobileplatform.ui.scan

import com.google.zxing.BarcodeFormat
import com.google.zxing.Result as l
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.text.TextUtils
import android.util.Log
import android.view.SurfaceHolder
import android.widget.Toast
import com.soldevan.mobileplatform.R
import com.soldevan.mobileplatform.base.BaseActivity
import com.soldevan.mobileplatform.databinding.ActivityScanBinding
import com.soldevan.mobileplatform.listener.AutoObserve
import com.soldevan.mobileplatform.scan.CameraManager2
import com.soldevan.mobileplatform.scan.CaptureActivityHandler
import com.soldevan.mobileplatform.scan.InactivityTimer
import com.soldevan.mobileplatform.scan.ViewfinderView
import java.io.IOException
import java.util.Vector

@AutoObserve
class ScanActivity : BaseActivity<ActivityScanBinding>(), SurfaceHolder.Callback {
    /**
     * Assigned in initViews; onDestroy and handleDecode need it set.
     */
    lateinit var inactivityTimer: InactivityTimer
    /**
     * Non-null only from a successful initCamera until the next onPause; getHandler throws while
     * it is null.
     */
    private var decodeHandler: CaptureActivityHandler? = null
    private var decodeFormats: Vector<BarcodeFormat>? = null
    private var characterSet: String? = null
    /**
     * Lets the camera open once per surface: surfaceCreated sets it and opens the camera, and
     * surfaceDestroyed clears it.
     */
    private var hasSurface = false
    private var playBeep = false
    private var vibrate = false
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Volume factor in the 0.0-1.0 range of MediaPlayer.setVolume, used for both channels.
     */
    private val beepVolume = 0.10f
    /**
     * Vibration length in milliseconds.
     */
    private val vibrateDuration = 200L
    private val beepListener: MediaPlayer.OnCompletionListener =
        ReplayOnCompletionListener.instance

    /**
     * If opening throws an IOException or RuntimeException, it returns before any handler exists,
     * leaving decodeHandler null; an existing handler is kept.
     */
    private fun initCamera(surfaceHolder: SurfaceHolder) {
        try {
            CameraManager2.get().openCamera(surfaceHolder)
        } catch (ioe: IOException) {


            return
        } catch (ioe: RuntimeException) {
            return
        }
        if (decodeHandler == null) {
            decodeHandler = CaptureActivityHandler(this, decodeFormats, characterSet)
        }
    }

    /**
     * Builds the player at most once and only when beeping is allowed. The raw resource is read by
     * descriptor, offset and length because it lies inside the app package, and an IOException
     * drops the player so only vibration remains.
     */
    private fun initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            // Volume keys then adjust the music stream the beep plays on.
            volumeControlStream = AudioManager.STREAM_MUSIC
            mediaPlayer = MediaPlayer()
            mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mediaPlayer!!.setOnCompletionListener(beepListener)
            val file = resources.openRawResourceFd(R.raw.beep)
            try {
                mediaPlayer!!.setDataSource(
                    file.fileDescriptor, file.startOffset,
                    file.length
                )
                file.close()
                mediaPlayer!!.setVolume(beepVolume, beepVolume)
                mediaPlayer!!.prepare()
            } catch (e: IOException) {
                mediaPlayer = null
            }
        }
    }

    private fun playBeepAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer!!.start()
        }
        if (vibrate) {
            val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(vibrateDuration)
        }
    }

    override fun onDestroy() {
        inactivityTimer.shutdown()
        super.onDestroy()
    }

    /**
     * The handler is quit and dropped before the camera closes, so the next initCamera builds a
     * new one.
     */
    override fun onPause() {
        super.onPause()
        if (decodeHandler != null) {
            decodeHandler!!.quit()
            decodeHandler = null
        }
        CameraManager2.get().closeCamera()
    }

    override fun onResume() {
        super.onResume()
        val surfaceHolder = mBinding.previewView.getHolder()
        if (hasSurface) {
            initCamera(surfaceHolder)
        } else {
            surfaceHolder.addCallback(this)
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        }
        decodeFormats = null
        characterSet = null
        playBeep = true
        val audioService: AudioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // Silent or vibrate ringer modes turn the beep off; vibration is still enabled below.
        if (audioService.getRingerMode() !== AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false
        }
        initBeepSound()
        vibrate = true
    }

    public override fun initViews() {
        activityComponent.inject(this)
        mBinding.setLifecycleOwner(
            this
        )
        setFullScreen(false)
        Log.d("nsdab", "111111")
        CameraManager2.init(getApplication())
        mBinding.toolbar.setNavigationOnClickListener(FinishOnClickListener(this))
        hasSurface = false
        inactivityTimer = InactivityTimer(this)
    }

    public override fun initData() {
    }

    public override fun initListeners() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scan
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        if (!hasSurface) {
            hasSurface = true
            initCamera(holder)
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        hasSurface = false
    }

    override fun surfaceChanged(
        holder: SurfaceHolder,
        format: Int,
        width: Int,
        height: Int
    ) {
    }

    fun refreshViewfinder() {
        mBinding.viewfinder.drawViewfinder()
    }

    fun getHandler(): Handler {
        return decodeHandler!!
    }

    /**
     * An empty text shows a toast and finishes without a result, so the caller sees the default
     * cancel; either way resultReturned is set.
     */
    fun handleDecode(result: l, barcode: Bitmap) {
        inactivityTimer.onActivity()
        playBeepAndVibrate()
        val resultString = result.text
        if (TextUtils.isEmpty(resultString)) {
            Toast.makeText(
                this@ScanActivity, "Scan failed!",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            val intent = Intent()
            val bundle = Bundle()
            bundle.putString("result", resultString)
            intent.putExtras(bundle)
            this@ScanActivity.setResult(RESULT_OK, intent)
        }
        resultReturned = true
        this@ScanActivity.finish()
    }

    fun getViewfinderView(): ViewfinderView {
        return mBinding.viewfinder
    }

    /**
     * Static flag visible to Java as a field; this class sets it on every decode and never clears
     * it.
     */
    companion object {
        @JvmField
        var resultReturned = false
    }
}
