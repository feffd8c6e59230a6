/*
 * Handles account removal and logout for the profile screen. removeUser runs on the IO dispatcher,
 * sets stateRemoveUser to Loading, clears the push token, then calls the repository and maps the
 * returned Resource to Failure or Success. onLogout only clears the token. Observers read the
 * read-only StateFlow, which starts as Empty.
 */
package com.dorlatro.android.presentation.feature.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorlatro.android.data.model.Resource
import com.dorlatro.android.data.repository.ProfileRepository
import com.dorlatro.android.presentation.feature.push.NotificationManager
import com.dorlatro.android.presentation.model.CurrencyEvent
import com.dorlatro.android.presentation.model.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ProfileViewModel @Inject constructor(
  private val repository: ProfileRepository,
  private val dispatchers: DispatcherProvider,
  private val notificationManager: NotificationManager
) : ViewModel() {

  private val _stateRemoveUser: MutableStateFlow<CurrencyEvent> =
    MutableStateFlow(CurrencyEvent.Empty)
  val stateRemoveUser: StateFlow<CurrencyEvent> get() = _stateRemoveUser

  fun removeUser(token: String) {
    viewModelScope.launch(dispatchers.io) {
      _stateRemoveUser.value = CurrencyEvent.Loading
      // The token is cleared before the removal request, whatever its outcome, so a failed removal
      // still leaves the token cleared.
      clearPushToken(token)

      // toString turns the success message into text; if that message is null, the text is "null".
      when (val response = repository.removeUser()) {
        is Resource.Error ->
          _stateRemoveUser.value = CurrencyEvent.Failure(response.message)
        is Resource.Success ->
          _stateRemoveUser.value = CurrencyEvent.Success(
            response.data.message.toString()
          )
      }
    }
  }

  fun onLogout(token: String) {
    clearPushToken(token)
  }

  /**
   * The removal and logout paths both go through this method.
   */
  private fun clearPushToken(token: String) {
    notificationManager.onClearToken(token)
  }

}
