/*
 * Sets the informingResult field of an InformingDialogFragment from a Provider. injectMembers asks
 * the provider for a value on each call and passes it to the static setter. Other code can also
 * call that setter directly with a value it already holds.
 */
package com.dorlatro.android.presentation.feature.informing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformingDialogFragment_MembersInjector implements MembersInjector<InformingDialogFragment> {
  private final Provider<InformingResult> informingResultProvider;

  public InformingDialogFragment_MembersInjector(
      Provider<InformingResult> informingResultProvider) {
    this.informingResultProvider = informingResultProvider;
  }

  public static MembersInjector<InformingDialogFragment> create(
      Provider<InformingResult> informingResultProvider) {
    return new InformingDialogFragment_MembersInjector(informingResultProvider);
  }

  @Override
  public void injectMembers(InformingDialogFragment instance) {
    // The provider is queried at injection time, not at construction, so whatever scope backs it
    // decides whether fragments share one instance.
    injectInformingResult(instance, informingResultProvider.get());
  }

  public static void injectInformingResult(InformingDialogFragment instance,
      InformingResult informingResult) {
    // The field is assigned directly from another class, so the fragment must keep it non-private.
    instance.informingResult = informingResult;
  }
}
