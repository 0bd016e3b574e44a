package com.soldevan.mobileplatform.ui.answer;

import com.soldevan.mobileplatform.ui.answer.viewmodel.ResponderViewModel;

import dagger.MembersInjector;

/**
 * Field injector: the view model must be set before initData, onClick or onDestroy reads it.
 */
public final class ResponderActivityInjector {
  public static void injectViewModel(ResponderActivity instance, ResponderViewModel viewModel) {
    instance.mViewModel = viewModel;
  }
}
