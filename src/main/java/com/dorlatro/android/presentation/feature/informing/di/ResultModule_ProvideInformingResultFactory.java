/*
 * Supplies an InformingResult from the ResultModule singleton and throws if that call returns
 * null. The factory has no fields, so one shared instance serves every caller.
 */
package com.dorlatro.android.presentation.feature.informing.di;

import com.dorlatro.android.presentation.feature.informing.InformingResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultModule_ProvideInformingResultFactory implements Factory<InformingResult> {
  @Override
  public InformingResult get() {
    return provideInformingResult();
  }

  public static ResultModule_ProvideInformingResultFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InformingResult provideInformingResult() {
    return Preconditions.checkNotNullFromProvides(ResultModule.INSTANCE.provideInformingResult());
  }

  /**
   * Java initializes this holder class only on first use of create, which makes the singleton both
   * lazy and thread-safe.
   */
  private static final class InstanceHolder {
    private static final ResultModule_ProvideInformingResultFactory INSTANCE = new ResultModule_ProvideInformingResultFactory();
  }
}
