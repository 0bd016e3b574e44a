/*
 * Supplies the netty TeachingClient by asking an AppModule on every get call. get delegates to the
 * static addListener, which returns the module's connection or throws NullPointerException with a
 * message if it is null.
 */
package com.soldevan.mobileplatform.di.module;

import com.soldevan.mobileplatform.netty.TeachingClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NettyConnectionFactory implements Factory<TeachingClient> {
  private final AppModule module;

  private NettyConnectionFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TeachingClient get() {
    return addListener(module);
  }

  public static TeachingClient addListener(AppModule instance) {
    return Preconditions.checkNotNull(instance.getNettyConnection(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
