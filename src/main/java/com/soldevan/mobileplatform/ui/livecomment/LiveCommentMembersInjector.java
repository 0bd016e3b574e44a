/*
 * Provides a static setter that writes an injected LiveCommentViewModel into LiveCommentActivity's
 * public viewModel field.
 */
package com.soldevan.mobileplatform.ui.livecomment;

import dagger.MembersInjector;

import com.soldevan.mobileplatform.ui.livecomment.viewmodel.LiveCommentViewModel;

public final class LiveCommentMembersInjector {

    public static void injectViewModel(LiveCommentActivity instance, LiveCommentViewModel mViewModel) {
        instance.viewModel = mViewModel;
    }

}
