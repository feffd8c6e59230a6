/*
 * Runs the registration screen. The phone field is prefilled from the navigation arguments, and
 * masks format the phone and birth date fields. The next button is enabled only while the name,
 * surname and birth date fields have text. A tap on next builds a Registration, passes it to
 * RegistrationViewModel and collects its state: Loading disables the button, Failure shows a
 * snackbar, and Success saves the returned token and navigates home. The gender value is shared
 * between the two gender click listeners and the next button's handler.
 */
package com.dorlatro.android.presentation.feature.registration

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
import androidx.navigation.fragment.navArgs
import com.dorlatro.android.R
import com.dorlatro.android.data.model.Registration
import com.dorlatro.android.databinding.FragmentRegistrationBinding
import com.dorlatro.android.presentation.extension.hideKeyboard
import com.dorlatro.android.presentation.extension.safeNavigationTo
import com.dorlatro.android.presentation.extension.showKeyboard
import com.dorlatro.android.presentation.extension.showSnackbar
import com.dorlatro.android.presentation.feature.push.Preferences
import com.dorlatro.android.presentation.model.CurrencyEvent
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job

@AndroidEntryPoint
class RegistrationFragment : Hilt_RegistrationFragment() {

    private var _binding: FragmentRegistrationBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    internal val binding get() = _binding!!
    internal val registrationViewModel by viewModels<RegistrationViewModel>()

    private val args: RegistrationFragmentArgs by navArgs()

    /**
     * Starts as "male" to match the checked genderM box set in initActions; the gender click
     * listeners overwrite it.
     */
    private var gender = "male"

