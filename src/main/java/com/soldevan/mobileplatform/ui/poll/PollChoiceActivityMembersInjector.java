/*
 * Writes the given PollChoiceViewModel into a PollChoiceActivity's view model field, completing
 * that activity's injection.
 */
package com.soldevan.mobileplatform.ui.poll;

import com.soldevan.mobileplatform.ui.poll.viewmodel.PollChoiceViewModel;

public final class PollChoiceActivityMembersInjector {
    public static void injectViewModel(PollChoiceActivity instance, PollChoiceViewModel viewModel) {
        instance.mViewModel = viewModel;
    }
}
