/*
 * Stores the given RandomViewModel in the activity's public viewModel field, which RandomActivity
 * checks before every use.
 */
package com.soldevan.mobileplatform.ui.random;

import com.soldevan.mobileplatform.ui.random.viewmodel.RandomViewModel;

import dagger.MembersInjector;

public final class RandomActivityMembersInjector {
    public static void inject(RandomActivity instance, RandomViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
