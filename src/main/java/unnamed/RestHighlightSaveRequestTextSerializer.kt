package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Converts RestHighlightSaveRequest.Text to and from kotlinx.serialization formats as eight fields
 * in fixed order: bookID, locale, page, start, end, index, text and type. deserialize reads fields
 * in whatever order the decoder yields them, sets each field's bit in a mask and hands mask and
 * values to the Text constructor. serialize writes every field in index order, leaving out type
 * when it equals "text" unless the format asks for defaults.
 */
object RestHighlightSaveRequestTextSerializer : GeneratedSerializer<RestHighlightSaveRequest.Text> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestHighlightSaveRequest.Text", this, 8).apply {
            addElement("bookID", false)
            addElement("locale", false)
            addElement("page", false)
            addElement("start", false)
            addElement("end", false)
            addElement("index", false)
            addElement("text", false)
            addElement("type", true)
        }

    /**
     * Entries are indexed like the elements, so element 7 (type) uses the last String serializer;
     * reordering either breaks the mapping.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            String.serializer(),
            String.serializer()
        )

    override fun deserialize(decoder: Decoder): RestHighlightSaveRequest.Text {
        val serialDescriptor = descriptor
        val beginStructure = decoder.beginStructure(serialDescriptor)
        var decoding = true
        // Bit i marks element i as read; all seven required fields give 127, and adding type gives
        // 255.
        var seen = 0
        // Unread fields stay 0 or null, and the mask passed to the constructor is what tells them
        // apart from read values.
        var page = 0
        var start = 0
        var end = 0
        var index = 0
        var bookID: String? = null
        var locale: String? = null
        var text: String? = null
        var type: String? = null
        while (decoding) {
            val decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor)
            when (decodeElementIndex) {
                -1 -> decoding = false
                0 -> {
                    bookID = beginStructure.decodeStringElement(serialDescriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    locale = beginStructure.decodeStringElement(serialDescriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    page = beginStructure.decodeIntElement(serialDescriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    start = beginStructure.decodeIntElement(serialDescriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    end = beginStructure.decodeIntElement(serialDescriptor, 4)
                    seen = seen or 16
                }
                5 -> {
                    index = beginStructure.decodeIntElement(serialDescriptor, 5)
                    seen = seen or 32
                }
                6 -> {
                    text = beginStructure.decodeStringElement(serialDescriptor, 6)
                    seen = seen or 64
                }
                7 -> {
                    type = beginStructure.decodeStringElement(serialDescriptor, 7)
                    seen = seen or 128
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Ends the structure only after the loop, so the decoder closes it once every element has
        // been read.
        beginStructure.endStructure(serialDescriptor)
        return RestHighlightSaveRequest.Text(seen, bookID, locale, page, start, end, index, text, type)
    }

    override fun serialize(encoder: Encoder, value: RestHighlightSaveRequest.Text) {
        val serialDescriptor = descriptor
        val beginStructure = encoder.beginStructure(serialDescriptor)
        beginStructure.encodeStringElement(serialDescriptor, 0, value.bookID)
        beginStructure.encodeStringElement(serialDescriptor, 1, value.locale)
        beginStructure.encodeIntElement(serialDescriptor, 2, value.page)
        beginStructure.encodeIntElement(serialDescriptor, 3, value.start)
        beginStructure.encodeIntElement(serialDescriptor, 4, value.end)
        beginStructure.encodeIntElement(serialDescriptor, 5, value.index)
        beginStructure.encodeStringElement(serialDescriptor, 6, value.text)
        // A type of "text" is left out unless the format encodes defaults; "image" is always
        // written.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 7) || value.type != "text") {
            beginStructure.encodeStringElement(serialDescriptor, 7, value.type)
        }
        beginStructure.endStructure(serialDescriptor)
    }
}
