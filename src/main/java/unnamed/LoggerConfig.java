/*
 * Value type with no fields: every LoggerConfig equals every other, all share the hash of false,
 * and toString always reports enabled=false.
 */
package unnamed;

public final class LoggerConfig {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoggerConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "LoggerConfig(enabled=false)";
    }
}
