/*
 * Request body holding a push token and a platform, which Gson writes under snake_case keys.
 */
package com.dorlatro.android.data.model.request

import com.google.gson.annotations.SerializedName

data class PushTokenRequest(
    @SerializedName("push_token")
    val pushToken: String,
    @SerializedName("platform")
    val platform: String
)
