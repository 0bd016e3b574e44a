/*
 * Offers static setters that write an injected DiceViewModel and TeachingClient into the matching
 * public fields of a DiceActivity, with no null checks.
 */
package com.soldevan.mobileplatform.ui.dice;

import dagger.MembersInjector;

import com.soldevan.mobileplatform.netty.TeachingClient;
import com.soldevan.mobileplatform.ui.dice.viewmodel.DiceViewModel;

public final class DiceInjector {

    public static void injectViewModel(DiceActivity instance, DiceViewModel mLeftViewModel) {
        instance.viewModel = mLeftViewModel;
    }

    public static void injectNettyConnection(DiceActivity instance, TeachingClient nettyConnection) {
        instance.nettyConnection = nettyConnection;
    }

}
