/*
 * Stateless marker type with one shared instance and no members.
 */
package unnamed;

public final class Placeholder {
   public static final Placeholder instance = new Placeholder();
}
