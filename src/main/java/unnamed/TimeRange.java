package unnamed;

/**
 * Represents a range of time between start and end value.
 */
public interface TimeRange
{
    /**
     * The start time.
     */
    long getStart();

    /**
     * The end time.
     */
    long getEnd();
}
