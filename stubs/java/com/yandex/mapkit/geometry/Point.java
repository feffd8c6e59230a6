// Stand-in for Yandex MapKit (not the real com.yandex library, which this build does not use).
// It keeps the state the app sets and reads, so the app compiles and runs in tests; it draws
// no map, loads no tiles and makes no network calls.
package com.yandex.mapkit.geometry;

/** A latitude/longitude pair. */
public class Point {
    private final double latitude;
    private final double longitude;

    public Point(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
