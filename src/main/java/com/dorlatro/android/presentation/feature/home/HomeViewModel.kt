/*
 * Loads and holds the data for a home screen: stories, categories, promotions, section cards, an
 * event picture, the user, a cached animation and a time-of-day greeting, each exposed as a
 * StateFlow or a channel-backed flow for the UI to collect. Construction starts three flows in
 * viewModelScope: a user fetch that also forwards a changed push token, an animation check that
 * reuses or refetches by comparing dates, and the home-data chain. Each repository load sets its
 * CurrencyEvent state to Loading and then Success or Failure, and puts the payload into a separate
 * flow. refreshUserData reruns the user fetch and the home loads between true and false signals on
 * isAnimationActive. When the user request fails, a card number saved in Preferences keeps the
 * profile visible.
 */
package com.dorlatro.android.presentation.feature.home

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorlatro.android.data.model.Categories
import com.dorlatro.android.data.model.Promotions
import com.dorlatro.android.data.model.Resource
import com.dorlatro.android.data.model.Stories
import com.dorlatro.android.data.model.User
import com.dorlatro.android.data.model.response.toModel
import com.dorlatro.android.data.model.response.type.HomeSectionTypes
import com.dorlatro.android.data.repository.ConnectivityRepository
import com.dorlatro.android.data.repository.HomeRepository
import com.dorlatro.android.domain.Card
import com.dorlatro.android.domain.UserData
import com.dorlatro.android.domain.UserRelations
import com.dorlatro.android.presentation.extension.startActivity
import com.dorlatro.android.presentation.feature.push.NotificationManager
import com.dorlatro.android.presentation.feature.push.Preferences
import com.dorlatro.android.presentation.model.CurrencyEvent
import com.dorlatro.android.presentation.model.DispatcherProvider
import com.dorlatro.android.presentation.model.EventPictureModel
import com.dorlatro.android.presentation.model.SectionCardModel
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Application supplies the context for Preferences and the Play Services check;
 * ConnectivityRepository feeds only the VPN state.
 */
