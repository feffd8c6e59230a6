// Stand-in for Yandex MapKit (not the real com.yandex library, which this build does not use).
// It keeps the state the app sets and reads, so the app compiles and runs in tests; it draws
// no map, loads no tiles and makes no network calls.
package com.yandex.mapkit.map;

import android.graphics.PointF;
import androidx.annotation.Nullable;

/**
 * How a placemark's icon would be drawn. The values are only kept; the zIndex here is the
 * icon's own and does not change the placemark's zIndex.
 */
public class IconStyle {
    private final PointF anchor;
    private final RotationType rotationType;
    private final Float zIndex;
    private final Boolean flat;
    private final Boolean visible;
    private final Float scale;
    private final Rect tappableArea;

    public IconStyle(@Nullable PointF anchor, @Nullable RotationType rotationType,
            @Nullable Float zIndex, @Nullable Boolean flat, @Nullable Boolean visible,
            @Nullable Float scale, @Nullable Rect tappableArea) {
        this.anchor = anchor;
        this.rotationType = rotationType;
        this.zIndex = zIndex;
        this.flat = flat;
        this.visible = visible;
        this.scale = scale;
        this.tappableArea = tappableArea;
    }

    @Nullable
    public PointF getAnchor() {
        return anchor;
    }

    @Nullable
    public RotationType getRotationType() {
        return rotationType;
    }

    @Nullable
    public Float getZIndex() {
        return zIndex;
    }

    @Nullable
    public Boolean getFlat() {
        return flat;
    }

    @Nullable
    public Boolean getVisible() {
        return visible;
    }

    @Nullable
    public Float getScale() {
        return scale;
    }

    @Nullable
    public Rect getTappableArea() {
        return tappableArea;
    }
}
