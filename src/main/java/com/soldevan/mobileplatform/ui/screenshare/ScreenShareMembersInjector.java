/*
 * Puts the given ScreenShareModel into the ScreenShareActivity's public viewModel field.
 */
package com.soldevan.mobileplatform.ui.screenshare;

import com.soldevan.mobileplatform.ui.screenshare.viewmodel.ScreenShareModel;


public final class ScreenShareMembersInjector {
    public static void inject(ScreenShareActivity instance, ScreenShareModel viewModel) {
        instance.viewModel = viewModel;
    }
}
