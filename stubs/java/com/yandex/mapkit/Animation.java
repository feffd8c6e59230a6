// Stand-in for Yandex MapKit (not the real com.yandex library, which this build does not use).
// It keeps the state the app sets and reads, so the app compiles and runs in tests; it draws
// no map, loads no tiles and makes no network calls.
package com.yandex.mapkit;

import androidx.annotation.NonNull;

/** Describes a camera animation; nothing is animated, moves take effect at once. */
public class Animation {
    public enum Type {
        /**
         * Only SMOOTH is offered; MapKit also has LINEAR.
         */
        SMOOTH
    }

    private final Type type;
    private final float duration;

    public Animation(@NonNull Type type, float duration) {
        this.type = type;
        this.duration = duration;
    }

    @NonNull
    public Type getType() {
        return type;
    }

    public float getDuration() {
        return duration;
    }
}
