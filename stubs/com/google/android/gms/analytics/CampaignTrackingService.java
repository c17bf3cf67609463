// Stands in for GA v4's CampaignTrackingService (the library is served by no registry).
package com.google.android.gms.analytics;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import unnamed.TrackingContext;

/**
 * The service that receives install campaigns. Once a campaign is processed it stops itself for
 * that start id, on the given handler.
 */
public class CampaignTrackingService extends Service {
    public void processCampaign(TrackingContext trackingContext, Handler handler, int startId) {
        handler.post(() -> stopSelfResult(startId));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
