/*
 * Converts platform EmbeddingVector objects into EmbeddingValue entries and stores them as one
 * property on the builder's document, under documentId as the key. The key is validated before
 * anything is written.
 */
package unnamed;

import android.app.appsearch.EmbeddingVector;

public abstract class AppSearchEmbeddings {
   public static void putEmbeddingVectors(EmbeddingDocumentBuilder db, String documentId, EmbeddingVector[] embeddingVectors) {
      int length = embeddingVectors.length;
      EmbeddingValue[] values = new EmbeddingValue[length];

      for(int index = 0; index < embeddingVectors.length; ++index) {
         EmbeddingVector vector = embeddingVectors[index];
         // Each vector's values and model signature go into a new EmbeddingValue, in input order.
         values[index] = new EmbeddingValue(vector.getValues(), vector.getModelSignature());
      }

      // Validation runs after conversion but before the write, so an invalid key leaves the
      // document unchanged.
      EmbeddingDocumentBuilder.validateKey(documentId);

      for(int index = 0; index < length; ++index) {
         if (values[index] == null) {
            Checks.illegalArgument(TextUtil.concat("The EmbeddingVector at ", index, " is null."));
            return;
         }
      }

      EmbeddingDocument document = db.document;
      // Only the last value slot carries data; every other slot is null, so the property holds
      // embeddings alone.
      PropertyValue value = new PropertyValue(documentId, null, null, null, null, null, null, values);
      document.properties.put(documentId, value);
   }
}
