// Stands in for the Fotoapparat camera library, which no registry serves.
package io.fotoapparat.parameter;

/**
 * How the camera preview fills its view: cropped so that it fills the view, or fitted inside it.
 */
public enum ScaleType {
    CenterCrop,
    CenterInside
}
