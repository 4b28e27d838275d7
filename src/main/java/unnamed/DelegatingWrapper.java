/*
 * Pairs an owner, passed to DelegatingBase, with an ItemSnapshot delegate returned by getDelegate.
 */
package unnamed;

public final class DelegatingWrapper extends DelegatingBase {
    public final ItemSnapshot delegate;

    public DelegatingWrapper(WrapperSource owner, ItemSnapshot delegate) {
        super(owner);
        this.delegate = delegate;
    }

    public final ItemSnapshot getDelegate() {
        return this.delegate;
    }
}
