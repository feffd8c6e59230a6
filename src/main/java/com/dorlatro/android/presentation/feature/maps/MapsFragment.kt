/*
 * Shows a Yandex map at a fixed starting point and adds one placemark for each location the view
 * model loads. Tapping a placemark fills a bottom sheet with that location's details and zooms the
 * camera onto it. The view model's stateLocations flow drives this: on Success, the fragment
 * copies the list from the separate locations flow into locations, which the tap handler later
 * searches. Each placemark's zIndex holds its location id, so a tapped object can be matched to
 * its record. MapKit and the map view start and stop together with the fragment.
 */
package com.dorlatro.android.presentation.feature.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dorlatro.android.R
import com.dorlatro.android.data.model.Location
import com.dorlatro.android.databinding.FragmentMapsBinding
import com.dorlatro.android.presentation.model.CurrencyEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKit
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.runtime.image.ImageProvider
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MapsFragment : Hilt_MapsFragment() {

    /**
     * This is valid only between onCreateView and onDestroyView; reading it outside that window
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentMapsBinding? = null
    private var mapKit: MapKit? = null
    internal val mapsViewModel: MapsViewModel by viewModels()
    /**
     * It is replaced on each Success event and is what defineLocation searches by id.
     */
    internal var locations: List<Location>? = emptyList()
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    // The placemark's zIndex carries the id of its location
    internal val placemarkTapListener =
        MapObjectTapListener { mapObject, _ ->
            defineLocation(mapObject.zIndex)
            // Returning true marks the tap as handled, so it is not passed on to other map
            // objects.
            true
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mapKit = MapKitFactory.getInstance()
        _binding = FragmentMapsBinding.inflate(layoutInflater)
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
        startCamera()
        val imageProvider = ImageProvider.fromResource(requireContext(), R.drawable.icon_dorlatro_location)
        // Collection pauses while the view is stopped and ends with it; the StateFlow hands over
        // its latest value on restart and to a new view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            mapsViewModel.stateLocations.collect { event ->
                when (event) {
                    is CurrencyEvent.Success -> {
                        locations = mapsViewModel.locations.value.data
                        // A location missing its latitude or longitude is placed at 0.0 on that
                        // axis.
                        locations?.forEach { location ->
                            binding.yandexMapView.map.mapObjects.addPlacemark(
                                Point(location.latitude?.toDouble() ?: 0.0, location.longitude?.toDouble() ?: 0.0),
                                imageProvider,
                                MapsConfigs.iconStyle
                            ).apply {
                                // A missing id becomes 0f. The id goes to Float here and back to
                                // Long in defineLocation, so id 42 becomes 42.0f and matches 42
                                // again.
                                this.zIndex = location.id?.toFloat() ?: 0f
                                addTapListener(placemarkTapListener)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }

        // This is kept so that defineLocation can expand the persistent sheet after a tap.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.persistantMap)

        binding.btnBckMaps.setOnClickListener {
            findNavController().popBackStack()
        }

    }

    /**
     * Every location is scanned. If several share the tapped id, each in turn fills the sheet and
     * moves the camera, which leaves the last one shown.
     */
    private fun defineLocation(id: Float) {
        // Only placemarks added after locations is assigned can fire this, so the list is set by
        // then.
        for (location in locations!!) {
            if (location.id == id.toLong()) {
                binding.mapStreet.text = location.address
                binding.mapWorkTime.text = location.work_time
                binding.mapBreakTime.text = location.break_time
                val latitude = location.latitude?.toDouble() ?: 0.0
                val longitude = location.longitude?.toDouble() ?: 0.0
                updateCamera(latitude, longitude)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // MapKit and the map view must both be started for the map to render. onStop stops them in
        // the reverse order.
        MapKitFactory.getInstance().onStart()
        binding.yandexMapView.onStart()
    }

    private fun startCamera() {
        // The map opens at a fixed point with zoom 14 and no azimuth or tilt. The zero-duration
        // animation makes the move instant.
        binding.yandexMapView.map.move(
            CameraPosition(Point(45.05436887819005, 38.98221731349444), 14.0f, 0.0f, 0.0f),
            Animation(Animation.Type.SMOOTH, 0.0f),
            null
        )
    }

    private fun updateCamera(latitude: Double, longitude: Double) {
        // The camera zooms to 18 on the tapped location over half a second.
        binding.yandexMapView.map.move(
            CameraPosition(Point(latitude, longitude), 18.0f, 0.0f, 0.0f),
            Animation(Animation.Type.SMOOTH, 0.5f),
            null
        )
    }

    override fun onStop() {
        binding.yandexMapView.onStop()
        MapKitFactory.getInstance().onStop();
        super.onStop()
    }

    private fun configWindowParameters() {
        // This does nothing when the fragment has no activity. The light status bar flag makes the
        // status icons dark so they show against the white bars.
        activity?.window?.apply {
            navigationBarColor = resources.getColor(R.color.white)
            statusBarColor = resources.getColor(R.color.white)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }
}
