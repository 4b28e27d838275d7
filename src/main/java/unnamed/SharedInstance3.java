/*
 * Holds the single shared Provider2 implementation in INSTANCE; it adds no members.
 */
package unnamed;

public final class SharedInstance3 implements Provider2 {
   public static final SharedInstance3 INSTANCE = new SharedInstance3();
}
