package unnamed;

/** Stateless singleton implementation of {@link Banner2}. */
public final class NoOpBanner implements Banner2 {

  /** Singleton instance of [NoOpBanner]. */
  public static final NoOpBanner INSTANCE = new NoOpBanner();
}
