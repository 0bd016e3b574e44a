/*
 * Passes each PacketReader to every registered non-null listener in the order added, and calls
 * duplicates again.
 */
package com.soldevan.mobileplatform.model;

import com.soldevan.mobileplatform.net.PacketReader;

import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerHub {
  private CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();

  public void addListener(EventListener eventListener) {
    listeners.add(eventListener);
  }

  public void notifyListeners(PacketReader reader) {
    // The list iterates over a snapshot, so listeners added during a notify wait for the next one.
    for (EventListener eventListener : listeners) {
      if (eventListener != null) {
        eventListener.onEvent(reader);
      }
    }
  }
}
