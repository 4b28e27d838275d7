/*
 * Two-level bitmap lookup: get asks the primary handler first and uses the secondary cache only
 * when the primary returns null. evict passes the same level to both, primary first.
 */
package unnamed;

public final class FallbackStore {
    public final ImageRequestHandler primary;
    public final BitmapCache secondary;

    public FallbackStore(ImageRequestHandler primary, BitmapCache secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public final BitmapValue get(ImageKey key) {
        BitmapValue result = primary.createResult(key);
        if (result == null) {
            return secondary.get(key);
        }
        return result;
    }

    public final void evict(int level) {
        primary.setStatus(level);
        secondary.evict(level);
    }
}
