/*
 * Declares a release operation and a shared DEFAULT Preconditions2 instance.
 */
package unnamed;

public interface Releasable {
   Preconditions2 DEFAULT = new Preconditions2((byte) 5);

   void release();
}
