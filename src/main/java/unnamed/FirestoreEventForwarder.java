/*
 * Adapts snapshot events in one of two modes, chosen by the type byte. Mode 0 turns a query view
 * snapshot for a single document reference into a document snapshot and passes it, or the error,
 * to another forwarder. Every other mode maps a document snapshot and offers it to a channel
 * producer, closing the producer on most errors. The two untyped fields change meaning with the
 * mode and are cast inside onEvent.
 */
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

public final class FirestoreEventForwarder implements EventListener {
    public final byte type;
    /**
     * This is the document reference in mode 0 and the channel producer in other modes.
     */
    public final Object forwardTo;
    /**
     * This is the downstream forwarder in mode 0 and the snapshot mapper in other modes.
     */
    public final Object listener;

    public FirestoreEventForwarder(Object obj, Object obj2, byte type) {
        this.type = type;
        this.forwardTo = obj;
        this.listener = obj2;
    }

    @Override
    public final void onEvent(Object value, FirestoreError error) {
        byte type = this.type;
        Object listener = this.listener;
        Object forwardTo = this.forwardTo;
        switch (type) {
            case 0: {
                DocumentRef documentRef = (DocumentRef) forwardTo;
                FirestoreEventForwarder target = (FirestoreEventForwarder) listener;
                ViewSnapshot snapshot = (ViewSnapshot) value;
                if (error != null) {
                    target.onEvent(null, error);
                } else {
                    Assertions.hardAssert(snapshot != null, "Got event without value or error set");
                    // A document query may match at most one key, so a larger set fails the
                    // assertion instead of having one of its documents picked.
                    Assertions.hardAssert(snapshot.documents.keyIndex.size() <= 1, "Too many documents returned on a document query");
                    DocumentSet documents = snapshot.documents;
                    DocumentKey key = documentRef.key;
                    StoredDocument document = (StoredDocument) documents.keyIndex.get(key);
                    DocumentSnapshotData documentSnapshot;
                    if (document != null) {
                        // Pending writes are true only when this document's key is among the
                        // snapshot's locally mutated keys.
                        KeySet mutatedKeys = snapshot.mutatedKeys;
                        DocumentKey documentKey = document.key;
                        boolean hasPendingWrites = mutatedKeys.keys.contains(documentKey);
                        FirebaseFirestore firestore = documentRef.firestore;
                        boolean fromCache = snapshot.fromCache;
                        documentSnapshot = new DocumentSnapshotData(firestore, document.key, document, fromCache, hasPendingWrites);
                    } else {
                        // A missing document still produces a snapshot, with a null document and
                        // no pending writes, so the listener learns that it does not exist instead
                        // of receiving nothing.
                        FirebaseFirestore firestore = documentRef.firestore;
                        DocumentKey documentKey = documentRef.key;
                        boolean fromCache = snapshot.fromCache;
                        documentSnapshot = new DocumentSnapshotData(firestore, documentKey, null, fromCache, false);
                    }
                    target.onEvent(documentSnapshot, null);
                }
                return;
            }
            default: {
                SnapshotProducer producer = (SnapshotProducer) forwardTo;
                SnapshotMapper mapper = (SnapshotMapper) listener;
                DocumentSnapshotData documentSnapshot = (DocumentSnapshotData) value;
                // Permission-denied errors do not close the channel. They fall through, and with a
                // null value nothing is offered.
                if (error != null && error.code != FirestoreErrorCode.PERMISSION_DENIED) {
                    ((ChannelProducer) producer).close(error);
                } else if (documentSnapshot != null) {
                    // The mapper decides what the channel receives. Each non-null snapshot is
                    // offered once.
                    Object mapped = mapper.invoke(documentSnapshot);
                    ((ChannelProducer) producer).channel.offer(mapped);
                }
                return;
            }
        }
    }
}
