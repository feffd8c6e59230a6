/*
 * Declares the contract for requesting phone verification: it takes a phone and a verification
 * type and returns the outcome wrapped in Resource.
 */
package com.dorlatro.android.data.repository

import com.dorlatro.android.data.model.Phone
import com.dorlatro.android.data.model.PhoneResponse
import com.dorlatro.android.data.model.Resource
import com.dorlatro.android.presentation.feature.phone.VerificationType

interface PhoneRepository {

  suspend fun phoneVerification(phone: Phone, verificationType: VerificationType):
          Resource<PhoneResponse>

}
