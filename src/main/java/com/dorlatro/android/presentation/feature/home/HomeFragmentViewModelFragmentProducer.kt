/*
 * Returns the fragment given at construction, exposing it as a no-argument producer function.
 */
package com.dorlatro.android.presentation.feature.home

import androidx.fragment.app.Fragment

class HomeFragmentViewModelFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
