/*
 * Shows nearby coupons in a horizontal list and nearby places in a vertical list, and walks the
 * user through the location permission and location settings steps that loading them needs. The
 * two ActivityResult launchers are registered in onAttach, so onCreate can start the permission
 * request at once. Their results go to the view model. The view model sends back state flows that
 * this fragment collects for as long as its view exists. The one-shot flows (toast, dialog, geo
 * settings) are confirmed back to the view model after being handled, so the flag is reset.
 * Informing dialog events are also relayed here.
 */
package com.dorlatro.android.presentation.feature.allcoupons

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorlatro.android.R
import com.dorlatro.android.databinding.FragmentAllCouponsBinding
import com.dorlatro.android.domain.toItem
import com.dorlatro.android.presentation.adapter.viewholder.toItem
import com.dorlatro.android.presentation.extension.gone
import com.dorlatro.android.presentation.extension.openAppLocationSettings
import com.dorlatro.android.presentation.extension.setOnSafeClickListener
import com.dorlatro.android.presentation.extension.visible
import com.dorlatro.android.presentation.feature.allcoupons.adapter.CouponsAdapter
import com.dorlatro.android.presentation.feature.allcoupons.adapter.CouponsDecoration
import com.dorlatro.android.presentation.feature.allcoupons.adapter.PlacesAdapter
import com.dorlatro.android.presentation.feature.allcoupons.adapter.PlacesDecoration
import com.dorlatro.android.presentation.feature.couponstab.CouponsTabFragmentDirections
import com.dorlatro.android.presentation.feature.informing.InformingEvent
import com.dorlatro.android.presentation.feature.informing.InformingResult
import com.dorlatro.android.presentation.feature.mapcoupons.MapCouponsFragment
import com.dorlatro.android.presentation.feature.mycoupons.MyCouponsFragment
import com.dorlatro.android.presentation.model.InformingVariants
import com.dorlatro.android.presentation.util.formatter.CurrencyFormatter
import com.dorlatro.android.presentation.util.formatter.DateFormatter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class AllCouponsFragment : Hilt_AllCouponsFragment() {

    companion object {

        private const val FINE_LOCATION_PERMISSION =
            Manifest.permission.ACCESS_FINE_LOCATION

        private const val COARSE_LOCATION_PERMISSION =
            Manifest.permission.ACCESS_COARSE_LOCATION

        /**
         * Takes no arguments, so the fragment can be rebuilt by the system without losing any
         * state.
         */
        fun newInstance(): AllCouponsFragment = AllCouponsFragment()
    }

    private var _binding: FragmentAllCouponsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only view-lifecycle code may
     * read it.
     */
    private val binding get() = requireNotNull(_binding)

    private val viewModel by viewModels<AllCouponsViewModel>()

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var informingResult: InformingResult

    /**
     * Created on first use and kept for the whole fragment, so it is reused across view
     * recreations; NONE is used because it is only touched on the main thread.
     */
    private val couponsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CouponsAdapter(
            currencyFormatter = currencyFormatter,
            itemClick = { viewModel.onCouponClick(it.id) }
        )
    }

    private val placesAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // The second click argument is ignored. The map is opened focused on the clicked point;
        // the second map argument is left null.
        PlacesAdapter { pointId, _ ->
            MapCouponsFragment.MapCouponsArguments(
                pointId,
                null
            ).let { CouponsTabFragmentDirections.actionCouponsTabFragmentToMapCouponsFragment(it) }
                .also { findNavController().navigate(it) }
        }
    }

    /**
     * Uses the activity's result registry rather than the fragment's own. It stays null until
     * onAttach, so early calls to requestLocationPermission do nothing.
     */
    private var locationPermissionsLauncher: ActivityResultLauncher<Array<String>>? = null

    private var resolvableGeoSettingsLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering here, before onCreate, is required so that checkLocationRationale in
        // onCreate has a launcher to use.
        locationPermissionsLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            requireActivity().activityResultRegistry
        ) { callbackLocationPermissions(it) }

        resolvableGeoSettingsLauncher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
                // Any other result code from the settings screen is ignored.
                when (it.resultCode) {
                    Activity.RESULT_OK -> viewModel.geoSettingsResolved()
                    Activity.RESULT_CANCELED -> viewModel.geoSettingsCanceled()
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance and not on each view recreation. The dialog flag in
        // observeNoLocationPermissionDialog is what triggers later checks.
        checkLocationRationale()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentAllCouponsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and adapters must be attached before the observers start, so the first
        // emissions land on ready views.
        prepareUi()
        observeCoupons()
        observePlaces()
        observeLoading()
        observeToast()
        observeNoLocationPermissionDialog()
        observeResolvableGeoSettings()
        observeLocationAvailable()
        observeInformingResult()
        observeLocationNotGranted()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapters drops the destroyed RecyclerViews' hold on them, since the
        // adapters outlive the view; dropping the binding lets the destroyed views go.
        binding.coupons.adapter = null
        binding.places.adapter = null
        _binding = null
    }

    /**
     * The primary button leaves the screen. The secondary button opens the how-to dialog, whose
     * action result is handled in observeInformingResult.
     */
    private fun prepareEmpty() {
        binding.emptyView.apply {
            emptyTitle.text = "НЕТ ДОСТУПНЫХ КУПОНОВ"
            emptySubtitle.text = "Поблизости нет ни одной кофейни со скидочными купонами. Вы можете проверить раздел на наличие купонов позже"
            primary.text = "На главную"
            secondary.text = "Как пользоваться купонами?"
            primary.setOnSafeClickListener {
                findNavController().popBackStack()
            }
            secondary.setOnSafeClickListener {
                CouponsTabFragmentDirections.actionCouponsTabFragmentToInformingDialogFragment(
                    InformingVariants.howToUseCoupons,
                ).let { findNavController().navigate(it) }
            }
        }
    }

    /**
     * Rationale is true after an earlier plain denial, so the explanatory dialog comes first;
     * otherwise the system request is launched directly.
     */
    private fun checkLocationRationale() {
        if (shouldShowRequestPermissionRationale(COARSE_LOCATION_PERMISSION)) {
            showNoLocationPermissionDialog()
        } else {
            requestLocationPermission()
        }
    }

    private fun showNoLocationPermissionDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("Доступ к местоположению устройства не разрешен")
            .setMessage("Чтобы загрузить ближайшие доступные купоны, необходимо разрешить доступ к местоположению устройства")
            .setPositiveButton("Разрешить") { _, _ ->
                requestLocationPermission()
            }
            .setNegativeButton("Отмена") { _, _ ->
                viewModel.locationDenied()
            }
            .show()
    }

    /**
     * Shown from requestLocationAction, which only appears while permission is not granted. Cancel
     * only dismisses the dialog and tells the view model nothing.
     */
    private fun showLocationPermissionSettingsDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("Доступ к местоположению устройства не разрешен")
            .setMessage("Чтобы загрузить ближайшие доступные купоны, необходимо разрешить доступ к местоположению устройства в настройках приложения")
            .setPositiveButton("Настройки") { _, _ ->
                requireContext().openAppLocationSettings()
            }
            .setNegativeButton("Отмена") { _, _ -> }
            .show()
    }

    /**
     * Coarse and fine are requested together. Only the coarse result is checked in
     * callbackLocationPermissions.
     */
    private fun requestLocationPermission() {
        locationPermissionsLauncher?.launch(
            arrayOf(
                COARSE_LOCATION_PERMISSION,
                FINE_LOCATION_PERMISSION
            )
        )
    }

    private fun observeLocationAvailable() {
        viewModel.locationAvailableByUser
            .onEach { handleLocationAvailableByUser(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Acknowledging right after handling resets the flag, so the same true value does not rerun
     * the check when the view is recreated.
     */
    private fun observeNoLocationPermissionDialog() {
        viewModel.stateNoLocationPermissionDialog
            .onEach { shouldShow ->
                if (shouldShow) {
                    checkLocationRationale()
                    viewModel.noLocationPermissionDialogShown()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeInformingResult() {
        informingResult.events
            .onEach {
                when (it) {
                    is InformingEvent.ActionClicked -> {
                        when (it.requestCode) {
                            // HOW_TO_USE_REQUEST_CODE is handled here; the codes of MyCouponsFragment's
                            // dialogs are passed on to it. Events with any other code are ignored.
                            InformingVariants.HOW_TO_USE_REQUEST_CODE -> {
                                findNavController().popBackStack()
                            }
                            MyCouponsFragment.COUPONS_CHANGED_CODE,
                            InformingVariants.ORDER_PAYED_REQUEST_CODE,
                            InformingVariants.ORDER_FAILED_REQUEST_CODE -> {
                                // The event is posted again on the same informingResult with its
                                // request code unchanged.
                                informingResult.postEvent(
                                    InformingEvent.ActionClicked(it.requestCode)
                                )
                            }
                        }
                    }
                    is InformingEvent.SecondActionClicked -> {
                        // Only COUPONS_CHANGED_CODE is passed on for the second action; other
                        // codes are dropped.
                        when (it.requestCode) {
                            MyCouponsFragment.COUPONS_CHANGED_CODE -> {
                                informingResult.postEvent(
                                    InformingEvent.SecondActionClicked(MyCouponsFragment.COUPONS_CHANGED_CODE)
                                )
                            }
                        }
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeResolvableGeoSettings() {
        viewModel.resolveGeoSettings
            .onEach {
                // A null value or a missing resolution launches nothing, but the request is still
                // acknowledged below.
                it?.resolution?.let { intentSender ->
                    IntentSenderRequest.Builder(intentSender).build()
                        .let { request ->
                            resolvableGeoSettingsLauncher?.launch(request)
                        }
                }
                // Called in every case, so the view model can clear the pending request whether or
                // not a dialog was launched.
                viewModel.resolvableSettingsRequested()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeLocationNotGranted() {
        viewModel.locationPermissionNotGranted
            .onEach { handleLocationNotGranted(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * null means "unknown yet" and leaves the button as it is; true shows the settings shortcut,
     * false hides it.
     */
    private fun handleLocationNotGranted(isNotGranted: Boolean?) {
        when (isNotGranted) {
            true -> binding.requestLocationAction.visible()
            false -> binding.requestLocationAction.gone()
            null -> Unit
        }
    }

    private fun observeToast() {
        viewModel.stateToastText
            .onEach {
                // null means there is no pending toast. After a toast is shown it is confirmed so
                // it is not shown again after recreation.
                if (it != null) {
                    showToast(it)
                    viewModel.toastShown()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun callbackLocationPermissions(
        permissions: Map<String, Boolean>,
    ) {
        // The fine-location entry does not matter: granting only approximate location still counts
        // as granted. A missing key, as in an empty result map, counts as denied.
        when (permissions.getOrDefault(COARSE_LOCATION_PERMISSION, false)) {
            true -> viewModel.locationGranted()
            false -> viewModel.locationDenied()
        }
    }

    private fun showToast(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    private fun observeCoupons() {
        viewModel.coupons
            .onEach { list ->
                binding.couponsTitle.isVisible = list.isNotEmpty()
                binding.showAllCoupons.isVisible = list.isNotEmpty()
                // Each coupon is mapped with the injected date formatter before being submitted.
                // The adapter also uses the currency formatter.
                couponsAdapter.submitList(list.map { it.toItem(dateFormatter) })
                binding.emptyView.root.isVisible = list.isEmpty()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Emits the coupon chosen through onCouponClick and opens its details screen.
        viewModel.navigateFlow
            .onEach { coupon ->
                CouponsTabFragmentDirections.actionCouponsTabFragmentToCouponDetailsFragment(
                    coupon
                ).let { findNavController().navigate(it) }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observePlaces() {
        viewModel.places
            .onEach { places ->
                binding.placesTitle.isVisible = places.isNotEmpty()
                binding.showAllPlaces.isVisible = places.isNotEmpty()
                placesAdapter.submitList(places.map { it.toItem() })
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeLoading() {
        viewModel.contentLoading
            .onEach { handleLoading(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Whole-screen loading is chosen when either list is still empty. For example, 0 coupons and 5
     * places shows the full-screen loader, while both non-empty shows only the pull-to-refresh
     * spinner.
     */
    private fun handleLoading(loading: Boolean) {
        val isWholeScreenLoading =
            couponsAdapter.itemCount == 0 || placesAdapter.itemCount == 0
        binding.loading.isVisible = loading && isWholeScreenLoading
        binding.swipeToRefresh.isRefreshing = loading && !isWholeScreenLoading
    }

    private fun handleLocationAvailableByUser(available: Boolean?) {
        // The message is shown only for an explicit false; both true and null hide it.
        binding.locationNotAvailableMessage.isVisible = available == false
        when (available) {
            true -> {
                binding.places.visible()
                binding.placesTitle.visible()
                binding.showAllPlaces.visible()
            }
            false -> {
                binding.places.gone()
                binding.placesTitle.gone()
                binding.showAllPlaces.gone()
            }
            // null leaves the places section as the other observers last set it.
            null -> Unit
        }
    }

    private fun prepareUi() {
        prepareCouponsRecycler()
        preparePlacesRecycler()
        prepareActions()
        prepareSwipeToRefresh()
        prepareEmpty()
    }

    /**
     * Pull-to-refresh only asks the view model to reload; the spinner is stopped through
     * contentLoading in handleLoading.
     */
    private fun prepareSwipeToRefresh() = with(binding) {
        swipeToRefresh.setOnRefreshListener {
            viewModel.onRefresh()
        }
    }

    private fun prepareActions() = with(binding) {
        showAllPlaces.setOnSafeClickListener {
            // Both arguments are null, so the map opens without a focused point, unlike a click on
            // a single place.
            MapCouponsFragment.MapCouponsArguments(
                null,
                null,
            ).let { CouponsTabFragmentDirections.actionCouponsTabFragmentToMapCouponsFragment(it) }
                .also { findNavController().navigate(it) }
        }
        showAllCoupons.setOnSafeClickListener {
            findNavController().navigate(R.id.action_couponsTabFragment_to_couponsGridFragment)
        }
        requestLocationAction.setOnSafeClickListener {
            showLocationPermissionSettingsDialog()
        }
    }

    /**
     * Each new view gets a fresh RecyclerView, so adding the decoration here does not stack
     * duplicates.
     */
    private fun prepareCouponsRecycler() = with(binding) {
        coupons.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        coupons.adapter = couponsAdapter
        coupons.addItemDecoration(CouponsDecoration())
    }

    private fun preparePlacesRecycler() = with(binding) {
        // Uses the default vertical orientation, unlike the horizontal coupons list.
        places.layoutManager = LinearLayoutManager(places.context)
        places.adapter = placesAdapter
        places.addItemDecoration(PlacesDecoration())
    }
}
