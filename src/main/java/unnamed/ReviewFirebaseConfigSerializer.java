/*
 * Encodes and decodes a ReviewFirebaseConfig as a structure with three optional, nullable
 * elements: primary and secondary review configs and an on-home config. A single shared instance
 * owns the descriptor built at class load, and childSerializers, deserialize and serialize all
 * depend on indices 0, 1 and 2 matching the order in which elements were added to it. Decoding
 * records which elements arrived in a bitmask that is passed to the config's constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ReviewFirebaseConfigSerializer implements GeneratedSerializer {
    public static final ReviewFirebaseConfigSerializer INSTANCE;
    /**
     * Element order here defines the indices used below, and the true flag marks each element as
     * optional, so input may leave it out.
     */
    private static final SerialDescriptor descriptor;

    static {
        ReviewFirebaseConfigSerializer reviewFirebaseConfigSerializer = new ReviewFirebaseConfigSerializer();
        INSTANCE = reviewFirebaseConfigSerializer;
        // The last argument is the element count and matches the three addElement calls that
        // follow.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("project.remote_config.firebase_remote_config.config.ReviewFirebaseConfig", reviewFirebaseConfigSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("primary", true);
        pluginGeneratedSerialDescriptor.addElement("secondary", true);
        pluginGeneratedSerialDescriptor.addElement("onHome", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        ReviewConfigSerializer reviewConfigSerializer = ReviewConfigSerializer.INSTANCE;
        // Same order as the descriptor; each serializer is wrapped as nullable so an explicit null
        // in the input decodes to null.
        return new KSerializer[]{BuiltinSerializers.nullable(reviewConfigSerializer), BuiltinSerializers.nullable(reviewConfigSerializer), BuiltinSerializers.nullable(OnHomeConfigSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean z = true;
        // Bitmask of elements seen: 1 for primary, 2 for secondary, 4 for onHome; for example,
        // input holding only secondary and onHome gives 2 | 4 = 6.
        int i2 = 0;
        ReviewConfig reviewConfig = null;
        ReviewConfig reviewConfig2 = null;
        OnHomeConfig onHomeConfig = null;
        while (z) {
            // A result of -1 means the decoder has no more elements in this structure.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                // The previous value is passed in so that, if the element appears more than once,
                // the decoder decides how the later value replaces or merges with it.
                reviewConfig = (ReviewConfig) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, ReviewConfigSerializer.INSTANCE, reviewConfig);
                i2 |= 1;
            } else if (decodeElementIndex == 1) {
                reviewConfig2 = (ReviewConfig) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, ReviewConfigSerializer.INSTANCE, reviewConfig2);
                i2 |= 2;
            } else if (decodeElementIndex != 2) {
                // Indices outside 0 to 2 go to throwUnknownIndex, and decoding then returns null
                // without closing the structure.
                SerializationHelper.throwUnknownIndex(decodeElementIndex);
                return null;
            } else {
                onHomeConfig = (OnHomeConfig) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, OnHomeConfigSerializer.INSTANCE, onHomeConfig);
                i2 |= 4;
            }
        }
        // Closing the structure lets the decoder consume the end of the object before the result
        // is built.
        beginStructure.endStructure(serialDescriptor);
        // Elements that never appeared stay null, and the mask tells the constructor which ones
        // were actually present.
        return new ReviewFirebaseConfig(i2, reviewConfig, reviewConfig2, onHomeConfig);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ReviewFirebaseConfig reviewFirebaseConfig = (ReviewFirebaseConfig) obj;
        // Fails with a NullPointerException on a null value before anything is written.
        reviewFirebaseConfig.getClass();
        OnHomeConfig onHome = reviewFirebaseConfig.onHome;
        ReviewConfig secondary = reviewFirebaseConfig.secondary;
        ReviewConfig primary = reviewFirebaseConfig.primary;
        SerialDescriptor serialDescriptor = descriptor;
        StructureEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Optional elements are written only when set or when defaults must be encoded
        if (beginStructure.shouldEncodeDefaults(serialDescriptor) || primary != null) {
            // A null primary is written as an explicit null only when defaults are encoded;
            // otherwise the element is omitted.
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, ReviewConfigSerializer.INSTANCE, primary);
        }
        if (beginStructure.shouldEncodeDefaults(serialDescriptor) || secondary != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, ReviewConfigSerializer.INSTANCE, secondary);
        }
        if (beginStructure.shouldEncodeDefaults(serialDescriptor) || onHome != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, OnHomeConfigSerializer.INSTANCE, onHome);
        }
        // Must follow the element writes so the encoder can close the object it opened with
        // beginStructure.
        beginStructure.endStructure(serialDescriptor);
    }
}
