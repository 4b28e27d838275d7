/*
 * Polymorphic serializer for content items, keyed by a "format" discriminator. The static block
 * registers five named content serializers and passes FallbackContent's serializer to the base
 * class as the default. serialize does not use that map: it picks a serializer from the value's
 * runtime type.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;

public final class ContentSerializer extends KeyedPolymorphicSerializer {
   public static final ContentSerializer CONTENT_SERIALIZER;

   public ContentSerializer(String discriminator, Map serializers, KSerializer defaultSerializer, boolean flag) {
      super(discriminator, serializers, defaultSerializer, flag);
   }


   @Override
   public final void serialize(Encoder encoder, Object value) {
      SerializableType obj = (SerializableType)value;

      if (obj instanceof InteractiveVideoContent) {
         InteractiveVideoContent.Companion.serializer().serialize(encoder, obj);
      } else if (obj instanceof KeyIdeaContent) {
         KeyIdeaContent.Companion.serializer().serialize(encoder, obj);
      } else if (obj instanceof InterestingFactContent) {
         InterestingFactContent.Companion.serializer().serialize(encoder, obj);
      } else if (obj instanceof InfographicContent) {
         InfographicContent.Companion.serializer().serialize(encoder, obj);
      } else if (obj instanceof QuizContent) {
         QuizContent.Companion.serializer().serialize(encoder, obj);
      } else if (obj instanceof FallbackContent) {
         // FallbackContent has no key in the map, so within serialize it is written only through
         // this branch.
         FallbackContent.INSTANCE.serializer().serialize(encoder, obj);
      } else {
         // Any value outside the six known types goes to MultiKindHandler.throwUnreachable and is
         // not written.
         MultiKindHandler.throwUnreachable();
      }

   }

   static {
      Pair interactiveVideo = TuplesKt.to("interactiveVideo", InteractiveVideoContent.Companion.serializer());
      Pair keyIdea = TuplesKt.to("keyIdea", KeyIdeaContent.Companion.serializer());
      Pair interestingFact = TuplesKt.to("interestingFact", InterestingFactContent.Companion.serializer());
      Pair infographic = TuplesKt.to("infographic", InfographicContent.Companion.serializer());
      Pair quiz = TuplesKt.to("quiz", QuizContent.Companion.serializer());
      // Each key must match a discriminator value in encoded data. Adding a content type needs
      // both an entry here and a matching branch in serialize.
      CONTENT_SERIALIZER = new ContentSerializer("format", MapUtilsKt.createMap(new Pair[]{interactiveVideo, keyIdea, interestingFact, infographic, quiz}), FallbackContent.INSTANCE.serializer(), false);
   }
}
