/*
 * Exposes one shared Provider2 instance, created in the static initializer.
 */
package unnamed;

public final class DefaultProvider2 implements Provider2 {

	public static final DefaultProvider2 INSTANCE;

	static {
		INSTANCE = new DefaultProvider2();
	}
}
