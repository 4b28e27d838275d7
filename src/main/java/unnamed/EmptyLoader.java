/*
 * Singleton subclass of Dimens with no members of its own, reached through INSTANCE.
 */
package unnamed;

public final class EmptyLoader extends Dimens {
    public static final EmptyLoader INSTANCE = new EmptyLoader();
}
