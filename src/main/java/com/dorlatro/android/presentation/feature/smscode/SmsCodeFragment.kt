/*
 * Collects a four-digit code typed one digit per field, checks it through SmsCodeViewModel, and
 * moves on to home or registration depending on the result. On view creation the window is styled,
 * key and text listeners are wired to move focus between the four fields, the next button's state
 * is set, and a countdown from the view model is started. When the countdown ends, or when a check
 * fails early, the timer label becomes a resend-by-SMS link. Each tap on next starts a collector
 * on the view model's verification state, and that collector drives the button, the snackbar and
 * the navigation. The countdown is cancelled when the view is destroyed.
 */
package com.dorlatro.android.presentation.feature.smscode

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorlatro.android.R
import com.dorlatro.android.databinding.FragmentSmsCodeBinding
import com.dorlatro.android.presentation.extension.hideKeyboard
import com.dorlatro.android.presentation.extension.safeNavigationTo
import com.dorlatro.android.presentation.extension.showSnackbar
import com.dorlatro.android.presentation.feature.phone.VerificationType
import com.dorlatro.android.presentation.feature.push.Preferences
import com.dorlatro.android.presentation.model.CurrencyEvent
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job

@AndroidEntryPoint
class SmsCodeFragment : Hilt_SmsCodeFragment() {

    private val args: SmsCodeFragmentArgs by navArgs()
    private var _binding: FragmentSmsCodeBinding? = null
    /**
     * Throws if read before onCreateView sets _binding, so only view-lifetime code may use it.
     */
    private val binding get() = _binding!!
    private val codeViewModel: SmsCodeViewModel by viewModels()

    /**
     * Set to null once it is cancelled, either on destroy or on a failure. The Failure branch
     * tests for null so it resets the timer label only once.
     */
    private var countDownTimer: CountDownTimer? = null

    /** The collector of the last tap on next; a new tap replaces it. */
    private var codeVerificationJob: Job? = null

    /**
     * Minutes are not reduced, so they count whole minutes left. If SECONDS_IN_MINUTE is 60, then
     * 125000 ms gives 2 minutes and 125 % 60 = 5 seconds.
     */
    private val onTick: (millisUntilFinished: Long) -> Unit = { millisUntilFinished ->
        val second = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % SmsCodeViewModel.SECONDS_IN_MINUTE
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        binding.timer.text = requireContext().getString(
            R.string.timer,
            minutes,
            second
        )
    }
    /**
     * Enabling the label makes its click listener from prepareView active, which asks for the code
     * by SMS.
     */
    private val onFinish: () -> Unit = {
        binding.timer.text = requireContext().getString(R.string.send_sms)
        binding.timer.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSmsCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configWindowParameters()

        initKeyEvents()
        initListeners()
        // Runs after the listeners are attached; with the fields still empty it leaves next
        // disabled.
        checkIsEnabledBtn()
        initActions()
        // Runs last because it starts the countdown whose callbacks write to the binding.
        prepareView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown's callbacks write to this view; a recreated view starts its own countdown.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun prepareView() {
        binding.subtitle.text =
            requireContext().getString(R.string.last_four_digits_of_incoming_call)
        // Stays disabled until onFinish or the Failure branch enables it.
        binding.timer.isEnabled = false
        binding.timer.setOnClickListener {
            // Resend switches to VerificationType.Sms. The label is then hidden, so it can't be
            // tapped twice, and the subtitle changes to match.
            codeViewModel.phoneVerification(args.phone, verificationType = VerificationType.Sms)
            binding.timer.visibility = View.GONE
            binding.subtitle.text =
                requireContext().getString(R.string.it_was_sent_to_you_by_sms)
        }

        // The view model builds the timer, while this fragment owns starting and cancelling it.
        countDownTimer = codeViewModel.createCountDownTimer(
            onTick = onTick,
            onFinish = onFinish
        )
        countDownTimer?.start()

    }

    private fun initActions() {
        binding.btnBackSmsCode.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.btnNextSmsCode.setOnClickListener {
            // The code is the four fields joined in order, for example "1", "2", "3", "4" gives
            // "1234".
            getStateConfirmCode(
                args.phone,
                "${binding.inputCode1.text}${binding.inputCode2.text}${binding.inputCode3.text}${binding.inputCode4.text}"
            )
        }
        // Tapping the background hides the keyboard and drops focus from the digit fields.
        binding.containerSmsCode.setOnClickListener {
            hideKeyboard(requireContext(), binding.containerSmsCode)
            binding.containerSmsCode.clearFocus()
        }
    }


