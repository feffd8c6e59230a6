/*
 * Fills a CouponsGridFragment's date and currency formatter fields from two providers kept since
 * construction. injectMembers asks each provider for a value at call time and passes it to a
 * static setter that writes the fragment field directly, so both fields must stay visible within
 * this package.
 */
package com.dorlatro.android.presentation.feature.couponsgrid;

import com.dorlatro.android.presentation.util.formatter.CurrencyFormatter;
import com.dorlatro.android.presentation.util.formatter.DateFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponsGridFragment_MembersInjector implements MembersInjector<CouponsGridFragment> {
  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  public CouponsGridFragment_MembersInjector(Provider<DateFormatter> dateFormatterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
  }

  public static MembersInjector<CouponsGridFragment> create(
      Provider<DateFormatter> dateFormatterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    return new CouponsGridFragment_MembersInjector(dateFormatterProvider, currencyFormatterProvider);
  }

  /**
   * Sets the date formatter before the currency formatter; each call asks the providers again, so
   * injecting twice can return other instances depending on how they are scoped.
   */
  @Override
  public void injectMembers(CouponsGridFragment instance) {
    injectDateFormatter(instance, dateFormatterProvider.get());
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
  }

  public static void injectDateFormatter(CouponsGridFragment instance,
      DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectCurrencyFormatter(CouponsGridFragment instance,
      CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }
}
