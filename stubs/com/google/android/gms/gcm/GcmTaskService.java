// Stands in for play-services-gcm's GcmTaskService (the library is served by no registry).
package com.google.android.gms.gcm;

import android.app.Service;

/**
 * A service that runs the tasks scheduled for it.
 */
public abstract class GcmTaskService extends Service {
}
