/*
 * Reusable entry of two Positions and a count. obtain takes one from a shared ObjectPool
 * constructed with 20 and creates a new one when the pool hands back null.
 */
package unnamed;

public final class RecyclableEntry {
    public static final ObjectPool pool = new ObjectPool(20);

    public Position start;
    public Position end;
    public int count;

    public static RecyclableEntry obtain() {
        RecyclableEntry entry = (RecyclableEntry) pool.acquire();
        // Null from acquire means nothing is pooled, so a fresh entry is created. A pooled entry
        // comes back with whatever start, end and count it held, since obtain resets nothing.
        if (entry == null) {
            entry = new RecyclableEntry();
        }
        return entry;
    }
}
