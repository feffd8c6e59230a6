/*
 * Declares registration: sending a Registration body returns an AuthResponse wrapped in Resource.
 */
package com.dorlatro.android.data.repository

import com.dorlatro.android.data.model.AuthResponse
import com.dorlatro.android.data.model.Registration
import com.dorlatro.android.data.model.Resource

interface RegistrationRepository {
  suspend fun registration(body: Registration): Resource<AuthResponse>
}
