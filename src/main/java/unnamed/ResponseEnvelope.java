/*
 * Serializable envelope with a name, a version and a list of items; its constructor validates a
 * bitmask of the fields seen during decoding.
 */
package unnamed;

import java.util.List;

@SerializeWith
public final class ResponseEnvelope {
  public static final EnvelopeCompanion Companion = new EnvelopeCompanion();
  
  /**
   * Only the third slot, for items, has a serializer, created lazily in publication mode; the
   * first two slots are null.
   */
  public static final Lazy[] serializers = new Lazy[] { null, null, LazyFactory.lazyWithMode(LazyMode.PUBLICATION, new SerializerInit((byte)1)) };
  
  public final String name;
  
  public final int version;
  
  public final List items;
  
  public ResponseEnvelope(int seenFields, int version, String name, List items) {
    // All three fields must be present.
    if (7 != (seenFields & 0x7)) {
      PluginExceptions.throwMissingFields(seenFields, 7, EnvelopeSerializer.INSTANCE.getDescriptor());
      throw null;
    } 
    this.name = name;
    this.version = version;
    this.items = items;
  }
}
