/*
 * Feeds camera preview frames to a set of callbacks through a reusable byte buffer. startPreview
 * sizes a byte array from the current preview parameters, hands it to the camera and registers a
 * frame hook. Each frame then goes to an executor, where notifyFrame wraps it with the stored
 * preview size and orientation config, calls every callback under the callbacks lock, and gives
 * the same array back to the camera for a later frame. prepareBuffer must run before the first
 * frame arrives, because it sets the previewSize that getPreviewSize requires.
 */
package unnamed;

import android.hardware.Camera;

import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * Manager that supports camera preview with automatic buffering.
 */
public final class CameraPreviewManager
{
    public CameraPreviewManager(Camera camera)
    {
        Intrinsics.checkParameterIsNotNull(camera, "camera");

        this.camera = camera;

        callbacks = new LinkedHashSet<>();
        // Orientation attached to every frame until setConfig replaces it.
        config = CameraOrientation.Preset.Holder.DEFAULT;
    }

    public void setCallback(Function1<? super CameraEvent, Unit> callback)
    {
        // Replaces all callbacks with the given one; null stops the
        // preview callbacks.
        clearCallbacks();

        // Callbacks are cleared first, so after this call the set holds at most the one given
        // callback.
        if (callback == null)
        {
            stopPreview();
        }
        else
        {
            addCallback(callback);
            startPreview();
        }
    }

    public void startPreview()
    {
        // The buffer is queued before the hook is registered, because with buffered callbacks the
        // camera only delivers a frame when it has a queued buffer to fill.
        queueBuffer(camera);

        camera.setPreviewCallbackWithBuffer((bytes, camera) ->
        {
            Intrinsics.checkExpressionValueIsNotNull(bytes, "data");

            deliverFrame(bytes);
        });
    }

    public void queueBuffer(Camera camera)
    {
        Camera.Parameters parameters = camera.getParameters();
        Intrinsics.checkExpressionValueIsNotNull(parameters, "parameters");

        byte[] buffer = prepareBuffer(parameters);
        camera.addCallbackBuffer(buffer);
    }

    public void stopPreview()
    {
        camera.setPreviewCallbackWithBuffer(null);
    }

    public byte[] prepareBuffer(Camera.Parameters parameters)
    {
        FrameUtil.validate(parameters);

        // The size is recorded here as a side effect, and notifyFrame later reads it on the
        // executor thread.
        previewSize = new PreviewResolution(
                parameters.getPreviewSize().width,
                parameters.getPreviewSize().height);

        Camera.Size previewSize = parameters.getPreviewSize();
        Intrinsics.checkExpressionValueIsNotNull(previewSize, "previewSize");

        return new byte[FrameUtil.bufferSize(previewSize)];
    }

    public void deliverFrame(final byte[] data)
    {
        // Hands the frame to the executor; listeners are notified while
        // holding the callbacks lock.
        ExecutorProvider.frameExecutor().execute(new Runnable()
        {
            public void run()
            {
                // This lock is shared with addCallback and clearCallbacks, so the set cannot
                // change while notifyFrame iterates over it, which would otherwise throw
                // ConcurrentModificationException.
                synchronized (callbacks)
                {
                    CameraPreviewManager.this.notifyFrame(data);
                }
            }
        });
    }

    public void notifyFrame(byte[] frameData)
    {
        CameraEvent frame = new CameraEvent(getPreviewSize(),
                frameData, this.config.getValue());

        for (Function1<CameraEvent, Unit> callback : callbacks)
            callback.invoke(frame);

        // The buffer is requeued only after every callback has returned, because the camera may
        // overwrite it with the next frame. A callback that keeps the array may later see newer
        // data in it.
        requeueBuffer(frame);
    }

    public PreviewResolution getPreviewSize()
    {
        if (previewSize != null)
            return previewSize;

        throw new IllegalStateException(
                "previewSize is null. Frame was not added?");
    }

    public void requeueBuffer(CameraEvent frame)
    {
        // After the frame has been captured we push the buffer back so it
        // can be reused for future preview frames.
        camera.addCallbackBuffer(frame.getData());
    }

    public void addCallback(Function1<? super CameraEvent, Unit> callback)
    {
        synchronized (callbacks)
        {
            // The cast is unchecked; a callback that accepts a supertype of CameraEvent still
            // takes every frame.
            callbacks.add((Function1<CameraEvent, Unit>) callback);
        }
    }

    // Removes all current callbacks.
    public void clearCallbacks()
    {
        synchronized (callbacks)
        {
            callbacks.clear();
        }
    }

    public void setConfig(CameraOrientation config)
    {
        Intrinsics.checkParameterIsNotNull(config, "<set-?>");
        this.config = config;
    }

    public final Camera camera;
    public final LinkedHashSet<Function1<CameraEvent, Unit>> callbacks;
    public CameraOrientation config;
    public PreviewResolution previewSize;
}
