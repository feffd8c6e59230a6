/*
 * Declares the one suspend call that sends a verification code and wraps the server's
 * AuthResponse, or the failure, in a Resource.
 */
package com.dorlatro.android.data.repository

import com.dorlatro.android.data.model.AuthResponse
import com.dorlatro.android.data.model.Code
import com.dorlatro.android.data.model.Resource

interface CodeRepository {

  /**
   * A token in the reply means the phone belongs to a known user; without one the user registers.
   */
  suspend fun codeVerification(code: Code): Resource<AuthResponse>

}
