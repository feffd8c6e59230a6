/*
 * Fills the dependency fields of an already created MyCouponsFragment. injectMembers asks each of
 * its five providers for a value and writes it through a matching static setter in a fixed order:
 * date formatter, informing result, QR result, order changed result, then currency formatter. The
 * setters assign the fragment's fields directly, so those fields must be reachable from this
 * package, and each setter can also be called on its own to set a single field.
 */
package com.dorlatro.android.presentation.feature.mycoupons;

import com.dorlatro.android.presentation.feature.informing.InformingResult;
import com.dorlatro.android.presentation.feature.qr.QrResult;
import com.dorlatro.android.presentation.util.formatter.CurrencyFormatter;
import com.dorlatro.android.presentation.util.formatter.DateFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCouponsFragment_MembersInjector implements MembersInjector<MyCouponsFragment> {
  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<InformingResult> informingResultProvider;

  private final Provider<QrResult> qrResultProvider;

  private final Provider<OrderChangedResult> orderChangedResultProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs.
   */
  public MyCouponsFragment_MembersInjector(Provider<DateFormatter> dateFormatterProvider,
      Provider<InformingResult> informingResultProvider, Provider<QrResult> qrResultProvider,
      Provider<OrderChangedResult> orderChangedResultProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.informingResultProvider = informingResultProvider;
    this.qrResultProvider = qrResultProvider;
    this.orderChangedResultProvider = orderChangedResultProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
  }

  public static MembersInjector<MyCouponsFragment> create(
      Provider<DateFormatter> dateFormatterProvider,
      Provider<InformingResult> informingResultProvider, Provider<QrResult> qrResultProvider,
      Provider<OrderChangedResult> orderChangedResultProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    return new MyCouponsFragment_MembersInjector(dateFormatterProvider, informingResultProvider, qrResultProvider, orderChangedResultProvider, currencyFormatterProvider);
  }

  @Override
  public void injectMembers(MyCouponsFragment instance) {
    injectDateFormatter(instance, dateFormatterProvider.get());
    injectInformingResult(instance, informingResultProvider.get());
    injectQrResult(instance, qrResultProvider.get());
    injectOrderChangedResult(instance, orderChangedResultProvider.get());
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
  }

  /**
   * Plain field write with no checks, so a null formatter is stored as is; the other four setters
   * behave the same way.
   */
  public static void injectDateFormatter(MyCouponsFragment instance, DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectInformingResult(MyCouponsFragment instance,
      InformingResult informingResult) {
    instance.informingResult = informingResult;
  }

  public static void injectQrResult(MyCouponsFragment instance, QrResult qrResult) {
    instance.qrResult = qrResult;
  }

  public static void injectOrderChangedResult(MyCouponsFragment instance,
      OrderChangedResult orderChangedResult) {
    instance.orderChangedResult = orderChangedResult;
  }

  public static void injectCurrencyFormatter(MyCouponsFragment instance,
      CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }
}
