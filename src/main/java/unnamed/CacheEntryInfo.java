/*
 * Holds one cache entry's key, title, creation time, pinned flag and start and end times; only
 * sent can change after construction, and it starts false.
 */
package unnamed;

public final class CacheEntryInfo {

    public final long createdAt;
    public final String key;
    public final boolean pinned;
    public boolean sent;
    public final long startTime;
    public final String title;
    public final long endTime;

    public CacheEntryInfo(String key, String title, long createdAt, boolean pinned, long startTime, long endTime) {
        this.key = key;
        this.title = title;
        this.createdAt = createdAt;
        this.sent = false;
        this.pinned = pinned;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Short form for an unpinned entry whose start and end times are both 0.
     */
    public CacheEntryInfo(String key, String title, long createdAt) {
        this(key, title, createdAt, false, 0L, 0L);
    }
}
