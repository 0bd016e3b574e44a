/*
 * Dagger members injector that fills UploadPicOperateActivity's view model field from a provider.
 * injectMembers takes one instance per call and passes it to the static helper, which writes the
 * field directly.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import com.soldevan.mobileplatform.ui.uploadfile.viewmodel.UploadFileViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadPicOperateActivity_MembersInjector implements MembersInjector<UploadPicOperateActivity> {
  private final Provider<UploadFileViewModel> viewModelProvider;

  public UploadPicOperateActivity_MembersInjector(Provider<UploadFileViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(UploadPicOperateActivity instance) {
    // Whether this activity shares its view model with the upload screens depends on the
    // provider's scope.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(UploadPicOperateActivity instance,
      UploadFileViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
