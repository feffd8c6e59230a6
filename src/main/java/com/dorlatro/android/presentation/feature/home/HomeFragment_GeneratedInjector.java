/*
 * Entry point Hilt uses to inject the home fragment's members.
 */
package com.dorlatro.android.presentation.feature.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
