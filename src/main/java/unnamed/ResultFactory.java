package unnamed;

import com.bumptech.glide.request.transition.Transition;

public interface ResultFactory<R>
{
	/**
	 * Makes a new matcher, configured by the two flags trigger and store.
	 */
	public Transition<R> create(boolean trigger, boolean store);
}
