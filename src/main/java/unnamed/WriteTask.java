/*
 * Pairs a write continuation with an optional creation trace. When the io.ktor.development system
 * property is true, a Throwable named after the channel's hash is recorded; otherwise trace stays
 * null.
 */
package unnamed;

import kotlin.text.CharsKt;

public final class WriteTask implements WriteTaskHandle {
    public Throwable trace;
    public final WriteContinuation channel;

    public WriteTask(WriteContinuation writeContinuation) {
        channel = writeContinuation;
        String property = System.getProperty("io.ktor.development");
        if (property != null && Boolean.parseBoolean(property)) {
            // The hash is written in base 16, so a hash of 255 gives the message WriteTask 0xff.
            String input = Integer.toString(((Object) channel).hashCode(), CharsKt.checkRadix(16));
            input.getClass();
            Throwable trace = new Throwable("WriteTask 0x".concat(input));
            StackTraces.prepare(trace);
            this.trace = trace;
        }
    }

    @Override
    public final Throwable getTrace() {
        return this.trace;
    }

    @Override
    public final Continuation2 getChannel() {
        return channel;
    }
}
