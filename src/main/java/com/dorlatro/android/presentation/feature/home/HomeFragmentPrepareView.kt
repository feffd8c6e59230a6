/*
 * Prepares the home screen by having the view model refresh the user's data, suspending until that
 * call returns.
 */
package com.dorlatro.android.presentation.feature.home

import kotlinx.coroutines.CoroutineScope

class HomeFragmentPrepareView(private val fragment: HomeFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.homeViewModel.refreshUserData()
    }
}
