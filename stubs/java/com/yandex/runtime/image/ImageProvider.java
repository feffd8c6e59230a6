// Stand-in for Yandex MapKit (not the real com.yandex library, which this build does not use).
// It keeps the state the app sets and reads, so the app compiles and runs in tests; it draws
// no map, loads no tiles and makes no network calls.
package com.yandex.runtime.image;

import android.content.Context;
import androidx.annotation.NonNull;

/** Names an icon by its resource id; the image is never loaded. */
public class ImageProvider {
    private final int resourceId;

    private ImageProvider(int resourceId) {
        this.resourceId = resourceId;
    }

    @NonNull
    public static ImageProvider fromResource(@NonNull Context context, int resourceId) {
        // The context is ignored; MapKit's provider reads the image through it.
        return new ImageProvider(resourceId);
    }

    public int getResourceId() {
        return resourceId;
    }
}
