/*
 * Read source for one path on a given file store. It opens its buffered stream lazily and keeps
 * returning that stream until closed. A single lock guards the closed flag and the cached stream,
 * so file, source and close act on a consistent state across threads. After close, file and source
 * throw IllegalStateException.
 */
package unnamed;

public final class ManagedFileSource implements ReadableSource {
    public final FilePath path;
    public final FileStore fileSystem;
    public final String key;
    public BufferedFileSource source;
    public final AutoCloseable closeable;
    public final Object lock;
    public boolean closed;

    public ManagedFileSource(FilePath path, FileStore fileSystem, String key, AutoCloseable closeable) {
        this.path = path;
        this.fileSystem = fileSystem;
        this.key = key;
        this.closeable = closeable;
        this.lock = new Object();
    }

    @Override
    public final FilePath file() {
        FilePath filePath;
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            filePath = this.path;
        }
        return filePath;
    }

    @Override
    public final BufferedByteSource source() {
        BufferedFileSource current;
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            current = this.source;
            if (current != null) {
                return current;
            }
            // Opened on the first request only; later calls return this same buffered source.
            BufferedFileSource created = TypeUtil.buffer(this.fileSystem.openSource(this.path));
            this.source = created;
            return created;
        }
    }

    @Override
    public final void close() {
        synchronized (this.lock) {
            // Set before anything is closed, so callers that next take the lock see the closed
            // state.
            this.closed = true;
            BufferedFileSource current = this.source;
            if (current != null) {
                // Checked exceptions from closing are dropped while RuntimeExceptions propagate,
                // and one thrown here propagates before the extra closeable below is reached.
                try {
                    current.close();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception ignored) {
                }
            }
            AutoCloseable autoCloseable = this.closeable;
            if (autoCloseable != null) {
                try {
                    CollectionsStringsKt.closeResource(autoCloseable);
                } catch (RuntimeException e2) {
                    throw e2;
                } catch (Exception ignored2) {
                }
            }
        }
    }

    @Override
    public final FileStore getFileSystem() {
        return this.fileSystem;
    }

    @Override
    public final PaintFactory extras() {
        return null;
    }
}
