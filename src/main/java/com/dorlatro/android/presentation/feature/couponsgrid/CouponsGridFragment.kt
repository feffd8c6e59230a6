/*
 * Shows the available coupons in a two-column vertical grid, with a toolbar whose home action pops
 * the back stack and a loading indicator. onViewCreated sets up the toolbar and recycler first,
 * then starts three flow collectors. One maps each coupon list to adapter items using the date
 * formatter. One turns navigation events into a move to the coupon details screen. One toggles the
 * loading view. A coupon click sends its id to the view model, which later emits the model on
 * navigateFlow.
 */
package com.dorlatro.android.presentation.feature.couponsgrid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlatro.android.databinding.FragmentCouponsGridBinding
import com.dorlatro.android.presentation.adapter.viewholder.toItem
import com.dorlatro.android.presentation.extension.setOnSafeClickListener
import com.dorlatro.android.presentation.feature.allcoupons.adapter.CouponsAdapter
import com.dorlatro.android.presentation.feature.couponsgrid.adapter.CouponsGridDecoration
import com.dorlatro.android.presentation.util.formatter.CurrencyFormatter
import com.dorlatro.android.presentation.util.formatter.DateFormatter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class CouponsGridFragment : Hilt_CouponsGridFragment() {

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    @Inject
    lateinit var dateFormatter: DateFormatter

    internal val viewModel: CouponsGridViewModel by viewModels()

    /**
     * Built on first access, after injection has set currencyFormatter; NONE skips locking because
     * it is only used from setup code and lifecycleScope collectors on the main thread.
     */
    private val couponsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CouponsAdapter(currencyFormatter, ViewGroup.LayoutParams.MATCH_PARENT) {
            viewModel.onCouponClick(it.id)
        }
    }

    private var _binding: FragmentCouponsGridBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentCouponsGridBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCouponsGridBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view on the back stack; the binding must not keep the view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareUi()
        observeViewModel()
        observeLoading()
    }

    private fun prepareUi() {
        prepareToolbar()
        prepareCouponsRecycler()
    }

    private fun prepareCouponsRecycler() {
        binding.coupons.apply {
            // Two spans filled row by row, so with default span sizes five coupons take three
            // rows, the last holding one item.
            layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
            adapter = couponsAdapter
            addItemDecoration(CouponsGridDecoration())
        }
    }

    private fun prepareToolbar() {
        binding.toolbar.apply {
            title.text = "Все доступные купоны"
            homeAction.setOnSafeClickListener {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Collectors run in the view lifecycle scope, so they are cancelled when the view is destroyed
     * and never touch the nulled binding; the fragment's own scope would outlive the view.
     */
    private fun observeViewModel() {
        viewModel.coupons
            .onEach { couponsAdapter.submitList(it.map { it.toItem(dateFormatter) }) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emitted CouponModel opens the details screen with that model as its argument.
        viewModel.navigateFlow.onEach {
            findNavController().navigate(
                CouponsGridFragmentDirections.actionCouponsGridFragmentToCouponDetailsFragment(
                    it
                )
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The indicator's visibility follows every emitted value, so the last value wins.
     */
    private fun observeLoading() {
        viewModel.loading.onEach {
            binding.loading.isVisible = it
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
