/*
 * Converts BookDto to and from any kotlinx.serialization format as a six-field structure: id, url,
 * title, ctaText, panels and type. The descriptor built once in the init block is shared by both
 * directions and fixes each field's index. The decode loop, the encode calls and the child
 * serializer array must all agree on those indices. Decoding records which indices arrived in a
 * bit mask and passes it to the BookDto constructor along with the values. Encoding skips fields
 * that hold their default unless the format asks for defaults.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object BookDtoSerializer : GeneratedSerializer<BookDto> 
{
    /**
     * Assigned exactly once in init, and every element is marked optional, so input may omit any
     * of the six fields.
     */
    override val descriptor: SerialDescriptor

    init {
        // The element count of 6 must match the addElement calls below and the indices 0 to 5 used
        // in deserialize and serialize.
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "project.remote_config.firebase_remote_config.config.HeadwayShopEntryPointsFirebaseConfig.BookDto",
            this, 6
        )
        serialDescriptor.addElement("id", true)
        serialDescriptor.addElement("url", true)
        serialDescriptor.addElement("title", true)
        serialDescriptor.addElement("ctaText", true)
        serialDescriptor.addElement("panels", true)
        serialDescriptor.addElement("type", true)
        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Panels and type take their serializers from BookDto's shared array at indices 4 and 5,
        // unwrapped through value, while the four string fields use nullable String serializers
        // built here.
        val childSerializers = BookDto.childSerializers
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            childSerializers[4].value,
            childSerializers[5].value
        )
    }

    override fun deserialize(decoder: Decoder): BookDto {
        var id: String? = null
        var url: String? = null
        var title: String? = null
        var ctaText: String? = null
        var panels: List<*>? = null
        var bookType: BookType? = null
        val serialDescriptor = descriptor
        // beginStructure is paired with endStructure after the loop, and the decoder yields
        // indices in whatever order the input presents them.
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        val childSerializers = BookDto.childSerializers
        var readingElements = true
        // Bit mask of the elements that were present in the input
        var seenFields = 0
        while (readingElements) {
            when (val index = compositeDecoder.decodeElementIndex(serialDescriptor)) {
                -1 -> {
                    readingElements = false
                }
                0 -> {
                    // Each key sets its own bit, so a key repeated in the input sets the same bit
                    // again rather than a new one.
                    id = compositeDecoder.decodeNullableSerializableElement(
                        serialDescriptor,
                        0,
                        String.serializer(),
                        id
                    ) as String?
                    seenFields = seenFields or 0x1
                }
                1 -> {
                    url = compositeDecoder.decodeNullableSerializableElement(
                        serialDescriptor,
                        1,
                        String.serializer(),
                        url
                    ) as String?
                    seenFields = seenFields or 0x2
                }
                2 -> {
                    title = compositeDecoder.decodeNullableSerializableElement(
                        serialDescriptor,
                        2,
                        String.serializer(),
                        title
                    ) as String?
                    seenFields = seenFields or 0x4
                }
                3 -> {
                    ctaText = compositeDecoder.decodeNullableSerializableElement(
                        serialDescriptor,
                        3,
                        String.serializer(),
                        ctaText
                    ) as String?
                    seenFields = seenFields or 0x8
                }
                4 -> {
                    // Panels and type use the non-nullable decode call, unlike the four string
                    // fields.
                    panels = compositeDecoder.decodeSerializableElement(
                        serialDescriptor,
                        4,
                        childSerializers[4].value as KSerializer<List<*>>,
                        panels
                    ) as List<*>?
                    seenFields = seenFields or 0x10
                }
                5 -> {
                    bookType = compositeDecoder.decodeSerializableElement(
                        serialDescriptor,
                        5,
                        childSerializers[5].value as KSerializer<BookType>,
                        bookType
                    ) as BookType?
                    seenFields = seenFields or 0x20
                }
                else -> {
                    // Any index outside 0 to 5 fails the whole decode with UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        // Example: input holding only id and type gives seenFields 0x1 or 0x20 = 0x21 (33), so the
        // constructor gets a mask marking those two as present and nulls for the rest.
        return BookDto(seenFields, id, url, title, ctaText, panels, bookType)
    }

    override fun serialize(encoder: Encoder, value: BookDto) {
        val panels = value.panels
        val bookType = value.type
        val serialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        val id = value.id
        val url = value.url
        val title = value.title
        val ctaText = value.ctaText
        val childSerializers = BookDto.childSerializers
        // A field is written only when the format requests defaults or its value differs from the
        // default, so id is skipped here when it is null.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || id != null) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDescriptor,
                0,
                String.serializer(),
                id
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || url != null) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDescriptor,
                1,
                String.serializer(),
                url
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || title != null) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDescriptor,
                2,
                String.serializer(),
                title
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || ctaText != null) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDescriptor,
                3,
                String.serializer(),
                ctaText
            )
        }
        // The default for panels is an empty list, and the check uses list equality, so any empty
        // list is omitted while a list with one panel is written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || panels != emptyList<Any>()) {
            compositeEncoder.encodeSerializableElement(
                serialDescriptor,
                4,
                childSerializers[4].value as KSerializer<List<*>>,
                panels
            )
        }
        // A type of BOOK_OVERVIEW is omitted unless defaults are requested, and any other type is
        // written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || bookType != BookType.BOOK_OVERVIEW) {
            compositeEncoder.encodeSerializableElement(
                serialDescriptor,
                5,
                childSerializers[5].value as KSerializer<BookType>,
                bookType
            )
        }
        compositeEncoder.endStructure(serialDescriptor)
    }
}
