/*
 * Contract for fragments that react to cancel and back navigation requests.
 */
package unnamed;

public interface BackHandlerFragment {
    public void onCancel();
    public void goBack();
}
