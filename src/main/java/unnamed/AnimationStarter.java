package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Restarts an animation on the target's view each time a resource is ready.
 */
public class AnimationStarter<R> implements ResultMatcher<R> {

  public final AnimationProvider animationProvider;

  public AnimationStarter(AnimationProvider animationProvider) {
    this.animationProvider = animationProvider;
  }

  @Override
  public boolean onResourceReady(R resource, ResultMatcher.ImageTarget target) {
    View view = target.getView();
    // A target without a view is left unanimated.
    if (view != null) {
      // Clearing first makes the new animation start from its beginning.
      view.clearAnimation();
      view.startAnimation(animationProvider.createAnimation());
    }
    return false;
  }

  public interface AnimationProvider {
    Animation createAnimation();
  }
}
