/*
 * Lists classes in a RecyclerView whose data is loaded through ClassListViewModel, once in
 * initData and again on each refresh tap. Results come back through onActionDispatched and are
 * handed to ClassListRunnable on the UI thread, and row taps go to ClassListItemClickListener. The
 * public getters let such helpers reach the adapter and the view model. A hint toast shows unless
 * the launching Intent sets showToast to false.
 */
package com.soldevan.mobileplatform.ui.poll;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.adapter.ClassListAdapter;
import com.soldevan.mobileplatform.base.BaseActivity;
import com.soldevan.mobileplatform.databinding.ActivityClassListBinding;
import com.soldevan.mobileplatform.ui.poll.viewmodel.ClassListViewModel;

/**
 * 课堂列表
 *
 */
public final class ClassListActivity extends BaseActivity<ActivityClassListBinding> {


    public ClassListAdapter classAdapter;
    private boolean showToast = true;

    public ClassListViewModel mViewModel;

    @Override
    public void onActionDispatched(String action, Object result) {
        // runOnUiThread runs the runnable at once when already on the main thread and posts it
        // otherwise, so the result is always handled on the main thread.
        this.runOnUiThread(new ClassListRunnable(this, action, result));
    }

    @Override
    public void onClick(View v) {
        Integer vId = v != null ? v.getId() : null;
        if (vId != null && vId == R.id.btn_refresh) {
            mViewModel.loadClassList();
        }
    }

    @Override
    public void initData() {
        mViewModel.loadClassList();
    }

    @Override
    public void initListeners() {
        this.classAdapter.setOnItemClickListener(new ClassListItemClickListener(this));
    }

    @Override
    public void initViews() {
        this.getActivityComponent().inject(this);
        this.getEventBus().register(this);
        // mViewModel is never assigned in this class, so it must already be set when this line and
        // initData use it.
        mViewModel.bindIView(this, this);
        this.setTitleRes(R.string.class_list_title);
        this.getMBinding().setClickHandler(this);
        this.setStatusBarColor(R.color.title_bg_main_theme);
        this.initToolbar();
        // If the extra is missing, the default true keeps the hint toast.
        this.showToast = this.getIntent().getBooleanExtra("showToast", true);
        this.classAdapter = new ClassListAdapter(null);
        RecyclerView recyclerView = this.getMBinding().recyclerView;
        recyclerView.setAdapter(this.classAdapter);
        if (this.showToast) {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this, R.string.class_list_hint, 0).show();
        }

    }

    public final ClassListAdapter getClassAdapter() {
        return this.classAdapter;
    }

    public final ClassListViewModel getMViewModel() {
        return this.mViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_list;
    }
}
