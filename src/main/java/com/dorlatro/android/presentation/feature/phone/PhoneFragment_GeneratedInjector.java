/*
 * Declares the single method through which a PhoneFragment receives its injected dependencies.
 */
package com.dorlatro.android.presentation.feature.phone;

public interface PhoneFragment_GeneratedInjector {
  void injectPhoneFragment(PhoneFragment phoneFragment);
}
