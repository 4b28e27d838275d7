/*
 * Concrete Endpoint subclass that declares no members of its own.
 */
package unnamed;

public final class DefaultEndpoint extends Endpoint {}
