/*
 * Supplies app-wide objects to Hilt from the singleton component, so each @Singleton binding is
 * built once per process and shared. The remote ApiServices is a Retrofit client over OkHttp whose
 * interceptors read Preferences. A second ApiServices comes from ApiServicesMock. The
 * @Api(ApiVariant) qualifier tells the two apart, and each repository declares which variant it
 * needs, some taking both. Every binding here is a singleton except DateFormatter.
 */
package com.dorlatro.android.di

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.dorlatro.android.BuildConfig
import com.dorlatro.android.data.network.AuthorizationInterceptor
import com.dorlatro.android.data.network.GeneralInterceptor
import com.dorlatro.android.data.repository.CodeRepository
import com.dorlatro.android.data.repository.ConnectivityRepository
import com.dorlatro.android.data.repository.ConnectivityRepositoryImpl
import com.dorlatro.android.data.repository.CouponRepository
import com.dorlatro.android.data.repository.DefaultCodeRepository
import com.dorlatro.android.data.repository.DefaultCouponRepository
import com.dorlatro.android.data.repository.DefaultHomeRepository
import com.dorlatro.android.data.repository.DefaultPhoneRepository
import com.dorlatro.android.data.repository.DefaultPlaceRepository
import com.dorlatro.android.data.repository.DefaultProductRepository
import com.dorlatro.android.data.repository.DefaultProfileRepository
import com.dorlatro.android.data.repository.DefaultRegistrationRepository
import com.dorlatro.android.data.repository.HomeRepository
import com.dorlatro.android.data.repository.OrderRepository
import com.dorlatro.android.data.repository.OrderRepositoryImpl
import com.dorlatro.android.data.repository.PhoneRepository
import com.dorlatro.android.data.repository.PlaceRepository
import com.dorlatro.android.data.repository.ProductRepository
import com.dorlatro.android.data.repository.ProfileRepository
import com.dorlatro.android.data.repository.RegistrationRepository
import com.dorlatro.android.data.source.ApiServices
import com.dorlatro.android.data.source.ApiServicesMock
import com.dorlatro.android.di.annotation.Api
import com.dorlatro.android.di.annotation.ApiVariant
import com.dorlatro.android.presentation.feature.push.NotificationManager
import com.dorlatro.android.presentation.feature.push.NotificationManagerImpl
import com.dorlatro.android.presentation.feature.push.Preferences
import com.dorlatro.android.presentation.model.DispatcherProvider
import com.dorlatro.android.presentation.util.formatter.DateFormatter
import com.dorlatro.android.presentation.util.formatter.DateFormatterImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Read once, when the singleton remote client is first built; changing the system property
     * afterwards does not affect that instance.
     */
    private const val API_URL_PROPERTY = "dorlatro.api.url"
    private const val API_URL = "https://mobile.cafe.example"

    /**
     * Both ApiServices bindings in this module carry a qualifier, so an injection site must name
     * Remote or Mock to receive one of them.
     */
    @Api(ApiVariant.Remote)
    @Provides
    @Singleton
    fun provideRemoteApi(
        @ApplicationContext context: Context,
        preferences: Preferences
    ): ApiServices {
        // OkHttp runs application interceptors in the order they are added, so
        // AuthorizationInterceptor sees the request after GeneralInterceptor has handled it.
        val httpBuilder = OkHttpClient.Builder()
            .addInterceptor(GeneralInterceptor())
            .addInterceptor(AuthorizationInterceptor(preferences))

        // In debug builds, BODY level writes the headers and full bodies of every request and
        // response to Logcat under the "NetworkCall" tag; release builds log nothing.
        val logger = HttpLoggingInterceptor { Log.d("NetworkCall", it) }
            .apply {
                level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY
                else HttpLoggingInterceptor.Level.NONE
            }

        // As network interceptors, the logger and Chucker see each request after both application
        // interceptors have changed it, and they also see redirect and retry hops. The logger runs
        // before Chucker on the way out.
        val client = httpBuilder
            .addNetworkInterceptor(logger)
            .addNetworkInterceptor(ChuckerInterceptor.Builder(context).build())
            .build()

        // The base URL is host-only by default; if a path is ever added, Retrofit requires it to
        // end with "/". The system property dorlatro.api.url replaces the production address.
        return Retrofit.Builder()
            .baseUrl(System.getProperty(API_URL_PROPERTY, API_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(ApiServices::class.java)
    }

    /**
     * Needs no Context or Preferences, so resolving the mock never builds the HTTP stack.
     */
    @Api(ApiVariant.Mock)
    @Provides
    @Singleton
    fun provideMockApi(): ApiServices {
        return ApiServicesMock()
    }

    @Provides
    @Singleton
    fun provideDispatchers(): DispatcherProvider = object : DispatcherProvider {
        override val main: CoroutineDispatcher
            get() = Dispatchers.Main
        override val io: CoroutineDispatcher
            get() = Dispatchers.IO
        override val default: CoroutineDispatcher
            get() = Dispatchers.Default
        override val unconfined: CoroutineDispatcher
            get() = Dispatchers.Unconfined
    }

    @Provides
    @Singleton
    fun provideConnectivityManager(@ApplicationContext context: Context): ConnectivityManager? {
        // The `as?` cast yields null if the service is absent or of another type. That null is
        // passed to ConnectivityRepositoryImpl, which must cope with it.
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    /**
     * Hilt resolves ProfileRepository first; as both are singletons, this repository shares the
     * same ProfileRepository instance as every other injection site.
     */
    @Provides
    @Singleton
    fun provideHomeRepository(
        @Api(ApiVariant.Remote) api: ApiServices, profileRepository: ProfileRepository
    ): HomeRepository {
        return DefaultHomeRepository(api, profileRepository)
    }

    @Provides
    @Singleton
    fun provideProductRepository(@Api(ApiVariant.Remote) api: ApiServices): ProductRepository {
        return DefaultProductRepository(api)
    }

    @Provides
    @Singleton
    fun providePhoneRepository(@Api(ApiVariant.Remote) api: ApiServices): PhoneRepository {
        return DefaultPhoneRepository(api)
    }

    @Provides
    @Singleton
    fun provideCodeRepository(@Api(ApiVariant.Remote) api: ApiServices): CodeRepository {
        return DefaultCodeRepository(api)
    }

    @Provides
    @Singleton
    fun provideRegistrationRepository(@Api(ApiVariant.Remote) api: ApiServices): RegistrationRepository {
        return DefaultRegistrationRepository(api)
    }

    /**
     * Receives both the remote and the mock services; DefaultPlaceRepository decides which calls
     * go to which.
     */
    @Provides
    @Singleton
    fun provideMapsRepository(
        @Api(ApiVariant.Remote) api: ApiServices, @Api(ApiVariant.Mock) apiMock: ApiServices
    ): PlaceRepository {
        return DefaultPlaceRepository(api, apiMock)
    }

    @Provides
    @Singleton
    fun provideProfileRepository(@Api(ApiVariant.Remote) api: ApiServices): ProfileRepository {
        return DefaultProfileRepository(api)
    }

    @Provides
    @Singleton
    fun provideConnectivityRepository(connectivityManager: ConnectivityManager?): ConnectivityRepository {
        return ConnectivityRepositoryImpl(connectivityManager)
    }

    /**
     * Dagger keys this binding on its return type, so the missing "provide" prefix does not change
     * how it is found.
     */
    @Provides
    @Singleton
    fun notificationManager(
        @Api(ApiVariant.Remote) api: ApiServices, dispatchers: DispatcherProvider
    ): NotificationManager {
        return NotificationManagerImpl(api, dispatchers)
    }

    @Provides
    @Singleton
    fun provideCouponRepository(
        @Api(ApiVariant.Mock) apiMock: ApiServices, @Api(ApiVariant.Remote) api: ApiServices,
        dateFormatter: DateFormatter
    ): CouponRepository {
        // Mock comes first and remote second. Both have the type ApiServices, so swapping them
        // would still compile but send calls to the wrong backend.
        return DefaultCouponRepository(apiMock, api, dateFormatter)
    }

    @Provides
    @Singleton
    fun provideOrderRepository(
        @Api(ApiVariant.Mock) apiMock: ApiServices,
        @Api(ApiVariant.Remote) api: ApiServices,
        dateFormatter: DateFormatter
    ): OrderRepository {
        // Same argument order as the coupon repository: mock first, then remote. A swap would
        // still compile.
        return OrderRepositoryImpl(apiMock, api, dateFormatter)
    }

    @Provides
    fun provideDateFormatter(): DateFormatter {
        return DateFormatterImpl()
    }

    /**
     * Created from the application context and shared with the AuthorizationInterceptor inside the
     * remote client.
     */
    @Provides
    @Singleton
    fun getPreferences(@ApplicationContext context: Context): Preferences {
        return Preferences(context)
    }
}
