// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlin.jvm.functions.Function1;

/**
 * Decodes a photo's JPEG and scales the bitmap to the size the transformer makes of the photo's own
 * size.
 */
public final class ResizeOperation implements Function1<PhotoResult, PhotoCapture> {
    private final Function1<? super PreviewResolution, PreviewResolution> sizeTransformer;

    public ResizeOperation(Function1<? super PreviewResolution, PreviewResolution> sizeTransformer) {
        this.sizeTransformer = sizeTransformer;
    }

    @Override
    public PhotoCapture invoke(PhotoResult photo) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(photo.encodedImage, 0, photo.encodedImage.length);
        if (bitmap == null) {
            throw new IllegalArgumentException("The photo is no readable JPEG");
        }
        PreviewResolution size = sizeTransformer.invoke(new PreviewResolution(bitmap.getWidth(), bitmap.getHeight()));
        if (size.width != bitmap.getWidth() || size.height != bitmap.getHeight()) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, size.width), Math.max(1, size.height), true);
        }
        return new PhotoCapture(bitmap);
    }
}
