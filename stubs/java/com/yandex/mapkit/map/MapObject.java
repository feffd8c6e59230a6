// Stand-in for Yandex MapKit (not the real com.yandex library, which this build does not use).
// It keeps the state the app sets and reads, so the app compiles and runs in tests; it draws
// no map, loads no tiles and makes no network calls.
package com.yandex.mapkit.map;

import androidx.annotation.NonNull;
import com.yandex.mapkit.geometry.Point;
import java.util.ArrayList;
import java.util.List;

/**
 * An object on the map, with a zIndex and tap listeners. The stand-in is never tapped by a user:
 * {@link #tap(Point)} hands a tap to the listeners, e.g. from a test.
 */
public class MapObject {
    private final List<MapObjectTapListener> tapListeners = new ArrayList<>();
    private float zIndex;

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void addTapListener(@NonNull MapObjectTapListener listener) {
        // Held strongly here; MapKit keeps only weak references, so a listener held nowhere else
        // can be collected.
        tapListeners.add(listener);
    }

    /**
     * Calls the tap listeners in the order they were added, with this object and the point, until
     * one returns true. Returns whether one handled the tap.
     */
    public boolean tap(@NonNull Point point) {
        for (MapObjectTapListener listener : new ArrayList<>(tapListeners)) {
            if (listener.onMapObjectTap(this, point)) {
                return true;
            }
        }
        return false;
    }
}
