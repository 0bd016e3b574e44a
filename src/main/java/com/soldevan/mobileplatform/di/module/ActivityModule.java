/*
 * Keeps the activity given at construction, throwing through Kotlin's parameter check if it is
 * null. Nothing here reads it afterward.
 */
package com.soldevan.mobileplatform.di.module;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityModule {
    private final AppCompatActivity activity;

    public ActivityModule(AppCompatActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
    }

}
