/*
 * Turns a request into a CallContext, while accepts reports whether a given target applies.
 */
package unnamed;

public abstract interface Resolver {
    public abstract CallContext resolve(ResolveRequest request);

    public abstract boolean accepts(ResolveTarget target);
}
