/*
 * Keeps the application and exposes two connection objects read from the static
 * MobileTeaching.app: one of the netty TeachingClient type and one of the net TeachingClient type.
 * Each getter throws if its field is null, so callers never receive null.
 */
package com.soldevan.mobileplatform.di.module;

import android.app.Application;

import com.soldevan.mobileplatform.activity.MobileTeaching;
import com.soldevan.mobileplatform.net.TcpConnection;
import com.soldevan.mobileplatform.netty.TeachingClient;

import kotlin.jvm.internal.Intrinsics;

public final class AppModule {
    private final Application application;

    public AppModule(Application app) {
        Intrinsics.checkParameterIsNotNull(app, "app");
        this.application = app;
    }

    public final TeachingClient getNettyConnection() {
        // Read fresh on each call, so it reflects the app's current field. MobileTeaching.app
        // itself must already be set, or this throws NullPointerException.
        TeachingClient mNettyConnection = MobileTeaching.app.mNettyConnection;
        Intrinsics.checkExpressionValueIsNotNull(mNettyConnection, "MobileTeaching.app.mNettyConnection");
        return mNettyConnection;
    }

    public final com.soldevan.mobileplatform.net.TeachingClient getTcpConnection() {
        // The same live read, but of the net TeachingClient type, not the netty one returned
        // above.
        com.soldevan.mobileplatform.net.TeachingClient mTcpConnection = MobileTeaching.app.mTcpConnection;
        Intrinsics.checkExpressionValueIsNotNull(mTcpConnection, "MobileTeaching.app.mTcpConnection");
        return mTcpConnection;
    }

}
