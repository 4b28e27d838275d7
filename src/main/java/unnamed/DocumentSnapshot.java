/*
 * Wraps the result of one Firestore document lookup: the store, the key, the document (null when
 * none exists) and metadata built from two flags. getData turns the document's fields into a
 * HashMap through ValueWriter. toObject and toMessages map that HashMap onto a class with
 * CustomClassMapper, and all three return null for a missing document.
 */
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

import data.source.transit.firestore.entity.FirestoreMessages;

import java.util.HashMap;

public class DocumentSnapshot {
  public final FirebaseFirestore firestore;

  public final DocumentKey key;

  public final Document doc;

  public final SnapshotMetadata metadata;

  public DocumentSnapshot(FirebaseFirestore firestore, DocumentKey key, Document doc, boolean z, boolean z2) {
    // getClass throws NullPointerException on null, so firestore and key must not be null, while
    // doc may be.
    firestore.getClass();
    this.firestore = firestore;
    key.getClass();
    this.key = key;
    this.doc = doc;
    // The two flags reach SnapshotMetadata in swapped order, z2 first and then z.
    this.metadata = new SnapshotMetadata(z2, z);
  }

  public HashMap getData() {
    EventTypes.checkNotNull(TimestampBehavior.DEFAULT, "Provided serverTimestampBehavior value must not be null.");
    ValueWriter writer = new ValueWriter(this.firestore);
    Document doc = this.doc;
    // A missing document gives null rather than an empty map. The writer has already been created
    // by this point.
    if (doc == null) {
      return null;
    }
    return writer.convertObject(doc.data.toValue().getMapValue().getFieldsMap());
  }

  public Object toMessages() {
    return toObject(FirestoreMessages.class);
  }

  public Object toObject(Class paramClass) {
    EventTypes.checkNotNull(1, "Provided serverTimestampBehavior value must not be null.");
    HashMap hashMap = getData();
    if (hashMap == null)
      return null;
    // The mapping context carries this snapshot's key and store to the converter.
    return CustomClassMapper.convertToCustomClass(hashMap, paramClass, new MappingContext(this.key, this.firestore));
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o)
      return true;
    if (o instanceof DocumentSnapshot) {
      DocumentSnapshot other = (DocumentSnapshot) o;
      // Snapshots are equal when store, key and metadata match and the documents are either both
      // null or both present with equal data.
      if (this.firestore.equals(other.firestore) && this.key.equals(other.key) && this.metadata.equals(other.metadata)) {
        Document otherDoc = other.doc;
        Document ownDoc = this.doc;
        boolean bool;
        if (ownDoc == null) {
          bool = (otherDoc == null);
        } else {
          bool = (otherDoc != null && ownDoc.data.equals(otherDoc.data));
        }
        return bool;
      }
      return false;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The store hash and the key path are folded in with factor 31. The document's key path and
    // data hashes follow, each 0 when doc is null, and the metadata hash is added last.
    int i = (this.firestore.hashCode() * 31 + this.key.path.hashCode()) * 31;
    Document doc = this.doc;
    return (((i + ((doc != null) ? doc.key.path.hashCode() : 0)) * 31 + ((doc != null) ? doc.data.hashCode() : 0)) * 31) + this.metadata.hashCode();
  }

  @Override
  public final String toString() {
    return "DocumentSnapshot{key=" + this.key + ", metadata=" + this.metadata + ", doc=" + this.doc + '}';
  }
}
