/*
 * Shared LogSink instance that declares no members of its own.
 */
package unnamed;

public final class NoOpLogger implements LogSink {
    public static final NoOpLogger INSTANCE = new NoOpLogger();
}
