/*
 * Assigns a view model to SpotlightActivity's public viewModel field, the member that the
 * activity's injection step fills.
 */
package com.soldevan.mobileplatform.ui.spotlight;

import dagger.MembersInjector;
import com.soldevan.mobileplatform.ui.spotlight.viewmodel.SpotlightViewModel;

public final class SpotlightActivityMembersInjector {
    public static void injectViewModel(SpotlightActivity spotlightActivity, SpotlightViewModel spotlightViewModel) {
        spotlightActivity.viewModel = spotlightViewModel;
    }
}
