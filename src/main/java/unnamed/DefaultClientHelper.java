/*
 * Adds no members, giving an instantiable subclass of ClientHelperBase.
 */
package unnamed;

public class DefaultClientHelper extends ClientHelperBase {}
