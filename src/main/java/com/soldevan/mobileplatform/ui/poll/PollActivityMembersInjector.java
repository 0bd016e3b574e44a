/*
 * Writes the given PollViewModel into a PollActivity's view model field, completing that
 * activity's injection.
 */
package com.soldevan.mobileplatform.ui.poll;

import com.soldevan.mobileplatform.ui.poll.viewmodel.PollViewModel;

public final class PollActivityMembersInjector {
    public static void injectViewModel(PollActivity instance, PollViewModel viewModel) {
        instance.mViewModel = viewModel;
    }
}
