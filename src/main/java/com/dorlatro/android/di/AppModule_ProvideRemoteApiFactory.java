/*
 * Supplies the ApiServices that the repository factories consume, built by AppModule.INSTANCE from
 * a Context and a Preferences. Both are held as providers and are only resolved when get() runs.
 */
package com.dorlatro.android.di;

import android.content.Context;

import com.dorlatro.android.data.source.ApiServices;
import com.dorlatro.android.presentation.feature.push.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRemoteApiFactory implements Factory<ApiServices> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  public AppModule_ProvideRemoteApiFactory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ApiServices get() {
    // The context provider is read before the preferences provider, and both are read again on
    // each call because this class caches nothing.
    return provideRemoteApi(contextProvider.get(), preferencesProvider.get());
  }

  public static AppModule_ProvideRemoteApiFactory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider) {
    return new AppModule_ProvideRemoteApiFactory(contextProvider, preferencesProvider);
  }

  public static ApiServices provideRemoteApi(Context context, Preferences preferences) {
    // Static entry for callers that already hold both arguments. A null from the module is
    // rejected with NullPointerException, so downstream repository factories never receive a null
    // ApiServices.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRemoteApi(context, preferences));
  }
}
