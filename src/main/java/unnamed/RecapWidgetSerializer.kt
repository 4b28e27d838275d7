/*
 * Encodes and decodes the Recap home widget as an eight-field structure in a fixed order: id,
 * type, visibilityState, metadata, title, titleToHighlight, subtitle, books. The descriptor built
 * once in init names the fields and marks which are optional. childSerializers, deserialize and
 * serialize all address fields by these positions and take the serializers for fields 2, 3 and 7
 * from Recap.childSerializers. Decoding records each field it sees in a bit mask handed to the
 * Recap constructor, and encoding leaves out optional fields still at their default unless the
 * encoder asks for defaults.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RecapWidgetSerializer : GeneratedSerializer<Recap> {
    override val descriptor: SerialDescriptor

    init {
        // The boolean in each addElement marks the field optional, so id, type and title are
        // required and the other five may be absent from input.
        descriptor = PluginGeneratedSerialDescriptor("feature.home.widgets_provider.HomeWidget.Recap", this, 8).apply {
            addElement("id", false)
            addElement("type", false)
            addElement("visibilityState", true)
            addElement("metadata", true)
            addElement("title", false)
            addElement("titleToHighlight", true)
            addElement("subtitle", true)
            addElement("books", true)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Positions must match the descriptor; entries 2 and 3 are wrapped as nullable here, while
        // entry 7 is used as provided.
        val serializers = Recap.childSerializers
        return arrayOf(
            String.serializer(), String.serializer(),
            (serializers[2].value as KSerializer<Any>).nullable, (serializers[3].value as KSerializer<Any>).nullable,
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            serializers[7].value
        )
    }

    override fun deserialize(decoder: Decoder): Recap {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = Recap.childSerializers
        var id: String? = null
        var type: String? = null
        var visibilityState: VisibilityState? = null
        var metadata: Map<String, String>? = null
        var title: String? = null
        var titleToHighlight: String? = null
        var subtitle: String? = null
        var books: List<Any>? = null
        // Bit n is set when field n is decoded, e.g. reading only id, type and title gives 1 or 2
        // or 16 = 19.
        var flags = 0
        var loop = true
        while (loop) {
            // Fields may arrive in any order, so the loop runs until the decoder returns -1 for
            // the end of the structure; an index outside 0 to 7 throws UnknownFieldException.
            val i = input.decodeElementIndex(descriptor)
            when (i) {
                -1 -> loop = false
                0 -> { id = input.decodeStringElement(descriptor, 0); flags = flags or 1 }
                1 -> { type = input.decodeStringElement(descriptor, 1); flags = flags or 2 }
                2 -> {
                    visibilityState = input.decodeNullableSerializableElement(descriptor, 2, serializers[2].value, visibilityState) as VisibilityState?
                    flags = flags or 4
                }
                3 -> {
                    @Suppress("UNCHECKED_CAST")
                    metadata = input.decodeNullableSerializableElement(descriptor, 3, serializers[3].value, metadata) as Map<String, String>?
                    flags = flags or 8
                }
                4 -> { title = input.decodeStringElement(descriptor, 4); flags = flags or 16 }
                5 -> { titleToHighlight = input.decodeStringElement(descriptor, 5); flags = flags or 32 }
                6 -> {
                    subtitle = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), subtitle)
                    flags = flags or 64
                }
                7 -> {
                    @Suppress("UNCHECKED_CAST")
                    books = input.decodeSerializableElement(descriptor, 7, serializers[7].value, books) as List<Any>
                    flags = flags or 128
                }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // The seen-fields mask lets the constructor apply defaults and report missing required fields
        return Recap(flags, id, type, visibilityState, metadata, title, titleToHighlight, subtitle, books)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Recap) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val serializers = Recap.childSerializers
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.type)
        // An optional field is written only when it differs from its default (null, an empty
        // string or an empty list) or when the encoder is configured to encode defaults.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.visibilityState != null) {
            output.encodeNullableSerializableElement(descriptor, 2, serializers[2].value as KSerializer<Any>, value.visibilityState)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.metadata != null) {
            output.encodeNullableSerializableElement(descriptor, 3, serializers[3].value as KSerializer<Any>, value.metadata)
        }
        output.encodeStringElement(descriptor, 4, value.title)
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.titleToHighlight != "") {
            output.encodeStringElement(descriptor, 5, value.titleToHighlight)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.subtitle != null) {
            output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.subtitle)
        }
        // List equality compares contents, so any empty list counts as the default and is omitted.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.books != emptyList<Any>()) {
            output.encodeSerializableElement(descriptor, 7, serializers[7].value as KSerializer<Any>, value.books)
        }
        output.endStructure(descriptor)
    }
}
