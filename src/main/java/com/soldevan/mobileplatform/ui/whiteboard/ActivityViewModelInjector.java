/*
 * Dagger members injector for WhiteBoardActivity. The static injectViewModel assigns the view
 * model field directly, while injectMembers leaves the instance unchanged.
 */
package com.soldevan.mobileplatform.ui.whiteboard;

import com.soldevan.mobileplatform.ui.whiteboard.viewmodel.WhiteBoardViewModel;

import dagger.MembersInjector;

public final class ActivityViewModelInjector implements MembersInjector<WhiteBoardActivity> {
    public static void injectViewModel(WhiteBoardActivity activity, WhiteBoardViewModel viewModel) {
        activity.mViewModel = viewModel;
    }

    // The view model is set through injectViewModel.
    @Override
    public void injectMembers(WhiteBoardActivity instance) {
    }
}
