/*
 * Buffers bytes written to a socket-backed sink and hands the write, flush and close work to tasks
 * on an executor. Writes and flushes share a lock that guards the buffer, the byte counters and
 * the writing and flushing flags; while a flag is set, no further task of that kind is queued.
 * becomeConnected must supply the connection and socket first, because a write that trips the byte
 * threshold closes that socket instead of scheduling a write task.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

public final class AsyncSink implements Sink2 {
    public FrameConnection connection;
    public Socket socket;
    /**
     * Running total that absorbs pendingBytes on every write and is compared against the 10000
     * threshold.
     */
    public int totalBytes;
    public boolean closed = false;
    public final Buffer3 buffer = new Buffer3();
    public boolean writing = false;
    public boolean flushing = false;
    public final Object lock = new Object();
    /**
     * Set the first time the threshold is exceeded, so the socket close happens only once.
     */
    public boolean terminated = false;
    /**
     * Added to totalBytes and reset to zero at each write, under the lock.
     */
    public int pendingBytes = 0;
    public final InOrderExecutor executor;
    public final TransportErrorHandler errorHandler;

    public AsyncSink(InOrderExecutor executor, TransportErrorHandler errorHandler) {
        SharedHelpers.checkNotNullMessage(executor, "executor");
        this.executor = executor;
        this.errorHandler = errorHandler;
    }

    @Override // unnamed.Sink2
    public final void write(Buffer3 source, long byteCount) {
        SharedHelpers.checkNotNullMessage(source, "source");
        if (!this.closed) {
            TaskTrace.begin();
            try {
                boolean z = false;
                // Buffer, counters and flags change only while the lock is held. The socket close
                // and the task submission happen after the lock is released.
                synchronized (this.lock) {
                    this.buffer.write(source, byteCount);
                    int i = this.pendingBytes + this.totalBytes;
                    this.totalBytes = i;
                    this.pendingBytes = 0;
                    // Once more than 10000 bytes have accumulated, the socket is closed
                    if (!this.terminated && i > 10000) {
                        z = true;
                        this.terminated = true;
                    } else {
                        // Nothing is scheduled while a write or flush task is pending or the
                        // buffer is empty. Returning here still runs the finally block.
                        if (this.writing || this.flushing || this.buffer.size() <= 0) {
                            return;
                        }
                        this.writing = true;
                    }
                }
                if (z) {
                    try {
                        // The close runs on the caller's thread. An IOException goes to
                        // errorHandler rather than propagating to the caller.
                        this.socket.close();
                        return;
                    } catch (IOException e) {
                        this.errorHandler.onException(e);
                        return;
                    }
                }
                this.executor.execute(new BufferWriteTask(this));
            } finally {
                TaskTrace.impl.getClass();
            }
        } else {
            // Any write after close fails through illegalState instead of buffering data.
            SerializationHelper.illegalState("closed");
        }
    }

    public final void becomeConnected(FrameConnection connection, Socket socket) {
        // Passes only while connection is still null, so a second call fails the state check.
        SharedHelpers.checkStateMessage("AsyncSink's becomeConnected should only be called once.", this.connection == null);
        this.connection = connection;
        this.socket = socket;
    }

    @Override // unnamed.Sink2
    public final iee timeout() {
        return iee.NONE;
    }

    @Override // unnamed.Sink2
    public final void close() {
        // Repeated calls do nothing; only the first queues the shutdown task on the executor.
        if (this.closed) {
            return;
        }
        this.closed = true;
        this.executor.execute(new AuthTask(this, (byte) 4));
    }

    @Override // unnamed.Sink2
    public final void flush() {
        if (!this.closed) {
            TaskTrace.begin();
            try {
                synchronized (this.lock) {
                    // While a flush task is already pending, this call is absorbed by it.
                    if (this.flushing) {
                        return;
                    }
                    this.flushing = true;
                }
                this.executor.execute(new BufferFlusher(this));
            } finally {
                TaskTrace.impl.getClass();
            }
        } else {
            SerializationHelper.illegalState("closed");
        }
    }
}
