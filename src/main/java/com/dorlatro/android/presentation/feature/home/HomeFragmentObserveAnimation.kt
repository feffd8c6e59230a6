/*
 * Collects animation names from a flow. A non-empty string loads a Lottie animation through the
 * fragment, and an empty one clears it.
 */
package com.dorlatro.android.presentation.feature.home

import android.view.animation.Animation
import kotlinx.coroutines.flow.FlowCollector

class HomeFragmentObserveAnimation(private val fragment: HomeFragment) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        if (value.isNotEmpty()) fragment.initLottieAnimation(value)
        else fragment.binding.homeLottie.setAnimation(null as Animation?)
    }
}
