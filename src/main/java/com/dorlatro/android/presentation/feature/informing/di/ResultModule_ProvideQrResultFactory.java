/*
 * Supplies a QrResult from the ResultModule singleton and rejects null. It returns one shared
 * factory, because nothing in it varies between callers.
 */
package com.dorlatro.android.presentation.feature.informing.di;

import com.dorlatro.android.presentation.feature.qr.QrResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultModule_ProvideQrResultFactory implements Factory<QrResult> {
  @Override
  public QrResult get() {
    return provideQrResult();
  }

  public static ResultModule_ProvideQrResultFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QrResult provideQrResult() {
    return Preconditions.checkNotNullFromProvides(ResultModule.INSTANCE.provideQrResult());
  }

  private static final class InstanceHolder {
    private static final ResultModule_ProvideQrResultFactory INSTANCE = new ResultModule_ProvideQrResultFactory();
  }
}
