/*
 * Parcelable wrapper pairing a queue item's description with its id. It is built either from
 * platform MediaSession.QueueItem objects or from a Parcel, and parcels carry the description
 * first and then the id.
 */
package unnamed;

import android.media.session.MediaSession;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class SessionQueueItem implements Parcelable {
    public static final Parcelable.Creator<SessionQueueItem> CREATOR = new ParcelCreator((byte) 19);
    public final ItemDescription description;
    public final long id;
    public MediaSession.QueueItem item;

    public SessionQueueItem(MediaSession.QueueItem queueItem, ItemDescription description, long id) {
        // The id -1 is the unknown queue id and is refused, so every instance carries a real id.
        if (id == -1L) {
            Checks.fail("Id cannot be QueueItem.UNKNOWN_ID");
            throw null;
        }
        this.description = description;
        this.id = id;
        this.item = queueItem;
    }

    public static ArrayList fromQueueItems(List<MediaSession.QueueItem> queueItemList) {
        // A null list gives null, not an empty list; otherwise the result has one entry per item,
        // in the same order.
        if (queueItemList == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList(queueItemList.size());
        for (MediaSession.QueueItem queueItem : queueItemList) {
            arrayList.add(new SessionQueueItem(queueItem, ItemDescription.fromDescription(queueItem.getDescription()), queueItem.getQueueId()));
        }
        return arrayList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MediaSession.QueueItem { Description=").append(this.description).append(", Id=");
        return TextBuilders.finish(this.id, " }", builder);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        this.description.writeToParcel(parcel, i);
        parcel.writeLong(this.id);
    }

    public SessionQueueItem(Parcel parcel) {
        // Must read in the same order that writeToParcel wrote: the description first, then the
        // long id.
        this.description = ItemDescription.CREATOR.createFromParcel(parcel);
        this.id = parcel.readLong();
    }
}
