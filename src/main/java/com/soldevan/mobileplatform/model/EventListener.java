/*
 * Callback that ListenerHub.notifyListeners invokes with each PacketReader it receives.
 */
package com.soldevan.mobileplatform.model;

import com.soldevan.mobileplatform.net.PacketReader;

public interface EventListener {
  void onEvent(PacketReader reader);
}
