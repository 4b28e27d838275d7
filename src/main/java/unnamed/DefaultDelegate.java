/*
 * BuilderBase2 subtype that only hands its owner to the superclass.
 */
package unnamed;

public final class DefaultDelegate extends BuilderBase2 {
   public DefaultDelegate(BuilderOwner2 owner) {
      super(owner);
   }
}
