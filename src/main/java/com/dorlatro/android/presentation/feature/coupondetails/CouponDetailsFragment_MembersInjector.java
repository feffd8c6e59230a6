/*
 * Injects a CouponDetailsFragment by writing a date formatter, a currency formatter and an
 * informing result into its fields. The three providers are stored at construction and resolved
 * only inside injectMembers, one value each, in that order. Each value then goes through a static
 * setter that assigns the field directly.
 */
package com.dorlatro.android.presentation.feature.coupondetails;

import com.dorlatro.android.presentation.feature.informing.InformingResult;
import com.dorlatro.android.presentation.util.formatter.CurrencyFormatter;
import com.dorlatro.android.presentation.util.formatter.DateFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponDetailsFragment_MembersInjector implements MembersInjector<CouponDetailsFragment> {
  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<InformingResult> informingResultProvider;

  public CouponDetailsFragment_MembersInjector(Provider<DateFormatter> dateFormatterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<InformingResult> informingResultProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.informingResultProvider = informingResultProvider;
  }

  public static MembersInjector<CouponDetailsFragment> create(
      Provider<DateFormatter> dateFormatterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<InformingResult> informingResultProvider) {
    return new CouponDetailsFragment_MembersInjector(dateFormatterProvider, currencyFormatterProvider, informingResultProvider);
  }

  @Override
  public void injectMembers(CouponDetailsFragment instance) {
    // Every injectMembers call resolves all three providers again, so a second injection of the
    // same fragment overwrites each field with the providers' current values.
    injectDateFormatter(instance, dateFormatterProvider.get());
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    injectInformingResult(instance, informingResultProvider.get());
  }

  public static void injectDateFormatter(CouponDetailsFragment instance,
      DateFormatter dateFormatter) {
    // The assignment reaches the fragment field directly, so that field must not be private. A
    // null passed in is stored without complaint.
    instance.dateFormatter = dateFormatter;
  }

  public static void injectCurrencyFormatter(CouponDetailsFragment instance,
      CurrencyFormatter currencyFormatter) {
    // Usable alone, for example to give a fragment a different CurrencyFormatter without touching
    // its other two fields.
    instance.currencyFormatter = currencyFormatter;
  }

  public static void injectInformingResult(CouponDetailsFragment instance,
      InformingResult informingResult) {
    // Runs last in injectMembers. Once that call returns, all three fields have been assigned.
    instance.informingResult = informingResult;
  }
}
