// Stand-in for Yandex MapKit (not the real com.yandex library, which this build does not use).
// It keeps the state the app sets and reads, so the app compiles and runs in tests; it draws
// no map, loads no tiles and makes no network calls.
package com.yandex.mapkit.map;

import androidx.annotation.NonNull;
import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

/** A placemark: an icon at a point. */
public class PlacemarkMapObject extends MapObject {
    private final Point geometry;
    private final ImageProvider icon;
    private final IconStyle iconStyle;

    PlacemarkMapObject(@NonNull Point geometry, @NonNull ImageProvider icon,
            @NonNull IconStyle iconStyle) {
        this.geometry = geometry;
        this.icon = icon;
        this.iconStyle = iconStyle;
    }

    @NonNull
    public Point getGeometry() {
        return geometry;
    }

    @NonNull
    public ImageProvider getIcon() {
        return icon;
    }

    @NonNull
    public IconStyle getIconStyle() {
        return iconStyle;
    }

    /** Hands a tap at the placemark's own point to its listeners (see {@link MapObject#tap}). */
    public boolean tap() {
        return tap(geometry);
    }
}
