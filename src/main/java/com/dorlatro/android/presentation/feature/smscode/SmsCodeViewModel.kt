/*
 * Drives the SMS code screen. codeVerification publishes Loading, sends the phone and code through
 * CodeRepository on the IO dispatcher, then publishes Failure or Success to stateCodeVerification
 * and stores any returned AuthResponse in codeResponse. phoneVerification hands the phone and
 * verification type to PhoneRepository without reporting a result. After a successful check,
 * onCodeVerificationSucceed passes the saved push token to NotificationManager.
 * createCountDownTimer builds a one-minute timer whose ticks update secondsLeftFlow and are
 * forwarded to the caller's callbacks.
 */
package com.dorlatro.android.presentation.feature.smscode

import android.app.Application
import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorlatro.android.data.model.AuthResponse
import com.dorlatro.android.data.model.Code
import com.dorlatro.android.data.model.Phone
import com.dorlatro.android.data.model.Resource
import com.dorlatro.android.data.repository.CodeRepository
import com.dorlatro.android.data.repository.PhoneRepository
import com.dorlatro.android.presentation.feature.phone.VerificationType
import com.dorlatro.android.presentation.feature.push.NotificationManager
import com.dorlatro.android.presentation.feature.push.Preferences
import com.dorlatro.android.presentation.model.CurrencyEvent
import com.dorlatro.android.presentation.model.DispatcherProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SmsCodeViewModel @Inject constructor(
    private val repository: CodeRepository,
    private val phoneRepository: PhoneRepository,
    private val dispatchers: DispatcherProvider,
    application: Application,
    private val notificationManager: NotificationManager,
) : ViewModel() {
    /**
     * The application context is kept rather than an Activity context, because the ViewModel can
     * outlive activities.
     */
    private val context: Context = application.applicationContext

    private val preferences: Preferences = Preferences(context)

    private val _stateCodeVerification = MutableStateFlow<CurrencyEvent>(CurrencyEvent.Empty)
    val stateCodeVerification: StateFlow<CurrencyEvent> = _stateCodeVerification

    private val _codeResponse = MutableStateFlow(AuthResponse())
    val codeResponse: StateFlow<AuthResponse> = _codeResponse

    /**
     * Starts at TIMER_MINUTES * SECONDS_IN_MINUTE = 1 * 60 = 60, so the full count shows before
     * the first tick.
     */
    private val _secondsLeftFlow = MutableStateFlow(TIMER_MINUTES * SECONDS_IN_MINUTE)
    val secondsLeftFlow: StateFlow<Long> = _secondsLeftFlow

    fun codeVerification(phone: String, code: String) {
        val codeRequest = Code(phone = phone, code = code)

        // Loading is set before the coroutine starts, so observers see it while the call runs and
        // a collector started right after this call does not see the previous result.
        _stateCodeVerification.value = CurrencyEvent.Loading
        viewModelScope.launch(dispatchers.io) {
            when (val result = repository.codeVerification(codeRequest)) {
                is Resource.Error -> _stateCodeVerification.value =
                    CurrencyEvent.Failure(result.message.toString())
                is Resource.Success -> {
                    // If data or its message is null, toString() yields the text "null" instead of
                    // failing.
                    _stateCodeVerification.value =
                        CurrencyEvent.Success(result.data?.message.toString())
                    // When data is null, codeResponse keeps its previous value.
                    result.data?.also { _codeResponse.value = it }
                }
            }
        }
    }

    fun phoneVerification(phone: String, verificationType: VerificationType) {
        val phoneRequest = Phone(phone = phone)

        // The repository result is discarded, so callers get no loading, success or failure signal
        // from this call.
        viewModelScope.launch(dispatchers.io) {
            phoneRepository.phoneVerification(phoneRequest, verificationType)
        }
    }

    fun onCodeVerificationSucceed() {
        val token = preferences.fetchPushToken()
        // Nothing is sent when no push token has been stored.
        token?.let {
            notificationManager.onNewToken(it)
        }
    }

    //    Creates a timer that runs the code in the lambda every second
    fun createCountDownTimer(
        onTick: (Long) -> Unit,
        onFinish: () -> Unit,
    ): CountDownTimer {
        // The timer is returned unstarted, so the caller must call start() and later cancel() it.
        // It runs for 60000 ms and ticks every 1000 ms.
        return object : CountDownTimer(
            /* millisInFuture = */ TimeUnit.MINUTES.toMillis(TIMER_MINUTES),
            /* countDownInterval = */ TimeUnit.SECONDS.toMillis(TIMER_INTERVAL_SECONDS)
        ) {
            override fun onTick(millisUntilFinished: Long) {
                // Keeps only the seconds within the current minute. For example, 45300 ms gives
                // toSeconds = 45, and 45 % 60 = 45.
                val seconds: Long =
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % SECONDS_IN_MINUTE

                _secondsLeftFlow.value = seconds
                // The callback receives the raw milliseconds, not the seconds value published
                // above.
                onTick.invoke(millisUntilFinished)
            }

            override fun onFinish() {
                onFinish.invoke()
            }
        }
    }

    companion object {
        private const val TIMER_MINUTES = 1L
        private const val TIMER_INTERVAL_SECONDS = 1L
        const val SECONDS_IN_MINUTE = 60L
    }
}
