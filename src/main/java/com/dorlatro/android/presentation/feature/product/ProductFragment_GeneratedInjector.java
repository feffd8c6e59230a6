/*
 * Declares the method through which a ProductFragment receives its injected dependencies.
 */
package com.dorlatro.android.presentation.feature.product;

public interface ProductFragment_GeneratedInjector {
  void injectProductFragment(ProductFragment productFragment);
}
