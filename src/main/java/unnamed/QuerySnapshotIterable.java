/*
 * Iterable view of a Firestore query result. It keeps the query, the snapshot data (ItemModel3)
 * and the FirebaseFirestore instance, and builds a SnapshotState from two inputs: whether the
 * snapshot's change list is non-empty, and its fromCache flag. Iteration wraps the snapshot's
 * document entries in a SnapshotIterator. equals and hashCode both use all four fields.
 */
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Iterator;

public final class QuerySnapshotIterable implements Iterable {
    public final SnapshotQuery query;
    public final SnapshotState snapshotMetadata;
    public final ItemModel3 snapshot;
    public final FirebaseFirestore firestore;

    public QuerySnapshotIterable(SnapshotQuery query, ItemModel3 itemModel3, FirebaseFirestore firestore) {
        this.query = query;
        // A null snapshot throws NullPointerException here, before snapshot or snapshotMetadata is
        // assigned.
        itemModel3.getClass();
        this.snapshot = itemModel3;
        this.firestore = firestore;
        // Non-empty changes give true for the first flag; fromCache is passed through unchanged.
        this.snapshotMetadata = new SnapshotState(!itemModel3.changes.items.isEmpty(), itemModel3.fromCache);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuerySnapshotIterable)) {
            return false;
        }
        QuerySnapshotIterable querySnapshotIterable = (QuerySnapshotIterable) obj;
        // firestore is compared first; every field must match for equality.
        return this.firestore.equals(querySnapshotIterable.firestore) && this.query.equals(querySnapshotIterable.query) && this.snapshot.equals(querySnapshotIterable.snapshot) && this.snapshotMetadata.equals(querySnapshotIterable.snapshotMetadata);
    }

    public int hashCode() {
        // Folds the hashes with multiplier 31 in the order firestore, query, snapshot, metadata,
        // so objects equal under equals hash alike.
        return this.snapshotMetadata.hashCode() + ((this.snapshot.hashCode() + ((this.query.hashCode() + this.firestore.hashCode() * 31) * 31)) * 31);
    }

    @Override
    public Iterator iterator() {
        // Each call creates a fresh iterator over the snapshot's document entries, cast to
        // EntryIterator for SnapshotIterator.
        return new SnapshotIterator(this, (EntryIterator) this.snapshot.documents.entries.iterator());
    }
}
