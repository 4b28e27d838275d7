/*
 * Reads a shared file as a byte source, each source keeping its own position while several sources
 * can share one handle. read seeks and reads under the handle's monitor, straight into the sink's
 * writable segments. close lowers the handle's open-stream count under its ReentrantLock. It
 * closes the file only when the count reaches zero and the handle itself is already closed.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public final class FileSource implements ByteSource {
    public final SharedFileHandle owner;
    /**
     * Absolute file offset of the next read. It advances only by the bytes actually read.
     */
    public long position;
    public boolean closed;

    public FileSource(SharedFileHandle owner, long j) {
        this.owner = owner;
        this.position = j;
    }

    @Override
    public final long read(SegmentBuffer sink, long j) {
        try {
            if (this.closed) {
                ErrorHelper.throwIllegalState("closed");
                return 0L;
            }
            if (!(j >= 0)) {
                ErrorHelper.throwIllegalArgumentObject(EventTypes.prefixed(j, "byteCount < 0: "));
                return 0L;
            }
            SharedFileHandle fileHandle = this.owner;
            long j2 = this.position;
            // j3 is the end offset. From position 100, a byteCount of 50 reads up to offset 150.
            long j3 = j + j2;
            long j4 = j2;
            long result;
            while (true) {
                if (j4 < j3) {
                    BufferSegment segment = sink.writableSegment(1);
                    byte[] data = segment.data;
                    int limit = segment.limit;
                    // Reads no more than the bytes still wanted and the free room in the 8192-byte
                    // segment. With limit 8000 and 500 bytes wanted, 192 bytes are read.
                    int toRead = (int) Math.min(j3 - j4, 8192 - limit);
                    int bytesRead;
                    // Sources share one file pointer, so the seek and the reads must run together
                    // under the handle's monitor. Otherwise another source could move the pointer
                    // between them.
                    synchronized (fileHandle) {
                        fileHandle.file.seek(j4);
                        bytesRead = 0;
                        while (bytesRead < toRead) {
                            int count = fileHandle.file.read(data, limit, toRead - bytesRead);
                            if (count != -1) {
                                bytesRead += count;
                                continue;
                            }
                            // End of file before any byte is read in this pass gives -1; a partial
                            // fill keeps its count.
                            if (bytesRead == 0) {
                                bytesRead = -1;
                            }
                            break;
                        }
                    }
                    if (bytesRead != -1) {
                        segment.limit += bytesRead;
                        long readLength = bytesRead;
                        j4 += readLength;
                        sink.size += readLength;
                        continue;
                    }
                    // A segment that received no bytes is unlinked and recycled, so the sink holds
                    // no empty head segment.
                    if (segment.pos == segment.limit) {
                        sink.head = segment.pop();
                        SegmentRecycler.recycle(segment);
                    }
                    // -1 is returned only when end of file comes before any byte in this call.
                    // Otherwise the count read so far is returned, and a byteCount of 0 returns 0.
                    if (j2 == j4) {
                        result = -1L;
                        break;
                    }
                }
                result = j4 - j2;
                break;
            }
            if (result != -1L) {
                this.position += result;
            }
            return result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked I/O exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final void close() throws IOException {
        SharedFileHandle handle = this.owner;
        if (this.closed) {
            return;
        }
        this.closed = true;
        ReentrantLock reentrantLock = handle.lock;
        reentrantLock.lock();
        try {
            int i = handle.openStreamCount - 1;
            handle.openStreamCount = i;
            // Returning inside try still unlocks in finally. The file stays open while other
            // sources remain or while the handle is still open.
            if (i != 0) {
                return;
            }
            if (!handle.closed) {
                return;
            }
        } finally {
            reentrantLock.unlock();
        }
        // The close takes the same monitor as reads, so it cannot land in the middle of a seek and
        // read.
        synchronized (handle) {
            handle.file.close();
        }
    }

    @Override
    public final TimeoutPolicy timeout() {
        return TimeoutPolicy.NONE;
    }
}
