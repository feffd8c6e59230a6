/*
 * Shows one coupon's details and the places where it can be used, and shows either the place list
 * or a location prompt depending on permission. onViewCreated wires the buttons and the list
 * first, then collects view-model flows for details, places and permission state, plus
 * informing-dialog events. Every collection runs in the view lifecycle scope, so it stops before
 * onDestroyView clears the binding. onResume checks the coarse location permission again each time
 * and reports the result to the view model, whose permission flow then switches which view groups
 * are shown.
 */
package com.dorlatro.android.presentation.feature.coupondetails

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.dorlatro.android.databinding.FragmentCouponDetailsBinding
import com.dorlatro.android.domain.CouponDetails
import com.dorlatro.android.domain.Place
import com.dorlatro.android.domain.toItem
import com.dorlatro.android.presentation.extension.appendSpanned
import com.dorlatro.android.presentation.extension.gone
import com.dorlatro.android.presentation.extension.openAppLocationSettings
import com.dorlatro.android.presentation.extension.setOnSafeClickListener
import com.dorlatro.android.presentation.extension.visible
import com.dorlatro.android.presentation.feature.allcoupons.adapter.PlacesAdapter
import com.dorlatro.android.presentation.feature.allcoupons.adapter.PlacesDecoration
import com.dorlatro.android.presentation.feature.informing.InformingEvent
import com.dorlatro.android.presentation.feature.informing.InformingResult
import com.dorlatro.android.presentation.feature.mapcoupons.MapCouponsFragment
import com.dorlatro.android.presentation.model.InformingVariants
import com.dorlatro.android.presentation.util.formatter.CurrencyFormatter
import com.dorlatro.android.presentation.util.formatter.DateFormatter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

@AndroidEntryPoint
class CouponDetailsFragment : Hilt_CouponDetailsFragment() {

