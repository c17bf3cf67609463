// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

import android.content.Context;

import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.view.CameraView;

import kotlin.jvm.functions.Function1;

/**
 * Collects what a CameraHandle needs: the view for the preview and its scale type, the lens selector,
 * the preview frame listener, the logger and the error callback.
 */
public final class CameraHandleBuilder {
    final Context context;
    CameraView cameraView;
    ScaleType scaleType = ScaleType.CenterInside;
    Function1<Iterable<? extends LensPosition>, LensPosition> lensSelector;
    CameraEventListener eventListener;
    Logger logger = new NoOpLogger();
    CameraErrorCallback errorCallback;

    CameraHandleBuilder(Context context) {
        this.context = context;
    }

    public CameraHandleBuilder setCameraView(CameraView cameraView) {
        this.cameraView = cameraView;
        return this;
    }

    public CameraHandleBuilder setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public CameraHandleBuilder setLensSelector(Function1<Iterable<? extends LensPosition>, LensPosition> lensSelector) {
        this.lensSelector = lensSelector;
        return this;
    }

    public CameraHandleBuilder setEventListener(CameraEventListener eventListener) {
        this.eventListener = eventListener;
        return this;
    }

    public CameraHandleBuilder setLogger(Logger logger) {
        this.logger = logger;
        return this;
    }

    public CameraHandleBuilder setErrorCallback(CameraErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
        return this;
    }

    public CameraHandle build() {
        if (cameraView == null || lensSelector == null) {
            throw new IllegalStateException("A camera view and a lens selector are needed");
        }
        return new CameraHandle(this);
    }
}
