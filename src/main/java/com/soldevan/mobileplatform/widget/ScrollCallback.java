/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package com.soldevan.mobileplatform.widget;

public interface ScrollCallback {
}
