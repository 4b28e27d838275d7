/*
 * An OutputStream over a FileOutputStream opened on the given file, with writes and flush
 * forwarded. close runs only once: it flushes, asks the system to sync the file descriptor to
 * storage, and then closes the stream.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class SyncFileOutputStream extends OutputStream {
    public final FileOutputStream stream;

    @Override
    public final void write(int n) throws IOException {
        this.stream.write(n);
    }

    @Override
    public final void close() throws IOException {
        FileOutputStream fileOutputStream = stream;
        // The closed flag makes a second close call a no-op.
        if (!closed) {
            closed = true;
            flush();
            try {
                fileOutputStream.getFD().sync();
            } catch (IOException e) {
                MediaLog.warn("Failed to sync file descriptor:", e);
            }
            fileOutputStream.close();
        }
    }

    @Override
    public final void flush() throws IOException {
        this.stream.flush();
    }

    /**
     * Throws FileNotFoundException if the file cannot be opened for writing.
     */
    public SyncFileOutputStream(File file) throws FileNotFoundException {
        stream = new FileOutputStream(file);
    }

    @Override
    public final void write(byte[] bArr) throws IOException {
        this.stream.write(bArr);
    }

    @Override
    public final void write(byte[] bArr, int n, int n2) throws IOException {
        this.stream.write(bArr, n, n2);
    }
    public boolean closed = false;

}
