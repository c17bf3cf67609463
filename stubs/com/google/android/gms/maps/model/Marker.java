// Stands in for Google Maps (play-services-maps), which needs the Play services app these machines lack.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

/** A marker on a {@link GoogleMap}. */
public final class Marker {

    private final GoogleMap map;
    private final MarkerOptions options;

    public Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    /** Takes the marker off its map. */
    public void remove() {
        map.removeMarker(this);
    }
}
