package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapTarget extends uk<Bitmap> {
	public BitmapTarget(ImageView view) {
		super(view);
	}

	@Override
	public void p(Bitmap bitmap) {
		b.setImageBitmap(bitmap);
	}
}
