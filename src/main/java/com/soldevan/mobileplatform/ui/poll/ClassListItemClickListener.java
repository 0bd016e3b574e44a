/*
 * Handles a tap on a row of the class list. It reads the tapped item from the activity's adapter,
 * passes it to the view model to create a class, then closes the activity.
 */
package com.soldevan.mobileplatform.ui.poll;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldevan.mobileplatform.ui.poll.viewmodel.ClassListViewModel;
import kotlin.jvm.internal.Intrinsics;

final class ClassListItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final ClassListActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> baseQuickAdapter, View view, int i) {
        ClassListViewModel viewModel = this.activity.getMViewModel();
        // The index i is the adapter position, and get throws if it lies outside the adapter's
        // data list.
        Object obj = this.activity.getClassAdapter().getData().get(i);
        Intrinsics.checkExpressionValueIsNotNull(obj, "classAdapter.data[position]");
        // The cast expects every adapter item to be a String, although the adapter is typed as
        // Object.
        viewModel.createClass((String) obj);
        this.activity.finish();
    }

    ClassListItemClickListener(ClassListActivity classListActivity) {
        this.activity = classListActivity;
    }
}
