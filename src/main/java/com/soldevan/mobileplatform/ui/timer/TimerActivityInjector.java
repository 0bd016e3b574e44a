/*
 * Writes a supplied TimerViewModel straight into a TimerActivity's package-visible viewModel
 * field, with no checks on the value.
 */
package com.soldevan.mobileplatform.ui.timer;

public final class TimerActivityInjector {
    
    public static void injectViewModel(com.soldevan.mobileplatform.ui.timer.TimerActivity instance, com.soldevan.mobileplatform.ui.timer.viewmodel.TimerViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
