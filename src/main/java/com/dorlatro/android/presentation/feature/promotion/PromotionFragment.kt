/*
 * Shows a list of promotions received as a navigation argument and lets the user go back or open
 * one promotion's PDF. onCreateView inflates the binding. onViewCreated then sets the window
 * colors, builds the adapter from the argument's data and wires the back button. The adapter calls
 * openPdf, which navigates to the PDF reader with the given URL.
 */
package com.dorlatro.android.presentation.feature.promotion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorlatro.android.R
import com.dorlatro.android.databinding.FragmentPromotionBinding
import com.dorlatro.android.presentation.extension.safeNavigationTo
import com.dorlatro.android.presentation.feature.promotion.adapter.PromotionAdapter

class PromotionFragment: Fragment(),PromotionAdapter.ClickPromotion {

   private var _binding: FragmentPromotionBinding? = null

    private lateinit var adapter: PromotionAdapter
   /**
    * Throws if used before onCreateView or after onDestroyView, because _binding is null then.
    */
   private val binding get() = _binding!!

    /**
     * navArgs reads the fragment's arguments lazily, on first access in initRecycleView.
     */
    private val promotions: PromotionFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentPromotionBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view on the back stack; the binding must not keep the view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These settings change the host activity's window, so later screens keep them unless they
        // set their own.
        configWindowParameters()

        initRecycleView()
        initActions()
    }

    private fun initActions() {
        binding.btnBackPromotion.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun initRecycleView() {
        // A null data list falls back to an empty list, so the screen shows no items. The fragment
        // passes itself as the click listener.
        adapter = PromotionAdapter(promotions.promotions.data ?: arrayListOf(),this)
        binding.recyclePromotion.isNestedScrollingEnabled = false
        binding.recyclePromotion.adapter = adapter
    }

    private fun configWindowParameters() {
        activity?.window?.apply {
            navigationBarColor = resources.getColor(R.color.bottomSheetBackground)
            statusBarColor = resources.getColor(R.color.bottomSheetBackground)
            // Assigning only this flag replaces any other visibility flags already set on the
            // decor view.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            // With ADJUST_RESIZE the window resizes when the soft keyboard opens.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    /**
     * The adapter calls this for a tapped promotion, passing the URL on as the PDF reader's
     * argument.
     */
    override fun openPdf(url: String) {
        safeNavigationTo(PromotionFragmentDirections.actionPromotionFragmentToPdfReaderFragment(url))
    }
}
