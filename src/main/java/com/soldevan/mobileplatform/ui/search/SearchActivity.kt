/*
 * Runs the screen that finds connect targets on the local network, lists them, and connects to one
 * the user picks, types in or reads from a scanned code. SearchThread runs UdpDiscovery for about
 * a second and then posts MSG_DONE to the handler. Meanwhile onMessage appends each reported
 * target to the synchronized mServerHosts list, and onHostFound tells the discoverer whether a
 * host name is already listed. WifiReceiver and onResume show or dismiss the network dialog and
 * start a refresh when connectivity changes. Scan results go from onActivityResult through
 * ParseIpService back to ScanResultReceiver, and connectServer then hands the target to
 * DeviceConnectTask on a background thread, whose outcome arrives through onResult while the
 * activity is registered between onResume and onPause.
 */
package com.soldevan.mobileplatform.ui.search

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Environment
import android.os.Handler
import android.os.Process
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.soldevan.mobileplatform.R.id
import com.soldevan.mobileplatform.R.layout
import com.soldevan.mobileplatform.R.string
import com.soldevan.mobileplatform.activity.ConnectHelpActivity
import com.soldevan.mobileplatform.activity.MobileTeaching
import com.soldevan.mobileplatform.adapter.ListItemAdapter
import com.soldevan.mobileplatform.base.BaseActivity
import com.soldevan.mobileplatform.bean.ConnectTarget
import com.soldevan.mobileplatform.databinding.ActivitySearchBinding
import com.soldevan.mobileplatform.model.ResultCallback
import com.soldevan.mobileplatform.net.UdpDiscovery
import com.soldevan.mobileplatform.net.UdpDiscovery.DiscoveryListener
import com.soldevan.mobileplatform.push.PushService
import com.soldevan.mobileplatform.ui.more.SettingActivity
import com.soldevan.mobileplatform.ui.scan.ScanActivity
import com.soldevan.mobileplatform.utils.FileUtils
import com.soldevan.mobileplatform.utils.NetworkUtils
import com.soldevan.mobileplatform.utils.ParseIpService
import com.soldevan.mobileplatform.utils.PermissionUtils
import com.soldevan.mobileplatform.widget.DialogFactory
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

class SearchActivity : BaseActivity<ActivitySearchBinding>(), DiscoveryListener, ResultCallback {

    /**
     * Time in milliseconds of the last connect attempt connectServer accepted; a second attempt
     * within 400 ms of it is dropped.
     */
    private var lastClickTime: Long = 0

    /**
     * Each dialog field stays null until its matching get...Dialog() builds it; after that the
     * same instance is reused for every isShowing, show and dismiss check.
     */
    private var networkDialog: Dialog? = null

    private var scanningDialog: Dialog? = null

    private var scanFailDialog: Dialog? = null

    private var noServerDialog: Dialog? = null

    private var copyLinkDialog: Dialog? = null

    private var connectingDialog: Dialog? = null

    private var locationDialog: Dialog? = null

    private var hintDialog: Dialog? = null

    /**
     * Set through setHostInput; pw_connect_tv compares its text with the IP of the selected
     * target.
     */
    private var hostInput: EditText? = null

    /**
     * Both lateinit services are assigned in initViews, so reading them before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var locationManager: LocationManager

    lateinit var mClipboardManager: ClipboardManager

    /**
     * Assigned from outside this class; onResume and WifiReceiver notify it only when it is
     * non-null.
     */
    var adapter: ListItemAdapter? = null

    lateinit var discoverer: UdpDiscovery

    lateinit var wifiReceiver: WifiReceiver

    lateinit var mScanReceiver: ScanResultReceiver

    /**
     * Created in initData as Collections.synchronizedList, so each single add, get, clear or size
     * call is synchronized; a loop over its indices is not locked as a whole.
     */
    lateinit var mServerHosts: MutableList<ConnectTarget>

    /**
     * Request code for ScanActivity; onActivityResult forwards results with this code to
     * ParseIpService.
     */
    private val REQUEST_SCAN = 1

    private val MSG_START = 9

    /**
     * Posted by SearchThread when a discovery round ends; this code and MSG_RETRY reach Java
     * helpers through the companion getters.
     */
    private val MSG_DONE = 10

