/*
 * Callback object whose kind byte and flag select how its payload is used. accept applies player
 * attributes to a target, and invoke reports an event value to a listener. run builds a media item
 * list and sets it on the player engine: kind 1 reads one Bundle, and any other kind reads a list
 * of Bundles from a binder. When flag is false, run keeps the player's current index and position;
 * when it is true, it passes the defaults.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

import java.util.List;

public final class MediaItemPayload implements ItemConsumer, MediaItemsTask, ListenerEvent {
    public final byte kind;
    public final boolean flag;
    public final Object payload;

    /**
     * Kind 0 constructor; any nonzero n sets flag.
     */
    public MediaItemPayload(PlayerEventInfo payload, int n) {
        this.kind = 0;
        this.payload = payload;
        this.flag = n != 0;
    }

    @Override
    public final void accept(Object object) {
        PlayerAttributes attributes = (PlayerAttributes) payload;
        ((AttributesTarget) object).applyAttributes(attributes, flag);
    }

    @Override
    public Object run(PlayerEngine pe, PlayerState p, int v) {
        // These are the index and position that setItems receives when flag is true.
        long position = -9223372036854775807L;
        int startIndex = -1;
        switch (kind) {
            case 1: {
                Bundle bundle = (Bundle) payload;
                MediaEntry mediaItem;
                // A malformed bundle is logged and returned as an ImmediateFailure instead of
                // being thrown, so the caller gets a failed result.
                try {
                    mediaItem = MediaEntry.fromBundle(p.version, bundle);
                } catch (RuntimeException runtimeException) {
                    LogUtil.warn("Ignoring malformed Bundle for MediaItem", runtimeException);
                    return new ImmediateFailure(runtimeException);
                }
                ItemList items = ItemLists.of(mediaItem);
                int itemIndex;
                if (flag) {
                    itemIndex = -1;
                } else {
                    // The engine is prepared before each read from the player.
                    pe.prepareAccess();
                    itemIndex = pe.player.getCurrentIndex();
                }
                if (!flag) {
                    pe.prepareAccess();
                    position = pe.player.getCurrentPosition();
                }
                return pe.setItems(p, items, itemIndex, position);
            }
            default: {
                IBinder binder = (IBinder) payload;
                ItemList items;
                try {
                    // Any RuntimeException while reading the list or any entry aborts the whole
                    // list with a single failure. This includes a null bundle, which getClass()
                    // rejects.
                    List list = BundleListReader.readList(binder);
                    ItemListBuilder builder = ItemLists.builder();
                    for (int i = 0; i < list.size(); i++) {
                        Bundle bundle = (Bundle) list.get(i);
                        bundle.getClass();
                        builder.add(MediaEntry.fromBundle(p.version, bundle));
                    }
                    items = builder.build();
                } catch (RuntimeException runtimeException) {
                    LogUtil.warn("Ignoring malformed Bundle for MediaItem", runtimeException);
                    return new ImmediateFailure(runtimeException);
                }
                if (!flag) {
                    pe.prepareAccess();
                    startIndex = pe.player.getCurrentIndex();
                }
                if (!flag) {
                    pe.prepareAccess();
                    position = pe.player.getCurrentPosition();
                }
                return pe.setItems(p, items, startIndex, position);
            }
        }
    }

    @Override
    public final void invoke(Object object) {
        // The flag reaches the listener as 1 for true and 0 for false.
        PlayerEventInfo info = (PlayerEventInfo) this.payload;
        boolean enabled = this.flag;
        ((PlayerListener) object).onEventChanged(info.value, enabled ? 1 : 0);
    }

    public MediaItemPayload(Object payload, boolean flag, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
    }
}
