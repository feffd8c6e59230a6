/*
 * Declares profile calls that fetch the user and remove the user, each returning its result
 * wrapped in Resource.
 */
package com.dorlatro.android.data.repository

import com.dorlatro.android.data.model.RemoveUser
import com.dorlatro.android.data.model.Resource
import com.dorlatro.android.data.model.User

interface ProfileRepository {

  suspend fun getUser(): Resource<User>
  suspend fun removeUser(): Resource<RemoveUser>

}
