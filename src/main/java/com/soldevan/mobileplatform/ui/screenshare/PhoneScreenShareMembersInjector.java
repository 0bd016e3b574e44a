package com.soldevan.mobileplatform.ui.screenshare;

import com.soldevan.mobileplatform.ui.screenshare.viewmodel.ScreenShareModel;

import dagger.MembersInjector;

public final class PhoneScreenShareMembersInjector implements MembersInjector<PhoneScreenShareActivity> {
    /**
     * Sets the shared screen-share model for the phone share screen.
     */
    public static void inject(PhoneScreenShareActivity instance, ScreenShareModel viewModel) {
        instance.viewModel = viewModel;
    }
}
