/*
 * Declares a package-private class with no fields, methods or behaviour.
 */
package com.soldevan.mobileplatform.utils;

class EmptyStub {
}
