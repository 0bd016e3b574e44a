/*
 * Dagger members injector for PptActivity, whose static helper writes the view model straight into
 * the activity's package-visible field.
 */
package com.soldevan.mobileplatform.ui.ppt;

import com.soldevan.mobileplatform.ui.ppt.viewmodel.PptViewModel;

import dagger.MembersInjector;

public final class PptActivityMembersInjector implements MembersInjector<PptActivity> {
    public static void injectViewModel(PptActivity pptActivity, PptViewModel pptViewModel) {
        pptActivity.viewModel = pptViewModel;
    }

    // The view model is set through injectViewModel.
    @Override
    public void injectMembers(PptActivity instance) {
    }
}
