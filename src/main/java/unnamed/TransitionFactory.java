package unnamed;

import com.bumptech.glide.request.transition.Transition;

public interface TransitionFactory<R>
{
	/**
	 * Makes a new transition, configured by the two flags trigger and store.
	 */
	public Transition<R> create(boolean trigger, boolean store);
}
