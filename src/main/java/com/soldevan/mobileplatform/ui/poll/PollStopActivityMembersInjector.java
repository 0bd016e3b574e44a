/*
 * Writes the given PollStopViewModel into a PollStopActivity's viewModel field, completing that
 * activity's injection.
 */
package com.soldevan.mobileplatform.ui.poll;

import com.soldevan.mobileplatform.ui.poll.viewmodel.PollStopViewModel;

public final class PollStopActivityMembersInjector {
    public static void injectViewModel(PollStopActivity instance, PollStopViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
