/*
 * Final subclass that hands its BuilderOwner2 straight to BuilderBase2.
 */
package unnamed;

public final class WrapperSubclass extends BuilderBase2 {
    public WrapperSubclass(BuilderOwner2 owner) {
        super(owner);
    }
}
