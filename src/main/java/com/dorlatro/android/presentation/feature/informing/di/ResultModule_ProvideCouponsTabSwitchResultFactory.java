/*
 * Supplies a CouponsTabSwitchResult by calling the ResultModule singleton and refusing a null
 * result. The factory keeps no state, so create always returns one shared instance held in a
 * nested class.
 */
package com.dorlatro.android.presentation.feature.informing.di;

import com.dorlatro.android.presentation.feature.couponstab.CouponsTabSwitchResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultModule_ProvideCouponsTabSwitchResultFactory implements Factory<CouponsTabSwitchResult> {
  @Override
  public CouponsTabSwitchResult get() {
    return provideCouponsTabSwitchResult();
  }

  public static ResultModule_ProvideCouponsTabSwitchResultFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CouponsTabSwitchResult provideCouponsTabSwitchResult() {
    // checkNotNullFromProvides throws if the module method returns null, rather than passing the
    // null on.
    return Preconditions.checkNotNullFromProvides(ResultModule.INSTANCE.provideCouponsTabSwitchResult());
  }

  private static final class InstanceHolder {
    private static final ResultModule_ProvideCouponsTabSwitchResultFactory INSTANCE = new ResultModule_ProvideCouponsTabSwitchResultFactory();
  }
}
