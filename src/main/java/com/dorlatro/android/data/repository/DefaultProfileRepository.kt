/*
 * Reads the current user and requests its removal through the remote ApiServices. Each call is
 * wrapped in a Resource by getAsResource.
 */
package com.dorlatro.android.data.repository

import com.dorlatro.android.data.extension.getAsResource
import com.dorlatro.android.data.model.RemoveUser
import com.dorlatro.android.data.model.Resource
import com.dorlatro.android.data.model.User
import com.dorlatro.android.data.source.ApiServices
import com.dorlatro.android.di.annotation.Api
import com.dorlatro.android.di.annotation.ApiVariant
import javax.inject.Inject

class DefaultProfileRepository @Inject constructor(
    @Api(ApiVariant.Remote) private val api: ApiServices,
) : ProfileRepository {

    /**
     * Takes no user argument, so the removed account is whichever one the API call resolves.
     */
    override suspend fun removeUser(): Resource<RemoveUser> {
        return getAsResource { api.removeUser() }
    }

    override suspend fun getUser(): Resource<User> {
        return getAsResource { api.getUser() }
    }
}
