/*
 * Dagger members injector for PptPreviewActivity, whose static helper assigns the injected view
 * model directly to the activity's package-visible field.
 */
package com.soldevan.mobileplatform.ui.ppt;

import com.soldevan.mobileplatform.ui.ppt.viewmodel.PptPreviewViewModel;

import dagger.MembersInjector;

public final class PptPreviewMembersInjector implements MembersInjector<PptPreviewActivity> {
    public static void injectViewModel(PptPreviewActivity pptPreviewActivity, PptPreviewViewModel pptPreviewViewModel) {
        pptPreviewActivity.viewModel = pptPreviewViewModel;
    }

    // The view model is set through injectViewModel.
    @Override
    public void injectMembers(PptPreviewActivity instance) {
    }
}
