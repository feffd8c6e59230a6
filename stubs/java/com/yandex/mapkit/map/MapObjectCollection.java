// Stand-in for Yandex MapKit (not the real com.yandex library, which this build does not use).
// It keeps the state the app sets and reads, so the app compiles and runs in tests; it draws
// no map, loads no tiles and makes no network calls.
package com.yandex.mapkit.map;

import androidx.annotation.NonNull;
import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The objects added to a map. getPlacemarks() exists only in the stand-in, for tests. */
public class MapObjectCollection {
    private final List<PlacemarkMapObject> placemarks = new ArrayList<>();

    @NonNull
    public PlacemarkMapObject addPlacemark(@NonNull Point point, @NonNull ImageProvider image,
            @NonNull IconStyle style) {
        PlacemarkMapObject placemark = new PlacemarkMapObject(point, image, style);
        placemarks.add(placemark);
        return placemark;
    }

    @NonNull
    public List<PlacemarkMapObject> getPlacemarks() {
        return Collections.unmodifiableList(placemarks);
    }
}
