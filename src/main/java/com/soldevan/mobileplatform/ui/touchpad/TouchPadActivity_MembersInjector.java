/*
 * Dagger members injector that fills TouchPadActivity's connection field from a provider.
 * injectMembers takes one instance from the provider per call and hands it to the static helper,
 * which writes the public field directly.
 */
package com.soldevan.mobileplatform.ui.touchpad;

import com.soldevan.mobileplatform.net.TeachingClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TouchPadActivity_MembersInjector implements MembersInjector<TouchPadActivity> {
  private final Provider<TeachingClient> tcpConnectionProvider;

  public TouchPadActivity_MembersInjector(Provider<TeachingClient> tcpConnectionProvider) {
    this.tcpConnectionProvider = tcpConnectionProvider;
  }

  @Override
  public void injectMembers(TouchPadActivity instance) {
    // Whether repeated injections share one client depends on the provider's scope, not on this
    // class.
    injectTcpConnection(instance, tcpConnectionProvider.get());
  }

  public static void injectTcpConnection(TouchPadActivity instance, TeachingClient tcpConnection) {
    instance.mTcpConnection = tcpConnection;
  }
}
