/*
 * Declares an empty package-private class with no members.
 */
package com.soldevan.mobileplatform.widget;

class WidgetPlaceholder{
}
