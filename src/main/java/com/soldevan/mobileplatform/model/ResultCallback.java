/*
 * Receives an untyped result; Camera2Activity implements it and checks the runtime type before
 * acting.
 */
package com.soldevan.mobileplatform.model;

public interface ResultCallback {
  void onResult(Object result);
}
