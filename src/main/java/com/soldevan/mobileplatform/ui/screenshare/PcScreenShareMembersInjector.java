/*
 * Stores the given ScreenShareModel in the PcScreenShareActivity's public viewModel field.
 */
package com.soldevan.mobileplatform.ui.screenshare;

import com.soldevan.mobileplatform.ui.screenshare.viewmodel.ScreenShareModel;


public final class PcScreenShareMembersInjector {
    public static void inject(PcScreenShareActivity instance, ScreenShareModel viewModel) {
        instance.viewModel = viewModel;
    }
}
