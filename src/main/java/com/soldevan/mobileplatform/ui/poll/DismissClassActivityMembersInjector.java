/*
 * Writes the given DismissClassViewModel into a DismissClassActivity's view model field,
 * completing that activity's injection.
 */
package com.soldevan.mobileplatform.ui.poll;

import com.soldevan.mobileplatform.ui.poll.viewmodel.DismissClassViewModel;

public final class DismissClassActivityMembersInjector {
    public static void injectViewModel(DismissClassActivity instance, DismissClassViewModel viewModel) {
        instance.mViewModel = viewModel;
    }
}
