/*
 * Declares the method through which a ProfileFragment receives its injected dependencies.
 */
package com.dorlatro.android.presentation.feature.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
