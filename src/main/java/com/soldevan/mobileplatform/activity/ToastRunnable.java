/*
 * Shows a fixed message as a short toast with the application as context, packaged as a Runnable
 * so it can run later.
 */
package com.soldevan.mobileplatform.activity;

import android.widget.Toast;

class ToastRunnable implements Runnable {

  final MobileTeaching teaching;
  final String message;

  ToastRunnable(MobileTeaching teaching, String message) {
    this.teaching = teaching;
    this.message = message;
  }

  @Override
  public void run() {
    Toast.makeText(this.teaching, message, Toast.LENGTH_SHORT).show();
  }
}