class HomeViewModel @Inject constructor(
    application: Application,
    connectivityRepository: ConnectivityRepository,
    private val repository: HomeRepository,
    dispatchers: DispatcherProvider,
    private val notificationManager: NotificationManager
) : ViewModel() {

    /**
     * The application context outlives any activity, so holding it here does not keep a screen
     * alive.
     */
    private val context = application.applicationContext
    private val preferences: Preferences = Preferences(context)

    /**
     * SharingStarted.Eagerly starts collecting at construction, so the value is false until the
     * connectivity flow first emits.
     */
    val isVPNActiveState = connectivityRepository.isVpnActiveFlow().stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Status only: Empty until the first load, then Loading, then Success with the server message
     * or Failure with the error message; the stories themselves go to _stories.
     */
    private val _stateStories = MutableStateFlow<CurrencyEvent>(CurrencyEvent.Empty)
    val stateStories: StateFlow<CurrencyEvent> get() = _stateStories

    private val _stateCategories = MutableStateFlow<CurrencyEvent>(CurrencyEvent.Empty)
    val stateCategories: StateFlow<CurrencyEvent> get() = _stateCategories

    private val _statePromotions = MutableStateFlow<CurrencyEvent>(CurrencyEvent.Empty)
    val statePromotions: StateFlow<CurrencyEvent> get() = _statePromotions

    private val _stateUser = MutableStateFlow<CurrencyEvent>(CurrencyEvent.Empty)
    val stateUser: StateFlow<CurrencyEvent> get() = _stateUser

    /**
     * Stays empty when neither the cache nor a fetch yields an animation.
     */
    private val _animation = MutableStateFlow("")
    val animation: StateFlow<String> get() = _animation

    private val _stories = MutableStateFlow(Stories())
    val stories: StateFlow<Stories> get() = _stories

    private val _categories = MutableStateFlow(Categories())
    val categories: StateFlow<Categories> get() = _categories

    private val _promotions = MutableStateFlow(Promotions())
    val promotions: StateFlow<Promotions> get() = _promotions

    private val _user = MutableStateFlow(User())
    val user: StateFlow<User> get() = _user

    /**
     * BUFFERED lets send return without waiting for a collector; receiveAsFlow hands each value to
     * a single collector and does not replay it to later ones.
     */
    private val _showProfileMenuIcon = Channel<Boolean>(Channel.BUFFERED)
    val showProfileMenuIcon = _showProfileMenuIcon.receiveAsFlow()

    /**
     * Set true when refreshUserData starts and false when it finishes.
     */
    private val _isAnimationActive = Channel<Boolean>(Channel.BUFFERED)
    val isAnimationActive = _isAnimationActive.receiveAsFlow()

    private val _time = MutableStateFlow("")
    val time: StateFlow<String> get() = _time

    /**
     * Null until a coupons section arrives; a failed fetch leaves the previous value in place.
     */
    private val _couponsSectionFlow = MutableStateFlow<SectionCardModel?>(null)
    val couponsSectionFlow: StateFlow<SectionCardModel?> = _couponsSectionFlow.asStateFlow()

    private val _inviteSectionFlow = MutableStateFlow<SectionCardModel?>(null)
    val inviteSectionFlow: StateFlow<SectionCardModel?> = _inviteSectionFlow.asStateFlow()

    private val _eventPictureFlow = MutableStateFlow<EventPictureModel?>(null)
    val eventPictureFlow: StateFlow<EventPictureModel?> = _eventPictureFlow.asStateFlow()

    /**
     * Cold flow: nothing runs until it is collected, and then the five loads run one after
     * another, each suspending until its response arrives.
     */
    private fun loadHomeData() = flow<Unit> {
        loadStories()
        loadCategories()
        loadPromotions()
        loadSectionCards()
        loadEventPictures()
    }

    /**
     * Sends true first, then fetches the user and the home data, then sends false, so the UI can
     * show progress for the whole refresh.
     */
    fun refreshUserData() {
        viewModelScope.launch {
            _isAnimationActive.send(true)
            getUserData(preferences.fetchToken())
            loadHomeData().collect()
            _isAnimationActive.send(false)
        }
    }

    /**
     * Decides from the user already held in _user, without a network call.
     */
    suspend fun checkUserAvailability() {
        if (_user.value.data != null) _showProfileMenuIcon.send(true)
        else _showProfileMenuIcon.send(false)
    }

    /**
     * Interleaves the first three digits of today's ddMMyyyy date with the last three characters
     * of the trimmed card number, date first. For a day of 05 in March the date digits are 050,
     * and with card ending 567 the result is 055607. A card number shorter than three characters
     * makes the index in the loop go out of range.
     */
    fun getCoffeeCode(cardNumber: String): String {
        var coffeeCode = ""
        val systemDate =
            SimpleDateFormat("dd.MM.yyyy", Locale("RU", "ru")).format(Date())
        // After the dots are removed, the first three digits are the two day digits plus the first
        // month digit.
        val dateSymbols = systemDate.replace(".", "").trim().substring(0, 3)
        val cardSymbols = cardNumber.trim().takeLast(3)
        for (s in 0..2) {
            coffeeCode += dateSymbols.toCharArray()[s]
            coffeeCode += cardSymbols.toCharArray()[s]
            Log.d("TAG", "coffeeCode: $coffeeCode")
        }
        Log.d(
            "TAG",
            "cardNumber: $cardNumber systemDate:$systemDate dateSymbols: $dateSymbols cardSymbols:$cardSymbols coffeeCode:$coffeeCode"
        )
        return coffeeCode
    }

    /**
     * Same inputs as getCoffeeCode in the opposite order, card character first: with date digits
     * 050 and card ending 567 the result is 506570.
     */
    fun getPointsCode(cardNumber: String): String {
        var pointsCode = ""
        val systemDate =
            SimpleDateFormat(
                "dd.MM.yyyy",
                Locale("RU", "ru")
            ).format(Date())
        val dateSymbols = systemDate.replace(".", "").trim().substring(0, 3)
        val cardSymbols = cardNumber.trim().takeLast(3)

        for (s in 0..2) {
            pointsCode += cardSymbols.toCharArray()[s]
            pointsCode += dateSymbols.toCharArray()[s]
            Log.d("TAG", "pointsCode: $pointsCode")
        }
        Log.d(
            "TAG",
            "cardNumber: $cardNumber systemDate:$systemDate dateSymbols: $dateSymbols cardSymbols:$cardSymbols pointsCode:$pointsCode"
        )
        return pointsCode
    }

    /**
     * Uses the caller's context, not the application context, to start the ACTION_VIEW activity.
     */
    fun openSocialMedia(socialMedia: SocialMedia, context: Context) {
        startActivity(socialMedia.link, Intent.ACTION_VIEW, context)
    }

    fun openSupportService(context: Context) {
        startActivity(SUPPORT_TELEGRAM_BOT_LINK, Intent.ACTION_VIEW, context)
    }

    /**
     * Does nothing when no auth token is saved, so the greeting in _time also stays empty in that
     * case. Otherwise it fetches the user, sets the greeting and, if the push token is flagged as
     * changed, passes the stored token to notificationManager. The flag is cleared even when no
     * stored push token exists.
     */
    private fun safeNewPushToken(): Flow<Unit> = flow {
        if (!preferences.checkToken()) return@flow
        getUserData(preferences.fetchToken())
        updateTimeOfDay()
        if (preferences.fetchPushTokenChanged()) {
            preferences.fetchPushToken()?.let { notificationManager.onNewToken(it) }
            preferences.savePushTokenChanged(false)
        }
    }

    /**
     * Refetches the animation when no date is stored, when the server date is unavailable, or when
     * the stored date is earlier than the server date; otherwise it uses the cached animation, or
     * an empty string if none is cached.
     */
    private fun loadAnimation(): Flow<Unit> = flow {
        val animationDate = preferences.fetchAnimationDate()
        val fetchAnimationActualDate = fetchAnimationActualDate()
        val newAnimation =
            if (animationDate.isNullOrEmpty() || fetchAnimationActualDate.isEmpty()) {
                loadAnimationFromRepositoryAndSaveInPreferences()
            } else {
                // A parse failure returns false, which keeps the cached animation.
                if (checkIfFirstDateIsBeforeSecondDate(animationDate, fetchAnimationActualDate)) {
                    loadAnimationFromRepositoryAndSaveInPreferences()
                } else {
                    preferences.fetchAnimation() ?: ""
                }
            }
        _animation.update { newAnimation }
    }

    /**
     * The two dates come in different formats: the stored one uses English day and month names
     * with a zone name, hence Locale.US, and the server one ends in a literal '.000000Z'.
     * LocalDateTime.parse keeps only the date and clock fields, so the zone is not part of the
     * comparison.
     */
    private fun checkIfFirstDateIsBeforeSecondDate(firstDate: String, secondDate: String): Boolean {
        return try {
            val formatter1 = DateTimeFormatter.ofPattern(DATE_TIME_PATTERN_1, Locale.US)
            val dateTime1 = LocalDateTime.parse(firstDate, formatter1)

            val formatter2 = DateTimeFormatter.ofPattern(DATE_TIME_PATTERN_2)
            val dateTime2 = LocalDateTime.parse(secondDate, formatter2)

            dateTime1.isBefore(dateTime2)
        } catch (e: Exception) {
            Log.e("DateTimeParseException", e.message ?: "exception")
            false
        }
    }

    /**
     * An empty string stands for an error or missing data, and loadAnimation treats it as a reason
     * to refetch.
     */
    private suspend fun fetchAnimationActualDate(): String {
        return when (val response = repository.getAnimationActualDate()) {
            is Resource.Success -> {
                response.data.data ?: ""
            }

            is Resource.Error -> ""
        }
    }

    /**
     * On success it stores the date and the animation, so the next loadAnimation compares the
     * server date against this date. On error it removes both, so the next launch fetches again
     * and _animation gets an empty string.
     */
    private suspend fun loadAnimationFromRepositoryAndSaveInPreferences(): String {
        return when (val fetchAnimation = repository.getAnimation()) {
            is Resource.Success -> {
                fetchAnimation.data.run {
                    preferences.saveAnimationDate(this.date ?: "")
                    preferences.saveAnimation(this.animation ?: "")
                    this.animation ?: ""
                }
            }
            is Resource.Error -> {
                preferences.removeAnimationDate()
                preferences.removeAnimation()
                ""
            }
        }
    }

    /**
     * Any result other than SUCCESS, such as missing, disabled or outdated services, counts as
     * unavailable.
     */
    private fun isGooglePlayServicesAvailable(): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context)
        return resultCode == ConnectionResult.SUCCESS
    }

    /**
     * Runs after every successful getUserData, including refreshes, so the token is sent each
     * time. await suspends on the Firebase task, and failures from it or from sendPushToken are
     * logged and not rethrown.
     */
    private suspend fun sendFirebasePushToken() {
        if (!isGooglePlayServicesAvailable()) {
            Log.w("PushTokenInfo", "Google Play Services are not available on this device")
            return
        }
        try {
            val token = FirebaseMessaging.getInstance().token.await()
            repository.sendPushToken(token)
            Log.d("PushTokenInfo", "Success fetching FCM token")
        } catch (e: Exception) {
            Log.e("PushTokenInfo", "Error fetching FCM token", e)
        }
    }

    /**
     * On success it stores the user, shows the profile icon, saves the card number and sends the
     * push token. On failure it falls back to the saved card number when one is present.
     */
    private suspend fun getUserData(token: String) {
        _stateUser.value = CurrencyEvent.Loading
        val userResponse = repository.getUser(token)

        when (userResponse) {
            is Resource.Success -> {
                _user.value = userResponse.data
                _showProfileMenuIcon.send(true)
                // Saves an empty string when the response has no card, so a card number saved
                // earlier does not carry over to a user without one.
                with(userResponse.data.data?.relations?.card) {
                    val cardNumber = this?.card_number
                    if (cardNumber != null) {
                        preferences.saveCardNumber(cardNumber)
                    } else {
                        preferences.saveCardNumber("")
                    }
                }
                _stateUser.value = CurrencyEvent.Success(userResponse.data.message.toString())
                sendFirebasePushToken()
            }
            is Resource.Error -> {
                // Fallback for a failed request: it keeps the current user and replaces only its
                // card number, or builds a user holding nothing but the card. The state is still
                // Success, carrying the error message, so the profile stays visible.
                if (preferences.checkCardNumber()) {
                    val cardNumber = preferences.fetchCardNumber()
                    val userWithUpdatedCardNumber =
                        if (_user.value.data != null) {
                            getUpdatedUserWithNewCardNumber(_user.value, cardNumber)
                        } else {
                            getUserWithNewCardNumber(cardNumber)
                        }
                    _user.value = userWithUpdatedCardNumber
                    _showProfileMenuIcon.send(true)
                    _stateUser.value = CurrencyEvent.Success(userResponse.message.toString())
                } else {
                    _stateUser.value = CurrencyEvent.Failure(userResponse.message.toString())
                }
            }
        }
    }

    /**
     * Nested copy; if data, relations or card is null, that level stays null and the card number
     * is not applied.
     */
    private fun getUpdatedUserWithNewCardNumber(user: User, cardNumber: String?): User {
        return user.copy(
            data = user.data?.copy(
                relations = user.data.relations?.copy(
                    card = user.data.relations.card?.copy(
                        card_number = cardNumber
                    )
                )
            )
        )
    }

    /**
     * All other fields keep their constructor defaults.
     */
    private fun getUserWithNewCardNumber(cardNumber: String?): User {
        return User(
            data = UserData(
                relations = UserRelations(
                    card = Card(card_number = cardNumber)
                )
            )
        )
    }

    /**
     * Uses the device's local clock.
     */
    private fun updateTimeOfDay() {
        val currentTime = LocalTime.now()
        // Each hour falls into exactly one range: 12 starts the day greeting and 18 the evening.
        _time.value = when (currentTime.hour) {
            in 0..5 -> "Доброй ночи,"
            in 6..11 -> "Доброе утро,"
            in 12..17 -> "Добрый день,"
            in 18..23 -> "Добрый вечер,"
            else -> ""
        }
    }

    /**
     * Status goes to _stateStories and the payload to _stories only on success, so a failure keeps
     * the earlier stories.
     */
    private suspend fun loadStories() {
        _stateStories.value = CurrencyEvent.Loading
        when (val response = repository.getStories()) {
            is Resource.Error -> _stateStories.value = CurrencyEvent.Failure(response.message)

            is Resource.Success -> {
                _stateStories.value = CurrencyEvent.Success(response.data?.message.toString())
                _stories.value = response.data
            }
        }
    }

    /**
     * emit on a MutableStateFlow sets the value like assignment, so these calls do not wait.
     */
    private suspend fun loadPromotions() {
        _statePromotions.value = CurrencyEvent.Loading
        when (val response = repository.getPromotions()) {
            is Resource.Error -> {
                _statePromotions.emit(CurrencyEvent.Failure(response.message))
            }

            is Resource.Success -> {
                _statePromotions.emit(CurrencyEvent.Success(response.data.message.toString()))
                _promotions.emit(response.data)
            }
        }
    }

    /**
     * A Throwable from the fetch ends the load and leaves both section flows unchanged. When the
     * list has no section of a type, that flow is set to null, clearing any earlier card; if a
     * type appears more than once, the first match is used.
     */
    private suspend fun loadSectionCards() {
        val response = try {
            repository.getSectionCards()
        } catch (_: Throwable) {
            return
        }

        _couponsSectionFlow.emit(
            response.firstOrNull { it.section == HomeSectionTypes.Coupons }?.toModel()
        )
        _inviteSectionFlow.emit(
            response.firstOrNull { it.section == HomeSectionTypes.Invite }?.toModel()
        )
    }

    /**
     * currentCup is used as an index into pictures: with 3 pictures, currentCup 2 shows the third
     * one, while currentCup 3 emits nothing and keeps the earlier picture.
     */
    private suspend fun loadEventPictures() {
        val response = try {
            repository.getEventPictures()
        } catch (_: Throwable) {
            return
        }

        if (response.pictures.size > response.currentCup) {
            _eventPictureFlow.emit(
                response.pictures[response.currentCup].toModel()
            )
        }

    }

    private suspend fun loadCategories() {
        _stateCategories.value = CurrencyEvent.Loading
        when (val response = repository.getCategories()) {
            is Resource.Error -> _stateCategories.value = CurrencyEvent.Failure(response.message)
            is Resource.Success -> {
                _stateCategories.value = CurrencyEvent.Success(response.data.message.toString())
                _categories.value = response.data
            }
        }
    }

    /**
     * DATE_TIME_PATTERN_1 parses the stored animation date and DATE_TIME_PATTERN_2 the server's
     * date.
     */
    companion object {
        private const val DATE_TIME_PATTERN_1 = "EEE, dd MMM yyyy HH:mm:ss zzz"
        private const val DATE_TIME_PATTERN_2 = "yyyy-MM-dd'T'HH:mm:ss'.000000Z'"
        private const val SUPPORT_TELEGRAM_BOT_LINK = "https://t.me/ExampleSupportBot"
    }

    /**
     * Placed after every property, so all flows and channels above exist before these collectors
     * start. The three flows run at the same time and are cancelled with viewModelScope, so the
     * home data does not wait for the user fetch.
     */
    init {
        safeNewPushToken().launchIn(viewModelScope)
        loadAnimation().launchIn(viewModelScope)
        loadHomeData().launchIn(viewModelScope)
    }

}
