/*
 * Contract for a message type: create, merge from another message, a reader or bytes, write, size,
 * compare, hash, check initialization and make immutable. The byte-array merge declares
 * ProtoParseException; the reader merge and writeTo declare IOException.
 */
package unnamed;

import java.io.IOException;

public interface ProtoSchema {
   int computeSerializedSize(ProtoMessage message);

   boolean equals(ProtoMessage message, ProtoMessage other);

   int hashCode(ProtoMessage message);

   boolean isInitialized(Object message);

   ProtoMessage newInstance();

   void makeImmutable(Object message);

   void mergeFrom(Object message, Object other);

   void mergeFrom(Object message, MessageReader reader, ExtensionLookup extensions) throws IOException;

   void mergeFrom(Object message, byte[] data, int offset, int limit, DecoderRegisters registers) throws ProtoParseException;

   void writeTo(Object message, RoomDatabaseHelper writer) throws IOException;
}
