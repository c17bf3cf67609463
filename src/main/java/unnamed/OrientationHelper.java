package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.WindowManager;

public class OrientationHelper {
    public OrientationEventListener orientationListener;
    public int rotation;
    public SelectionListener listener;
    public WindowManager windowManager;

    public void start(Context context, SelectionListener selectionListener) {
        stop();
        Context applicationContext = context.getApplicationContext();
        listener = selectionListener;
        windowManager = (WindowManager)applicationContext.getSystemService(Context.WINDOW_SERVICE);
        this.orientationListener = new OrientationEventListener(applicationContext, 3) {
            @Override
            public void onOrientationChanged(int orientation) {
                SelectionListener currentListener;
                int newRotation;
                WindowManager currentManager = windowManager;
                currentListener = listener;
                if (windowManager != null
                        && currentListener != null
                        && rotation != (newRotation = currentManager.getDefaultDisplay().getRotation())) {
                    rotation = newRotation;
                    currentListener.onSelected(newRotation);
                }
            }
        };
        this.orientationListener.enable();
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
