/*
 * Converts HomeWidgetCategories to and from a six-element structure in a fixed order: id, type,
 * visibilityState, metadata, title and categories. The descriptor built in the static block fixes
 * those indexes, and the childSerializers order, the decode switch and the encode sequence all
 * depend on them. Strings use StringSerializer, while elements 2, 3 and 5 take their serializers
 * from the lazily resolved HomeWidgetCategories.CHILD_SERIALIZERS. Decoding records every element
 * it reads in a bit mask that is handed to the HomeWidgetCategories constructor together with the
 * values.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class HomeWidgetCategoriesSerializer implements GeneratedSerializer
{
  /**
   * Declared before the static block, so INSTANCE is already set when the descriptor is built with
   * it as its serializer.
   */
  public static final HomeWidgetCategoriesSerializer INSTANCE = new HomeWidgetCategoriesSerializer();

  private static final SerialDescriptor descriptor;

  public HomeWidgetCategoriesSerializer() {
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  /**
   * Order must match the descriptor: strings at 0, 1 and 4, nullable wrappers at 2 and 3 because
   * those elements are optional and may be null, and a non-null serializer at 5.
   */
  @Override
  public final KSerializer[] childSerializers() {
    KSerializer2[] serializers = HomeWidgetCategories.CHILD_SERIALIZERS;

    Object[] children = new KSerializer[6];
    StringSerializer string = StringSerializer.INSTANCE;
    children[0] = string;
    children[1] = string;
    children[2] = SharedFactories.nullable((KSerializer) serializers[2].getValue());
    children[3] = SharedFactories.nullable((KSerializer) serializers[3].getValue());
    children[4] = string;
    children[5] = serializers[5].getValue();

    return (KSerializer[]) children;
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    SerialDescriptor serialDescriptor = HomeWidgetCategoriesSerializer.descriptor;
    StructDecoder composite = decoder.beginStructure(serialDescriptor);
    KSerializer2[] serializers = HomeWidgetCategories.CHILD_SERIALIZERS;
    // Bit i of seenMask is set when element i is read; for example id, type, title and categories
    // alone give 1 | 2 | 16 | 32 = 51, leaving visibilityState and metadata null.
    boolean reading = true;
    int seenMask = 0;
    String id = null;
    String type = null;
    VisibilityState visibilityState = null;
    Map metadata = null;
    String title = null;
    List categories = null;

    while (reading) {
      // Elements may arrive in any order until the decoder returns -1; the nullable and
      // serializable cases pass the value already read as the previous value.
      int index = composite.decodeElementIndex(serialDescriptor);
      switch (index) {
        case -1:
          reading = false;
          continue;
        case 0:
          id = composite.decodeStringElement(serialDescriptor, 0);
          seenMask |= 1;
          break;
        case 1:
          type = composite.decodeStringElement(serialDescriptor, 1);
          seenMask |= 2;
          break;
        case 2:
          visibilityState = (VisibilityState) composite.decodeNullableSerializableElement(serialDescriptor, 2,
                  (KSerializer) serializers[2].getValue(), visibilityState);
          seenMask |= 4;
          break;
        case 3:
          metadata = (Map) composite.decodeNullableSerializableElement(serialDescriptor, 3,
                  (KSerializer) serializers[3].getValue(), metadata);
          seenMask |= 8;
          break;
        case 4:
          title = composite.decodeStringElement(serialDescriptor, 4);
          seenMask |= 16;
          break;
        case 5:
          categories = (List) composite.decodeSerializableElement(serialDescriptor, 5,
                  (KSerializer) serializers[5].getValue(), categories);
          seenMask |= 32;
          break;
        default:
          // An index outside 0 to 5 goes to SerializationFailures.unknownField instead of building
          // an object.
          SerializationFailures.unknownField(index);
          return null;
      }
    }

    composite.endStructure(serialDescriptor);
    // The mask travels with the values so the constructor can see which elements were present, not
    // just which are null.
    return new HomeWidgetCategories(seenMask, id, type, visibilityState, metadata, title, categories);
  }

  @Override
  public final void serialize(Encoder encoder, Object value) {
    HomeWidgetCategories widget = (HomeWidgetCategories) value;
    SerialDescriptor serialDescriptor = HomeWidgetCategoriesSerializer.descriptor;
    StructEncoder composite = encoder.beginStructure(serialDescriptor);
    KSerializer2[] serializers = HomeWidgetCategories.CHILD_SERIALIZERS;
    String id = widget.id;
    Map metadata = widget.metadata;
    VisibilityState visibilityState = widget.visibilityState;
    composite.encodeStringElement(serialDescriptor, 0, id);
    composite.encodeStringElement(serialDescriptor, 1, widget.type);
    // Optional elements are written only when requested or not null
    if (composite.shouldEncodeElementDefault(serialDescriptor) || visibilityState != null) {
      composite.encodeNullableSerializableElement(serialDescriptor, 2, (KSerializer) serializers[2].getValue(), visibilityState);
    }
    if (composite.shouldEncodeElementDefault(serialDescriptor) || metadata != null) {
      composite.encodeNullableSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), metadata);
    }
    // Title and categories are written every time; only elements 2 and 3, the ones flagged
    // optional in the descriptor, can be left out.
    composite.encodeStringElement(serialDescriptor, 4, widget.title);
    composite.encodeSerializableElement(serialDescriptor, 5, (KSerializer) serializers[5].getValue(), widget.categories);
    composite.endStructure(serialDescriptor);
  }

  static
  {
    // Elements are added in index order, and the boolean marks an element as optional; here only
    // visibilityState and metadata are.
    PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor(
            "feature.home.widgets_provider.HomeWidget.Categories", INSTANCE, 6);
    generated.addElement("", false);
    generated.addElement("type", false);
    generated.addElement("visibilityState", true);
    generated.addElement("metadata", true);
    generated.addElement("title", false);
    generated.addElement("categories", false);
    descriptor = generated;
  }
}
