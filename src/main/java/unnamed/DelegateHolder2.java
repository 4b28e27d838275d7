/*
 * Immutable wrapper carrying a single HolderDelegate reference.
 */
package unnamed;

public final class DelegateHolder2 {
    public final HolderDelegate delegate;

    public DelegateHolder2(HolderDelegate delegate) {
        this.delegate = delegate;
    }
}
