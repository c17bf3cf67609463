/*
 * Lifecycle hooks for start, stop and destroy events.
 */
package unnamed;

public interface StateCallbacks {
    public void onDestroy();
    public void onStart();
    public void onStop();
}