    private val MSG_RETRY = 11

    /**
     * Request code for the system location settings; a RESULT_OK with it opens ScanActivity.
     */
    private val REQUEST_LOCATION = 12

    /**
     * Stays -1 until setSelectedIndex sets it; pw_connect_tv uses it to index mServerHosts.
     */
    private var selectedIndex: Int = -1

    @SuppressLint("HandlerLeak")
    private val handler: Handler = SearchResultHandler(this)

    /**
     * Uses reflection on framework classes in two independent try blocks. The second block fetches
     * the current ActivityThread and sets its mHiddenApiWarningShown field to true, so the
     * platform treats its hidden-API warning as already shown. Each block catches and prints its
     * own exception, so a failure in the first still lets the second run, and nothing is thrown
     * back to initViews.
     */
    private fun disableHiddenApiWarning() {
        try {
            val clazz = Class.forName("android.content.pm.PackageParser\$Package")
            val constructor = clazz.getDeclaredConstructor(String::class.java)
            constructor.isAccessible = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val clazz = Class.forName("android.app.ActivityThread")
            val method = clazz.getDeclaredMethod("currentActivityThread")
            method.isAccessible = true
            val activityThread = method.invoke(null)
            val field = clazz.getDeclaredField("mHiddenApiWarningShown")
            field.isAccessible = true
            field.setBoolean(activityThread, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The app directories are created only when external storage is mounted. The discoverer is
     * built with this activity as its listener. Both receivers registered here are unregistered in
     * onDestroy, so this must run once for each activity instance.
     */
    private fun initReceivers() {
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            FileUtils.ensureDirectory(getApp().rootPath)
            FileUtils.ensureDirectory(getApp().cachePath)
        }
        discoverer = UdpDiscovery(this, this)
        // Example: Wi-Fi off but hotspot on makes this false, so the else branch dismisses any
        // open network dialog. With neither, the dialog is shown unless
        // ScanActivity.resultReturned is set.
        if (!NetworkUtils.isNetworkConnected(this) && !NetworkUtils.isWifiApEnabled(this)) {
            if (!ScanActivity.resultReturned && !getNetworkDialog().isShowing) {
                getNetworkDialog().show()
            }
        } else if (getNetworkDialog().isShowing) {
            getNetworkDialog().dismiss()
        }
        wifiReceiver =
            WifiReceiver()
        var filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        registerReceiver(wifiReceiver, filter)
        mScanReceiver =
            ScanResultReceiver()
        filter = IntentFilter()
        // The action string must match the one the scan-result broadcast is sent with.
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering it.
        filter.addAction("com.xhkj.jrtptest.activity.scan.result")
        registerReceiver(mScanReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Closes the network dialog so it does not sit over the scanner. The result comes back to
     * onActivityResult under REQUEST_SCAN.
     */
    private fun startScanActivity() {
        if (getNetworkDialog().isShowing) {
            getNetworkDialog().dismiss()
        }
        val intent2 = Intent()
        intent2.setClass(this, ScanActivity::class.java)
        intent2.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivityForResult(intent2, REQUEST_SCAN)
    }

    /**
     * Each dialog getter builds its dialog through DialogFactory on the first call and returns
     * that cached instance afterwards. The getters that take a binder pass it this activity.
     */
    fun getScanFailDialog(): Dialog {
        if (scanFailDialog == null) {
            scanFailDialog = DialogFactory.instance.createLayoutDialog(this, layout.dialog_result, false, true, false, null)
        }
        return scanFailDialog!!
    }

    fun getNoServerDialog(): Dialog {
        if (noServerDialog == null) {
            noServerDialog = DialogFactory.instance.createLayoutDialog(this, layout.dialog_hint,
                false, false, false, OneButtonDialogBinder(this)
            )
        }
        return noServerDialog!!
    }

    fun getScanningDialog(): Dialog {
        if (scanningDialog == null) {
            scanningDialog = DialogFactory.instance.createLayoutDialog(this, layout.dialog_scanning, false, true, false, null)
        }
        return scanningDialog!!
    }

    fun getCopyLinkDialog(): Dialog {
        if (copyLinkDialog == null) {
            copyLinkDialog = DialogFactory.instance.createLayoutDialog(this, layout.dialog_link,
                false, false, false, TwoButtonDialogBinder(this)
            )
        }
        return copyLinkDialog!!
    }

    fun getConnectingDialog(): Dialog {
        if (connectingDialog == null) {
            connectingDialog = DialogFactory.instance.createLayoutDialog(this, layout.dialog_connecting, false, true, false, null)
        }
        return connectingDialog!!
    }

    fun getLocationDialog(): Dialog {
        if (locationDialog == null) {
            locationDialog = DialogFactory.instance.createLayoutDialog(this, layout.activity_settings,
                false, false, false, DeviceDialogBinder(this)
            )
        }
        return locationDialog!!
    }

    fun getHintDialog(): Dialog {
        if (hintDialog == null) {
            hintDialog = DialogFactory.instance.createLayoutDialog(this, layout.activity_edit_info,
                false, false, false, ScanDialogBinder(this)
            )
        }
        return hintDialog!!
    }

    fun getNetworkDialog(): Dialog {
        if (networkDialog == null) {
            networkDialog = DialogFactory.instance.createLayoutDialog(this, layout.dialog_update,
                false, false, false, ConnectDialogBinder(this)
            )
        }
        return networkDialog!!
    }

    /**
     * Only RESULT_OK is handled; any other result code leaves the screen unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SCAN) {
                // The scanning dialog stays up until ScanResultReceiver gets the parsed result and
                // dismisses it.
                if (!getScanningDialog().isShowing) {
                    getScanningDialog().show()
                }
                if (data != null) {
                    // Retargets the returned intent at ParseIpService and keeps its extras, so the
                    // scan data reaches the service unchanged.
                    data.setClass(this, ParseIpService::class.java)
                }
                this.startService(data)
            } else if (requestCode == REQUEST_LOCATION) {
                val intent1 = Intent()
                intent1.setClass(this, ScanActivity::class.java)
                intent1.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivityForResult(intent1, REQUEST_SCAN)
            }
        }
    }

    /**
     * Handles clicks by view id, both from the activity layout, whose listener is set in
     * initViews, and from the dialog layouts.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            id.btn_exit -> {
                // Ends the whole app process instead of finishing only this activity.
                Process.killProcess(Process.myPid())
                exitProcess(0)
            }
            // Both buttons first ask for camera permission, and SearchResultCallback receives the
            // outcome.
            id.btn_scan_device, id.search -> {
                PermissionUtils.INSTANCE.requestCameraPermission(
                    this,
                    SearchResultCallback(this)
                )
            }
            id.setting -> {
                this.startActivity(Intent(this, SettingActivity::class.java))
            }
            id.btn_copy -> {
                val clipData = ClipData.newPlainText("Label",
                    "http://www.vendor.example/Service/download")
                mClipboardManager.setPrimaryClip(clipData)
                if (getCopyLinkDialog().isShowing) {
                    getCopyLinkDialog().dismiss()
                }
                Toast.makeText(this, string.tip_links_copied, Toast.LENGTH_SHORT).show()
            }
            id.cancel -> {
                if (getCopyLinkDialog().isShowing) {
                    getCopyLinkDialog().dismiss()
                }
            }
            id.cancel_button_location -> {
                if (getLocationDialog().isShowing) {
                    getLocationDialog().dismiss()
                }
            }
            // Opens location settings for a result, so a RESULT_OK return continues to
            // ScanActivity through onActivityResult.
            id.ok_button_location -> {
                if (getLocationDialog().isShowing) {
                    getLocationDialog().dismiss()
                }
                val intent = Intent("android.settings.LOCATION_SOURCE_SETTINGS")
                if (intent.resolveActivity(packageManager) != null) { // 确保手机上有响应该 intent 才开始跳转
                    startActivityForResult(intent, REQUEST_LOCATION)
                }
            }
            id.btn_open_wlan -> {
                startActivity(Intent("android.settings.WIFI_SETTINGS"))
            }
            id.btn_help -> {
                startActivity(Intent(this, ConnectHelpActivity::class.java))
            }
            id.btn_add_device -> {
                startActivity(Intent("android.settings.WIFI_SETTINGS"))
            }
            id.pw_connect_tv -> {
                if (getHintDialog().isShowing) {
                    getHintDialog().dismiss()
                }
                // With an empty list nothing is connected and the hint dialog is already closed.
                if (mServerHosts.isEmpty()) {
                    return
                }
                val hostIp = mServerHosts[selectedIndex].getIp()
                if (hostIp == hostInput?.text.toString()) {
                    connectServer(mServerHosts[selectedIndex])
                } else {
                    Toast.makeText(this, getString(string.tip_connect_error), Toast.LENGTH_SHORT).show()
                }
            }
            id.pw_connect_cancel_tv -> {
                if (getHintDialog().isShowing) {
                    getHintDialog().dismiss()
                }
            }
            // Only closes the network dialog; the next connectivity broadcast or onResume decides
            // whether it comes back.
            id.reconnect_tv -> {
                if (!getNetworkDialog().isShowing) {
                    return
                }
                getNetworkDialog().dismiss()
            }
            id.confirm_tv -> {
                if (getNoServerDialog().isShowing) {
                    getNoServerDialog().dismiss()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(wifiReceiver)
        unregisterReceiver(mScanReceiver)
    }

    override fun onPause() {
        super.onPause()
        // Unregistering while paused means connect results posted after this point do not reach
        // this activity.
        getApp().removeResultCallback(this as ResultCallback)
    }

    override fun onResume() {
        super.onResume()
        getApp().addResultCallback(this as ResultCallback)
        // Connected or hotspot: dismiss the dialog and start a refresh. Offline with the dialog
        // already showing matches neither branch, so the list is kept as it is.
        when {
            NetworkUtils.isNetworkConnected(this) || NetworkUtils.isWifiApEnabled(
                this) -> {
                if (getNetworkDialog().isShowing) {
                    getNetworkDialog().dismiss()
                }
                binding.refreshLayout.autoRefresh()
            }
            !ScanActivity.resultReturned && !getNetworkDialog().isShowing -> {
                getNetworkDialog().show()
                if (adapter != null) {
                    mServerHosts.clear()
                    adapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The list is created before initReceivers, because the receivers and discovery callbacks read
     * and clear it.
     */
    override fun initData() {
        mServerHosts = Collections.synchronizedList(ArrayList())
        initReceivers()
    }

    override fun initListeners() {
        binding.refreshLayout.setOnRefreshListener(
            SearchRefreshListener(this)
        )
        binding.resultList.setOnItemClickListener(
            SearchItemClickListener(this))
        PermissionUtils.INSTANCE.requestAllPermissions(this, EmptyConfigLambda.INSTANCE)
    }

    /**
     * Registering this activity as the binding listener is what routes layout clicks to onClick.
     * "location" and "clipboard" are the Context service names for these two managers.
     */
    override fun initViews() {
        binding.setListener(this)
        hideTitleAndStatusBar()
        disableHiddenApiWarning()
        locationManager = getSystemService("location") as LocationManager
        mClipboardManager = getSystemService("clipboard") as ClipboardManager
    }

    /**
     * A null target only shows a toast. Example of the 400 ms guard: accepted at 1000 ms, a call
     * at 1300 ms is ignored and one at 1450 ms goes ahead. Before connecting, it stops PushService
     * while sharing and disconnects the current session, then pauses the calling thread for 100
     * ms.
     */
    private fun connectServer(target: ConnectTarget?) {
        if (target == null) {
            getApp().showToast(getString(string.tip_choose_nothing))
            return
        }
        if (System.currentTimeMillis() - lastClickTime < 400) {
            return
        }
        lastClickTime = System.currentTimeMillis()
        if (!getConnectingDialog().isShowing) {
            getConnectingDialog().show()
        }
        if (PushService.sharing) {
            stopService(Intent(this, PushService::class.java))
        }
        getApp().disconnect()
        try {
            Thread.sleep(100)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        startConnectThread(target)
    }

    /**
     * Each connect runs on a new plain thread. DeviceConnectTask gets this activity and the
     * target.
     */
    private fun startConnectThread(device: ConnectTarget) {
        val task = DeviceConnectTask(this, device)
        Thread(task).start()
    }

    /**
     * Appends every reported target without a duplicate check; onHostFound is the check the
     * discoverer can use.
     */
    override fun onMessage(server: ConnectTarget) {
        mServerHosts.add(server)
    }

    /**
     * Returns true at the first target whose host name equals host; == also matches a null host to
     * a null host name.
     */
    override fun onHostFound(host: String?): Boolean {
        for (i in mServerHosts.indices) {
            val server = mServerHosts[i]
            if ((host == server.getHostName())) {
                return true
            }
        }
        return false
    }

    /**
     * The event may arrive off the main thread, so its handling is posted to the UI thread through
     * ConnectResultRunnable.
     */
    override fun onResult(event: Any?) {
        runOnUiThread(ConnectResultRunnable(this, event))
    }

    override fun getLayoutId(): Int {
        return layout.activity_search
    }

    /**
     * Returns the live synchronized list, so callers see and change the same targets.
     */
    fun getServerHosts(): MutableList<ConnectTarget> = mServerHosts

    /**
     * One discovery round: start, wait about 1000 ms, stop, then post MSG_DONE. If the sleep is
     * interrupted, the round ends early but still stops and posts.
     */
    inner class SearchThread : Thread() {
        override fun run() {
            discoverer.start()
            try {
                TimeUnit.MILLISECONDS.sleep(1000)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            discoverer.stop()
            handler.sendEmptyMessage(MSG_DONE)
        }
    }

    /**
     * Three cases: a missing "result" extra shows the scan-fail dialog; the literal text "null"
     * shows the no-server dialog; any other text becomes a ConnectTarget and goes through
     * connectServer.
     */
    inner class ScanResultReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (getScanningDialog().isShowing) {
                getScanningDialog().dismiss()
            }
            val result = intent.getStringExtra("result")
            intent.getStringExtra("port")
            if (result == null) {
                if (!getScanFailDialog().isShowing) {
                    getScanFailDialog().show()
                }
            } else if (result == "null") {
                if (!getNoServerDialog().isShowing) {
                    getNoServerDialog().show()
                }
            } else {
                getScanningDialog().dismiss()
                val server =
                    ConnectTarget(result)
                connectServer(server)
            }
        }
    }

    /**
     * Applies the same rules as onResume on every connectivity or Wi-Fi state broadcast.
     */
    inner class WifiReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when {
                NetworkUtils.isNetworkConnected(
                    context
                )  || NetworkUtils.isWifiApEnabled(
                    context
                ) -> {
                    if (getNetworkDialog().isShowing) {
                        getNetworkDialog().dismiss()
                    }
                    binding.refreshLayout.autoRefresh()
                }
                !ScanActivity.resultReturned  && !getNetworkDialog().isShowing -> {
                    getNetworkDialog().show()
                    if (adapter != null) {
                        mServerHosts.clear()
                        adapter!!.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * What the screen's Java helpers read and set on it.
     */
    companion object {
        @JvmStatic
        fun getTeaching(activity: SearchActivity): MobileTeaching = activity.getApp()

        @JvmStatic
        fun getHandler(activity: SearchActivity): Handler = activity.handler

        @JvmStatic
        fun getMsgDone(activity: SearchActivity): Int = activity.MSG_DONE

        @JvmStatic
        fun getMsgRetry(activity: SearchActivity): Int = activity.MSG_RETRY

        @JvmStatic
        fun getBinding(activity: SearchActivity): ActivitySearchBinding = activity.binding

        @JvmStatic
        fun setHostInput(activity: SearchActivity, input: EditText?) {
            activity.hostInput = input
        }

        @JvmStatic
        fun setSelectedIndex(activity: SearchActivity, index: Int) {
            activity.selectedIndex = index
        }

        /**
         * Goes through connectServer, so Java callers get the same null check and 400 ms guard.
         */
        @JvmStatic
        fun connectTo(activity: SearchActivity, target: ConnectTarget?) = activity.connectServer(target)

        /**
         * Dismisses the network dialog and opens the scanner for a REQUEST_SCAN result.
         */
        @JvmStatic
        fun startScan(activity: SearchActivity) = activity.startScanActivity()
    }
}
