/*
 * Generated-style message with one list field, zzb, which starts as fuf.e. parseFrom decodes bytes
 * against the registered default instance. l is the dispatch point that the rsf base calls for a
 * new instance, the schema or a builder. The static block registers the default instance with
 * rsf.g.
 */
package unnamed;

import java.util.List;

public final class ItemListMessage extends rsf {
    private static final ItemListMessage defaultInstance;
    // Field name is resolved reflectively by the message schema.
    private atf zzb = fuf.e;

    public static ItemListMessage parseFrom(final byte[] array, final yrf yrf) throws ltf {
        return (ItemListMessage)rsf.j(ItemListMessage.defaultInstance, array, yrf);
    }

    @Override
    public final Object l(final int n) {
        // The switch is on n minus one. For example, n = 4 hits case 3 and returns a new empty
        // message. Unlisted values return null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 3: {
                return new ItemListMessage();
            }
            case 2: {
                // Schema built from the default instance; its string arguments name the fields
                // matched by reflection.
                return new guf(ItemListMessage.defaultInstance, "", new Object[] { "" });
            }
            case 4: {
                return new ItemListMessageBuilder(ItemListMessage.defaultInstance);
            }
        }
    }

    public final List getItemsList() {
        // Returns the field itself, not a copy.
        return this.zzb;
    }

    static {
        rsf.g(ItemListMessage.class, defaultInstance = new ItemListMessage());
    }
}
