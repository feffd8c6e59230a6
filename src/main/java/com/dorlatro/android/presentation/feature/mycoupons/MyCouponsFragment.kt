/*
 * Shows the user's current coupon order inside the coupons tab: the pickup place, a countdown, a
 * two-column grid of coupons and a primary button that leads to the QR code. User actions go to
 * MyCouponsViewModel, and the view collects the view model's flows to render views or navigate,
 * mostly on the view lifecycle. It also collects results from the informing and QR dialogs. After
 * a navigation request has been handled, it calls a view-model method such as qrOpened or
 * tabSwitched. The couponsChangedModel field links the coupons-changed dialog to the later
 * handling of that dialog's buttons.
 */
package com.dorlatro.android.presentation.feature.mycoupons

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.dorlatro.android.R
import com.dorlatro.android.databinding.FragmentMyCouponsBinding
import com.dorlatro.android.domain.CouponOrder
import com.dorlatro.android.presentation.extension.gone
import com.dorlatro.android.presentation.extension.setOnSafeClickListener
import com.dorlatro.android.presentation.extension.visible
import com.dorlatro.android.presentation.feature.allcoupons.adapter.CouponsAdapter
import com.dorlatro.android.presentation.feature.couponstab.CouponsTabFragmentDirections
import com.dorlatro.android.presentation.feature.couponstab.CouponsTabsSwitcher
import com.dorlatro.android.presentation.feature.informing.InformingDialogFragment
import com.dorlatro.android.presentation.feature.informing.InformingDialogFragmentDirections
import com.dorlatro.android.presentation.feature.informing.InformingEvent
import com.dorlatro.android.presentation.feature.informing.InformingResult
import com.dorlatro.android.presentation.feature.informing.model.CouponsChanged
import com.dorlatro.android.presentation.feature.mapcoupons.MapCouponsFragment
import com.dorlatro.android.presentation.feature.mycoupons.adapter.MyCouponsGridDecoration
import com.dorlatro.android.presentation.feature.qr.QrDialogFragment
import com.dorlatro.android.presentation.feature.qr.QrEvent
import com.dorlatro.android.presentation.feature.qr.QrResult
import com.dorlatro.android.presentation.model.InformingVariants
import com.dorlatro.android.presentation.util.formatter.CurrencyFormatter
import com.dorlatro.android.presentation.util.formatter.DateFormatter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyCouponsFragment : Hilt_MyCouponsFragment() {

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    @Inject
    lateinit var dateFormatter: DateFormatter

    /**
     * Event sources for the informing and QR dialogs' buttons; observeInformingResult and
     * observeQrResult route their events into navigation or view-model calls.
     */
    @Inject
    lateinit var informingResult: InformingResult

    @Inject
    lateinit var qrResult: QrResult

    /**
     * Its events channel is read with receiveAsFlow, so each event reaches at most one collector
     * rather than being broadcast.
     */
    @Inject
    lateinit var orderChangedResult: OrderChangedResult
    /**
     * Holds the collector started in onResume and cancelled in onPause, so order-changed events
     * are handled only while the fragment is resumed.
     */
    private var orderChangedJob: Job? = null

    private var _binding: FragmentMyCouponsBinding? = null
    /**
     * Valid only after onCreateView has set _binding; reading it earlier throws
     * NullPointerException from the !!.
     */
    private val binding: FragmentMyCouponsBinding
        get() = _binding!!

    private val viewModel: MyCouponsViewModel by viewModels()

    /**
     * Created on first access from prepareCouponsRecycler on the main thread, so no locking is
     * needed; MATCH_PARENT makes each card fill its grid cell.
     */
    private val couponsAdapter: CouponsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CouponsAdapter(
            currencyFormatter = currencyFormatter,
            couponViewHolderWidth = ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Latest value from stateCouponsChanged, null included; observeInformingResult reads its
     * placeId, qr and atLeastOneCouponExists when the coupons-changed dialog reports a button
     * click.
     */
    private var couponsChangedModel: CouponsChanged? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyCouponsBinding.inflate(
            inflater, container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the collectors so the recycler has its layout manager and adapter before the
        // first coupon list is submitted.
        prepareUi()
        observeLoading()
        observeOrder()
        observeInformingResult()
        observeQrResult()
        observeQrOpening()
        observeTimer()
        observeExpired()
        observeCouponsItems()
        observeCouponsTabSwitching()
        observeCouponsChanged()
        observeQrHasChanged()
    }

    private fun prepareUi() {
        prepareCouponsRecycler()
        prepareHowToAction()
        preparePrimaryAction()
    }

    private fun preparePrimaryAction() {
        binding.showQr.setOnSafeClickListener {
            viewModel.primaryActionClicked()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResumed()
        // Cancels any earlier collector first so that two collectors never compete for the same
        // channel events.
        orderChangedJob?.cancel()
        orderChangedJob = lifecycleScope.launch {
            orderChangedResult.events
                .receiveAsFlow()
                .collectLatest { event ->
                    handleOrderChanged(event)
                }
        }
    }

    override fun onPause() {
        super.onPause()
        orderChangedJob?.cancel()
    }

    /**
     * Pops back to couponsTabFragment without removing it, so the CouponsTabFragmentDirections
     * actions used next start from their expected destination; enum values other than the three
     * listed are ignored.
     */
    internal fun handleOrderChanged(event: OrderChangedEvent) {
        // Возвращаемся во вкладки, закрывая открытые поверх них экраны
        if (findNavController().currentDestination?.id != R.id.couponsTabFragment
        ) {
            findNavController().popBackStack(R.id.couponsTabFragment, false)
        }

        when (event) {
            OrderChangedEvent.PAYED -> openOrderPayedInforming()
            OrderChangedEvent.FAILED -> openOrderFailedInforming()
            OrderChangedEvent.CHANGED -> viewModel.orderChanged()
            else -> {}
        }
    }

    private fun switchCouponsTab(
        tab: CouponsTabsSwitcher.Tab?
    ) {
        // A null tab means there is no pending switch; after switching the parent, tabSwitched
        // tells the view model that the request was handled.
        if (tab != null) {
            (parentFragment as? CouponsTabsSwitcher)?.switchTab(tab)
            viewModel.tabSwitched()
        }
    }

    /**
     * Picks the navigation action by the current destination: from the tab screen directly,
     * otherwise from the informing dialog, as when the coupons-changed dialog's action opens the
     * QR of the remaining coupons.
     */
    private fun openQr(qr: String?) {
        if (qr == null) return
        if (findNavController().currentDestination?.id == R.id.couponsTabFragment) {
            val action =
                CouponsTabFragmentDirections.actionCouponsTabFragmentToQrDialogFragment(
                    param = QrDialogFragment.QrDialogArguments(qrUrl = qr)
                )
            findNavController().navigate(action)
        } else {
            val action =
                InformingDialogFragmentDirections.actionInformingDialogFragmentToQrDialogFragment(
                    param = QrDialogFragment.QrDialogArguments(qrUrl = qr)
                )
            findNavController().navigate(action)
        }
        // Reports the QR request as handled once navigation has been issued.
        viewModel.qrOpened()
    }

    private fun prepareHowToAction() {
        // The dialog opened here is closed by the HOW_TO_USE_REQUEST_CODE branch of
        // observeInformingResult.
        binding.howToUse.setOnSafeClickListener {
            val action =
                CouponsTabFragmentDirections.actionCouponsTabFragmentToInformingDialogFragment(
                    InformingVariants.howToUseCoupons
                )
            findNavController().navigate(action)
        }
    }

    private fun openOrderPayedInforming() {
        val action =
            CouponsTabFragmentDirections.actionCouponsTabFragmentToInformingDialogFragment(
                InformingVariants.orderPayed
            )
        findNavController().navigate(action)
    }

    private fun openOrderFailedInforming() {
        val action =
            CouponsTabFragmentDirections.actionCouponsTabFragmentToInformingDialogFragment(
                InformingVariants.orderFailed
            )
        findNavController().navigate(action)
    }

    private fun prepareCouponsRecycler() {
        binding.coupons.apply {
            // Two columns, vertical scrolling, not reversed.
            layoutManager = GridLayoutManager(
                requireContext(),
                2,
                GridLayoutManager.VERTICAL,
                false
            )
            adapter = couponsAdapter
            addItemDecoration(
                MyCouponsGridDecoration()
            )
        }
    }

    private fun observeQrOpening() {
        viewModel.stateIsQrOpening.onEach {
            openQr(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeCouponsTabSwitching() {
        viewModel.stateIsCouponsTabSwitching.onEach {
            switchCouponsTab(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * When the flag is true, closes the destination on top, asks the view model for the primary
     * action again so a fresh QR can be requested, then resets the flag.
     */
    private fun observeQrHasChanged() {
        viewModel.qrHasChanged.onEach {
            if (it) {
                findNavController().popBackStack()
                viewModel.primaryActionClicked()
                viewModel.qrCodeHasChangedConsumed()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeOrder() {
        viewModel.order
            .onEach {
                bindOrder(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeLoading() {
        viewModel.loading.onEach {
            // Boolean emissions directly toggle the loading indicator's visibility.
            binding.loading.isVisible = it
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeCouponsChanged() {
        viewModel.stateCouponsChanged.onEach {
            handleCouponsChanged(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleCouponsChanged(couponsChangedModel: CouponsChanged?) {
        // Stored before the null check so later dialog results see the current value, even when it
        // has been cleared.
        this.couponsChangedModel = couponsChangedModel
        if (couponsChangedModel != null) {
            // The action label follows atLeastOneCouponExists, and the COUPONS_CHANGED_CODE
            // ActionClicked branch uses the same flag, together with qr, to open the QR or return
            // to the coupons tab.
            val arguments = InformingDialogFragment.InformingDialogArguments(
                requestCode = COUPONS_CHANGED_CODE,
                title = couponsChangedModel.title,
                titleGravity = Gravity.CENTER,
                content = couponsChangedModel.message,
                contentGravity = Gravity.CENTER,
                actionName = if (couponsChangedModel.atLeastOneCouponExists) {
                    "Применить оставшиеся купоны"
                } else {
                    "Перейти к купонам"
                },
                secondActionName = "Перейти в список акций",
            )

            val action =
                CouponsTabFragmentDirections.actionCouponsTabFragmentToInformingDialogFragment(
                    param = arguments
                )
            findNavController().navigate(action)
        }
    }

    private fun observeTimer() {
        viewModel.timer
            .onEach(::bindTimer)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeQrResult() {
        // Only QrEvent.ActionClicked matters and triggers an order reload; this collector runs on
        // the fragment's lifecycleScope, not the view's.
        qrResult.events.onEach {
            if (it == QrEvent.ActionClicked) viewModel.loadOrderOnRefreshQrClicked()
        }.launchIn(lifecycleScope)
    }

    private fun observeInformingResult() {
        informingResult.events
            .onEach { event ->
                if (event is InformingEvent.SecondActionClicked) {
                    when (event.requestCode) {
                        // The second button switches the parent to the all-coupons tab, opens the
                        // map from the informing dialog with the stored placeId (null if no model
                        // is stored), then tells the view model that the change was shown.
                        COUPONS_CHANGED_CODE -> {
                            (parentFragment as? CouponsTabsSwitcher)?.switchTab(CouponsTabsSwitcher.Tab.AllCoupons)

                            val action = InformingDialogFragmentDirections.actionInformingDialogFragmentToMapCouponsFragment(
                                MapCouponsFragment.MapCouponsArguments(
                                    selectedPlaceId = couponsChangedModel?.placeId,
                                    selectedCouponId = null
                                )
                            )
                            findNavController().navigate(action)

                            viewModel.couponsChangedShowed()
                        }
                    }
                } else if (event is InformingEvent.ActionClicked) {
                    when (event.requestCode) {
                        InformingVariants.HOW_TO_USE_REQUEST_CODE -> {
                            // Closes the how-to dialog opened by prepareHowToAction.
                            findNavController().popBackStack()
                        }

                        COUPONS_CHANGED_CODE -> {
                            val couponsChanged = couponsChangedModel
                            // Opens the QR only if coupons remain and a QR value exists; otherwise
                            // it closes the dialog and moves the parent to the all-coupons tab.
                            if (couponsChanged != null && couponsChanged.atLeastOneCouponExists && couponsChanged.qr != null) {
                                //  Открываем QR оставшихся купонов
                                openQr(couponsChanged.qr)
                            } else {
                                //  Возвращаемся на вкладку купонов
                                findNavController().popBackStack()
                                (parentFragment as? CouponsTabsSwitcher)?.switchTab(CouponsTabsSwitcher.Tab.AllCoupons)
                            }
                        }

                        InformingVariants.ORDER_PAYED_REQUEST_CODE -> {
                            // Closes the paid-order dialog, then goes through switchCouponsTab,
                            // which also calls tabSwitched.
                            findNavController().popBackStack()
                            switchCouponsTab(CouponsTabsSwitcher.Tab.AllCoupons)
                        }

                        InformingVariants.ORDER_FAILED_REQUEST_CODE -> {
                            // Closes the failed-order dialog and repeats the primary action so the
                            // user can try again.
                            findNavController().popBackStack()
                            viewModel.primaryActionClicked()
                        }
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeExpired() {
        // Comparing with true treats a null emission as not expired.
        viewModel.couponExpired.onEach {
            binding.bookExpiredMessage.isVisible = it == true
            if (it == true) {
                // Only the expired case rewrites the button label; the non-expired label is left
                // to bindOrder, so the final text depends on which flow emitted last.
                binding.showQr.text = "Получить купон"
            }
            binding.timerLabel.setTextColor(
                if (it == true) {
                    requireContext().getColor(R.color.couponExpired)
                } else {
                    requireContext().getColor(R.color.couponNotExpired)
                }
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeCouponsItems() {
        viewModel.coupons
            .filterNotNull()
            .onEach {
                couponsAdapter.submitList(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Timer is a count of seconds; null hides the label. For example, 125 gives minutes 2 and
     * seconds 5, rendered "02:05"; 600 gives "10:00"; minutes are not split into hours, so 3600
     * gives "60:00".
     */
    private fun bindTimer(timer: Int?) {
        with(binding.timerLabel) {
            isVisible = timer != null
            if (timer != null) {
                val minutes = timer / 60
                var seconds = timer % 60
                // Остаток всегда неотрицательный, как при floorMod
                seconds = if (seconds < 0) seconds + 60 else seconds
                binding.timerLabel.text =
                    "${if (minutes < 10) "0$minutes" else minutes}:${if (seconds < 10) "0$seconds" else seconds}"
            }
        }
    }

    private fun bindOrder(order: CouponOrder?) {
        with(binding) {
            // The how-to and primary buttons are shown in both cases; only the divider, the
            // empty-state texts and the details container depend on whether an order exists.
            howToUse.visible()
            showQr.visible()
            divider.isVisible = order !=null
            emptyTitle.isVisible = order == null
            emptySubtitle.isVisible = order == null
            if (order != null) {
                // With an order, the button leads to applying the discount; without one, it leads
                // to getting a coupon, and both go through primaryActionClicked.
                showQr.text = "Применить скидку"
                container.visible()
                addressLabel.text = order.place.address
                // The address and working hours come from the order's place and are rewritten on
                // every emission.
                workingHoursLabel.text = order.place.workingTime
            } else {
                container.gone()
                showQr.text = "Получить купон"
            }
        }
    }

    companion object {
        /**
         * Matched against InformingEvent.requestCode in observeInformingResult. It must differ
         * from the InformingVariants codes, which share the same when.
         */
        const val COUPONS_CHANGED_CODE = 2222

        fun newInstance(): MyCouponsFragment {
            return MyCouponsFragment()
        }
    }
}
