package unnamed;

/**
 * Lifecycle event for entering the foreground, carrying one long timestamp. Equality, hash code
 * and text form all depend only on that timestamp.
 */
public final class EnterForegroundEvent extends AppLifecycleEvent {

    public final long timestamp;

    public EnterForegroundEvent(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An event of another type is never equal, even when it has the same timestamp.
        if (!(obj instanceof EnterForegroundEvent)) {
            return false;
        }
        EnterForegroundEvent lifecycleEvent = (EnterForegroundEvent) obj;
        return timestamp == lifecycleEvent.timestamp;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(timestamp);
    }

    @Override
    public final String toString() {
        // Example output: a timestamp of 42 prints as EnterForeground(timestamp=42).
        StringBuilder sb = new StringBuilder("EnterForeground(timestamp=");
        sb.append(timestamp);
        sb.append(')');
        return sb.toString();
    }
}
