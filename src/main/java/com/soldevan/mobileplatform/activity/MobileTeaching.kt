package com.soldevan.mobileplatform.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Vibrator
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.iflytek.cloud.SpeechUtility
import com.soldevan.mobileplatform.Packet.ActionViewModel
import com.soldevan.mobileplatform.bean.ConnectTarget
import com.soldevan.mobileplatform.bean.SendFileInfo
import com.soldevan.mobileplatform.component.ApplicationComponent as AppComponent
import com.soldevan.mobileplatform.component.ApplicationComponentImpl as DaggerAppComponent
import com.soldevan.mobileplatform.di.module.AppModule
import com.soldevan.mobileplatform.model.ResultCallback
import com.soldevan.mobileplatform.net.NetPorts
import com.soldevan.mobileplatform.net.TeachingClient
import com.soldevan.mobileplatform.network.RemoteConnectionNetty
import com.soldevan.mobileplatform.service.FloatViewService
import com.soldevan.mobileplatform.utils.ResourceUtils
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The application: owns the connections to the classroom PC and the screens that are open.
 * Holds the app-wide connection objects in the companion so code without a Context can reach them.
 */
class MobileTeaching : MultiDexApplication() {

    /**
     * Built when the object is made, before onCreate; no folder is created here. With storage at
     * /sdcard this is /sdcard/MobileTeaching and the cache /sdcard/MobileTeaching/cache.
     */
    private val appDir =
        Environment.getExternalStorageDirectory().path + "/MobileTeaching"
    private val fileSharingDir = "$appDir/FileSharing"
    private lateinit var vibrator: Vibrator
    private var handler: Handler? = null

    /**
     * Copy-on-write, so readers of uploadFiles and the searches below never hit
     * ConcurrentModificationException while another thread adds or removes; each change copies the
     * list.
     */
    private val sendFiles: MutableList<SendFileInfo> = CopyOnWriteArrayList()

    /**
     * Not synchronized, so registerActivity and exit must stay on one thread.
     */
    private val activities: MutableList<Activity> = ArrayList<Activity>()

    private var pendingMessage: String? = ""

    /**
     * The TCP link to the PC, under each name its callers use.
     */
    @JvmField
    val mTcpConnection: TeachingClient = TeachingClient.getInstance()
    /**
     * All five names hold one object; a connect through any of them is seen through the others.
     */
    @JvmField
    val client: TeachingClient = mTcpConnection
    @JvmField
    val netClient: TeachingClient = mTcpConnection
    @JvmField
    val fileSender: TeachingClient = mTcpConnection
    @JvmField
    val sNetProxy: TeachingClient = mTcpConnection

    /**
     * The tools' channel to the PC, under each name its callers use.
     */
    @JvmField
    var mNettyConnection: com.soldevan.mobileplatform.netty.TeachingClient? = null
    /**
     * Null until onCreate, which sets all three names to the same channel.
     */
    @JvmField
    var netty: com.soldevan.mobileplatform.netty.TeachingClient? = null
    /**
     * The tools' channel as the spotlight circle and the record bar reach it.
     */
    @JvmField
    var fileService: com.soldevan.mobileplatform.netty.TeachingClient? = null
    /**
     * Must be set through setConnectedAddress before onConnected, or null is passed to the
     * channel's connect.
     */
    private var connectedAddress: String? = null

    /**
     * The service of the floating record bar while it runs; told when the bar shows and closes.
     */
    @JvmField
    var recordManager: FloatViewService? = null
    val cachePath = "$appDir/cache"
    /**
     * The app's folder on the storage, under each name its callers use (slides in Ppt/ and in a
     * folder per file, whiteboard pages in WhiteBoard/).
     */
    @JvmField
    val rootPath = appDir
    @JvmField
    val rootDir = appDir
    @JvmField
    val basePath = appDir

    /**
     * The camera's pictures: raw shots wait in the cache folder, finished ones go to the app's
     * folder (both are made at start, SearchActivity).
     */
    @JvmField
    val localPath = cachePath
    @JvmField
    val imageDir = appDir
    override fun onCreate() {
        super.onCreate()
        MultiDex.install(this)
        // The companion lateinit fields are assigned only here. Reading any of them before
        // onCreate reaches that line throws UninitializedPropertyAccessException.
        application = this
        app = this
        instance = this
        component = DaggerAppComponent
            .builder()
            .appModule(AppModule(this))
            .build()
        // Injection needs the component that the builder just produced, so it must come after the
        // assignment above.
        component.injectApplication(this)

        ResourceUtils.setContext(this);
        // Calling vibrate before this line throws UninitializedPropertyAccessException.
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator;
        // A Handler built with no Looper binds to the calling thread. onCreate runs on the main
        // thread, so posts run there.
        handler = Handler()

        connection = TeachingClient.getInstance()
        remoteConnection = RemoteConnectionNetty.getInstance()
        // Order matters: remoteConnection has to be assigned before the tools' channel is built on
        // it.
        mNettyConnection = com.soldevan.mobileplatform.netty.TeachingClient(remoteConnection)
        netty = mNettyConnection
        fileService = mNettyConnection
        //讯飞SDK
        SpeechUtility.createUtility(this, "appid=" + "YOUR_APP_ID");

    }

