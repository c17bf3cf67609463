// Stands in for fused location (play-services-location), which needs the Play services app these machines lack.
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;

/** Location updates through a connected {@link GoogleApiClient} that has {@link LocationServices#API}. */
public interface FusedLocationProviderApi {

    void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener);

    void removeLocationUpdates(GoogleApiClient client, LocationListener listener);
}
