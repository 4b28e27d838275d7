/*
 * Encodes and decodes RatingQuestion objects under the serial name "rating", with eleven elements
 * from text_on_the_left to point_image. One index links the addElement order, the position in the
 * childSerializers array, and the case label and mask bit in deserialize, so adding or moving a
 * field means changing all three. The list and operator elements take lazily resolved serializers
 * from RatingQuestion.SERIALIZERS at indices 3, 8 and 9. Every element is nullable except
 * display_logic at index 9.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RatingSerializer implements GeneratedSerializer {
  public static final RatingSerializer INSTANCE = new RatingSerializer();

  private static final SerialDescriptor descriptor;

  static {
    final PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("rating", INSTANCE, 11);
    // No element is marked optional, so each is treated as required by the descriptor.
    pluginDescriptor.addElement("text_on_the_left", false);
    pluginDescriptor.addElement("text_on_the_right", false);
    pluginDescriptor.addElement("shape", false);
    pluginDescriptor.addElement("logic", false);
    pluginDescriptor.addElement("mandatory", false);
    pluginDescriptor.addElement("comment_label", false);
    pluginDescriptor.addElement("mandatory_comment", false);
    pluginDescriptor.addElement("disclaimer_settings", false);
    pluginDescriptor.addElement("display_logic_operator", false);
    pluginDescriptor.addElement("display_logic", false);
    pluginDescriptor.addElement("point_image", false);
    // Attaches a SerialAnnotation to the descriptor as a whole rather than to any single element.
    pluginDescriptor.l(new SerialAnnotation((byte) 10));
    descriptor = pluginDescriptor;
  }

  @Override
  public final KSerializer[] childSerializers() {
    // Only indices 3, 8 and 9 of this array are used. The other elements rely on fixed
    // serializers.
    final AccountStateLazy[] h = RatingQuestion.SERIALIZERS;

    // Position i must describe element i. Index 9 is the only entry that ColorResolver.nullable
    // does not wrap, which matches the non-null decode and encode of display_logic.
    return new KSerializer[] { ColorResolver.nullable(StringSerializer.INSTANCE), ColorResolver.nullable(StringSerializer.INSTANCE), ColorResolver.nullable(StringSerializer.INSTANCE), ColorResolver.nullable((KSerializer) h[3].getValue()), ColorResolver.nullable(BooleanSerializer.INSTANCE), ColorResolver.nullable(StringSerializer.INSTANCE), ColorResolver.nullable(BooleanSerializer.INSTANCE), ColorResolver.nullable(DisclaimerSettingsSerializer.INSTANCE), ColorResolver.nullable((KSerializer) h[8].getValue()), (KSerializer) h[9].getValue(), ColorResolver.nullable(PointImageSerializer.INSTANCE) };
  }

  @Override
  public final Object deserialize(final Decoder decoder) {
    final SerialDescriptor descriptor = RatingSerializer.descriptor;
    final SentenceDecoder c = decoder.c(descriptor);
    final AccountStateLazy[] h = RatingQuestion.SERIALIZERS;
    PointImage pointImage = null;
    List displayLogic = null;
    GroupOperator displayLogicOperator = null;
    // Non-zero keeps the loop going. The -1 case sets it to 0, so reading stops once the decoder
    // reports no more elements.
    int i = 1;
    DisclaimerSettings disclaimerSettings = null;
    // Bit k records that element k was read. For example, a payload with only shape (2) and
    // display_logic (9) gives 0x4 | 0x200 = 0x204.
    int mask = 0;
    String textOnTheLeft = null;
    String textOnTheRight = null;
    String shape = null;
    List logic = null;
    Boolean mandatory = null;
    String commentLabel = null;
    Boolean mandatoryComment = null;
    while (i != 0) {
      final int v = c.decodeElementIndex(descriptor);
      switch (v) {
        default: {
          // An index outside 0 to 10 goes to BadSerialTag.fail, and null is returned with the
          // structure left open.
          BadSerialTag.fail(v);
          return null;
        }
        case 10: {
          // Each case passes its previous value back, so if the same element appears again it is
          // decoded with that value at hand.
          pointImage = (PointImage) c.decodeNullableElement(descriptor, 10, PointImageSerializer.INSTANCE, pointImage);
          mask |= 0x400;
          continue;
        }
        case 9: {
          // Uses decodeElement rather than the nullable form, because element 9 has no nullable
          // wrapper.
          displayLogic = (List) c.decodeElement(descriptor, 9, (KSerializer) h[9].getValue(), displayLogic);
          mask |= 0x200;
          continue;
        }
        case 8: {
          displayLogicOperator = (GroupOperator) c.decodeNullableElement(descriptor, 8, (KSerializer) h[8].getValue(), displayLogicOperator);
          mask |= 0x100;
          continue;
        }
        case 7: {
          disclaimerSettings = (DisclaimerSettings) c.decodeNullableElement(descriptor, 7, DisclaimerSettingsSerializer.INSTANCE, disclaimerSettings);
          mask |= 0x80;
          continue;
        }
        case 6: {
          mandatoryComment = (Boolean) c.decodeNullableElement(descriptor, 6, BooleanSerializer.INSTANCE, mandatoryComment);
          mask |= 0x40;
          continue;
        }
        case 5: {
          commentLabel = (String) c.decodeNullableElement(descriptor, 5, StringSerializer.INSTANCE, commentLabel);
          mask |= 0x20;
          continue;
        }
        case 4: {
          mandatory = (Boolean) c.decodeNullableElement(descriptor, 4, BooleanSerializer.INSTANCE, mandatory);
          mask |= 0x10;
          continue;
        }
        case 3: {
          logic = (List) c.decodeNullableElement(descriptor, 3, (KSerializer) h[3].getValue(), logic);
          mask |= 0x8;
          continue;
        }
        case 2: {
          shape = (String) c.decodeNullableElement(descriptor, 2, StringSerializer.INSTANCE, shape);
          mask |= 0x4;
          continue;
        }
        case 1: {
          textOnTheRight = (String) c.decodeNullableElement(descriptor, 1, StringSerializer.INSTANCE, textOnTheRight);
          mask |= 0x2;
          continue;
        }
        case 0: {
          textOnTheLeft = (String) c.decodeNullableElement(descriptor, 0, StringSerializer.INSTANCE, textOnTheLeft);
          mask |= 0x1;
          continue;
        }
        case -1: {
          i = 0;
          continue;
        }
      }
    }
    c.endStructure(descriptor);
    // After the mask, the arguments follow element order from 0 to 10, so displayLogicOperator (8)
    // comes before displayLogic (9).
    return new RatingQuestion(mask, textOnTheLeft, textOnTheRight, shape, logic, mandatory, commentLabel, mandatoryComment, disclaimerSettings, displayLogicOperator, displayLogic, pointImage);
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return RatingSerializer.descriptor;
  }

  @Override
  public final void serialize(final Encoder encoder, final Object o) {
    final RatingQuestion question = (RatingQuestion) o;
    final SerialDescriptor descriptor = RatingSerializer.descriptor;
    final SentenceEncoder c = encoder.c(descriptor);
    final AccountStateLazy[] h = RatingQuestion.SERIALIZERS;
    // Every element is written in index order, nulls included, because no write depends on a
    // default check. The output therefore always carries all eleven elements.
    c.encodeNullableElement(descriptor, 0, StringSerializer.INSTANCE, question.textOnTheLeft);
    c.encodeNullableElement(descriptor, 1, StringSerializer.INSTANCE, question.textOnTheRight);
    c.encodeNullableElement(descriptor, 2, StringSerializer.INSTANCE, question.shape);
    c.encodeNullableElement(descriptor, 3, (KSerializer) h[3].getValue(), question.logic);
    c.encodeNullableElement(descriptor, 4, BooleanSerializer.INSTANCE, question.mandatory);
    c.encodeNullableElement(descriptor, 5, StringSerializer.INSTANCE, question.commentLabel);
    c.encodeNullableElement(descriptor, 6, BooleanSerializer.INSTANCE, question.mandatoryComment);
    c.encodeNullableElement(descriptor, 7, DisclaimerSettingsSerializer.INSTANCE, question.disclaimerSettings);
    c.encodeNullableElement(descriptor, 8, (KSerializer) h[8].getValue(), question.displayLogicOperator);
    // The only non-nullable write. It uses the same serializer at index 9 as childSerializers and
    // deserialize.
    c.encodeElement(descriptor, 9, (KSerializer) h[9].getValue(), question.displayLogic);
    c.encodeNullableElement(descriptor, 10, PointImageSerializer.INSTANCE, question.pointImage);
    // Closes the structure after element 10. Nothing is written after this point.
    c.endStructure(descriptor);
  }
}
