/*
 * Fills three fields of an AllCouponsFragment from providers kept since construction: the date
 * formatter, the currency formatter and the informing result. injectMembers pulls one value from
 * each provider in that order and hands it to a static setter that writes the fragment field
 * directly. The static setters can also be called alone to set one field.
 */
package com.dorlatro.android.presentation.feature.allcoupons;

import com.dorlatro.android.presentation.feature.informing.InformingResult;
import com.dorlatro.android.presentation.util.formatter.CurrencyFormatter;
import com.dorlatro.android.presentation.util.formatter.DateFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllCouponsFragment_MembersInjector implements MembersInjector<AllCouponsFragment> {
  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<InformingResult> informingResultProvider;

  public AllCouponsFragment_MembersInjector(Provider<DateFormatter> dateFormatterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<InformingResult> informingResultProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.informingResultProvider = informingResultProvider;
  }

  public static MembersInjector<AllCouponsFragment> create(
      Provider<DateFormatter> dateFormatterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<InformingResult> informingResultProvider) {
    return new AllCouponsFragment_MembersInjector(dateFormatterProvider, currencyFormatterProvider, informingResultProvider);
  }

  @Override
  public void injectMembers(AllCouponsFragment instance) {
    // Each provider is read once per injectMembers call, so injecting the same fragment twice
    // stores whatever the providers yield the second time, either a new object or a shared one.
    injectDateFormatter(instance, dateFormatterProvider.get());
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    injectInformingResult(instance, informingResultProvider.get());
  }

  public static void injectDateFormatter(AllCouponsFragment instance, DateFormatter dateFormatter) {
    // Plain field write with no null check. The fragment field must be visible from this package,
    // and a null from the provider is stored as it is.
    instance.dateFormatter = dateFormatter;
  }

  public static void injectCurrencyFormatter(AllCouponsFragment instance,
      CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }

  public static void injectInformingResult(AllCouponsFragment instance,
      InformingResult informingResult) {
    // Assigned last, after both formatters. Code that reads the fields only after injectMembers
    // returns sees all three set.
    instance.informingResult = informingResult;
  }
}
