/*
 * Base class for data-bound screens: onCreate lays out a shared frame with status bar, title bar
 * and back button, inflates the subclass layout into its content container, then calls initViews,
 * initListeners and initData in that order. Screens annotated with AutoObserve, or passed to
 * register, join the application's listener list, so incoming actions arrive through onAction,
 * which calls onEvent and then handleAction. The title and status bar helpers look their views up
 * by id at call time, and the dependency component is built on first use and kept for the
 * activity's life.
 */
package com.soldevan.mobileplatform.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.soldevan.mobileplatform.Packet.Action
import com.soldevan.mobileplatform.Packet.ActionViewModel
import com.soldevan.mobileplatform.R
import com.soldevan.mobileplatform.activity.MobileTeaching
import com.soldevan.mobileplatform.component.ActivityComponent
import com.soldevan.mobileplatform.di.module.ActivityModule
import com.soldevan.mobileplatform.listener.AutoObserve
import com.soldevan.mobileplatform.utils.ActivityCollector
import com.soldevan.mobileplatform.utils.ResourceUtils
import com.soldevan.mobileplatform.utils.ScreenUtils
import com.soldevan.mobileplatform.utils.StatusBarUtils
import com.soldevan.mobileplatform.widget.LoadingDialog
import com.soldevan.mobileplatform.widget.StatusBarHeightView
import me.jessyan.autosize.internal.CustomAdapt

/**
 * @Description: 应用程序平台activity基类
 */
abstract class BaseActivity<VB : ViewDataBinding> : AppCompatActivity(), ClickHandler, View.OnClickListener,
    IView, CustomAdapt, ActionViewModel {
    /**
     * Stays uninitialized when getLayoutId returns 0, so reading mBinding or binding then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: VB
    protected lateinit var mContext: Context
    val binding: VB
        get() = mBinding

    private var _activityComponent: ActivityComponent? = null
    val activityComponent: ActivityComponent
        get() {
            // Built once from the application-wide component with this activity as the module
            // argument, then cached for later reads and for fragments deriving their own
            // component.
            if (_activityComponent == null) {
                _activityComponent = MobileTeaching.component.createActivityComponent(ActivityModule(this))
            }
            return _activityComponent as ActivityComponent
        }
    protected lateinit var mApp: MobileTeaching
    private var loadingDialog: LoadingDialog? = null

    abstract fun getLayoutId(): Int
    abstract fun initViews()
    abstract fun initListeners()
    abstract fun initData()

    /**
     * Unlike the null-tolerant lookups in the setters below, these getters assume the view exists
     * in the current layout; a missing id fails when the result is used as non-null.
     */
    val statusBarView: StatusBarHeightView
        get() = findViewById(R.id.status_view)

    val titleBarLayout: LinearLayout
        get() = findViewById(R.id.layout_title)

    /**
     * For the AutoSize adapter: landscape screens size by the width tier, others by the height
     * tier, while isBaseOnWidth keeps the design base on width.
     */
    override fun getSizeInDp(): Float =
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            ScreenUtils.getWidthTier().toFloat()
        } else {
            ScreenUtils.getHeightTier().toFloat()
        }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    fun setTitleBarColor(@ColorRes color: Int) {
        findViewById<View>(R.id.component_toolbar)?.setBackgroundColor(ResourceUtils.getColor2(color))
    }

    fun setTitle(title: String?) {
        findViewById<TextView>(R.id.commont_title)?.text = title
    }

    fun setTitleBarVisible(show: Boolean) {
        titleBarLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityCollector.getInstance().addActivity(this)
        // Window features must be requested before content is added, so this precedes
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        (application as MobileTeaching).registerActivity(this)
        setContentView(R.layout.activity_base)
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this, true)
        val container = findViewById<FrameLayout>(R.id.content_frame_layout)
        // The subclass layout is inflated into content_frame_layout and attached there, so it sits
        // inside the shared frame.
        if (getLayoutId() != 0) {
            mBinding = DataBindingUtil.inflate<VB>(layoutInflater, getLayoutId(), container, true)
        }
        // mContext and mApp are set before the init hooks run, so initViews, initListeners and
        // initData may use them.
        mContext = this
        mApp = application as MobileTeaching
        initViews()
        initListeners()
        initData()
        // 通用回退点击事件
        val listener = BackClickListener(this)
        // The ?. call skips wiring the back button when app_back_view is absent from the layout.
        findViewById<View>(R.id.app_back_view)?.setOnClickListener(listener)
        // Registration made here is undone in onDestroy by the same annotation check.
        if (javaClass.isAnnotationPresent(AutoObserve::class.java)) {
            mApp.addListener(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (javaClass.isAnnotationPresent(AutoObserve::class.java)) {
            mApp.removeListener(this)
        }
    }


    fun hideTitleAndStatusBar() {
        setStatusBarVisible(false)
        setTitleBarVisible(false)
    }

    fun setLightStyle() {
        // Swaps in the app_back_shap icon and white title text; views absent from the layout are
        // skipped.
        findViewById<ImageView>(R.id.app_back_view)?.setImageResource(R.mipmap.app_back_shap)
        findViewById<TextView>(R.id.commont_title)?.setTextColor(ResourceUtils.getColor2(R.color.white))
    }

    override fun onClick(view: View?) {}

    /**
     * The dialog is created on the first show and reused afterwards; hiding before any show does
     * nothing.
     */
    override fun setLoading(show: Boolean) {
        if (show) {
            if (null == loadingDialog) {
                loadingDialog = LoadingDialog(this)
            }
            loadingDialog!!.show()
        } else {
            loadingDialog?.dismiss()
        }
    }

    fun setTitleRes(@StringRes resId: Int) {
        findViewById<TextView>(R.id.commont_title)?.text = ResourceUtils.getString(resId)
    }

    fun setStatusBarVisible(show: Boolean) {
        statusBarView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * A decoded action from the PC reaches the screen's own handler.
     */
    override fun onAction(action: Action) {
        onEvent(action)
        handleAction(action)
    }

    open fun handleAction(action: Action) {}
    override fun onEvent(action: Action) {}
    override fun showMessage(action: String, value: Any?) {}
    override fun onActionDispatched(action: String, value: Any?) {}
    override fun update(action: String, value: Any?) {}
    override fun onEvent(action: String, value: Any?) {}
    override fun showLoading(show: Boolean) = setLoading(show)

    /**
     * For screens that bring their own toolbar: the shared title bar goes, and in full screen the
     * status bar too.
     */
    fun setFullScreen(full: Boolean) {
        setTitleBarVisible(false)
        setStatusBarVisible(!full)
    }

    /**
     * Screens call getEventBus().register(this) to hear the PC's actions, as @AutoObserve does;
     * the registration ends when the screen is destroyed.
     */
    val eventBus: BaseActivity<VB>
        get() = this

    /**
     * The removal is tied to this activity's lifecycle, not to the registered screen's, so a
     * fragment passed in stays registered until the host activity is destroyed.
     */
    fun register(screen: ActionViewModel) {
        mApp.addListener(screen)
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) mApp.removeListener(screen)
        })
    }

    fun setStatusBarColor(@ColorRes color: Int) {
        statusBarView.setBackgroundColor(ResourceUtils.getColor2(color))
    }

    /**
     * Shows the title bar; its back button is wired in onCreate.
     */
    fun initToolbar() = setTitleBarVisible(true)
    /**
     * Valid only after onCreate has assigned mApp.
     */
    fun getApp(): MobileTeaching = mApp

    fun showBackButton(show: Boolean) {
        findViewById<View>(R.id.app_back_view)?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
