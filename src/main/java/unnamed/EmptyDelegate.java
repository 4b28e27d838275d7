/*
 * Stateless Provider2 with one shared instance and no members of its own.
 */
package unnamed;

public final class EmptyDelegate implements Provider2 {
    public static final EmptyDelegate INSTANCE = new EmptyDelegate();
}
