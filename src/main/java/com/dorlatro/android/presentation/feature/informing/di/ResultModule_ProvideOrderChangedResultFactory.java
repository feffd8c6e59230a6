/*
 * Supplies an OrderChangedResult through the ResultModule singleton. It fails fast on a null
 * result and hands out one stateless shared factory instance.
 */
package com.dorlatro.android.presentation.feature.informing.di;

import com.dorlatro.android.presentation.feature.mycoupons.OrderChangedResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultModule_ProvideOrderChangedResultFactory implements Factory<OrderChangedResult> {
  @Override
  public OrderChangedResult get() {
    return provideOrderChangedResult();
  }

  public static ResultModule_ProvideOrderChangedResultFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * get and this static method share one path, so a direct caller gets the same null check as
   * injection does.
   */
  public static OrderChangedResult provideOrderChangedResult() {
    return Preconditions.checkNotNullFromProvides(ResultModule.INSTANCE.provideOrderChangedResult());
  }

  private static final class InstanceHolder {
    private static final ResultModule_ProvideOrderChangedResultFactory INSTANCE = new ResultModule_ProvideOrderChangedResultFactory();
  }
}
