// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Chooses the picture size: a size selector picks among the picture sizes that have the preview's
 * aspect ratio, or among all of them when none has it.
 */
public final class PictureSizeSelector {
    private final Function1<Iterable<? extends PreviewResolution>, PreviewResolution> sizeSelector;

    private PictureSizeSelector(Function1<Iterable<? extends PreviewResolution>, PreviewResolution> sizeSelector) {
        this.sizeSelector = sizeSelector;
    }

    public static PictureSizeSelector matchPreview(Function1<Iterable<? extends PreviewResolution>, PreviewResolution> sizeSelector) {
        return new PictureSizeSelector(sizeSelector);
    }

    /** Returns the chosen picture size, or null when the selector picks none. */
    public PreviewResolution select(List<PreviewResolution> pictureSizes, PreviewResolution previewSize) {
        List<PreviewResolution> sameRatio = new ArrayList<>();
        for (PreviewResolution size : pictureSizes) {
            if ((long) size.width * previewSize.height == (long) size.height * previewSize.width) {
                sameRatio.add(size);
            }
        }
        return sizeSelector.invoke(sameRatio.isEmpty() ? pictureSizes : sameRatio);
    }
}
