/*
 * Hosts coupon pages in a pager whose page is chosen only through a custom tab layout, since
 * swiping is turned off. Tab-switch events from the injected CouponsTabSwitchResult, like direct
 * switchTab calls, set the current tab; the tab listener then moves the pager. Binding is set in
 * onCreateView, so all UI setup runs from onViewCreated onward.
 */
package com.dorlatro.android.presentation.feature.couponstab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dorlatro.android.databinding.FragmentCouponsTabBinding
import com.dorlatro.android.presentation.extension.setOnSafeClickListener
import com.dorlatro.android.presentation.extension.setWhiteSystemBars
import com.dorlatro.android.presentation.feature.couponstab.adapter.CouponsTabPagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class CouponsTabFragment : Hilt_CouponsTabFragment(), CouponsTabsSwitcher {

    private var _binding: FragmentCouponsTabBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private val viewModel: CouponsTabViewModel by viewModels()

    @Inject
    lateinit var couponsTabSwitchResult: CouponsTabSwitchResult

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCouponsTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareUi()
    }

    private fun prepareUi() {
        setWhiteSystemBars()
        prepareToolbar()
        prepareViewPager()
        // Observation starts after the tab listener is installed, so a switch event already has a
        // listener to move the pager.
        observeCouponsTabSwitchResult()
    }

    private fun observeCouponsTabSwitchResult() {
        // Collected in the view lifecycle scope, so collection ends when the view is destroyed
        // even if the fragment instance remains.
        couponsTabSwitchResult.events
            .onEach { switchTab(it.tab) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun prepareToolbar() {
        binding.toolbar.title.text = "Купоны"
        binding.toolbar.homeAction.setOnSafeClickListener { findNavController().popBackStack() }
    }

    private fun prepareViewPager() {
        val adapter = CouponsTabPagerAdapter(this)
        binding.tabLayout.setTabSelectedListener { tab ->
            binding.viewpager.setCurrentItem(tab)
        }
        binding.viewpager.apply {
            this.adapter = adapter
            // Swiping is disabled; the page changes only when the tab listener calls
            // setCurrentItem.
            this.isUserInputEnabled = false
        }
    }

    override fun switchTab(tab: CouponsTabsSwitcher.Tab) {
        // Posted so the change runs after the current layout pass; binding is read inside the
        // posted block, so the view must still exist when it runs.
        binding.tabLayout.post {
            binding.tabLayout.setCurrentTab(tab.index)
        }
    }


}
