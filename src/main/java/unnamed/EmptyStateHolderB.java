/*
 * Stateless Provider2 used through one shared INSTANCE.
 */
package unnamed;

public final class EmptyStateHolderB implements Provider2 {
	public static final EmptyStateHolderB INSTANCE = new EmptyStateHolderB();
}
