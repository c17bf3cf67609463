// Stands in for a GA v4 internal (the library is served by no registry).
package unnamed;

/**
 * Configured values; flag is null while it is not configured. The values are held in memory, so
 * refresh has nothing to reload.
 */
public class Settings {
    public Boolean flag;

    public void refresh() {
    }

    public boolean hasFlag() {
        return flag != null;
    }

    public boolean getFlag() {
        return flag;
    }
}
