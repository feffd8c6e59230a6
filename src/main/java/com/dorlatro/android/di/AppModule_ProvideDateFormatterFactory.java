/*
 * Keeps no state and serves DateFormatter to Dagger. get and the static provideDateFormatter both
 * call AppModule, and create always returns one shared factory.
 */
package com.dorlatro.android.di;

import com.dorlatro.android.presentation.util.formatter.DateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out a new DateFormatter from AppModule.INSTANCE on each call.
 */
public final class AppModule_ProvideDateFormatterFactory implements Factory<DateFormatter> {
  @Override
  public DateFormatter get() {
    return provideDateFormatter();
  }

  public static AppModule_ProvideDateFormatterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateFormatter provideDateFormatter() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDateFormatter());
  }

  /**
   * The holder class is loaded on the first create call, so the shared factory is built lazily,
   * and the JVM runs that class initialization only once even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideDateFormatterFactory INSTANCE = new AppModule_ProvideDateFormatterFactory(
        );
  }
}
