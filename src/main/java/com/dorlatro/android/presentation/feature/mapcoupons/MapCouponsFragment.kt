/*
 * Shows coupon places as placemarks on a Yandex map, with a bottom sheet listing the selectable
 * coupons of the chosen place, and turns view-model state into navigation and UI changes. On
 * create it asks for coarse and fine location and tells the view model only when coarse is
 * granted; a refusal or a cancelled geo-settings fix closes the screen. onViewCreated sets up the
 * views, then subscribes to view-model flows; one-shot flags are acted on and then reported back
 * through a matching consumed or shown call so they are not handled twice. Each placemark stores
 * its place id in its zIndex, and the tap listener passes that value back as the selection key.
 * Button presses in the shared informing dialog arrive through the injected InformingResult and
 * are told apart by request code.
 */
package com.dorlatro.android.presentation.feature.mapcoupons

import android.Manifest
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.dorlatro.android.R
import com.dorlatro.android.databinding.FragmentMapCouponsBinding
import com.dorlatro.android.domain.Place
import com.dorlatro.android.presentation.extension.setOnSafeClickListener
import com.dorlatro.android.presentation.extension.setWhiteSystemBars
import com.dorlatro.android.presentation.feature.couponstab.CouponsTabSwitchResult
import com.dorlatro.android.presentation.feature.informing.InformingEvent
import com.dorlatro.android.presentation.feature.informing.InformingResult
import com.dorlatro.android.presentation.feature.mapcoupons.adapter.SelectableCouponsAdapter
import com.dorlatro.android.presentation.feature.mapcoupons.adapter.SelectableCouponsDecoration
import com.dorlatro.android.presentation.feature.maps.MapsConfigs
import com.dorlatro.android.presentation.model.InformingVariants
import com.dorlatro.android.presentation.util.formatter.CurrencyFormatter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.runtime.image.ImageProvider
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

@AndroidEntryPoint
class MapCouponsFragment : Hilt_MapCouponsFragment() {
    /**
     * Set in onCreateView; the non-null binding getter throws if read before then, so only code
     * that runs while the view exists may use it.
     */
    private var _binding: FragmentMapCouponsBinding? = null
    private val binding: FragmentMapCouponsBinding
        get() = _binding!!

    private var couponsBehavior: BottomSheetBehavior<ConstraintLayout>? = null

    /**
     * Registered in onAttach, before onCreate, so it already exists when checkLocationRationale
     * launches it; the nullable type makes requestLocationPermission's safe call do nothing if it
     * is absent.
     */
    private var locationPermissionsLauncher: ActivityResultLauncher<Array<String>>? = null

