// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

import android.graphics.Bitmap;

/**
 * A photo decoded to a bitmap.
 */
public final class PhotoCapture {
    public final Bitmap bitmap;

    public PhotoCapture(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
