/*
 * Gesture delegate that only holds the GestureState it was given.
 */
package unnamed;

public final class DelegateHolder implements GestureDelegate {
    public final GestureState delegate;

    public DelegateHolder(GestureState delegate) {
        this.delegate = delegate;
    }
}
