/*
 * Stateless Provider2 used through one shared INSTANCE.
 */
package unnamed;

public final class EmptyStateHolder implements Provider2 {
	public static final EmptyStateHolder INSTANCE = new EmptyStateHolder();
}
