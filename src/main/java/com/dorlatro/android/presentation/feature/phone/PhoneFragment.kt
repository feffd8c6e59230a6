/*
 * Runs the phone-entry screen. The user types a ten-digit number through an input mask, ticks the
 * privacy checkbox and taps Next to ask PhoneViewModel for a phone-call verification.
 * checkIsEnabledBtn is the one rule for enabling Next, and the text watcher and checkbox listener
 * re-run it. Each tap then starts a fresh collector of statePhoneVerification, tied to the view
 * lifecycle, which disables the button while loading and navigates to the SMS code screen with the
 * masked number.
 */
package com.dorlatro.android.presentation.feature.phone

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dorlatro.android.R
import com.dorlatro.android.databinding.FragmentPhoneBinding
import com.dorlatro.android.presentation.extension.hideKeyboard
import com.dorlatro.android.presentation.extension.safeNavigationTo
import com.dorlatro.android.presentation.extension.showKeyboard
import com.dorlatro.android.presentation.model.CurrencyEvent
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job

@AndroidEntryPoint
class PhoneFragment : Hilt_PhoneFragment() {

    private var _binding: FragmentPhoneBinding? = null
    /**
     * Non-null view of the binding; it throws while _binding is null, so read it only after
     * onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment through viewModels(), so it outlives configuration changes but not
     * the fragment itself.
     */
    private val phoneViewModel: PhoneViewModel by viewModels()

    /** The collector of the last tap; a new tap replaces it. */
    private var verificationJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configWindowParameters()
        // The mask watcher is attached before initActions adds the enabling watcher. The next call
        // runs the rule once, so Next starts disabled for an empty field.
        addMaskTextWatcher()
        checkIsEnabledBtn()
        initActions()
    }

    private fun initActions() {
        // Focus and the keyboard are posted to the field's queue and run 300 ms later rather than
        // during view creation.
        binding.inputPhone.postDelayed({
            binding.inputPhone.requestFocus()
            showKeyboard(binding.root.context, binding.inputPhone)
        }, 300)

        binding.inputPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Every edit, including text rewritten by the mask listener, re-evaluates whether Next
            // may be enabled.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkIsEnabledBtn()
            }

        })

        binding.agreePrivacyPolicy.setOnCheckedChangeListener { _, _ ->
            checkIsEnabledBtn()
        }

        binding.btnPrivacyPolicy.setOnClickListener {
            findNavController().navigate(R.id.action_phoneFragment_to_privacyPolicyFragment)
        }

        binding.btnNextPhone.setOnClickListener {
            getStateVerification()
        }

        binding.containerPhone.setOnClickListener {
            hideKeyboard(requireContext(), binding.containerPhone)
            binding.containerPhone.clearFocus()
        }
        binding.btnBackPhone.setOnClickListener {
            hideKeyboard(binding.root.context, binding.btnBackPhone)
            // Popping the back stack waits 150 ms after the request to hide the keyboard.
            binding.btnBackPhone.postDelayed({
                findNavController().popBackStack()
            }, 150)
        }
    }

    private fun getStateVerification() {
        // Sends "+7" followed by the masked text, e.g. "+7(912) 345-67-89". The request goes out
        // before the previous collector is cancelled.
        phoneViewModel.phoneVerification("+7" + binding.inputPhone.text, VerificationType.PhoneCall)
        // Cancelling the earlier collector leaves a single subscriber, so repeated taps do not
        // each react to the same event.
        verificationJob?.cancel()
        // launchWhenStarted pauses collection while the view is below STARTED, and the scope ends
        // with the view lifecycle.
        verificationJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            phoneViewModel.statePhoneVerification.collect { event ->
                when (event) {
                    is CurrencyEvent.Failure -> {
                        binding.btnNextPhone.isEnabled = true
                        // The SMS screen receives the masked text without the "+7" prefix.
                        val actionNavigation =
                            PhoneFragmentDirections.actionPhoneFragmentToSmsCodeFragment(
                                phone = binding.inputPhone.text.toString()
                            )
                        safeNavigationTo(actionNavigation)
                    }
                    is CurrencyEvent.Success -> {
                        binding.btnNextPhone.isEnabled = true
                        val actionNavigation =
                            PhoneFragmentDirections.actionPhoneFragmentToSmsCodeFragment(
                                phone = binding.inputPhone.text.toString()
                            )
                        safeNavigationTo(actionNavigation)
                    }
                    is CurrencyEvent.Loading -> {
                        // Next stays disabled while loading, so it can't be tapped again until a
                        // result arrives. Other events are ignored.
                        binding.btnNextPhone.isEnabled = false
                    }
                    else -> {}
                }
            }
        }
    }

    // A fully masked number "(000) 000-00-00" is 15 characters long
    private fun checkIsEnabledBtn() {
        // Both conditions must hold. For example, "(912) 345-67" is only 12 characters, so Next
        // stays off even with the box ticked.
        binding.btnNextPhone.isEnabled =
            binding.agreePrivacyPolicy.isChecked && binding.inputPhone.text?.length == 15
    }

    private fun addMaskTextWatcher() {
        val formats = listOf("([000]) [000]-[00]-[00]")
        // Each "[0]" is a digit slot. The single affine format equals the primary one, so the
        // PREFIX strategy has no alternative format to pick.
        val listener = MaskedTextChangedListener(
            primaryFormat = "([000]) [000]-[00]-[00]",
            affineFormats = formats,
            affinityCalculationStrategy = AffinityCalculationStrategy.PREFIX,
            autocomplete = false,
            field = binding.inputPhone,
        )
        binding.inputPhone.addTextChangedListener(listener)
    }

    private fun configWindowParameters() {
        // Does nothing when the fragment has no activity. Assigning systemUiVisibility replaces
        // all other flags with the light status bar flag alone, and ADJUST_RESIZE lets the layout
        // shrink for the keyboard.
        activity?.window?.let { window ->
            window.navigationBarColor = resources.getColor(R.color.bottomSheetBackground)
            window.statusBarColor = resources.getColor(R.color.bottomSheetBackground)
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

}