    private var resolvableGeoSettingsLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    /**
     * The one lazily resolved owner is shared by the store, extras and factory producers below, so
     * all three build the view model against the same owner.
     */
    private val viewModelOwner = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelsOwnerProducer(ViewModelsFragmentProducer(this))()
    }

    internal val viewModel: MapCouponsViewModel by createViewModelLazy(
        MapCouponsViewModel::class,
        ViewModelsStoreProducer(viewModelOwner),
        ViewModelsExtrasProducer(null, viewModelOwner),
        ViewModelsFactoryProducer(this, viewModelOwner)
    )

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    @Inject
    lateinit var informingResult: InformingResult

    @Inject
    lateinit var couponsTabSwitchResult: CouponsTabSwitchResult

    /**
     * Lazy because currencyFormatter is only injected once the fragment is attached; the adapter
     * is first built in prepareCouponsRecycler, after that point.
     */
    private val couponsAdapter: SelectableCouponsAdapter
            by lazy(LazyThreadSafetyMode.NONE) {
        SelectableCouponsAdapter(currencyFormatter, CouponsAdapterSelectionListener(this))
    }

    /**
     * Lazy because requireContext fails before attach; the first placemark added creates it, and
     * every later placemark reuses it.
     */
    private val imageProvider: ImageProvider by lazy {
        ImageProvider.fromResource(requireContext(), R.drawable.icon_dorlatro_location)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This launcher is registered with the activity's result registry, while the geo-settings
        // launcher below uses the fragment's default.
        locationPermissionsLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            requireActivity().activityResultRegistry
        ) { permissions ->
            callbackLocationPermissions(permissions)
        }
        resolvableGeoSettingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) {
            // Result codes other than OK and CANCELED are ignored and leave the screen as it is.
            when (it.resultCode) {
                RESULT_OK -> viewModel.geoSettingsResolved()
                RESULT_CANCELED -> findNavController().popBackStack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkLocationRationale()
    }

    /**
     * Only the coarse entry decides the outcome; for example {coarse=true, fine=false} still calls
     * locationGranted, while a missing coarse key counts as denied.
     */
    private fun callbackLocationPermissions(permissions: Map<String, Boolean>) {
        val coarse = permissions.getOrDefault(COARSE_LOCATION_PERMISSION, false)
        if (coarse) {
            viewModel.locationGranted()
        } else {
            showToast("Необходимо разрешить доступ к местоположению устройства")
            findNavController().popBackStack()
        }
    }

    /**
     * The rationale flag is true when the user has denied the permission before, so the
     * explanation dialog comes first; otherwise the system request is shown straight away.
     */
    private fun checkLocationRationale() {
        if (shouldShowRequestPermissionRationale(COARSE_LOCATION_PERMISSION)) {
            showNoLocationPermissionDialog()
        } else {
            requestLocationPermission()
        }
    }

    private fun showToast(text: String) = Toast.makeText(requireContext(), text, LENGTH_SHORT).show()

    /**
     * Allow re-runs the permission request and Cancel leaves the screen; either way the result
     * ends up in callbackLocationPermissions or in a pop.
     */
    private fun showNoLocationPermissionDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("Доступ к местоположению устройства не разрешен")
            .setMessage("Для продолжения необходимо разрешить доступ к местоположению устройства")
            .setPositiveButton("Разрешить") { _, _ ->
                requestLocationPermission()
            }
            .setNegativeButton("Отмена") { _, _ -> findNavController().popBackStack() }
            .show()
    }

    private fun requestLocationPermission() {
        locationPermissionsLauncher?.launch(
            arrayOf(
                COARSE_LOCATION_PERMISSION,
                FINE_LOCATION_PERMISSION
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMapCouponsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareUi()
        observeLoading()
        observeSheetLoading()
        observePlaces()
        observeToast()
        observeReserveActionEnabled()
        observeResolvableGeoSettings()
        observeNoLocationPermissionDialog()
        observeMapInteractive()
        observeCouponsItems()
        observeCouponsSheetExpanded()
        observeSelectedPlace()
        observeInformingResult()
        observeAlreadyHaveOrderInforming()
        observeOrderCreated()
        observeOrderIsBusy()
    }

    /**
     * MapKit is started before the map view and stopped after it in onStop, keeping the calls
     * symmetric.
     */
    override fun onStart() {
        super.onStart()
        MapKitFactory.getInstance().onStart()
        binding.map.onStart()
    }

    override fun onStop() {
        binding.map.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    /**
     * Collected on the fragment's lifecycleScope rather than the view's; resetting the flag via
     * alreadyHaveOrderInformingConsumed keeps a re-collected true value from opening the dialog
     * again.
     */
    private fun observeAlreadyHaveOrderInforming() {
        viewModel.stateAlreadyHaveOrderInforming.onEach {
            if (it) {
                val directions = MapCouponsFragmentDirections
                    .actionMapCouponsFragmentToInformingDialogFragment(
                        InformingVariants.alreadyHaveOrder
                    )
                findNavController().navigate(directions)
                viewModel.alreadyHaveOrderInformingConsumed()
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * If another destination such as a dialog is on top, the stack is popped back to this fragment
     * first, because the navigate action starts from mapCouponsFragment.
     */
    private fun observeOrderCreated() {
        viewModel.stateOrderCreated.onEach {
            if (it) {
                if (findNavController().currentDestination?.id != R.id.mapCouponsFragment) {
                    findNavController().popBackStack(R.id.mapCouponsFragment, false)
                }

                val directions = MapCouponsFragmentDirections
                    .actionMapCouponsFragmentToInformingDialogFragment(
                        InformingVariants.orderCreated
                    )
                findNavController().navigate(directions)
                viewModel.orderCreatedConsumed()
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * Maps dialog actions by request code: how-to closes this screen, already-have-order retries
     * the reservation, order-created switches to the coupons tab, and busy-order refreshes the
     * place's coupons; the second button of already-have-order closes this screen.
     */
    private fun observeInformingResult() {
        informingResult.events.onEach {
            if (it is InformingEvent.ActionClicked) {
                when (it.requestCode) {
                    InformingVariants.HOW_TO_USE_REQUEST_CODE ->
                        findNavController().popBackStack()
                    InformingVariants.ALREADY_HAVE_ORDER_REQUEST_CODE ->
                        viewModel.reserveInformedClicked()
                    InformingVariants.ORDER_CREATED_REQUEST_CODE -> {
                        // The tab switch runs in a coroutine on the fragment's scope, while the
                        // back stack is popped to the coupons tab straight away.
                        lifecycleScope.launch { switchToMyCouponsTab(this@MapCouponsFragment) }
                        findNavController().popBackStack(R.id.couponsTabFragment, false)
                    }
                    InformingVariants.BUSY_ORDER_REQUEST_CODE -> {
                        // With no current place id the event is dropped and the dialog is not
                        // popped here.
                        viewModel.currentPlaceId.value?.let { placeId ->
                            viewModel.updateCouponsOnPlaces(placeId)
                            findNavController().popBackStack()
                        }
                    }
                }
            } else if (it is InformingEvent.SecondActionClicked) {
                if (it.requestCode == InformingVariants.ALREADY_HAVE_ORDER_REQUEST_CODE) {
                    findNavController().popBackStack()
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * This value can be overridden by observeCouponsItems, which forces the button on whenever the
     * coupon list is empty.
     */
    private fun observeReserveActionEnabled() = viewModel.isReserveActionEnabled.onEach {
        binding.sheetCoupons.reserveAction.isEnabled = it
    }.launchIn(viewLifecycleOwner.lifecycleScope)

    private fun observeSheetLoading() = viewModel.sheetLoading.onEach {
        binding.sheetCoupons.loading.isVisible = it
    }.launchIn(viewLifecycleOwner.lifecycleScope)

    private fun observeLoading() = viewModel.loading.onEach {
        binding.loading.isVisible = it
    }.launchIn(viewLifecycleOwner.lifecycleScope)

    private fun observeMapInteractive() = viewModel.isMapNonInteractive.onEach {
        binding.map.setNoninteractive(it)
    }.launchIn(viewLifecycleOwner.lifecycleScope)

    /**
     * Null means no toast is pending; after showing one, toastShown lets the view model clear the
     * text.
     */
    private fun observeToast() = viewModel.stateToastText.onEach {
        if (it != null) {
            showToast(it)
            viewModel.toastShown()
        }

    }.launchIn(viewLifecycleOwner.lifecycleScope)

    /**
     * Resetting the flag after opening the dialog stops it from being opened again for the same
     * busy event.
     */
    private fun observeOrderIsBusy() = viewModel.stateCouponIsBusy.onEach {
        if (it) {
            openOrderFailedInforming()
            viewModel.couponsIsBusyConsumed()
        }
    }.launchIn(viewLifecycleOwner.lifecycleScope)

    private fun openOrderFailedInforming() {
        // As in observeOrderCreated: the "already have order" dialog may still be on top.
        if (findNavController().currentDestination?.id != R.id.mapCouponsFragment) {
            findNavController().popBackStack(R.id.mapCouponsFragment, false)
        }
        val directions = MapCouponsFragmentDirections
            .actionMapCouponsFragmentToInformingDialogFragment(InformingVariants.busyOrder)
        findNavController().navigate(directions)
    }

    /**
     * Each emission adds a placemark for every place; with several places the camera centres on
     * their bounding box, with exactly one it centres on it and selects it, and an empty list
     * moves nothing.
     */
    private fun observePlaces() = viewModel.places.onEach { places ->
        places.forEach { place ->
            addPlaceMarkOnMap(place)
        }
        if (places.size > 1) {
            updateCamera(calculateAveragePoint(places))
        } else {
            places.firstOrNull()?.let {
                val point = Point(it.latitude, it.longitude)
                updateCamera(point)
                // The id is passed as a Float, the same form the tap listener reads from the
                // placemark's zIndex, so auto-selection and taps use one key.
                viewModel.placeMarkerClicked(it.id.toFloat())
            }
        }
    }.launchIn(viewLifecycleOwner.lifecycleScope)

    /**
     * resolvableSettingsRequested is called on every emission, including a null exception or one
     * without a resolution, where nothing is launched.
     */
    private fun observeResolvableGeoSettings() = viewModel.resolveGeoSettings.onEach { exception ->
        exception?.resolution?.let {
            val request = IntentSenderRequest.Builder(it).build()
            resolvableGeoSettingsLauncher?.launch(request)
        }
        viewModel.resolvableSettingsRequested()
    }.launchIn(viewLifecycleOwner.lifecycleScope)

    /**
     * An empty list turns the button into an always-enabled link back to the coupons tab; a
     * non-empty list restores the reserve text and listener and leaves enabling to
     * isReserveActionEnabled.
     */
    private fun observeCouponsItems() = viewModel.stateCouponsUi.onEach {
        couponsAdapter.submitList(it)
        binding.sheetCoupons.emptyMessage.isVisible = it.isEmpty()
        if (it.isEmpty()) {
            binding.sheetCoupons.reserveAction.text = "К списку купонов"
            binding.sheetCoupons.reserveAction.isEnabled = true
            binding.sheetCoupons.reserveAction.setOnSafeClickListener {
                findNavController().popBackStack(R.id.couponsTabFragment, false)
            }
        } else {
            binding.sheetCoupons.reserveAction.text = "Получить купон"
            binding.sheetCoupons.reserveAction.setOnSafeClickListener(onSafeClick = ReserveActionListener(this))
        }
    }.launchIn(viewLifecycleOwner.lifecycleScope)

    /**
     * When the view model asks for it, the same rationale-or-request path used in onCreate is run
     * again.
     */
    private fun observeNoLocationPermissionDialog() =
        viewModel.stateNoLocationPermissionDialog.onEach {
            if (it) {
                checkLocationRationale()
                viewModel.noLocationPermissionDialogShown()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

    /**
     * The map and sheet are configured here, before the observers start, so the first state
     * emissions find couponsBehavior and the adapter ready.
     */
    private fun prepareUi() {
        setWhiteSystemBars()
        prepareMap()
        prepareToolbar()
        prepareCouponsRecycler()
        prepareCouponsSheet()
        prepareHowToAction()
    }

    private fun prepareHowToAction() {
        binding.sheetCoupons.howToUseCouponsAction.setOnSafeClickListener {
            val directions = MapCouponsFragmentDirections
                .actionMapCouponsFragmentToInformingDialogFragment(InformingVariants.howToUseCoupons)
            findNavController().navigate(directions)
        }
    }

    private fun prepareMap() {
        // The map starts non-interactive; isMapNonInteractive takes over once the view model
        // emits.
        binding.map.setNoninteractive(true)
    }

    /**
     * Hideable with zero peek height and skipCollapsed, so the sheet is in practice either
     * expanded or hidden, the two states observeCouponsSheetExpanded sets.
     */
    private fun prepareCouponsSheet() {
        couponsBehavior = BottomSheetBehavior.from(binding.sheetCoupons.root)
        couponsBehavior?.isHideable = true
        couponsBehavior?.peekHeight = 0
        couponsBehavior?.skipCollapsed = true
        couponsBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    STATE_HIDDEN -> {
                        // Reporting a hide, including one made by the user's swipe, lets the view
                        // model's expanded state follow the sheet.
                        viewModel.couponSheetHidden()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        })
    }

    /**
     * Returning true marks the tap as handled; zIndex holds the place id set in addPlaceMarkOnMap.
     */
    private val placemarkTapListener = MapObjectTapListener { mapObject, _ ->
        viewModel.placeMarkerClicked(mapObject.zIndex)
        true
    }

    private fun prepareToolbar() {
        with(binding.toolbar) {
            title.text = "Торговая точка"
            homeAction.setOnSafeClickListener {
                findNavController().popBackStack()
            }
        }
    }

    private fun prepareCouponsRecycler() {
        with(binding.sheetCoupons.coupons) {
            // Two-column vertical grid for the coupon cards.
            layoutManager = GridLayoutManager(
                requireContext(), 2, GridLayoutManager.VERTICAL, false
            )
            adapter = couponsAdapter
            addItemDecoration(SelectableCouponsDecoration())
        }
    }

    private fun addPlaceMarkOnMap(place: Place) {
        val point = Point(place.latitude, place.longitude)
        val placemark = binding.map.map.mapObjects.addPlacemark(
            point,
            imageProvider,
            MapsConfigs.iconStyle
        )
        // zIndex holds the place id as a Float, which the tap listener reads back; it also decides
        // draw order, so places with higher ids draw on top.
        placemark.zIndex = place.id.toFloat()
        placemark.addTapListener(placemarkTapListener)
    }

    private fun observeSelectedPlace() = viewModel.selectedPlace.onEach {
        it?.let { place ->
            binding.sheetCoupons.addressLabel.text = place.address
            binding.sheetCoupons.workingHoursLabel.text = place.workingTime
        }
    }.launchIn(viewLifecycleOwner.lifecycleScope)

    /**
     * The state is only assigned when it differs, so an emission matching the current sheet state
     * changes nothing.
     */
    private fun observeCouponsSheetExpanded() = viewModel.stateCouponsSheetExpanded.onEach {
        val state = if (it) STATE_EXPANDED else STATE_HIDDEN
        if (couponsBehavior?.state != state) {
            couponsBehavior?.state = state
        }
    }.launchIn(viewLifecycleOwner.lifecycleScope)

    /**
     * Every camera move uses multiplePlacesZoom, with zero azimuth and tilt, whether one place or
     * many are shown.
     */
    private fun updateCamera(point: Point) {
        binding.map.map.move(
            CameraPosition(point, MapsConfigs.multiplePlacesZoom, 0f, 0f),
            Animation(Animation.Type.SMOOTH, MapsConfigs.cameraMoveDuration),
            null
        )
    }

    /**
     * Returns the centre of the bounding box, not the mean; latitudes 55.0, 55.4 and 55.1 give
     * 55.0 + 0.4 / 2 = 55.2 rather than about 55.17. minBy throws on an empty list, and
     * observePlaces only calls this with more than one place.
     */
    private fun calculateAveragePoint(places: List<Place>): Point {
        val minLat = places.minBy { it.latitude }.latitude
        val maxLat = places.maxBy { it.latitude }.latitude
        val minLon = places.minBy { it.longitude }.longitude
        val maxLon = places.maxBy { it.longitude }.longitude
        return Point(minLat + (maxLat - minLat) / 2, minLon + (maxLon - minLon) / 2)
    }

    /**
     * Parcelable so it can travel in a Bundle; both fields are nullable, so a place or coupon may
     * be left unset.
     */
    @Parcelize
    data class MapCouponsArguments(
        val selectedPlaceId: Long?,
        val selectedCouponId: String?
    ) : Parcelable

    /**
     * Permission names shared by the request, the rationale check and the result lookup, so all
     * three refer to the same keys.
     */
    companion object {
        private const val COARSE_LOCATION_PERMISSION =
            Manifest.permission.ACCESS_COARSE_LOCATION
        private const val FINE_LOCATION_PERMISSION =
            Manifest.permission.ACCESS_FINE_LOCATION
    }
}
