/*
 * Final subclass that passes its ForwardTarget straight to ForwardingBase.
 */
package unnamed;

public final class ForwardingSubclass extends ForwardingBase {
    public ForwardingSubclass(ForwardTarget target) {
        super(target);
    }
}
