/*
 * Writes the given ClassListViewModel into a ClassListActivity's view model field, completing that
 * activity's injection.
 */
package com.soldevan.mobileplatform.ui.poll;

import com.soldevan.mobileplatform.ui.poll.viewmodel.ClassListViewModel;

public final class ClassListActivityMembersInjector {
    public static void injectViewModel(ClassListActivity instance, ClassListViewModel viewModel) {
        instance.mViewModel = viewModel;
    }
}
