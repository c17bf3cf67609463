package unnamed;

public interface CapturedFrameCallback {
    void onResult(CapturedFrame frame);
}
