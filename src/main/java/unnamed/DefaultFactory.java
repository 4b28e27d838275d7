/*
 * Singleton FactoryContract implementation that adds no members of its own; callers share
 * INSTANCE.
 */
package unnamed;

public final class DefaultFactory implements FactoryContract {
    public static final DefaultFactory INSTANCE = new DefaultFactory();
}
