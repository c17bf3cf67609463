package unnamed;

import io.fotoapparat.parameter.ScaleType;

/**
 * Changes the preview settings of a camera view.
 */
public interface CameraPreviewSettings {

    /**
     * Returns the camera preview.
     *
     * @return {@link CameraPreview} of the camera view
     * @see CameraPreview
     */
    CameraPreview getPreview();

    /**
     * Sets the resolution for preview frames.
     *
     * @param previewResolution The desired resolution.
     */
    void setPreviewResolution(PreviewResolution previewResolution);

    /**
     * Sets the scale type of the preview.
     *
     * @param scaleType The scale type to set
     */
    void setScaleType(ScaleType scaleType);
}
