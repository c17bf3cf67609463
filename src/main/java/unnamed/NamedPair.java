/*
 * Holds two strings set once at construction and returns them unchanged through the two getters.
 */
package unnamed;

public final class NamedPair
{
    /**
     * Gets the first.
     */
    public String getFirst()
    {
        return first;
    }

    /**
     * Gets the second.
     */
    public String getSecond()
    {
        return second;
    }

    // Constructor
    public NamedPair(String name1, String name2,
                     boolean isFirstName)
    {
        first = name1;
        second = name2;
    }

    public final String first;
    public final String second;
}