    /** The collector of the last tap on next; a new tap replaces it. */
    private var registrationJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRegistrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configWindowParameters()
        // The masks are attached before initFields, so the phone text set from args passes through
        // the phone mask's listener.
        addMaskPhoneNumber()
        addMaskBirthDate()
        initFields()
        initActions()
    }

    private fun initFields() {
        binding.inputPhone.setText(args.phone)
    }

    private fun initActions() {

        // Posts the focus request and keyboard 300 ms later on the field's message queue instead
        // of running them during onViewCreated.
        binding.inputName.postDelayed({
            binding.inputName.requestFocus()
            showKeyboard(binding.root.context, binding.inputName)
        }, 300)

        // This and the next two watchers each rerun checkData on every edit, so the button state
        // follows the latest text of all three fields.
        binding.inputName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkData()
            }

            override fun afterTextChanged(s: Editable) {}

        })

        binding.inputSurname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkData()
            }

            override fun afterTextChanged(s: Editable) {}

        })

        // This field also carries the date mask listener added in addMaskBirthDate, so two
        // watchers react to each edit.
        binding.inputDateBird.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkData()
            }

            override fun afterTextChanged(s: Editable) {}

        })

        // The initial checked and enabled state matches the "male" default in gender.
        binding.genderM.isChecked = true
        binding.genderMContainer.isEnabled = true
        binding.genderWContainer.isEnabled = false

        // Each listener sets both boxes, so exactly one stays checked and only the chosen
        // container is enabled.
        binding.genderM.setOnClickListener {
            gender = "male"
            binding.genderM.isChecked = true
            binding.genderW.isChecked = false
            binding.genderMContainer.isEnabled = true
            binding.genderWContainer.isEnabled = false
        }

        binding.genderW.setOnClickListener {
            gender = "female"
            binding.genderW.isChecked = true
            binding.genderM.isChecked = false
            binding.genderWContainer.isEnabled = true
            binding.genderMContainer.isEnabled = false
        }

        // Tapping the background hides the keyboard and removes focus from whichever field had it.
        binding.containerRegistration.setOnClickListener {
            hideKeyboard(requireContext(), binding.containerRegistration)
            binding.containerRegistration.clearFocus()
        }

        binding.btnNextRegistration.setOnClickListener {

            hideKeyboard(requireContext(), binding.containerRegistration)

            // Arguments are positional: name, surname, birth date, gender, phone, invite code; the
            // phone is the masked text, for example "+7 (912) 345-67-89", and the invite code may
            // be empty.
            getStateRegistration(
                Registration(
                    binding.inputName.text.toString(),
                    binding.inputSurname.text.toString(),
                    binding.inputDateBird.text.toString(),
                    gender,
                    binding.inputPhone.text.toString(),
                    binding.inputInviteCode.text.toString()
                )
            )

        }

        binding.btnBackRegistration.setOnClickListener {
            // Pops this screen off the back stack and returns to the previous destination.
            findNavController().popBackStack()
        }

    }

    private fun getStateRegistration(body: Registration) {

        // Starts the request before the collector below is launched.
        registrationViewModel.registration(body)

        // Every tap on the button calls this. Each tap replaces the previous tap's collector with
        // its own, which runs while the view is started.
        registrationJob?.cancel()
        registrationJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {

            // Collection is suspended while the view is below STARTED and ends when the view's
            // lifecycle is destroyed.
            registrationViewModel.stateRegistration.collect { event ->

                when (event) {

                    is CurrencyEvent.Success -> {
                        // Re-enables the button before the token is saved and the screen navigates
                        // home.
                        binding.btnNextRegistration.isEnabled = true
                        Preferences(requireContext())
                            .saveToken(
                                registrationViewModel.registrationResponse.value.data?.token.toString()
                            )
                        safeNavigationTo(
                            RegistrationFragmentDirections
                                .actionRegistrationFragmentToHomeFragment()
                        )
                    }

                    is CurrencyEvent.Failure -> {
                        binding.btnNextRegistration.isEnabled = true
                        showSnackbar(binding.root, event.errorText)
                    }

                    is CurrencyEvent.Loading -> {
                        // Keeps the button disabled until a Success or Failure event arrives, so
                        // repeated taps are blocked while a request is in flight.
                        binding.btnNextRegistration.isEnabled = false
                    }

                    else -> Unit
                }

            }

        }

    }

    /**
     * Phone and invite code are not checked, and whitespace counts as content. For example, name
     * "A", surname "B" and birth date "0" enable the button, while an empty surname disables it.
     */
    private fun checkData() {
        binding.btnNextRegistration.isEnabled =
            binding.inputName.text.toString().isNotEmpty() &&
            binding.inputSurname.text.toString().isNotEmpty() &&
            binding.inputDateBird.text.toString().isNotEmpty()

    }

    /**
     * With PREFIX affinity, text that starts with 8 matches the second format better than the +7
     * primary format, so it keeps its leading 8. Otherwise the +7 format applies.
     */
    private fun addMaskPhoneNumber() {
        val affineFormats: MutableList<String> = ArrayList()
        affineFormats.add("+7 ([000]) [000]-[00]-[00]")
        affineFormats.add("8 ([000]) [000]-[00]-[00]")
        val listener = MaskedTextChangedListener(
            primaryFormat = "+7 ([000]) [000]-[00]-[00]",
            affineFormats = affineFormats,
            affinityCalculationStrategy = AffinityCalculationStrategy.PREFIX,
            autocomplete = false,
            field = binding.inputPhone,
            valueListener = null
        )
        binding.inputPhone.addTextChangedListener(listener)
    }

    private fun addMaskBirthDate() {
        // In this mask, 0 marks a required digit, 9 an optional digit, and {.} a literal dot kept
        // in the value. Typing 01021990 shows "01.02.1990".
        val listener = MaskedTextChangedListener(
            "[00]{.}[00]{.}[9900]",
            binding.inputDateBird
        )
        binding.inputDateBird.addTextChangedListener(listener)
    }

    /**
     * These settings apply to the whole activity window. SOFT_INPUT_ADJUST_RESIZE resizes the
     * layout rather than panning it when the keyboard opens.
     */
    private fun configWindowParameters() {
        activity?.window?.apply {
            navigationBarColor = resources.getColor(R.color.bottomSheetBackground)
            statusBarColor = resources.getColor(R.color.bottomSheetBackground)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

}
