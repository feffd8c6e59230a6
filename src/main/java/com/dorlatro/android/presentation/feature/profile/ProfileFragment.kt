/*
 * Shows the profile of the user passed in the navigation arguments and lets them go back, sign out
 * or delete the account. On view creation it installs the phone mask, fills the fields, wires the
 * buttons and starts collecting the view model's removal events. Deletion is a two-step path: the
 * delete dialog asks the view model to remove the user, and only a Success event from
 * stateRemoveUser runs destroyAccount. Sign-out skips the view model removal and calls
 * destroyAccount directly, so both paths end with the same local cleanup and navigation home.
 */
package com.dorlatro.android.presentation.feature.profile

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorlatro.android.R
import com.dorlatro.android.databinding.FragmentProfileBinding
import com.dorlatro.android.presentation.extension.safeNavigationTo
import com.dorlatro.android.presentation.extension.setWhiteSystemBars
import com.dorlatro.android.presentation.extension.showSnackbar
import com.dorlatro.android.presentation.feature.push.Preferences
import com.dorlatro.android.presentation.model.CurrencyEvent
import com.google.android.material.button.MaterialButton
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import dagger.hilt.android.AndroidEntryPoint
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    private var _binding: FragmentProfileBinding? = null
    /**
     * Throws if read before onCreateView has assigned the binding.
     */
    private val binding get() = _binding!!
    private val args: ProfileFragmentArgs by navArgs()
    private val profileViewModel: ProfileViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setWhiteSystemBars()
        // The mask listener is attached before initFields, so the phone number set from the
        // arguments is run through the mask too.
        addMaskTextWatcher()
        initFields()
        initActions()

        // Collection runs only while the fragment is at least started and is suspended otherwise.
        // Events other than Success and Failure are ignored.
        lifecycleScope.launchWhenStarted {
            profileViewModel.stateRemoveUser.collect { event ->
                when (event) {
                    is CurrencyEvent.Success -> {
                        destroyAccount()
                    }
                    is CurrencyEvent.Failure -> {
                        showSnackbar(binding.root, event.errorText)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun initActions() {
        binding.btnBackProfile.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.btnOptionProfile.setOnClickListener {
            showPopupMenu()
        }
    }

    /**
     * The PopupProfile style is passed as the style resource, and gravity END aligns the menu to
     * the option button's end edge.
     */
    private fun showPopupMenu() {
        val popup = PopupMenu(
            context,
            binding.btnOptionProfile,
            Gravity.NO_GRAVITY,
            0,
            R.style.PopupProfile
        )

        popup.inflate(R.menu.profile_popup)
        popup.gravity = Gravity.END

        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.deleteUser -> {
                    dialogDeleteAccount()
                }
                R.id.exitUser -> {
                    dialogExitAccount()
                }
            }
            // Returning true marks every click as handled, including ids that match neither
            // branch.
            true
        }

        popup.show()
    }

    /**
     * The transparent window background lets the dialog layout's own shape show instead of the
     * default dialog frame.
     */
    fun dialogExitAccount() {
        val dialog = Dialog(requireContext())
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_profile_exit)

        // The non-null assertions throw if the dialog layout has no views with these ids.
        val btnPositive = dialog.findViewById<MaterialButton>(R.id.btnPositive)!!
        val btnNegative = dialog.findViewById<MaterialButton>(R.id.btnNegative)!!
        btnPositive.setOnClickListener {
            destroyAccount()
            dialog.dismiss()
        }
        btnNegative.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    fun dialogDeleteAccount() {
        val dialog = Dialog(requireContext())
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_profile_delete)

        val btnPositive = dialog.findViewById<MaterialButton>(R.id.btnPositive)!!
        val btnNegative = dialog.findViewById<MaterialButton>(R.id.btnNegative)!!
        btnPositive.setOnClickListener {
            // The dialog closes at once, and the account is only cleared later, when
            // stateRemoveUser emits Success.
            profileViewModel.removeUser(Preferences(context).fetchToken())
            dialog.dismiss()
        }
        btnNegative.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Called both from the sign-out dialog and from a successful deletion. It clears the stored
     * tokens, animation flags and card number, then navigates to the home screen.
     */
    fun destroyAccount() {
        val prefs = Preferences(context)
        // The token goes with the push-token clear, which runs after it is deleted below.
        profileViewModel.onLogout(prefs.fetchToken())
        prefs.deleteTokens()
        prefs.removeAnimation()
        prefs.removeAnimationDate()
        prefs.removeCardNumber()
        safeNavigationTo(ProfileFragmentDirections.actionProfileFragmentToHomeFragment())
    }

    private fun initFields() {
        binding.inputName.setText(args.user.name)
        binding.inputSurname.setText(args.user.surname)
        binding.inputPhone.setText(args.user.phone)
        binding.inputDateBird.setText(convertDate(args.user.birthday))
    }

    /**
     * Turns a birthday stored as day.month.year into a long form. For example, "05.03.1990"
     * becomes "5 March 1990", with the month name taken from the default locale. Null or empty
     * input gives an empty string. Input that does not match the pattern makes parse throw.
     */
    private fun convertDate(date: String? = null): String {
        if (!date.isNullOrEmpty()) {
            val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
            val formatterOut = DateTimeFormatter.ofPattern("d MMMM yyyy")
            val bDate: TemporalAccessor = formatter.parse(date)

            return formatterOut.format(bDate)
        } else return ""
    }

    private fun addMaskTextWatcher() {
        val affineFormats: MutableList<String> = ArrayList()
        // Both formats expect ten digits after the prefix. With the PREFIX strategy, the library
        // picks whichever format best matches the start of the typed text, so input starting with
        // 8 can follow the second format.
        affineFormats.add("+7 ([000]) [000]-[00]-[00]")
        affineFormats.add("8 ([000]) [000]-[00]-[00]")
        val mask = "+7 ([000]) [000]-[00]-[00]"
        val listener = MaskedTextChangedListener(
            primaryFormat = mask,
            affineFormats = affineFormats,
            affinityCalculationStrategy = AffinityCalculationStrategy.PREFIX,
            autocomplete = false,
            field = binding.inputPhone
        )
        binding.inputPhone.addTextChangedListener(listener)
    }
}
