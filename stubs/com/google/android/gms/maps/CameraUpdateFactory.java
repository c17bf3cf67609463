// Stands in for Google Maps (play-services-maps), which needs the Play services app these machines lack.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Makes {@link CameraUpdate}s. */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom, 0f);
    }

    public static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate(null, null, amount);
    }
}
