/*
 * Sets the QrResult field on an already created QrDialogFragment. injectMembers asks the stored
 * Provider for a value and assigns it directly, so the field must be visible within this package.
 */
package com.dorlatro.android.presentation.feature.qr;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrDialogFragment_MembersInjector implements MembersInjector<QrDialogFragment> {
  private final Provider<QrResult> qrResultProvider;

  public QrDialogFragment_MembersInjector(Provider<QrResult> qrResultProvider) {
    this.qrResultProvider = qrResultProvider;
  }

  public static MembersInjector<QrDialogFragment> create(Provider<QrResult> qrResultProvider) {
    return new QrDialogFragment_MembersInjector(qrResultProvider);
  }

  @Override
  public void injectMembers(QrDialogFragment instance) {
    injectQrResult(instance, qrResultProvider.get());
  }

  /**
   * Assigns without any null check, so a null argument clears the field.
   */
  public static void injectQrResult(QrDialogFragment instance, QrResult qrResult) {
    instance.qrResult = qrResult;
  }
}
