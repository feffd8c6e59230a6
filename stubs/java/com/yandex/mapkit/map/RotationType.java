// Stand-in for Yandex MapKit (not the real com.yandex library, which this build does not use).
// It keeps the state the app sets and reads, so the app compiles and runs in tests; it draws
// no map, loads no tiles and makes no network calls.
package com.yandex.mapkit.map;

/** How an icon turns with the map. */
public enum RotationType {
    /**
     * MapKit also has ROTATE.
     */
    NO_ROTATION
}
