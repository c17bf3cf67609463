// Stands in for fused location (play-services-location), which needs the Play services app these machines lack.
package com.google.android.gms.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * The entry points: {@link #API} to add to a {@link GoogleApiClient} and {@link #FusedLocationApi}
 * for updates. Fixes come from the platform's {@link android.location.LocationManager}.
 */
public final class LocationServices {

    private static final Api.ClientKey<FusedLocationClient> CLIENT_KEY = new Api.ClientKey<>();

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API",
            new Api.AbstractClientBuilder<FusedLocationClient, Api.ApiOptions.NoOptions>() {
                @Override
                public FusedLocationClient buildClient(Context context, Looper looper, ClientSettings settings,
                        Api.ApiOptions.NoOptions options, ConnectionCallbacks connectionCallbacks,
                        OnConnectionFailedListener failedListener) {
                    return new FusedLocationClient(context, looper, connectionCallbacks);
                }
            }, CLIENT_KEY);

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        @Override
        public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
            client.getClient(CLIENT_KEY).requestUpdates(request, listener);
        }

        @Override
        public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            client.getClient(CLIENT_KEY).removeUpdates(listener);
        }
    };

    private LocationServices() {
    }
}
