// Stands in for Google Maps (play-services-maps), which needs the Play services app these machines lack.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/** A camera move made by {@link CameraUpdateFactory}: a new target and/or a zoom change. */
public final class CameraUpdate {

    private final LatLng target;
    private final Float zoom;
    private final float zoomBy;

    CameraUpdate(LatLng target, Float zoom, float zoomBy) {
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
    }

    CameraPosition apply(CameraPosition from) {
        float newZoom = (zoom != null ? zoom : from.zoom) + zoomBy;
        return new CameraPosition(target != null ? target : from.target, Math.max(2f, Math.min(21f, newZoom)));
    }
}
