package unnamed;

/**
 * Base type parameterised by its result type. It declares no members.
 */
public abstract class BaseRequest<R extends RequestResult> {
}
