package unnamed;

/**
 * Base of the sequence helpers; it adds nothing of its own.
 */
public class SequenceBase {
}
