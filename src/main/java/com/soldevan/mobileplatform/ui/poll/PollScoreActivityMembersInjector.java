/*
 * Writes the given PollScoreViewModel into a PollScoreActivity's viewModel field, completing that
 * activity's injection.
 */
package com.soldevan.mobileplatform.ui.poll;

import com.soldevan.mobileplatform.ui.poll.viewmodel.PollScoreViewModel;

public final class PollScoreActivityMembersInjector {
    public static void injectViewModel(PollScoreActivity instance, PollScoreViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
