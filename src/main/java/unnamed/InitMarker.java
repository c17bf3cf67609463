package unnamed;

/**
 * Created once by FABBehaviour's static initialiser when that class is loaded; it holds nothing.
 */
public final class InitMarker {
}
