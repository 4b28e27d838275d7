package unnamed;

/**
 * Stateless Provider2 implementation reached through one shared INSTANCE.
 */
public final class EmptyKeyHolder implements Provider2 {
	public static final EmptyKeyHolder INSTANCE = new EmptyKeyHolder();
}
