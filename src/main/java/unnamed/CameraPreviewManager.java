package unnamed;

import android.hardware.Camera;

import java.util.LinkedHashSet;

import kotlin.Unit;

/**
 * Manager that supports camera preview with automatic buffering.
 */
public final class CameraPreviewManager
{
    public CameraPreviewManager(Camera camera)
    {
        Preconditions.checkParameterNotNull(camera, "camera");

        this.camera = camera;

        callbacks = new LinkedHashSet<>();
        config = CameraConfig.Preset.Holder.DEFAULT;
    }

    public void setCallback(Callback2<? super CameraEvent, Unit> callback)
    {
        // Replaces all callbacks with the given one; null stops the
        // preview callbacks.
        clearCallbacks();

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
        queueBuffer(camera);

        camera.setPreviewCallbackWithBuffer((bytes, camera) ->
        {
            Preconditions.checkValueNotNull(bytes, "data");

            deliverFrame(bytes);
        });
    }

    public void queueBuffer(Camera camera)
    {
        Camera.Parameters parameters = camera.getParameters();
        Preconditions.checkValueNotNull(parameters, "parameters");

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

        previewSize = new PreviewResolution(
                parameters.getPreviewSize().width,
                parameters.getPreviewSize().height);

        Camera.Size previewSize = parameters.getPreviewSize();
        Preconditions.checkValueNotNull(previewSize, "previewSize");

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

        for (Callback2<CameraEvent, Unit> callback : callbacks)
            callback.invoke(frame);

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

    public void addCallback(Callback2<? super CameraEvent, Unit> callback)
    {
        synchronized (callbacks)
        {
            callbacks.add((Callback2<CameraEvent, Unit>) callback);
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

    public void setConfig(CameraConfig config)
    {
        Preconditions.checkParameterNotNull(config, "<set-?>");
        this.config = config;
    }

    public final Camera camera;
    public final LinkedHashSet<Callback2<CameraEvent, Unit>> callbacks;
    public CameraConfig config;
    public PreviewResolution previewSize;
}
