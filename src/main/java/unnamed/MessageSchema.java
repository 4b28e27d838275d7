/*
 * Groups the operations needed to handle one message type without knowing its class: creating and
 * filling instances, comparing and hashing them, and sizing and writing them to an OutputWriter.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema {
  void copy(Object target, Object source);

  void makeImmutable(Object message);

  boolean isInitialized(Object message);

  ProtoMessage newMessage();

  void mergeFrom(Object target, InputReader reader, ExtensionLookup registry)
      throws IOException;

  boolean messagesEqual(ProtoMessage first, ProtoMessage second);

  int hashCodeOf(ProtoMessage message);

  void writeTo(Object message, OutputWriter writer);

  int getSerializedSize(ProtoMessage message);

}
