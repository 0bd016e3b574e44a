package com.soldevan.mobileplatform

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Vibrator
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.iflytek.cloud.SpeechUtility
import com.soldevan.mobileplatform.bean.SendFileInfo
import com.soldevan.mobileplatform.dagger.component.AppComponent
import com.soldevan.mobileplatform.dagger.component.DaggerAppComponent
import com.soldevan.mobileplatform.di.module.AppModule
import com.soldevan.mobileplatform.net.TeachingClient
import com.soldevan.mobileplatform.network.RemoteConnectionNetty
import com.soldevan.mobileplatform.utils.ResourceUtils

/**
 * Holds the app-wide connection objects in the companion so code without a Context can reach them.
 */
class MyApp : MultiDexApplication() {

    private val appDir =
        Environment.getExternalStorageDirectory().path + "/MobileTeaching"
    private val fileSharingDir = "$appDir/FileSharing"
    private lateinit var vibrator: Vibrator
    private var handler: Handler? = null

    private val sendFiles: MutableList<SendFileInfo> = ArrayList()

    private val activities: MutableList<Activity> = ArrayList<Activity>()

    private var pendingMessage: String? = ""
    override fun onCreate() {
        super.onCreate()
        MultiDex.install(this)
        // The companion lateinit fields are assigned only here. Reading any of them before
        // onCreate reaches that line throws UninitializedPropertyAccessException.
        application = this
        component = DaggerAppComponent
            .builder()
            .appModule(AppModule(this))
            .build()
        // Injection needs the component that the builder just produced, so it must come after the
        // assignment above.
        component.injectApplication(this)

        ResourceUtils.setContext(this);
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator;
        // A Handler built with no Looper binds to the calling thread. onCreate runs on the main
        // thread, so posts run there.
        handler = Handler()

        connection = TeachingClient.getInstance()
        remoteConnection = RemoteConnectionNetty.getInstance()
        //讯飞SDK
        SpeechUtility.createUtility(this, "appid=" + "YOUR_APP_ID");

    }

    protected fun finalize() {
        try {
            // The Throwable is caught so that nothing escapes the finalizer.
            if (null == connection) {
                return
            }
            connection!!.disconnect()
            connection = null
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        if (null == connection) {
            return
        }
        // Nulling after disconnect makes a second call return early instead of disconnecting
        // twice.
        connection!!.disconnect()
        connection = null
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
    }

    companion object {
        lateinit var application: Application
        private var connection: TeachingClient? = null
        lateinit var component: AppComponent
        lateinit var remoteConnection: RemoteConnectionNetty
    }
}
