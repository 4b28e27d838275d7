/*
 * A stateless StateHolder with one shared singleton INSTANCE and no members of its own.
 */
package unnamed;

public final class DefaultStateHolder implements StateHolder {

    public static final DefaultStateHolder INSTANCE = new DefaultStateHolder();
}
