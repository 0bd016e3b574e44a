/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.soldevan.mobileplatform.widget;

class Placeholder {
}
