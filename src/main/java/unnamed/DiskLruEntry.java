/*
 * Tracks one cache key: two clean files, two matching temporary files, two lengths and the editing
 * flags. The constructor derives all four paths from the key. snapshot hands out a Snapshot only
 * when the entry is readable, has no editor, is not writable, and every clean file passes
 * cache.storage.A.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class DiskLruEntry {
    public boolean readable;
    public boolean writable;
    public WorkRequestBuilder currentEditor;
    public int sequenceNumber;
    public final JournalCache cache;
    public final String key;
    public final long[] lengths;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;

    public DiskLruEntry(JournalCache cache, String key) {
        this.cache = cache;
        this.key = key;
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList(2);
        this.dirtyFiles = new ArrayList(2);
        // For key "abc" the names built are "abc.0", "abc.0.tmp", "abc.1" and "abc.1.tmp";
        // resetting the length after each pass keeps the "abc." prefix.
        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        int length = sb.length();
        for (int i = 0; i < 2; i++) {
            sb.append(i);
            this.cleanFiles.add(this.cache.fileSystem.e(sb.toString()));
            sb.append(".tmp");
            this.dirtyFiles.add(this.cache.fileSystem.e(sb.toString()));
            sb.setLength(length);
        }
    }

    public final Snapshot snapshot() {
        if (!this.readable || this.currentEditor != null || this.writable) {
            return null;
        }
        ArrayList cleanFiles = this.cleanFiles;
        int size = cleanFiles.size();
        int i = 0;
        while (true) {
            JournalCache cache = this.cache;
            if (i < size) {
                dr9 file = (dr9) cleanFiles.get(i);
                // If any clean file fails, the whole entry is removed from the cache and the
                // result is null; an IOException from the removal is ignored.
                if (!cache.storage.A(file)) {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        cache.removeEntry(this);
                    } catch (IOException e) {
                    }
                    return null;
                }
                i++;
            } else {
                this.sequenceNumber++;
                return new Snapshot(cache, this);
            }
        }
    }
}
