/*
 * Builds a data holder from the keys, passing null for the parent's other two arguments.
 */
package unnamed;

public final class StringDataHolderBuilder extends DataHolderBuilder {
    public StringDataHolderBuilder(String[] keys, String column) {
        super(keys, null, null);

    }
}
