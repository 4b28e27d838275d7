/*
 * Serializable config source holding a tag list, which toRequest wraps in a TagsRequestImpl. The
 * mask constructor keeps the given tags only when bit 0 of seenMask is set. Otherwise it uses a
 * one-element list holding an empty string, as the no-argument constructor does. serializers holds
 * one lazily created value.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

@SerializableType
public final class TagsPayload implements ConfigSource {

   public final List<String> tags;

   public static final SerializerProvider4 Companion = new SerializerProvider4();

   public static final LazyValue[] serializers;

   public TagsPayload(int seenMask, List tags) {
      if ((seenMask & 1) == 0) {
         this.tags = CollectionsKt.listOf("");
         return;
      }
      this.tags = tags;
   }

   @Override
   public final ConfigRequest toRequest() {
      return new TagsRequestImpl(this.tags);
   }

   static {
      LazyInitializer initializer = new LazyInitializer((byte) 6);
      LazyValue lazy = LazyFactory.create(LazyMode.PUBLICATION, initializer);
      serializers = new LazyValue[]{lazy};
   }

   public TagsPayload() {
      List<String> defaultTags = CollectionsKt.listOf("");
      this.tags = defaultTags;
   }
}
