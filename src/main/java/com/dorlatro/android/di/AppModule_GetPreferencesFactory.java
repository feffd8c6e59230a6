/*
 * Serves Preferences to Dagger. get takes a Context from its provider on every call and passes it
 * to AppModule's getPreferences. The class keeps no instance of its own, so any reuse depends on
 * how the component scopes the binding.
 */
package com.dorlatro.android.di;

import android.content.Context;

import com.dorlatro.android.presentation.feature.push.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds Preferences from the application Context through AppModule.INSTANCE.
 */
public final class AppModule_GetPreferencesFactory implements Factory<Preferences> {
  private final Provider<Context> contextProvider;

  public AppModule_GetPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Preferences get() {
    return getPreferences(contextProvider.get());
  }

  public static AppModule_GetPreferencesFactory create(Provider<Context> contextProvider) {
    return new AppModule_GetPreferencesFactory(contextProvider);
  }

  public static Preferences getPreferences(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, because
    // this binding is declared non-null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getPreferences(context));
  }
}
