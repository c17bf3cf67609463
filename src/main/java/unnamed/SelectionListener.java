package unnamed;

/**
 * Callback that receives the selection as a single int.
 */
public interface SelectionListener {
    void onSelected(int i);
}
