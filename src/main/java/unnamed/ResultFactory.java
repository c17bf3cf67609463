package unnamed;

public interface ResultFactory<R>
{
	/**
	 * Makes a new matcher, configured by the two flags trigger and store.
	 */
	public ResultMatcher<R> create(boolean trigger, boolean store);
}
