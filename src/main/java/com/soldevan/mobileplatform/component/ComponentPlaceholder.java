package com.soldevan.mobileplatform.component;

/**
 * 空的占位类，无成员。
 */
class ComponentPlaceholder {
}
