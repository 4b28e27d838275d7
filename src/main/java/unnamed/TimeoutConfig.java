/*
 * Holds one timeout in milliseconds, starting at Long.MAX_VALUE; the setter stores any value
 * unchecked.
 */
package unnamed;

public final class TimeoutConfig extends MediaLog {
    
    public long timeoutMillis = Long.MAX_VALUE;
    
    public final long getTimeoutMillis() {
        return timeoutMillis;
    }
    
    public final void setTimeoutMillis(final long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }
    
    
}
