/*
 * Supplies ProductSizeAdapter instances to Dagger. The adapter takes no dependencies, so one
 * shared factory object serves every caller of create().
 */
package com.dorlatro.android.presentation.feature.product.adapter;

import dagger.internal.Factory;

public final class ProductSizeAdapter_Factory implements Factory<ProductSizeAdapter> {
  @Override
  public ProductSizeAdapter get() {
    // A new adapter is built on each call; only the factory is shared.
    return newInstance();
  }

  public static ProductSizeAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductSizeAdapter newInstance() {
    return new ProductSizeAdapter();
  }

  /**
   * Holder class delays creating the shared factory until INSTANCE is first read, and the JVM runs
   * that initialization only once.
   */
  private static final class InstanceHolder {
    private static final ProductSizeAdapter_Factory INSTANCE = new ProductSizeAdapter_Factory();
  }
}
