/*
 * Fills three fields of a MapCouponsFragment: a currency formatter, an informing result and a
 * coupons tab switch result. Each field comes from its own Provider. injectMembers pulls one value
 * from each provider and routes it through a matching static setter. Those setters also let
 * callers assign a single field on its own, for example in tests.
 */
package com.dorlatro.android.presentation.feature.mapcoupons;

import com.dorlatro.android.presentation.feature.couponstab.CouponsTabSwitchResult;
import com.dorlatro.android.presentation.feature.informing.InformingResult;
import com.dorlatro.android.presentation.util.formatter.CurrencyFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapCouponsFragment_MembersInjector implements MembersInjector<MapCouponsFragment> {
  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  /**
   * The same InformingResult type is also injected into InformingDialogFragment, so its binding's
   * scope decides whether the two see one object.
   */
  private final Provider<InformingResult> informingResultProvider;

  /**
   * Comes from a ResultModule provider that returns a non-null value and throws otherwise.
   */
  private final Provider<CouponsTabSwitchResult> couponsTabSwitchResultProvider;

  public MapCouponsFragment_MembersInjector(Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<InformingResult> informingResultProvider,
      Provider<CouponsTabSwitchResult> couponsTabSwitchResultProvider) {
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.informingResultProvider = informingResultProvider;
    this.couponsTabSwitchResultProvider = couponsTabSwitchResultProvider;
  }

  public static MembersInjector<MapCouponsFragment> create(
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<InformingResult> informingResultProvider,
      Provider<CouponsTabSwitchResult> couponsTabSwitchResultProvider) {
    return new MapCouponsFragment_MembersInjector(currencyFormatterProvider, informingResultProvider, couponsTabSwitchResultProvider);
  }

  @Override
  public void injectMembers(MapCouponsFragment instance) {
    // Providers are called in field order, so a failure in a later provider leaves earlier fields
    // already set.
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    injectInformingResult(instance, informingResultProvider.get());
    injectCouponsTabSwitchResult(instance, couponsTabSwitchResultProvider.get());
  }

  public static void injectCurrencyFormatter(MapCouponsFragment instance,
      CurrencyFormatter currencyFormatter) {
    // Writes the field directly, so the fragment must not make it private.
    instance.currencyFormatter = currencyFormatter;
  }

  public static void injectInformingResult(MapCouponsFragment instance,
      InformingResult informingResult) {
    instance.informingResult = informingResult;
  }

  public static void injectCouponsTabSwitchResult(MapCouponsFragment instance,
      CouponsTabSwitchResult couponsTabSwitchResult) {
    instance.couponsTabSwitchResult = couponsTabSwitchResult;
  }
}
