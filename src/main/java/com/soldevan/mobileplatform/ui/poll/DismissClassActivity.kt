/*
 * Screen shown while no class is running; it listens for dispatched class-status changes and has a
 * retry button that opens a confirmation dialog. A false status sends the user to
 * ClassListActivity, and the dialog is built on the first click and reused after that.
 */
package com.soldevan.mobileplatform.ui.poll

import android.app.Dialog
import android.view.View
import com.soldevan.mobileplatform.R
import com.soldevan.mobileplatform.base.navigateTo
import com.soldevan.mobileplatform.base.BaseActivity
import com.soldevan.mobileplatform.databinding.ActivityDismissClassBinding
import com.soldevan.mobileplatform.ui.poll.viewmodel.DismissClassViewModel
import com.soldevan.mobileplatform.utils.ResourceUtils
import com.soldevan.mobileplatform.widget.DialogFactory

class DismissClassActivity : BaseActivity<ActivityDismissClassBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_dismiss_class
    /**
     * Set by the activity component's injection in initViews, so it must not be read before that
     * call.
     */
    lateinit var mViewModel: DismissClassViewModel

    override fun initViews() {
        activityComponent.inject(this)
        // Binding needs mViewModel, so it can only happen after the injection has filled it; this
        // activity is passed as both arguments.
        mViewModel.bindIView(this, this)
        activityComponent.inject(this)
        setTitleRes(R.string.no_class)
        setStatusBarColor(R.color.title_bg_main_theme)
        initToolbar()
    }

    /**
     * Stays null until the first retry click, then holds the one dialog that later clicks show
     * again.
     */
    private var dialog: Dialog? = null;
    override fun onActionDispatched(action: String, value: Any?) {
        when (action) {
            "classStatus" -> {
                val state = value as Boolean
                if (!state) {
                    navigateTo(ClassListActivity::class.java)
                }
            }
        }
    }

    override fun initListeners() {
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_retry_connect -> {
                if (dialog == null) {
                    dialog = DialogFactory.instance.showConfirmDialog(
                        this,
                        ResourceUtils.getString(R.string.wifi_disconnect_and_continue),
                        DismissClassDialogListener(this) as Function2<Dialog, Boolean, Unit>
                    )
                }
                dialog?.show()
            }
        }
    }
}
