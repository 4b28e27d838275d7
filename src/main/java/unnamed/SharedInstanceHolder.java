/*
 * Holds ComposableFactory.INSTANCE as SHARED after Lambdas.requireArity is called with an arity of
 * 3 for it.
 */
package unnamed;

public abstract class SharedInstanceHolder {
    public static final ComposableContentFunction SHARED;

    static {
        ComposableFactory instance = ComposableFactory.INSTANCE;
        Lambdas.requireArity(3, instance);
        SHARED = instance;
    }
}
