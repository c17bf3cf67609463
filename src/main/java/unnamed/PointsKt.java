package unnamed;

public final class PointsKt {
    public static final PreviewFpsRange toPreviewFpsRange(int[] $receiver) {
        Preconditions.checkNotNull($receiver, "$receiver");
        return new PreviewFpsRange($receiver[0], $receiver[1]);
    }
}
