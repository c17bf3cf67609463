/*
 * Value holder that pairs a Point with a PreviewResolution and gives them field-based equality,
 * hashing and a readable string form; either public field may be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data class representing a request of focal point
 */
public final class  FocalRequest {
    public Point point;
    public PreviewResolution previewResolution;

    public final Point getPoint() {

        return this.point;
    }

    public final PreviewResolution getPreviewResolution() {
        return this.previewResolution;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof FocalRequest) {
                FocalRequest request = (FocalRequest)other;
                // Intrinsics.areEqual is Kotlin's null-safe equality, so two requests that have
                // nulls in the same fields compare equal.
                if(Intrinsics.areEqual(this.point, request.point) && Intrinsics.areEqual(this.previewResolution, request.previewResolution)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int pointHash = this.point != null?this.point.hashCode():0;
        // Shifting left by 5 and subtracting multiplies by 31, so a point hash of 2 and a
        // resolution hash of 3 give 2*31+3 = 65; a null field counts as 0.
        int result = (pointHash << 5) - pointHash;
        PreviewResolution resolution = this.previewResolution;
        return result + (resolution != null?resolution.hashCode():0);
    }

    @Override
    public String toString() {
        return "FocalRequest(point=" + this.point + ", previewResolution=" + this.previewResolution + ")";
    }
}
