package unnamed;

/**
 * Callback that receives the display rotation as a single int.
 */
public interface RotationCallback {
    void onRotationChanged(int rotation);
}
