// Stand-in for Yandex MapKit (not the real com.yandex library, which this build does not use).
// It keeps the state the app sets and reads, so the app compiles and runs in tests; it draws
// no map, loads no tiles and makes no network calls.
package com.yandex.mapkit.map;

import androidx.annotation.NonNull;
import com.yandex.mapkit.geometry.Point;

/** Told when a map object is tapped; returns true when it handled the tap. */
public interface MapObjectTapListener {
    boolean onMapObjectTap(@NonNull MapObject mapObject, @NonNull Point point);
}
