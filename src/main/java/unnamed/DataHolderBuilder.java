package unnamed;

/**
 * Base of the builders of data holders: the column names and the column that keeps rows unique.
 * The third constructor argument only tells this constructor apart and is always null.
 */
public class DataHolderBuilder {
    public final String[] columns;
    public final String uniqueColumn;

    public DataHolderBuilder(String[] columns, String uniqueColumn, Void unused) {
        this.columns = columns;
        this.uniqueColumn = uniqueColumn;
    }
}
