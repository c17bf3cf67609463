package unnamed;

/**
 * A value decoded from a bit stream, together with the position right after it.
 */
public abstract class IndexedBase {
  public final int index;

  public IndexedBase(int index) {
    this.index = index;
  }
}
