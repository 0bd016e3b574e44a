/*
 * Extension and helper functions shared by screens: RxJava lifecycle binding and threading,
 * starting an activity with optional extras, screen size and dp conversion, a greeting chosen by
 * the current hour, and big-endian int encoding. The functions are independent of each other,
 * except that encodeInt delegates to intToBytes.
 */
@file:JvmName("ActivityNavigator")

package com.soldevan.mobileplatform.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.soldevan.mobileplatform.R
import com.soldevan.mobileplatform.utils.ResourceUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Subscriptions made through the returned proxy are disposed by AutoDispose when the owner reaches
 * ON_DESTROY.
 */
fun <T> Observable<T>.bindLifeCycle(owner: LifecycleOwner): ObservableSubscribeProxy<T> {
    val scope = AndroidLifecycleScopeProvider
        .from(owner, Lifecycle.Event.ON_DESTROY)
    return this.`as`(AutoDispose.autoDisposable(scope))
}

/**
 * Subscribes on the IO scheduler, delays each emission by delay milliseconds, and delivers results
 * on the Android main thread so observers can touch views.
 */
fun <T> Observable<T>.async(delay: Long = 0): Observable<T> =
    subscribeOn(Schedulers.io())
        .delay(delay, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())

fun Activity.navigateTo(cls: Class<*>, bundle: Bundle? = null) {
    with(Intent(this, cls)) {
        // A null bundle starts the activity with no extras.
        if (bundle != null) putExtras(bundle)
        startActivity(this)
    }
}

fun getScreenWidth(context: Context): Int {
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val dm = DisplayMetrics()
    // Fills the metrics from the default display in pixels; getScreenHeight below does the same
    // and returns heightPixels.
    wm.defaultDisplay.getMetrics(dm)
    return dm.widthPixels
}

fun getScreenHeight(context: Context): Int {
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val dm = DisplayMetrics()
    wm.defaultDisplay.getMetrics(dm)
    return dm.heightPixels
}

//dp转为px
fun dp2px(context: Context, dipValue: Float): Int {
    val scale = context.resources.displayMetrics.density
    // Adding 0.5 before truncation rounds to the nearest pixel: at density 2.0, 10.3dp gives 20.6
    // + 0.5 = 21.1, so 21 px.
    return (dipValue * scale + 0.5f).toInt()
}


/**
 * @return 根据当前小时返回的问候语
 */
val greeting: String
    get() {
        val date = Date()
        val sdf = SimpleDateFormat("HH")
        val str = sdf.format(date)
        // HH formats the local hour as 00 to 23, so time is 0..23; for example, 14 falls in the
        // 13..18 band and yields the afternoon string.
        val time = str.toInt()

        //早上
        var greeting: String? = null
        if (0 <= time && time <= 12) {
            greeting = ResourceUtils.getString(R.string.good_morning)
        } else if (13 <= time && time <= 18) {
            greeting = ResourceUtils.getString(R.string.good_afternoon)
        } else if (19 <= time && time <= 24) {
            greeting = ResourceUtils.getString(R.string.good_evening)
        } else {
            greeting = ResourceUtils.getString(R.string.good_morning)
        }
        return greeting!!
    }

fun encodeInt(value: Int): ByteArray = intToBytes(value)

//大端模式
fun intToBytes(value: Int): ByteArray {
    val byteArray = ByteArray(4)
    // Most significant byte first: 0x01020304 becomes [0x01, 0x02, 0x03, 0x04]; shr on a negative
    // value sign-extends, but the 0xFF mask keeps only the wanted byte.
    byteArray[0] = (value shr 24 and 0xFF).toByte()
    byteArray[1] = (value shr 16 and 0xFF).toByte()
    byteArray[2] = (value shr 8 and 0xFF).toByte()
    byteArray[3] = (value and 0xFF).toByte()
    return byteArray
}
