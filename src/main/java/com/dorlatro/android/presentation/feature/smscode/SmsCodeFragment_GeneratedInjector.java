/*
 * Declares one method that injects dependencies into a given SmsCodeFragment.
 */
package com.dorlatro.android.presentation.feature.smscode;

public interface SmsCodeFragment_GeneratedInjector {
  void injectSmsCodeFragment(SmsCodeFragment smsCodeFragment);
}
