/*
 * Exposes the invite code as a StateFlow, read once from the SavedStateHandle under "inviteCode",
 * the same key FriendInvitationFragmentArgs writes. The value is null when that key is absent.
 */
package com.dorlatro.android.presentation.feature.friendinvitation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

class FriendInvitationViewModel
    @Inject
    constructor(
        savedStateHandle: SavedStateHandle,
    ) : ViewModel() {
        private val _inviteCodeFlow: MutableStateFlow<String?> =
            MutableStateFlow(
                value = savedStateHandle.get<String>("inviteCode"),
            )
        val inviteCodeFlow: MutableStateFlow<String?> = _inviteCodeFlow
    }
