package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * A drawable that may animate, such as a GIF, and can be told how many times to loop.
 */
public abstract class GifDrawable extends Drawable implements Animatable {

    /** Whether it has more than one frame. */
    public abstract boolean isAnimated();

    /** Loops this many times; -1 loops forever, 0 as often as the image itself says. */
    public abstract void setLoopCount(int loopCount);
}