    protected fun finalize() {
        try {
            // The Throwable is caught so that nothing escapes the finalizer. A replaced instance
            // (tests make one per run) leaves the link, which the current one uses, alone.
            // The Throwable is caught so that nothing escapes the finalizer. The link belongs to
            // the current application object: an older one (a host that makes one per run) leaves it.
            if (null == connection || app !== this) {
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

    fun registerActivity(activity: Activity) {
        // Nothing but exit removes entries, so each registered screen stays referenced until exit
        // runs.
        activities.add(activity)
    }

    /**
     * Closes every open screen; the PC refused or dropped this phone.
     */
    fun exit() {
        for (activity in activities) {
            activity.finish()
        }
        activities.clear()
    }

    fun showToast(message: String) {
        // Posting to the main-thread handler lets any thread show a toast. Before onCreate the
        // handler is null and this throws NullPointerException.
        handler!!.post(ToastRunnable(this, message))
    }

    fun vibrate(milliseconds: Long) {
        vibrator.vibrate(milliseconds)
    }

    /**
     * Opens the TCP link to the PC on its function port.
     */
    @Throws(IOException::class)
    fun connect(target: ConnectTarget) {
        // connectionInfo changes only after connect returns; a connect that throws keeps the
        // previous target.
        mTcpConnection.connect(this, target.address, NetPorts.functionPort)
        connectionInfo = target
    }

    /** The PC of the last connect. */
    var connectionInfo: ConnectTarget? = null
        private set
    /**
     * Drops the link to the PC, if any, and the tools' channel with it.
     */
    fun disconnect() {
        mTcpConnection.disconnect()
        remoteConnection.close()
    }

    fun setConnectedAddress(address: String) {
        connectedAddress = address
    }

    /**
     * The PC accepted this phone: the tools' channel opens beside the TCP link.
     */
    fun onConnected() {
        // Read now, so a later setConnectedAddress does not change this attempt.
        val address = connectedAddress
        // Connecting blocks, so it runs on its own thread. An IOException is only printed and
        // nothing retries.
        Thread {
            try {
                remoteConnection.connect(address, NetPorts.exclusivePort)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }.start()
    }

    fun addListener(listener: ActionViewModel) {
        remoteConnection.addListener(listener)
    }

    fun removeListener(listener: ActionViewModel) {
        remoteConnection.removeListener(listener)
    }

    fun addResultCallback(callback: ResultCallback) {
        mTcpConnection.addListener(callback)
    }

    fun removeResultCallback(callback: ResultCallback) {
        mTcpConnection.removeListener(callback)
    }

    /**
     * The files sent to the PC in this session, newest first.
     */
    val uploadFiles: List<SendFileInfo>
        get() = sendFiles

    /**
     * Takes a file for sending unless it is being sent already; a file sent before, or whose
     * upload failed, starts again from nothing.
     */
    fun canSend(info: SendFileInfo): Boolean {
        // Example: a file with id 7 in state 0 or 1 gives false. In state 2 or above its old entry
        // is dropped and the new one goes in at the head with state 0 and sentSize 0.
        if (findSendingFile(info.id) != null) {
            return false
        }
        // Removing the old entry first keeps one entry per id, so firstOrNull below finds the
        // current one.
        findFileById(info.id)?.let { sendFiles.remove(it) }
        info.state = 0
        info.sentSize = 0
        // Index 0 keeps the list newest first.
        sendFiles.add(0, info)
        return true
    }

    fun findFileById(id: Int): SendFileInfo? = sendFiles.firstOrNull { it.id == id }

    /**
     * The file with this id while it waits for the PC or is being sent.
     */
    fun findSendingFile(id: Int): SendFileInfo? = findFileById(id)?.takeIf { it.state < 2 }

    /**
     * Same cut as findSendingFile: states 0 and 1 count as pending.
     */
    fun hasPendingFiles(): Boolean = sendFiles.any { it.state < 2 }

    /**
     * Sending needs the link to the PC.
     */
    fun isFunctionDisabled(): Boolean = !mTcpConnection.isConnected

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
    }

    companion object {
        lateinit var application: Application
        /**
         * Held by the companion, so there is one link per process whichever instance set it. It is
         * nulled after a disconnect.
         */
        private var connection: TeachingClient? = null
        lateinit var component: AppComponent
        lateinit var remoteConnection: RemoteConnectionNetty
        lateinit var app: MobileTeaching
        @JvmField
        var instance: MobileTeaching? = null

        @JvmStatic
        fun getInstance(): MobileTeaching = app
    }
}
