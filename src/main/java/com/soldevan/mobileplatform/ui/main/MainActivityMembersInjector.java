/*
 * Static helper that writes the given MainViewModel straight into MainActivity's viewModel field;
 * a second call replaces the earlier model.
 */
package com.soldevan.mobileplatform.ui.main;

import com.soldevan.mobileplatform.ui.main.viewmodel.MainViewModel;

public final class MainActivityMembersInjector {

    public static void injectViewModel(MainActivity instance, MainViewModel viewModel) {
        instance.viewModel = viewModel;
    }

}
