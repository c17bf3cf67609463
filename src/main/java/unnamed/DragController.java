package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Draws the tile being dragged: a see-through picture of it that follows the finger, in the overlay of the window
 * the tile is in, held at the point where the tile was grabbed.
 */
public class DragController {
    public Context context;
    public View root;
    public BitmapDrawable picture;
    public int grabX;
    public int grabY;

    public DragController(Context context) {
        this.context = context;
    }

    public void startDrag(View tile, int rawX, int rawY) {
        endDrag();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, tile.getWidth()), Math.max(1, tile.getHeight()), Bitmap.Config.ARGB_8888);
        tile.draw(new Canvas(bitmap));
        picture = new BitmapDrawable(context.getResources(), bitmap);
        picture.setAlpha(180);
        int[] at = new int[2];
        tile.getLocationOnScreen(at);
        grabX = rawX - at[0];
        grabY = rawY - at[1];
        root = tile.getRootView();
        root.getOverlay().add(picture);
        moveTo(rawX, rawY);
    }

    public void moveTo(int rawX, int rawY) {
        if (picture == null) {
            return;
        }
        int[] at = new int[2];
        root.getLocationOnScreen(at);
        int left = rawX - grabX - at[0];
        int top = rawY - grabY - at[1];
        picture.setBounds(left, top, left + picture.getBitmap().getWidth(), top + picture.getBitmap().getHeight());
        root.invalidate();
    }

    public void endDrag() {
        if (picture != null) {
            root.getOverlay().remove(picture);
            root.invalidate();
            picture = null;
        }
    }
}
