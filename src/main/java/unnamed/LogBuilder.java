/*
 * Fluent logging interface: withCause and withContext return a builder, and log writes a message
 * with its arguments.
 */
package unnamed;

public interface LogBuilder {
    void log(String str, Object[] objArr);

    LogBuilder withCause(Throwable th);

    LogBuilder withContext();
}
