/*
 * Empty view model for settings; it adds nothing to BaseViewModel.
 */
package com.soldevan.mobileplatform.ui.more.viewmodel;

import com.soldevan.mobileplatform.base.BaseViewModel;

public final class SettingViewModel extends BaseViewModel {}
