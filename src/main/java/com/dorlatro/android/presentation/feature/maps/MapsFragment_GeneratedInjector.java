/*
 * Declares the single method through which a MapsFragment receives its injected dependencies.
 */
package com.dorlatro.android.presentation.feature.maps;

public interface MapsFragment_GeneratedInjector {
  void injectMapsFragment(MapsFragment mapsFragment);
}
