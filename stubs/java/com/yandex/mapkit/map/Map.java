// Stand-in for Yandex MapKit (not the real com.yandex library, which this build does not use).
// It keeps the state the app sets and reads, so the app compiles and runs in tests; it draws
// no map, loads no tiles and makes no network calls.
package com.yandex.mapkit.map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.yandex.mapkit.Animation;

/** A map's camera position and objects. A move takes effect at once. */
public class Map {
    /** Told when a camera move has finished. */
    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    private final MapObjectCollection mapObjects = new MapObjectCollection();
    private CameraPosition cameraPosition;
    private Animation lastAnimation;

    @NonNull
    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }

    /** The position of the last move; null before the first one. */
    @Nullable
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** The animation of the last move; null before the first one. */
    @Nullable
    public Animation getLastAnimation() {
        return lastAnimation;
    }

    public void move(@NonNull CameraPosition position, @NonNull Animation animation,
            @Nullable CameraCallback cameraCallback) {
        // Applied at once, with the callback called synchronously; MapKit animates and calls it
        // when the move ends.
        cameraPosition = position;
        lastAnimation = animation;
        if (cameraCallback != null) {
            cameraCallback.onMoveFinished(true);
        }
    }
}
