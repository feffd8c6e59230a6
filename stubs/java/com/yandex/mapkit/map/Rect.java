// Stand-in for Yandex MapKit (not the real com.yandex library, which this build does not use).
// It keeps the state the app sets and reads, so the app compiles and runs in tests; it draws
// no map, loads no tiles and makes no network calls.
package com.yandex.mapkit.map;

import android.graphics.PointF;
import androidx.annotation.NonNull;

/** A rectangle given by two corners, in icon-relative units. */
public class Rect {
    private final PointF min;
    private final PointF max;

    public Rect(@NonNull PointF min, @NonNull PointF max) {
        this.min = min;
        this.max = max;
    }

    @NonNull
    public PointF getMin() {
        return min;
    }

    @NonNull
    public PointF getMax() {
        return max;
    }
}
