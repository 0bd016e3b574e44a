/*
 * Dagger members injector that fills UploadFileActivity's view model field from a provider.
 * injectMembers takes one instance per call and passes it to the static helper, which writes the
 * field directly.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import com.soldevan.mobileplatform.ui.uploadfile.viewmodel.UploadFileViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadFileActivity_MembersInjector implements MembersInjector<UploadFileActivity> {
  private final Provider<UploadFileViewModel> viewModelProvider;

  public UploadFileActivity_MembersInjector(Provider<UploadFileViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(UploadFileActivity instance) {
    // Whether activities share a view model depends on the provider's scope, not on this class.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(UploadFileActivity instance,
      UploadFileViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
