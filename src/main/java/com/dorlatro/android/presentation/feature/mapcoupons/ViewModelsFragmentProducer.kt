/*
 * Returns the fragment it was built with on every call.
 */
package com.dorlatro.android.presentation.feature.mapcoupons

import androidx.fragment.app.Fragment

public class ViewModelsFragmentProducer(private val fragment: Fragment) :
    () -> Fragment {
    public override fun invoke(): Fragment = fragment
}
