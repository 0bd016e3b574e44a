/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.soldevan.mobileplatform.net;

class EmptyNetMarker {
}
