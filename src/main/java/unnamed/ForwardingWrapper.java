/*
 * Concrete ForwardingBase whose only code passes its owner to the superclass constructor.
 */
package unnamed;

public final class ForwardingWrapper extends ForwardingBase {
    public ForwardingWrapper(ForwardingOwner owner) {
        super(owner);
    }
}
