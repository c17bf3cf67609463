package unnamed;

/**
 * Base of the client helpers; it adds nothing of its own.
 */
public class ClientHelperBase {
}
