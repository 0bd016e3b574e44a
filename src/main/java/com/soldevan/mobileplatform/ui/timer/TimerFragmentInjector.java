/*
 * Writes a supplied TimerViewModel straight into a TimerFragment's package-visible viewModel
 * field, with no checks on the value.
 */
package com.soldevan.mobileplatform.ui.timer;

public final class TimerFragmentInjector {
    
    public static void injectViewModel(com.soldevan.mobileplatform.ui.timer.TimerFragment instance, com.soldevan.mobileplatform.ui.timer.viewmodel.TimerViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
