/*
 * Stores the given ScreenShareModel in the PhoneScreenShareActivity's public viewModel field.
 */
package com.soldevan.mobileplatform.ui.screenshare;

import com.soldevan.mobileplatform.ui.screenshare.viewmodel.ScreenShareModel;


public final class PhoneScreenShareMembersInjector {
    public static void inject(PhoneScreenShareActivity instance, ScreenShareModel viewModel) {
        instance.viewModel = viewModel;
    }
}
