package unnamed;

import com.google.android.gms.common.ConnectionResult;

/**
 * Provides callbacks for scenarios that result in a failed attempt to connect
 * the client to the service.
 */
public interface ConnectionFailedListener
{
    /**
     * Called when there was an error connecting the client to the service.
     */
    void onConnectionFailed(ConnectionResult connectionResult);
}
