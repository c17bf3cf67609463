// Stands in for a GA v4 internal (the library is served by no registry).
package unnamed;

/**
 * What components are set up with: the settings they read.
 */
public class InitializerContext {
    private final Settings settings;

    public InitializerContext(Settings settings) {
        this.settings = settings;
    }

    public Settings getSettings() {
        return settings;
    }
}
