/*
 * A Dagger module that creates four result objects with their no-argument constructors, each
 * marked @Singleton. Within the component that installs this module, every injection site that
 * asks for one of these types gets the same instance. Code that posts to a result therefore
 * reaches whoever is injected with it.
 */
package com.dorlatro.android.presentation.feature.informing.di

import com.dorlatro.android.presentation.feature.couponstab.CouponsTabSwitchResult
import com.dorlatro.android.presentation.feature.informing.InformingResult
import com.dorlatro.android.presentation.feature.mycoupons.OrderChangedResult
import com.dorlatro.android.presentation.feature.qr.QrResult
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module()
object ResultModule {

    @Provides
    @Singleton
    fun provideInformingResult(): InformingResult {
        return InformingResult()
    }

    @Provides
    @Singleton
    fun provideQrResult(): QrResult {
        return QrResult()
    }

    @Provides
    @Singleton
    fun provideOrderChangedResult(): OrderChangedResult {
        return OrderChangedResult()
    }

    @Provides
    @Singleton
    fun provideCouponsTabSwitchResult(): CouponsTabSwitchResult {
        return CouponsTabSwitchResult()
    }
}
