/*
 * Declares the single hook that injects dependencies into an InformingDialogFragment.
 */
package com.dorlatro.android.presentation.feature.informing;

public interface InformingDialogFragment_GeneratedInjector {
  void injectInformingDialogFragment(InformingDialogFragment informingDialogFragment);
}
