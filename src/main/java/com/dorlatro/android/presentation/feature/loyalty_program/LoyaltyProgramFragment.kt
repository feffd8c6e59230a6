/*
 * Shows the loyalty program screen: a list of three tiers, a persistent bottom sheet that an info
 * button collapses and expands, and a back button that pops the navigation stack. onViewCreated
 * styles the host window, wires navigation, builds the bottom sheet behavior and the list adapter,
 * and then attaches the toggle. The view binding lives only between onCreateView and
 * onDestroyView.
 */
package com.dorlatro.android.presentation.feature.loyalty_program

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dorlatro.android.R
import com.dorlatro.android.databinding.FragmentLoyaltyProgramBinding
import com.dorlatro.android.domain.LoyaltyProgram
import com.dorlatro.android.presentation.feature.loyalty_program.adapter.LoyaltyProgramAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED

class LoyaltyProgramFragment : Fragment() {

    private var _binding : FragmentLoyaltyProgramBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so use it
     * only while the view exists.
     */
    private val binding get() = _binding!!
    private lateinit var adapter : LoyaltyProgramAdapter
    /**
     * Assigned in initFields; the info button's listener reads it only on a click, which comes
     * after that assignment.
     */
    private lateinit var bottomSheetBehavior : BottomSheetBehavior<ConstraintLayout>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentLoyaltyProgramBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view on the back stack; the binding must not keep the view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configWindowParameters()
        initNavigation()
        initFields()
        initActions()
    }

    private fun initActions() {
        binding.btnInfoLoyaltyProgram.setOnClickListener{
            // Any state other than collapsed goes to collapsed, including expanded, dragging,
            // settling or hidden; only a collapsed sheet expands.
            bottomSheetBehavior.state = if(bottomSheetBehavior.state == STATE_COLLAPSED) {
                STATE_EXPANDED
            } else {
                STATE_COLLAPSED
            }
        }
    }

    private fun initFields() {
        // Throws IllegalArgumentException unless persistantLoyalty is a child of a
        // CoordinatorLayout and carries a BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.persistantLoyalty)

        binding.bodyLoyalityDesc.text = resources.getString(R.string.loyalty_body)

        // The tiers are fixed here. Their ids 1 to 3 also choose each card's background in the
        // adapter, and any other id gets no background set there.
        adapter = LoyaltyProgramAdapter(
            listOf(
                LoyaltyProgram(
                    1,
                    "Серебряный лев",
                    "Уровень кешбэка: 3%",
                    resources.getString(R.string.loyalty_program_desk_item_1)
                ),
                LoyaltyProgram(
                    2,
                    "Золотой лев",
                    "Уровень кешбэка: 5%",
                    resources.getString(R.string.loyalty_program_desk_item_2)
                ),
                LoyaltyProgram(
                    3,
                    "Платиновый лев",
                    "Уровень кешбэка: 7%",
                    resources.getString(R.string.loyalty_program_desk_item_3)
                )
            )
        )

        // Turns off nested scrolling for the list, so it dispatches no nested scroll events to an
        // enclosing scrolling parent.
        binding.recycleLoyaltyProgram.isNestedScrollingEnabled = false
        binding.recycleLoyaltyProgram.adapter = adapter
    }

    private fun initNavigation() {
        binding.btnBackLoyaltyProgram.setOnClickListener{
            findNavController().popBackStack()
        }
    }

    private fun configWindowParameters(){
        // Skipped when the fragment has no activity; this fragment never undoes these window
        // settings.
        activity?.window?.let { window->
            window.navigationBarColor = resources.getColor(R.color.bottomSheetBackground)
            window.statusBarColor = resources.getColor(R.color.bottomSheetBackground)
            // Assigning replaces the whole flag set with only the light status bar flag, which
            // gives dark status bar icons.
            window.decorView.systemUiVisibility =View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

}
