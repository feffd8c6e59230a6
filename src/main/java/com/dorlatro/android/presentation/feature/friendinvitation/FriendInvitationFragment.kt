/*
 * Shows an invite code, lets the user copy it to the clipboard, and offers a back button that pops
 * the navigation stack. onCreateView inflates the binding. onViewCreated then wires the click
 * handlers and starts collecting the view model's code flow. The copy handler and the collector
 * both read that same StateFlow.
 */
package com.dorlatro.android.presentation.feature.friendinvitation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.dorlatro.android.R
import com.dorlatro.android.databinding.FragmentFriendInvitationBinding

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Fragment for sharing invite code with a friend/other user.
 */
class FriendInvitationFragment : Fragment() {
    private val viewModel: FriendInvitationViewModel by viewModels()
    /**
     * Nullable so it can be cleared in onDestroy. Every use goes through safe calls, so handlers
     * and the collector do nothing once it is null.
     */
    private var binding: FragmentFriendInvitationBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentFriendInvitationBinding.inflate(layoutInflater, container, false)

        return requireNotNull(binding).root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        initListeners()
        observeViewModel()
    }

    private fun initListeners() {
        binding?.btnBack?.setOnClickListener {
            findNavController().popBackStack()
        }
        // The clip takes the raw flow value at click time, not the grouped text shown on screen.
        binding?.ivCopy?.setOnClickListener {
            val clipboard =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE)
                    as ClipboardManager
            val clipData =
                ClipData.newPlainText(
                    getString(R.string.friend_invitation_invite_code_label),
                    viewModel.inviteCodeFlow.value,
                )
            clipboard.setPrimaryClip(clipData)
            Toast.makeText(
                requireContext(),
                getString(R.string.friend_invitation_invite_code_copied),
                Toast.LENGTH_LONG,
            ).show()
        }
    }

    private fun observeViewModel() {
        // Runs in the view lifecycle scope, so collection ends with the view. A StateFlow emits
        // its current value first, so the text is filled straight away.
        viewModel.inviteCodeFlow
            .onEach { inviteCode ->
                val tvCodeValue =
                    binding
                        ?.tvCodeValue

                // Only a 9-character code is displayed, split into three groups of three. For
                // example, "ABCDEFGHI" passes "ABC", "DEF" and "GHI" to the format string. A null
                // code or any other length leaves the text untouched.
                if (inviteCode?.length == 9) {
                    tvCodeValue?.text =
                        getString(
                            R.string.friend_invitation_invite_code_format,
                            inviteCode.take(3),
                            inviteCode.subSequence(3, 6),
                            inviteCode.takeLast(3),
                        )
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroy() {
        binding = null

        super.onDestroy()
    }
}
