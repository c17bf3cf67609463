/*
 * Glide target that puts each loaded bitmap straight into its wrapped ImageView through
 * setImageBitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;
import com.bumptech.glide.request.target.ImageViewTarget;

public class BitmapTarget extends ImageViewTarget<Bitmap> {
	public BitmapTarget(ImageView view) {
		super(view);
	}

	@Override
	public void setResource(Bitmap bitmap) {
		view.setImageBitmap(bitmap);
	}
}
