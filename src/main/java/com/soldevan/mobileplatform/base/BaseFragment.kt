/*
 * Base class for data-bound fragments: onCreateView inflates the layout, captures the context,
 * host activity and application, optionally registers with the application's listener list, then
 * runs initData, initView and initListener before returning the root view. Incoming actions reach
 * onAction, which calls onEvent and then handleAction. The dependency component is derived from
 * the host BaseActivity's component on first use.
 */
package com.soldevan.mobileplatform.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.soldevan.mobileplatform.Packet.Action
import com.soldevan.mobileplatform.Packet.ActionViewModel
import com.soldevan.mobileplatform.activity.MobileTeaching
import com.soldevan.mobileplatform.component.FragmentComponent
import com.soldevan.mobileplatform.di.module.FragmentModule
import com.soldevan.mobileplatform.listener.AutoObserve
import com.soldevan.mobileplatform.widget.LoadingDialog

/**
 * fragment基类
 */
abstract class BaseFragment<VB : ViewDataBinding> : Fragment(), ClickHandler, IView,
    ActionViewModel {
    protected lateinit var mBinding: VB
    val binding: VB
        get() = mBinding
    protected lateinit var mContext: Context
    protected lateinit var mActivity: Activity
    protected lateinit var mApp: MobileTeaching
    private var loadingDialog: LoadingDialog? = null

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun initListener()
    abstract fun initData()

    private var _fragmentComponent: FragmentComponent? = null
    val fragmentComponent: FragmentComponent
        get() {
            // Created once per fragment; a host that is null or not a BaseActivity makes this
            // throw IllegalStateException.
            if (_fragmentComponent != null) {
                return _fragmentComponent as FragmentComponent
            }
            val activity = getActivity()
            if (activity !is BaseActivity<*>) {
                throw IllegalStateException("The activity of this fragment is not an instance of BaseActivity")
            }
            _fragmentComponent = activity.activityComponent.createFragmentComponent(
                FragmentModule(
                    this
                )
            )
            return _fragmentComponent as FragmentComponent
        }

    /**
     * The dialog is created lazily and reused. Hiding before the first show does nothing.
     */
    override fun setLoading(show: Boolean) {
        if (show) {
            if (null == loadingDialog) {
                // Uses mContext, so showing the dialog requires onCreateView to have run first.
                loadingDialog = LoadingDialog(mContext)
            }
            loadingDialog!!.show()
        } else {
            loadingDialog?.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and not attached; the returned root is attached by the fragment
        // manager.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false)
        // The !! calls throw if the fragment is not attached to a host at this point.
        mContext = context!!
        mActivity = activity!!
        mApp = mActivity.application as MobileTeaching
        // Registration made here is undone in onDestroy, not in onDestroyView.
        if (javaClass.isAnnotationPresent(AutoObserve::class.java)) {
            mApp.addListener(this)
        }
        // initData runs before initView and initListener.
        initData()
        initView()
        initListener()
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onDestroy() {
        super.onDestroy()
        if (javaClass.isAnnotationPresent(AutoObserve::class.java)) {
            mApp.removeListener(this)
        }
    }

    /**
     * A decoded action from the PC reaches the fragment's own handler.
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
    override fun onClick(view: View?) {}

    /**
     * Returns the activity captured in onCreateView, so it is usable only after the first view
     * creation.
     */
    fun getHostActivity(): Activity = mActivity

    /**
     * Empty hook for subclasses to override; nothing in this class calls it.
     */
    open fun clearViewCache() {}
}
