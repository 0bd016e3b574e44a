/*
 * Supplies the net TeachingClient by asking an AppModule on every get call. get delegates to the
 * static provideTcpConnection, which returns the module's connection or throws
 * NullPointerException if it is null.
 */
package com.soldevan.mobileplatform.di.module;

import com.soldevan.mobileplatform.net.TeachingClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TcpConnectionFactory implements Factory<TeachingClient> {
  private final AppModule module;

  private TcpConnectionFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TeachingClient get() {
    return provideTcpConnection(module);
  }

  public static TeachingClient provideTcpConnection(AppModule instance) {
    return Preconditions.checkNotNull(instance.getTcpConnection(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
