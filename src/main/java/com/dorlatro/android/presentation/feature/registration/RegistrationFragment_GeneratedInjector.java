/*
 * Declares the method through which a RegistrationFragment receives its injected dependencies.
 */
package com.dorlatro.android.presentation.feature.registration;

public interface RegistrationFragment_GeneratedInjector {
  void injectRegistrationFragment(RegistrationFragment registrationFragment);
}
