/*
 * Holds shared map settings: a zoom level, a camera move duration, an initialized flag, and the
 * centre-anchored icon style that MapsFragment gives every location placemark it adds.
 */
package com.dorlatro.android.presentation.feature.maps

import android.graphics.PointF
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.Rect
import com.yandex.mapkit.map.RotationType

object MapsConfigs {

    var initialized: Boolean = false
    // Zoom for multiple places
    const val multiplePlacesZoom = 13f

    const val cameraMoveDuration = 0.3f

    val iconStyle: IconStyle = IconStyle(
        PointF(0.5f, 0.5f), RotationType.NO_ROTATION, 1f,
        true, true, 0.3f,
        Rect(
            PointF(0.3f, 0.3f), PointF(
                0.5f, 0.5f
            )
        )
    )

}
