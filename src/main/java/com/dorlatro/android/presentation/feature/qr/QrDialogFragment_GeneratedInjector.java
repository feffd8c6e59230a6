/*
 * Declares the method through which a QrDialogFragment receives its injected dependencies.
 */
package com.dorlatro.android.presentation.feature.qr;

public interface QrDialogFragment_GeneratedInjector {
  void injectQrDialogFragment(QrDialogFragment qrDialogFragment);
}
