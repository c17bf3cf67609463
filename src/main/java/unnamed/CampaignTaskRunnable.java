/*
 * Wraps one call to CampaignTrackingService.processCampaign in a Runnable so it can be posted or
 * run elsewhere. The tracking context, handler and start id are captured at construction and
 * passed through unchanged when run() executes.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.analytics.CampaignTrackingService;

public final class CampaignTaskRunnable implements Runnable {
    public CampaignTrackingService service;
    public TrackingContext trackingContext;
    public Handler handler;
    public int startId;

    public CampaignTaskRunnable(CampaignTrackingService campaignTrackingService, TrackingContext trackingContext, Handler handler, int startId) {
        this.service = campaignTrackingService;
        this.trackingContext = trackingContext;
        this.handler = handler;
        this.startId = startId;
    }

    public final void run() {
        this.service.processCampaign(this.trackingContext, this.handler, this.startId);
    }
}