    companion object {
        private const val FINE_LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION
        private const val COARSE_LOCATION_PERMISSION = Manifest.permission.ACCESS_COARSE_LOCATION
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentCouponDetailsBinding? = null

    private val binding get() = _binding!!

    private val viewModel: CouponDetailsViewModel by viewModels()

    private val args: CouponDetailsFragmentArgs by navArgs()

    /**
     * Lazy without locking, since it is only touched on the main thread. The same adapter lives as
     * long as the fragment and is attached again to each new RecyclerView. A tap on a place opens
     * the map with that place id and a null second argument.
     */
    private val placesAdapter: PlacesAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PlacesAdapter { placeId, couponId ->
            findNavController().navigate(
                CouponDetailsFragmentDirections.actionCouponDetailsFragmentToMapCouponsFragment(
                    MapCouponsFragment.MapCouponsArguments(placeId, null)
                )
            )
        }
    }

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var informingResult: InformingResult

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is not attached to the container here; the fragment manager attaches the
        // returned root.
        _binding = FragmentCouponDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, not only once, so a permission granted in system settings is
        // noticed when the user returns.
        checkLocationPermission()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view on the back stack; the binding must not keep the view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The UI is prepared before the observers start, so the adapter and click handlers exist
        // before the first emission reaches them.
        prepareUi()
        observeCouponDetails()
        observePlaces()
        observeInformingResult()
        observeGeoPermissionGranted()

    }

    private fun checkLocationPermission() {
        // Only the coarse permission decides the state; a user who granted approximate location
        // still counts as granted.
        if (ContextCompat.checkSelfPermission(requireContext(), COARSE_LOCATION_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            viewModel.locationGranted()
        } else {
            viewModel.locationDenied()
        }
    }

    private fun showLocationPermissionSettingsDialog() {
        // The positive button opens this app's location settings through openAppLocationSettings;
        // the negative button only dismisses the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle("Доступ к местоположению устройства не разрешен")
            .setMessage("Чтобы загрузить ближайшие доступные купоны, необходимо разрешить доступ к местоположению устройства в настройках приложения")
            .setPositiveButton("Настройки") { _, _ ->
                requireContext().openAppLocationSettings()
            }
            .setNegativeButton("Отмена") { _, _ ->

            }
            .show()
    }


    private fun prepareUi() {
        prepareToolbar()
        preparePlacesRecycler()
        prepareHowToAction()
        prepareShowAllPlacesAction()
        preparePermissionSettingsAction()
    }

    private fun preparePermissionSettingsAction() {
        // This button does not request the permission at runtime; it only shows the dialog that
        // leads to settings.
        binding.allowGeo.setOnSafeClickListener {
            showLocationPermissionSettingsDialog()
        }
    }

    private fun callbackLocationPermissions(permissions: Map<String, Boolean>) {
        // A missing key counts as denied through the false default, so a map without the coarse
        // entry reports denial.
        if (permissions.getOrDefault(COARSE_LOCATION_PERMISSION, false)) {
            viewModel.locationGranted()
        } else {
            viewModel.locationDenied()
        }
    }

    private fun prepareShowAllPlacesAction() {
        binding.showAllPlaces.setOnSafeClickListener {
            // Passes no place id and this coupon's uid, which is the reverse of the adapter's
            // per-place navigation.
            findNavController().navigate(
                CouponDetailsFragmentDirections.actionCouponDetailsFragmentToMapCouponsFragment(
                    MapCouponsFragment.MapCouponsArguments(null, args.param.uid)
                )
            )
        }
    }

    private fun prepareHowToAction() {
        // Both how-to buttons open the same informing dialog with the same variant.
        binding.howToUse2.setOnSafeClickListener {
            findNavController().navigate(
                CouponDetailsFragmentDirections.actionMapCouponsFragmentToInformingDialogFragment(
                    InformingVariants.howToUseCoupons
                )
            )
        }
        binding.howToUse.setOnSafeClickListener {
            findNavController().navigate(
                CouponDetailsFragmentDirections.actionMapCouponsFragmentToInformingDialogFragment(
                    InformingVariants.howToUseCoupons
                )
            )
        }
    }

    private fun preparePlacesRecycler() {
        binding.places.layoutManager = LinearLayoutManager(requireContext())
        binding.places.adapter = placesAdapter
        // A new decoration is added on each onViewCreated, but each one goes to a freshly inflated
        // RecyclerView, so decorations do not stack.
        binding.places.addItemDecoration(PlacesDecoration())
    }

    private fun prepareToolbar() {
        // The title comes from the navigation argument, so it shows before the view model emits
        // any details.
        binding.toolbar.title.text = args.param.name
        binding.toolbar.homeAction.setOnSafeClickListener {
            findNavController().popBackStack()
        }
    }

    private fun observeGeoPermissionGranted() {
        // The state has three values. True shows the places and hides the prompt, false does the
        // reverse, and null hides both groups.
        viewModel.locationPermissionGranted.onEach { granted ->
            when (granted) {
                true -> {
                    binding.placesGroup.visible()
                    binding.noGeoGroup.gone()
                }
                false -> {
                    binding.placesGroup.gone()
                    binding.noGeoGroup.visible()
                }
                null -> {
                    binding.placesGroup.gone()
                    binding.noGeoGroup.gone()
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeInformingResult() {
        // The events come from the injected InformingResult, and they are handled only while this
        // view exists.
        informingResult.events.onEach { event ->
            when (event) {
                is InformingEvent.ActionClicked -> {
                    // Only HOW_TO_USE_REQUEST_CODE pops this screen. Other codes and
                    // SecondActionClicked do nothing.
                    when (event.requestCode) {
                        InformingVariants.HOW_TO_USE_REQUEST_CODE -> {
                            findNavController().popBackStack()
                        }
                    }
                }
                is InformingEvent.SecondActionClicked -> {

                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeCouponDetails() {
        viewModel.couponDetails.onEach { couponDetails ->
            handleCouponDetails(couponDetails)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleCouponDetails(couponDetails: CouponDetails) {
        loadCouponImage(couponDetails.imageUrl)
        // Name and expiry are made visible only once details arrive.
        binding.name.isVisible = true
        binding.name.text = couponDetails.name
        binding.expirationDate.isVisible = true
        binding.expirationDate.text =
            "Действителен до ${dateFormatter.format(couponDetails.expirationDate)}"
        binding.newPrice.text = currencyFormatter.format(couponDetails.newPrice)
        // The span covers exactly the formatted old price. Because it is exclusive at both ends,
        // text added before or after it would not be struck through.
        binding.oldPrice.text = SpannableStringBuilder()
            .appendSpanned(currencyFormatter.format(couponDetails.oldPrice),
                StrikethroughSpan(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A null or empty composition hides both its label and its value together. The nutrition
        // lines below follow the same rule.
        binding.compositionLabel.isVisible = !couponDetails.composition.isNullOrEmpty()
        binding.compositionValue.isVisible = !couponDetails.composition.isNullOrEmpty()
        binding.compositionValue.text = couponDetails.composition
        binding.nutritionLabel.isVisible = !couponDetails.nutrition.isNullOrEmpty()
        binding.nutritionValue.isVisible = !couponDetails.nutrition.isNullOrEmpty()
        binding.nutritionValue.text = couponDetails.nutrition
    }

    private fun loadCouponImage(imageUrl: String) {
        // Glide.with(view) ties the request to that view's lifecycle, and centerCrop fills the
        // image bounds.
        Glide
            .with(binding.image)
            .load(imageUrl)
            .centerCrop()
            .into(binding.image)
    }

    private fun observePlaces() {
        viewModel.places.onEach { places ->
            handlePlaces(places)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handlePlaces(places: List<Place>) {
        // An empty list hides the label and the RecyclerView, while the adapter still gets the
        // empty list. A later non-empty emission shows them again.
        binding.placesLabel.isGone = places.isEmpty()
        binding.places.isGone = places.isEmpty()
        // Domain places are mapped to adapter items, and submitList diffs them against the current
        // list.
        placesAdapter.submitList(places.map { it.toItem() })
    }

    /**
     * Parcelable so it can be put in a Bundle; its three string fields are carried as given.
     */
    @Parcelize
    data class CouponDetailsArguments(
        val toolbarName: String,
        val couponId: String,
        val detailImageUrl: String,
    ) : Parcelable
}
