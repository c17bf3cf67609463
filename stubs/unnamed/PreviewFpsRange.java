// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

/**
 * A range of preview frame rates, in frames per second times 1000 as the camera gives them.
 */
public final class PreviewFpsRange {
    private final int minFps;
    private final int maxFps;

    public PreviewFpsRange(int minFps, int maxFps) {
        this.minFps = minFps;
        this.maxFps = maxFps;
    }

    public int getMinFps() {
        return minFps;
    }

    public int getMaxFps() {
        return maxFps;
    }
}
