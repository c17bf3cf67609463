/*
 * computeScore favours sizes that need less upscaling and less cropping; computeFramingRect
 * centres the scaled preview over the wanted area.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Log;

/**
 * Scores preview sizes by how they fill the wanted size when scaled and cropped.
 */
public class PreviewScaler extends PreviewSizeSelector {
  @Override
  public float computeScore(CameraSize preview, CameraSize want) {
    if (preview.width <= 0 || preview.height <= 0) {
      return 0;
    }
    CameraSize scaled = preview.scaleCrop(want);
    float aspectRatioDiff = scaled.width * 1.0f / preview.width;
    // A ratio above 1 means upscaling and is penalised: a ratio of 2 becomes 0.5^1.1, about 0.47.
    if (aspectRatioDiff > 1) {
      aspectRatioDiff = (float) Math.pow(1 / aspectRatioDiff, 1.1);
    }
    float overWidth = scaled.width * 1.0f / want.width;
    float overHeight = scaled.height * 1.0f / want.height;
    float cropRatio = overWidth * overHeight;
    // Dividing by cropRatio cubed penalises cropping steeply: a crop ratio of 1.2 cuts the score
    // to about 0.58 of its value.
    return aspectRatioDiff * (1 / cropRatio / cropRatio / cropRatio);
  }

  @Override
  public Rect computeFramingRect(CameraSize preview, CameraSize want) {
    CameraSize scaled = preview.scaleCrop(want);
    Log.i(TAG2, "Preview: " + preview + "; Scaled: " + scaled + "; Want: " + want);
    // Half the overflow on each side centres the rect. Example: scaled 1280x960 over 1280x720
    // gives Rect(0, -120, 1280, 840).
    int dx = (scaled.width - want.width) / 2;
    int dy = (scaled.height - want.height) / 2;
    return new Rect(-dx, -dy, scaled.width - dx, scaled.height - dy);
  }

  public static final String TAG2 = "fn0";
}
