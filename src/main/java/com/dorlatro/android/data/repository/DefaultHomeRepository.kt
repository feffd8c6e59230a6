/*
 * Gathers the data behind HomeRepository from ApiServices and reshapes each answer for callers.
 * Stories, categories, promotions and the animation's actual date pass through getAsResource. The
 * animation is built by hand so that its raw body text and its Last-Modified header are kept
 * together. Section cards and event pictures unwrap the response's data field and fall back to
 * empty values instead of reporting an error. The user is fetched through ProfileRepository.
 */
package com.dorlatro.android.data.repository

import com.dorlatro.android.data.extension.getAsResource
import com.dorlatro.android.data.model.Animation
import com.dorlatro.android.data.model.Categories
import com.dorlatro.android.data.model.Promotions
import com.dorlatro.android.data.model.Resource
import com.dorlatro.android.data.model.Stories
import com.dorlatro.android.data.model.User
import com.dorlatro.android.data.model.request.PushTokenRequest
import com.dorlatro.android.data.model.response.AnimationActualDateResponse
import com.dorlatro.android.data.model.response.EventPicturesDataResp
import com.dorlatro.android.data.model.response.SectionCardResp
import com.dorlatro.android.data.source.ApiServices

import javax.inject.Inject

class DefaultHomeRepository @Inject constructor(
    private val api: ApiServices,
    private val profileRepository: ProfileRepository
) : HomeRepository {

    override suspend fun getStories(): Resource<Stories> = getAsResource { api.getStories() }

    override suspend fun getCategories(): Resource<Categories> = getAsResource { api.getCategories() }

    override suspend fun getPromotions(): Resource<Promotions> = getAsResource { api.getPromotions() }

    /**
     * This method has no Resource wrapper, so a null data field becomes an empty list and callers
     * cannot tell a missing payload from an empty one.
     */
    override suspend fun getSectionCards(): List<SectionCardResp> {
        val response = api.getSectionCards()
        return response.data ?: emptyList()
    }

    override suspend fun getEventPictures(): EventPicturesDataResp {
        val response = api.getEventPictures()
        // A null data field maps to EMPTY rather than to an error, so callers always get a value.
        return response.data ?: EventPicturesDataResp.EMPTY
    }

    override suspend fun getUser(token: String): Resource<User> = profileRepository.getUser()

    /**
     * On a successful code with a body, the result is Success holding the body text and the header
     * date. Any other response becomes Error with the HTTP message and code, and a thrown
     * exception becomes Error without a code.
     */
    override suspend fun getAnimation(): Resource<Animation> {
        return try {
            val response = api.getAnimation()
            val body = response.body()
            val headers = response.headers()
            // Headers.get compares names case-insensitively, so "Last-Modified" is found as well;
            // without the header the date stays null.
            val lastModifiedDate = headers["last-modified"]
            // body.string() reads the whole stream, so the body can be read only once.
            if (response.isSuccessful && body != null) {
                Resource.Success(
                    data = Animation(body.string(), lastModifiedDate),
                    code = response.code()
                )
            } else {
                Resource.Error(
                    message = response.message(),
                    code = response.code()
                )
            }
        } catch (e: Exception) {
            Resource.Error(
                message = e.message ?: "Unknown error"
            )
        }
    }

    override suspend fun sendPushToken(pushToken: String) {
        // The platform label is fixed, so every token sent from here is registered as Android.
        api.setPushToken(PushTokenRequest(pushToken, "Android"))
    }

    override suspend fun getAnimationActualDate(): Resource<AnimationActualDateResponse> =
        getAsResource { api.getAnimationActualDate() }
}
