/*
 * Serializable notification model whose constructor takes a bit mask of the fields present in the
 * input and gives each missing field a default. Bits 1, 2, 4, 8, 16 and 32 stand for name,
 * description, timestamp, url, action and items, in that order.
 */
package unnamed;

import java.util.List;

@SerializableModel
public final class NotificationPayload {

    public static final PayloadCompanion Companion = new PayloadCompanion();
    /**
     * Per-field serializer table; only the sixth slot holds a serializer, created lazily with
     * publication-mode initialization.
     */
    public static final AccountStateLazy[] serializers = {null, null, null, null, null, LazyKt.lazy(SafetyMode.PUBLICATION, new SerializerFactory((byte) 12))};
    public final String description;
    public final NotificationAction action;
    public final List items;
    public final String name;
    public final long timestamp;
    public final String url;

    public NotificationPayload(int seen, String name, String description, long timestamp, String url, NotificationAction action, List items) {
        // For example, seen = 5 keeps name and timestamp, and gives empty strings for description
        // and url, a null action and ConfigHolder.EMPTY for items.
        if ((seen & 1) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }

        if ((seen & 2) == 0) {
            this.description = "";
        } else {
            this.description = description;
        }

        if ((seen & 4) == 0) {
            this.timestamp = 0L;
        } else {
            this.timestamp = timestamp;
        }

        if ((seen & 8) == 0) {
            this.url = "";
        } else {
            this.url = url;
        }

        if ((seen & 16) == 0) {
            this.action = null;
        } else {
            this.action = action;
        }

        if ((seen & 32) == 0) {
            this.items = ConfigHolder.EMPTY;
        } else {
            this.items = items;
        }
    }
}
