/*
 * Serializable remote section whose constructor takes each field from its argument only when the
 * matching bit of flags is set, and otherwise uses a default.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

@Serializable2
public final class RemoteSection {

    public static final RemoteSectionCompanion Companion = new RemoteSectionCompanion();
    /**
     * Only the sixth entry, for items, has a serializer, created lazily; under contention it may
     * be built more than once, with one result kept.
     */
    public static final LazyValue[] childSerializers = {null, null, null, null, null,
            Lazies.of(LazyThreadSafetyMode.PUBLICATION, new RemoteSerializerFactory((byte) 12))};

    public final String title;
    public final String subtitle;
    public final long timestamp;
    public final String url;
    public final RemoteImage image;
    public final List items;

    /**
     * Bits 1, 2, 4, 8, 0x10 and 0x20 map to title, subtitle, timestamp, url, image and items. For
     * example, flags 0x05 keeps title and timestamp and leaves the rest empty, null or the empty
     * list.
     */
    public RemoteSection(int flags, String title, String subtitle, long timestamp, String url, RemoteImage image, List items) {
        if ((flags & 1) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }
        if ((flags & 2) == 0) {
            this.subtitle = "";
        } else {
            this.subtitle = subtitle;
        }
        if ((flags & 4) == 0) {
            this.timestamp = 0;
        } else {
            this.timestamp = timestamp;
        }
        if ((flags & 8) == 0) {
            this.url = "";
        } else {
            this.url = url;
        }
        if ((flags & 0x10) == 0) {
            this.image = null;
        } else {
            this.image = image;
        }
        if ((flags & 0x20) == 0) {
            this.items = EmptyList.INSTANCE;
        } else {
            this.items = items;
        }
    }
}
