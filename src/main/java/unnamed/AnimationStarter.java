/*
 * Glide transition that clears any animation on the target's view and starts a fresh one from the
 * provider each time a resource arrives. A null view skips this step.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import com.bumptech.glide.request.transition.Transition;

public class AnimationStarter<R> implements Transition<R> {

  public final AnimationProvider animationProvider;

  public AnimationStarter(AnimationProvider animationProvider) {
    this.animationProvider = animationProvider;
  }

  @Override
  public boolean transition(R resource, Transition.ViewAdapter target) {
    View view = target.getView();
    if (view != null) {
      view.clearAnimation();
      view.startAnimation(animationProvider.createAnimation());
    }
    // False tells Glide that the target must still set the resource itself.
    return false;
  }

  public interface AnimationProvider {
    Animation createAnimation();
  }
}
