/*
 * Declares the call through which a CategoryFragment receives its injected members.
 */
package com.dorlatro.android.presentation.feature.category;

public interface CategoryFragment_GeneratedInjector {
  void injectCategoryFragment(CategoryFragment categoryFragment);
}
