/*
 * get() and the static provideMockApi() both ask AppModule.INSTANCE on every call and throw if it
 * returns null. The factory itself has no state, so create() always returns one shared instance.
 */
package com.dorlatro.android.di;

import com.dorlatro.android.data.source.ApiServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the mock ApiServices from AppModule.INSTANCE.
 */
public final class AppModule_ProvideMockApiFactory implements Factory<ApiServices> {
  @Override
  public ApiServices get() {
    return provideMockApi();
  }

  public static AppModule_ProvideMockApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiServices provideMockApi() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMockApi());
  }

  /**
   * The JVM builds this once, on the first create() call, without locking.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideMockApiFactory INSTANCE = new AppModule_ProvideMockApiFactory(
        );
  }
}
