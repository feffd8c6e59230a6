/*
 * An empty ViewModel with no state, whose injectable constructor takes no dependencies.
 */
package com.dorlatro.android.presentation.feature.couponstab

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class CouponsTabViewModel @Inject constructor() : ViewModel()
