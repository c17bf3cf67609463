// Stands in for fused location (play-services-location), which needs the Play services app these machines lack.
package com.google.android.gms.location;

import android.location.Location;

/** Receives location fixes requested through {@link FusedLocationProviderApi}. */
public interface LocationListener {
    void onLocationChanged(Location location);
}
