/*
 * Serializes the AIChat home widget, which has twelve elements, with kotlinx.serialization. The
 * descriptor fixes each element's index and whether it is optional. childSerializers, deserialize
 * and serialize all use those same indexes, and for indexes 2, 3 and 8 they reuse the lazy
 * serializers that AIChat.childSerializers exposes. deserialize sets one bit in an int mask for
 * each decoded index and passes the mask to AIChat's mask-taking constructor. serialize always
 * writes the six required strings and writes an optional element only when it differs from its
 * default or the format asks for defaults.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The opt-in is needed because GeneratedSerializer and PluginGeneratedSerialDescriptor are
 * internal kotlinx.serialization APIs.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object HomeWidgetAiChatSerializer : GeneratedSerializer<AIChat> {
    /**
     * The order of addElement calls defines the indexes used everywhere else in this object.
     * Adding or reordering an element means changing childSerializers, the decode when branches
     * and the encode order together. Six elements are marked optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("feature.home.widgets_provider.HomeWidget.AIChat", this, 12).apply {
        addElement("id", isOptional = false)
        addElement("type", isOptional = false)
        addElement("visibilityState", isOptional = true)
        addElement("metadata", isOptional = true)
        addElement("topic", isOptional = false)
        addElement("title", isOptional = false)
        addElement("subtitle", isOptional = false)
        addElement("placeholder", isOptional = false)
        addElement("suggestions", isOptional = true)
        addElement("themeType", isOptional = true)
        addElement("light", isOptional = true)
        addElement("dark", isOptional = true)
    }

    /**
     * Entries line up with the descriptor indexes. Entries 2 and 3 wrap AIChat's lazy serializers
     * as nullable, while entry 8 is used as is because suggestions is non-nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = AIChat.childSerializers.let {
        arrayOf(
            String.serializer(),
            String.serializer(),
            (it[2].value as KSerializer<Any>).nullable,
            (it[3].value as KSerializer<Any>).nullable,
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            it[8].value,
            String.serializer().nullable,
            ChatThemeSerializer.nullable,
            ChatThemeSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): AIChat {
        // AIChat.childSerializers is read once and indexed by element number; only entries 2, 3
        // and 8 are used below.
        val serializers = AIChat.childSerializers
        // Bit n is set when element n is decoded. For example, input holding only id, type, topic,
        // title, subtitle and placeholder yields 0x01|0x02|0x10|0x20|0x40|0x80 = 0xF3.
        var bitMask0 = 0
        var id: String? = null
        var type: String? = null
        var visibilityState: VisibilityState? = null
        var metadata: Map<String, String?>? = null
        var topic: String? = null
        var title: String? = null
        var subtitle: String? = null
        var placeholder: String? = null
        var suggestions: List<String>? = null
        var themeType: String? = null
        var light: Theme? = null
        var dark: Theme? = null

        decoder.decodeStructure(descriptor) {
            var iterator = true
            while (iterator) {
                // The format reports elements in any order, so the loop keeps reading until
                // DECODE_DONE. An index outside 0 to 11 throws UnknownFieldException.
                val index = decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> iterator = false
                    0 -> {
                        id = decodeStringElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0x01
                    }

                    1 -> {
                        type = decodeStringElement(descriptor, 1)
                        bitMask0 = bitMask0 or 0x02
                    }

                    2 -> {
                        // The value decoded so far is passed in as the previous value, which a
                        // format may use if the element appears more than once.
                        visibilityState = decodeNullableSerializableElement(
                            descriptor,
                            2,
                            serializers[2].value as DeserializationStrategy<VisibilityState?>,
                            visibilityState,
                        )
                        bitMask0 = bitMask0 or 0x04
                    }

                    3 -> {
                        metadata = decodeNullableSerializableElement(
                            descriptor,
                            3,
                            serializers[3].value as DeserializationStrategy<Map<String, String?>?>,
                            metadata,
                        )
                        bitMask0 = bitMask0 or 0x08
                    }

                    4 -> {
                        topic = decodeStringElement(descriptor, 4)
                        bitMask0 = bitMask0 or 0x10
                    }

                    5 -> {
                        title = decodeStringElement(descriptor, 5)
                        bitMask0 = bitMask0 or 0x20
                    }

                    6 -> {
                        subtitle = decodeStringElement(descriptor, 6)
                        bitMask0 = bitMask0 or 0x40
                    }

                    7 -> {
                        placeholder = decodeStringElement(descriptor, 7)
                        bitMask0 = bitMask0 or 0x80
                    }

                    8 -> {
                        // Suggestions use the non-nullable decode call with AIChat's own list
                        // serializer, which matches entry 8 in childSerializers.
                        suggestions = decodeSerializableElement(
                            descriptor,
                            8,
                            serializers[8].value as DeserializationStrategy<List<String>>,
                            suggestions,
                        )
                        bitMask0 = bitMask0 or 0x100
                    }

                    9 -> {
                        // themeType, light and dark accept an explicit null. Their bit is set even
                        // when null is decoded, so the mask records that an element was present,
                        // not that it was non-null.
                        themeType = decodeNullableSerializableElement(
                            descriptor,
                            9,
                            String.serializer(),
                            themeType,
                        )
                        bitMask0 = bitMask0 or 0x200
                    }

                    10 -> {
                        light = decodeNullableSerializableElement(
                            descriptor,
                            10,
                            ChatThemeSerializer,
                            light,
                        )
                        bitMask0 = bitMask0 or 0x400
                    }

                    11 -> {
                        dark = decodeNullableSerializableElement(
                            descriptor,
                            11,
                            ChatThemeSerializer,
                            dark,
                        )
                        bitMask0 = bitMask0 or 0x800
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The bit mask tells the constructor which fields were present in the input.
        return AIChat(
            bitMask0,
            id,
            type,
            visibilityState,
            metadata,
            topic,
            title,
            subtitle,
            placeholder,
            suggestions,
            themeType,
            light,
            dark,
        )
    }

    /**
     * Elements are written in index order. The required strings are written unconditionally. Each
     * optional element is written only when it differs from its default or
     * shouldEncodeElementDefault reports that the format wants defaults.
     */
    override fun serialize(encoder: Encoder, value: AIChat) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.id)
        encodeStringElement(descriptor, 1, value.type)
        // A null visibilityState counts as the default, so unless defaults are encoded it is left
        // out rather than written as an explicit null.
        val isVisibilityStateDefined = value.visibilityState != null
        if (shouldEncodeElementDefault(descriptor, 2) || isVisibilityStateDefined) {
            encodeNullableSerializableElement(
                descriptor,
                2,
                AIChat.childSerializers.let { it[2].value as SerializationStrategy<VisibilityState?> },
                value.visibilityState,
            )
        }
        val isMetadataDefined = value.metadata != null
        if (shouldEncodeElementDefault(descriptor, 3) || isMetadataDefined) {
            encodeNullableSerializableElement(
                descriptor,
                3,
                AIChat.childSerializers.let { it[3].value as SerializationStrategy<Map<String, String?>?> },
                value.metadata,
            )
        }
        // These required strings sit between the optional elements so that the output follows the
        // descriptor's element order.
        encodeStringElement(descriptor, 4, value.topic)
        encodeStringElement(descriptor, 5, value.title)
        encodeStringElement(descriptor, 6, value.subtitle)
        encodeStringElement(descriptor, 7, value.placeholder)
        // The comparison is structural, so any empty list counts as the default. For example,
        // suggestions = listOf() is skipped unless defaults are encoded, while listOf("a") is
        // written.
        val isSuggestionsDefined = value.suggestions != emptyList<String>()
        if (shouldEncodeElementDefault(descriptor, 8) || isSuggestionsDefined) {
            encodeSerializableElement(
                descriptor,
                8,
                AIChat.childSerializers.let { it[8].value as SerializationStrategy<List<String>> },
                value.suggestions,
            )
        }
        val isThemeTypeDefined = value.themeType != null
        if (shouldEncodeElementDefault(descriptor, 9) || isThemeTypeDefined) {
            encodeNullableSerializableElement(
                descriptor,
                9,
                String.serializer(),
                value.themeType,
            )
        }
        val isLightDefined = value.light != null
        if (shouldEncodeElementDefault(descriptor, 10) || isLightDefined) {
            encodeNullableSerializableElement(
                descriptor,
                10,
                ChatThemeSerializer,
                value.light,
            )
        }
        // light and dark both use ChatThemeSerializer but are checked separately, so the output
        // can contain one without the other.
        val isDarkDefined = value.dark != null
        if (shouldEncodeElementDefault(descriptor, 11) || isDarkDefined) {
            encodeNullableSerializableElement(
                descriptor,
                11,
                ChatThemeSerializer,
                value.dark,
            )
        }
    }
}
