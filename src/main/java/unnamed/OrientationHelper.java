/*
 * Tracks the display rotation and reports each change to one callback. start replaces any earlier
 * tracking, enables an OrientationEventListener on the application context and records the current
 * rotation as a baseline. Sensor events then compare the display's rotation with that baseline and
 * fire only when it changes. stop disables the listener and drops the callback and the window
 * manager.
 */
package unnamed;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;
import android.view.WindowManager;

public class OrientationHelper {
    public OrientationEventListener orientationListener;
    public int rotation;
    public RotationCallback listener;
    public WindowManager windowManager;

    public void start(Context context, RotationCallback callback) {
        // Calling stop first keeps at most one sensor listener active per helper.
        stop();
        Context applicationContext = context.getApplicationContext();
        listener = callback;
        windowManager = (WindowManager)applicationContext.getSystemService(Context.WINDOW_SERVICE);
        this.orientationListener = new OrientationEventListener(applicationContext, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                RotationCallback currentListener;
                int newRotation;
                // The fields are read and null-checked here because stop can clear them while
                // events are still arriving.
                WindowManager currentManager = windowManager;
                currentListener = listener;
                if (windowManager != null
                        && currentListener != null
                        && rotation != (newRotation = currentManager.getDefaultDisplay().getRotation())) {
                    rotation = newRotation;
                    currentListener.onRotationChanged(newRotation);
                }
            }
        };
        this.orientationListener.enable();
        // With the baseline set here, the first callback comes only once the rotation differs from
        // its value at start, for example going from 0 to 1.
        this.rotation = windowManager.getDefaultDisplay().getRotation();
    }

    public void stop() {
        OrientationEventListener orientationEventListener = this.orientationListener;
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        this.orientationListener = null;
        this.windowManager = null;
        this.listener = null;
    }
}
