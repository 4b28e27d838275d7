/*
 * Moves an AsyncSink's shared buffer into a local buffer while holding the sink's lock. It then
 * writes that buffer to the sink's connection and flushes it outside the lock, with trace calls
 * around the work.
 */
package unnamed;

public final class BufferFlusher extends TaskBase {

    public final AsyncSink owner;

    public BufferFlusher(AsyncSink asyncSink) {
        super(asyncSink, (byte) 0);
        this.owner = asyncSink;
        TraceUtil.link();
    }

    @Override
    public final void flushSafely() {
        Buffer3 buffer3 = new Buffer3();
        TraceUtil.startTask();
        TraceTag tag;

        try {
            tag = TraceUtil.currentTag;
            tag.getClass();
            // Only the transfer of buffer.size bytes and the reset of the flushing flag happen
            // under the lock, so the lock is not held during the connection write and flush.
            synchronized (this.owner.lock) {
                Buffer3 buffer = this.owner.buffer;
                buffer3.write(buffer, buffer.size);
                this.owner.flushing = false;
            }
            this.owner.connection.write(buffer3, buffer3.size);
            this.owner.connection.flush();
        } catch (Throwable th) {
            try {
                TraceUtil.currentTag.getClass();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        tag.getClass();
    }
}
