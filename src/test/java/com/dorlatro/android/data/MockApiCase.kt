/*
 * Gives each data-layer test a MockWebServer, a Preferences over the Robolectric application, and
 * an ApiServices whose base URL is that server. Tests queue replies with reply before calling the
 * api, then read what was sent with taken, one request per call in arrival order. The server is
 * shut down after every test.
 */
package com.dorlatro.android.data

import com.dorlatro.android.data.network.AuthorizationInterceptor
import com.dorlatro.android.data.network.GeneralInterceptor
import com.dorlatro.android.data.source.ApiServices
import com.dorlatro.android.presentation.feature.push.Preferences
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Base of the data-layer tests: a MockWebServer on localhost and ApiServices built against it as
 * AppModule.provideRemoteApi builds it (GeneralInterceptor, then AuthorizationInterceptor).
 */
@RunWith(RobolectricTestRunner::class)
abstract class MockApiCase {
    /**
     * Started in the initializer, so its URL is already known when api builds the base URL.
     */
    val server = MockWebServer().apply { start() }

    /**
     * A getter, so each read builds a new Preferences over the same application.
     */
    val preferences get() = Preferences(RuntimeEnvironment.getApplication())

    /**
     * Lazy, so the client is built on first use, after the test has had a chance to store values
     * such as a token.
     */
    val api: ApiServices by lazy {
        Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(GeneralInterceptor())
                    .addInterceptor(AuthorizationInterceptor(preferences))
                    .build()
            )
            .build()
            .create(ApiServices::class.java)
    }

    @After
    fun stopServer() = server.shutdown()

    fun reply(code: Int, body: String = "") =
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    /**
     * Waits up to five seconds for the next recorded request. On a timeout takeRequest returns
     * null, and the !! turns that into a failure of the test.
     */
    fun taken(): RecordedRequest = server.takeRequest(5, TimeUnit.SECONDS)!!
}
