/*
 * Keeps the fragment given at construction, throwing if it is null. No other member uses it.
 */
package com.soldevan.mobileplatform.di.module;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentModule {
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        this.fragment = fragment;
    }

}