    /**
     * The request is fired first and the subscription is made afterwards. It is launched in the
     * view's lifecycle scope and only collects while the view is started.
     */
    private fun getStateConfirmCode(phone: String, code: String) {
        codeViewModel.codeVerification(
            phone,
            code
        )

        // Each tap would otherwise add another collector, and each collector would react and
        // navigate on the same event.
        codeVerificationJob?.cancel()
        codeVerificationJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            codeViewModel.stateCodeVerification.collect { event ->

                when (event) {
                    is CurrencyEvent.Success -> {
                        // The keyboard is hidden before leaving the screen.
                        hideKeyboard(binding.root.context, binding.inputCode4)
                        // Acts 300 ms later; the runnable reads binding and requireContext when it
                        // runs, not when it is posted.
                        binding.root.postDelayed({
                            binding.btnNextSmsCode.isEnabled = true
                            // A token decides the path. With a token it is saved, the view model
                            // is told, and the app goes home; with no token or no data it goes to
                            // registration with the same phone.
                            if (codeViewModel.codeResponse.value.data?.token != null) {
                                Preferences(requireContext()).saveToken(codeViewModel.codeResponse.value.data?.token!!)
                                codeViewModel.onCodeVerificationSucceed()
                                val action =
                                    SmsCodeFragmentDirections.actionSmsCodeFragmentToHomeFragment()
                                safeNavigationTo(action)
                            } else {
                                val action =
                                    SmsCodeFragmentDirections.actionSmsCodeFragmentToRegistrationFragment(
                                        args.phone
                                    )
                                safeNavigationTo(action)
                            }
                        }, 300)
                    }
                    is CurrencyEvent.Failure -> {
                        // A failure while time is still left ends the countdown early and offers
                        // resend at once, as onFinish would. Because countDownTimer is then null,
                        // later failures skip this.
                        if (codeViewModel.secondsLeftFlow.value > 0 && countDownTimer != null) {
                            countDownTimer?.cancel()
                            countDownTimer = null
                            binding.timer.text = requireContext().getString(R.string.send_sms)
                            binding.timer.isEnabled = true
                        }
                        binding.btnNextSmsCode.isEnabled = true
                        showSnackbar(binding.root, event.errorText)
                    }
                    is CurrencyEvent.Loading -> {
                        // Blocks repeated taps until Success or Failure enables the button again.
                        binding.btnNextSmsCode.isEnabled = false
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Enables next only when the joined text is exactly four characters long; "12" + "" + "3" +
     * "4" has length 4 only if no field is empty, so here it is 4 and one empty field gives 3.
     */
    private fun checkIsEnabledBtn() {
        binding.btnNextSmsCode.isEnabled =
            "${binding.inputCode1.text}${binding.inputCode2.text}${binding.inputCode3.text}${binding.inputCode4.text}".length == 4
    }

    /**
     * The fields form a focus chain, so typing moves forward and emptying a field moves back.
     * Every change also rechecks the button.
     */
    private fun initListeners() {
        binding.inputCode1.requestFocus()
        binding.inputCode1.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }


                override fun afterTextChanged(p0: Editable?) {
                    // The first field has nowhere to go back to, so any non-empty text moves focus
                    // to the second field.
                    if (p0 == null || p0.length != 0) binding.inputCode2.requestFocus()
                    checkIsEnabledBtn()
                }
            }
        )
        binding.inputCode2.addTextChangedListener(
            object : TextWatcher {

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    // Clearing this field sends focus back to the first one, and any text sends it
                    // forward to the third.
                    if (p0 != null && p0.length == 0) binding.inputCode1.requestFocus()
                    else binding.inputCode3.requestFocus()
                    checkIsEnabledBtn()

                }
            }
        )
        binding.inputCode3.addTextChangedListener(
            object : TextWatcher {

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    // The same rule one step later, between the second and fourth fields.
                    if (p0 != null && p0.length == 0) binding.inputCode2.requestFocus()
                    else binding.inputCode4.requestFocus()
                    checkIsEnabledBtn()

                }
            }
        )
        binding.inputCode4.addTextChangedListener(
            object : TextWatcher {

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }


                override fun afterTextChanged(p0: Editable?) {
                    // The last field never moves forward, so a typed digit keeps focus here for
                    // the tap on next.
                    if (p0 != null && p0.length == 0) binding.inputCode3.requestFocus()
                    checkIsEnabledBtn()
                }
            }
        )
    }

    /**
     * Delete clears the focused field, and the fields after the first also jump back one. The key
     * action isn't checked, so both down and up run this. Returning false lets default handling
     * continue.
     */
    private fun initKeyEvents() {
        binding.inputCode1.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) binding.inputCode1.text?.clear()
            false
        }
        binding.inputCode2.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                binding.inputCode2.text?.clear(); binding.inputCode1.requestFocus()
            }
            false
        }

        binding.inputCode3.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                binding.inputCode3.text?.clear(); binding.inputCode2.requestFocus()
            }
            false
        }
        binding.inputCode4.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                binding.inputCode4.text?.clear(); binding.inputCode3.requestFocus()
            }
            false
        }
    }

    /**
     * Changes the whole activity window, not just this screen. The light status bar flag is
     * assigned, which replaces any other system UI flags. Resize mode lets the layout shrink above
     * the keyboard. Nothing happens without an activity.
     */
    private fun configWindowParameters() {
        activity?.window?.also {
            it.navigationBarColor = resources.getColor(R.color.bottomSheetBackground)
            it.statusBarColor = resources.getColor(R.color.bottomSheetBackground)

            it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            it.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            );
        }
    }

}
