/*
 * Static helper that assigns the given MainViewModel directly to SecondFragment's public viewModel
 * field, replacing any earlier one.
 */
package com.soldevan.mobileplatform.ui.main;

import com.soldevan.mobileplatform.ui.main.viewmodel.MainViewModel;

public final class SecondFragmentMembersInjector {

    public static void injectViewModel(SecondFragment instance, MainViewModel viewModel) {
        instance.viewModel = viewModel;
    }

}
