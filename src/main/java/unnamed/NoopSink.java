package unnamed;

/** A sink instance which does nothing. */
public final class NoopSink implements Provider2 {

  public static final NoopSink INSTANCE = new NoopSink();

}
