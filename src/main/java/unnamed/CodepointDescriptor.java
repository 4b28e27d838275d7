/*
 * Points at one glyph entry by index in a GlyphRepository and reads it through a GlyphRecord that
 * each thread reuses. acquireReader moves that shared record onto this entry on every call.
 * toString reads the entry's id and each of its codepoints through it.
 */
package unnamed;

public final class CodepointDescriptor {
    /**
     * One reader per thread, created on first use. Each acquireReader call moves it to a new
     * entry, so on the same thread a reader returned earlier then shows whichever entry was loaded
     * last.
     */
    public static final ThreadLocal<GlyphRecord> threadCache = new ThreadLocal<>();
    public final GlyphRepository cache;
    public final int index;
    public volatile int cachedHash = 0;

    public CodepointDescriptor(GlyphRepository cache, int index) {
        this.cache = cache;
        this.index = index;
    }

    public final GlyphRecord acquireReader() {
        GlyphRecord reader = threadCache.get();
        if (reader == null) {
            reader = new GlyphRecord();
            threadCache.set(reader);
        }
        this.cache.entries.load(reader, this.index);
        return reader;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(", id:");
        FlatTable table = acquireReader();
        // A zero offset means the field is absent, and the id then prints as 0.
        int offset = table.offsetOf(4);
        // The field offset is relative to the table's position in the buffer.
        sb.append(Integer.toHexString(offset != 0 ? table.buffer.getInt(offset + table.position) : 0));
        sb.append(", codepoints:");
        int size = acquireReader().codepointCount();
        for (int i = 0; i < size; i++) {
            // The reader is acquired again for each codepoint, reloading the same index every
            // time, so no other lookup on this thread can leave it pointing at another entry.
            sb.append(Integer.toHexString(acquireReader().codepointAt(i)));
            sb.append(" ");
        }
        return sb.toString();
    }
}
