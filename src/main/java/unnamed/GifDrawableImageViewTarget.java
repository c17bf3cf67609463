/*
 * Glide target that shows a GifDrawable in an ImageView and drives its animation. When a resource
 * arrives it may be wrapped square, then it is stored, given loopCount and started. onStart and
 * onStop restart or halt that stored drawable, and do nothing before one arrives.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.widget.ImageView;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class GifDrawableImageViewTarget extends ImageViewTarget<GifDrawable> {
    public int loopCount;
    public GifDrawable resource;

    public GifDrawableImageViewTarget(ImageView imageView) {
        // Defaults loopCount to -1, which is handed unchanged to setLoopCount for each resource.
        this(imageView, -1);
    }

    @Override
    public void onStart() {
        Animatable animatable = this.resource;
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public void onStop() {
        Animatable animatable = this.resource;
        if (animatable != null) {
            animatable.stop();
        }
    }

    @Override
    public void onResourceReady(GifDrawable gifDrawable, Transition<? super GifDrawable> transition) {
        // Only single-frame drawables are checked. Example: a 100x103 view gives a ratio of about
        // 0.971, within 0.05 of 1, and a 64x64 drawable gives 1.0, so it is wrapped at width 100.
        // A zero view height gives an infinite or NaN ratio, the test fails, and nothing is
        // wrapped.
        if (!gifDrawable.isAnimated()) {
            float viewRatio = ((float) this.view.getWidth()) / ((float) this.view.getHeight());
            float drawableRatio = ((float) gifDrawable.getIntrinsicWidth()) / ((float) gifDrawable.getIntrinsicHeight());
            // A nearly square drawable in a nearly square view is wrapped to fill the view width
            if (Math.abs(viewRatio - 1.0f) <= 0.05f && Math.abs(drawableRatio - 1.0f) <= 0.05f) {
                gifDrawable = new SquaringDrawable(gifDrawable, this.view.getWidth());
            }
        }
        super.onResourceReady(gifDrawable, transition);
        // Saved after the superclass call so onStart and onStop act on the drawable actually
        // shown, wrapped or not.
        this.resource = gifDrawable;
        gifDrawable.setLoopCount(this.loopCount);
        gifDrawable.start();
    }

    @Override
    public void setResource(GifDrawable gifDrawable) {
        this.view.setImageDrawable(gifDrawable);
    }

    public GifDrawableImageViewTarget(ImageView imageView, int loopCount) {
        super(imageView);
        this.loopCount = loopCount;
    }
}
