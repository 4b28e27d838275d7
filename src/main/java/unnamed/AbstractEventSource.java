/*
 * Abstract base class with no members of its own that implements Provider2.
 */
package unnamed;

public abstract class AbstractEventSource implements Provider2 {
}
