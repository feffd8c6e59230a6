/*
 * Declares the suspend calls that supply event pictures, promotions, stories, categories, section
 * cards, user data, push token upload and animation data. Most results come wrapped in a Resource.
 * Event pictures and section cards return raw response types, and sendPushToken returns nothing.
 */
package com.dorlatro.android.data.repository

import com.dorlatro.android.data.model.Animation
import com.dorlatro.android.data.model.Categories
import com.dorlatro.android.data.model.Promotions
import com.dorlatro.android.data.model.Resource
import com.dorlatro.android.data.model.Stories
import com.dorlatro.android.data.model.User
import com.dorlatro.android.data.model.response.AnimationActualDateResponse
import com.dorlatro.android.data.model.response.EventPicturesDataResp
import com.dorlatro.android.data.model.response.SectionCardResp

interface HomeRepository {
    suspend fun getEventPictures(): EventPicturesDataResp
    suspend fun getPromotions(): Resource<Promotions>
    suspend fun getStories(): Resource<Stories>
    suspend fun getCategories(): Resource<Categories>
    suspend fun getSectionCards(): List<SectionCardResp>
    /**
     * The token is passed in explicitly, so the caller must supply it.
     */
    suspend fun getUser(token: String): Resource<User>
    suspend fun sendPushToken(pushToken: String)

    suspend fun getAnimation(): Resource<Animation>
    suspend fun getAnimationActualDate(): Resource<AnimationActualDateResponse>
}
