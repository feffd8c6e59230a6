/*
 * Supplies one LocationManager built on the application context to the Dagger graph, so every
 * injection point shares that instance.
 */
package com.dorlatro.android.presentation.feature.location.di

import android.content.Context
import com.dorlatro.android.presentation.feature.location.LocationManager
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class LocationModule {

    @Provides
    @Singleton
    fun provideLocationManager(@ApplicationContext context: Context): LocationManager {
        // The application context keeps this singleton from holding any Activity.
        return LocationManager(context)
    }

}
