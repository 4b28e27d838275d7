/*
 * Converts a LearningPlan to and from kotlinx.serialization's structured form as nine named
 * elements. The static block builds the descriptor once, and its element order gives the indexes
 * that childSerializers, deserialize and serialize all use by position, so all three must stay in
 * step with it. Deserialization accepts elements in whatever order the decoder reports them,
 * records each seen index as a bit in a mask, and passes that mask and the collected values to the
 * LearningPlan constructor. Serialization writes elements in index order but skips 2 and 3 when
 * null, unless shouldEncodeElementDefault returns true.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class LearningPlanHomeWidgetSerializer implements GeneratedSerializer {
  public static final LearningPlanHomeWidgetSerializer INSTANCE;

  private final static SerialDescriptor descriptor;

  static {
    LearningPlanHomeWidgetSerializer serializer = new LearningPlanHomeWidgetSerializer();
    INSTANCE = serializer;
    // The serial name and element names are what encoded data is matched against, and 9 is the
    // element count.
    PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("feature.home.widgets_provider.HomeWidget.LearningPlan", serializer, 9);
    // The boolean is true only for visibilityState and metadata, the two nullable elements
    // serialize may leave out.
    serialDescriptor.k("id", false);
    serialDescriptor.k("type", false);
    serialDescriptor.k("visibilityState", true);
    serialDescriptor.k("metadata", true);
    serialDescriptor.k("finishedPlansCount", false);
    serialDescriptor.k("learningPlanID", false);
    serialDescriptor.k("learningPlans", false);
    serialDescriptor.k("showAllPlansData", false);
    serialDescriptor.k("showAllPlansDataV2", false);
    descriptor = serialDescriptor;
  }

  @Override
  public final KSerializer[] childSerializers() {
    // Serializers for elements 2, 3 and 6 are read through LearningPlan's lazy references at the
    // same indexes.
    LazyRef[] lazySerializers = LearningPlan.childSerializers;
    // Entries follow element order: two strings, nullable visibility state and metadata, an int, a
    // string, the plans list and two ShowAllPlans values.
    return new KSerializer[]{(KSerializer)StringSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE, BuiltinSerializers.nullable((KSerializer)lazySerializers[2].getValue()), BuiltinSerializers.nullable((KSerializer)lazySerializers[3].getValue()), (KSerializer)IntSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE, (KSerializer)lazySerializers[6].getValue(), ShowAllPlansSerializer.INSTANCE, ShowAllPlansSerializer.INSTANCE};
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    boolean decoding = true;
    SerialDescriptor serialDescriptor = this.getDescriptor();
    CompositeDecoder compositeDecoder = decoder.c(serialDescriptor);
    LazyRef[] lazySerializers = LearningPlan.childSerializers;
    ShowAllPlans showAllPlansDataV2 = null;
    ShowAllPlans showAllPlansData = null;
    // Bit i is set when element i is read; reading only id, type and finishedPlansCount gives
    // 1|2|16 = 19.
    int mask = 0;
    String id = null;
    String type = null;
    VisibilityState visibilityState = null;
    Map metadata = null;
    int finishedPlansCount = 0;
    String learningPlanId = null;
    List learningPlans = null;
    while (decoding) {
        int index = compositeDecoder.decodeElementIndex(serialDescriptor);
        switch(index) {
          // -1 is the value kotlinx.serialization uses for the end of the structure.
          case -1:
            decoding = false;
            break;
          case 0:
            id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
            mask |= 1;
            break;
          case 1:
            type = compositeDecoder.decodeStringElement(serialDescriptor, 1);
            mask |= 2;
            break;
          case 2:
            // The value read so far for this element is passed back as its previous value.
            visibilityState = (VisibilityState)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, (KSerializer)lazySerializers[2].getValue(), visibilityState);
            mask |= 4;
            break;
          case 3:
            metadata = (Map)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, (KSerializer)lazySerializers[3].getValue(), metadata);
            mask |= 8;
            break;
          case 4:
            finishedPlansCount = compositeDecoder.decodeIntElement(serialDescriptor, 4);
            mask |= 16;
            break;
          case 5:
            learningPlanId = compositeDecoder.decodeStringElement(serialDescriptor, 5);
            mask |= 32;
            break;
          case 6:
            learningPlans = (List)compositeDecoder.decodeSerializableElement(serialDescriptor, 6, (KSerializer)lazySerializers[6].getValue(), learningPlans);
            mask |= 64;
            break;
          case 7:
            showAllPlansData = (ShowAllPlans)compositeDecoder.decodeSerializableElement(serialDescriptor, 7, ShowAllPlansSerializer.INSTANCE, showAllPlansData);
            mask |= 128;
            break;
          case 8:
            showAllPlansDataV2 = (ShowAllPlans)compositeDecoder.decodeSerializableElement(serialDescriptor, 8, ShowAllPlansSerializer.INSTANCE, showAllPlansDataV2);
            mask |= 256;
            break;
          default:
            // Any index outside 0..8 goes to throwUnknownIndex; the null return is reached only if
            // that call returns.
            SerializationHelper.throwUnknownIndex(index);
            return null;
        }
    }

    // endStructure closes the composite decoder after the last element, before the object is
    // built.
    compositeDecoder.endStructure(serialDescriptor);
    // Elements that never appeared arrive as null or 0, and the mask tells which were present.
    return new LearningPlan(mask, id, type, visibilityState, metadata, finishedPlansCount, learningPlanId, learningPlans, showAllPlansData, showAllPlansDataV2);
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final void serialize(Encoder encoder, Object value) {
    LearningPlan plan = (LearningPlan) value;
    SerialDescriptor serialDescriptor = this.getDescriptor();
    CompositeEncoder compositeEncoder = encoder.c(serialDescriptor);
    LazyRef[] lazySerializers = LearningPlan.childSerializers;
    String id = plan.id;
    Map metadata = plan.metadata;
    VisibilityState visibilityState = plan.visibilityState;
    compositeEncoder.encodeStringElement(serialDescriptor, 0, id);
    compositeEncoder.encodeStringElement(serialDescriptor, 1, plan.type);
    // When defaults are requested, a null value is still written, as null.
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || visibilityState != null) {
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, (KSerializer)lazySerializers[2].getValue(), visibilityState);
    }
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || metadata != null) {
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, (KSerializer)lazySerializers[3].getValue(), metadata);
    }
    // The remaining elements are written unconditionally, in index order.
    compositeEncoder.encodeIntElement(serialDescriptor, 4, plan.finishedPlansCount);
    compositeEncoder.encodeStringElement(serialDescriptor, 5, plan.learningPlanId);
    compositeEncoder.encodeSerializableElement(serialDescriptor, 6, (KSerializer)lazySerializers[6].getValue(), plan.learningPlans);
    // One ShowAllPlansSerializer serves both element 7 and element 8.
    ShowAllPlansSerializer showAllPlansSerializer = ShowAllPlansSerializer.INSTANCE;
    compositeEncoder.encodeSerializableElement(serialDescriptor, 7, showAllPlansSerializer, plan.showAllPlansData);
    compositeEncoder.encodeSerializableElement(serialDescriptor, 8, showAllPlansSerializer, plan.showAllPlansDataV2);
    compositeEncoder.endStructure(serialDescriptor);
  }
}
