package unnamed;

public interface Logger3 {
    
    // Bit 0 of the mask drops the key, bit 1 drops the exception.
    static void log$default(final Logger3 $this, String key, Throwable exception, int i) {
        if ((i & 1) != 0) {
            key = "";
        }
        if ((i & 2) != 0) {
            exception = null;
        }
        ((ExceptionRecorder) $this).recordException(key, exception);
    }
}
