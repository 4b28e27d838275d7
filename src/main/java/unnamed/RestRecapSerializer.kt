/*
 * Serializes RestRecap with seven named elements: bookId, coverURL and AIRecap are required, and
 * the other four are optional. deserialize reads elements in whatever order the decoder yields
 * them. It marks each one seen in a bit mask, which goes to RestRecap's constructor along with the
 * possibly null fields. serialize always writes the required elements. It writes an optional one
 * only when the encoder asks for defaults or the value differs from the compared default.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RestRecapSerializer : GeneratedSerializer<RestRecap> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestRecap", this, 7).apply {
            addElement("bookId", false)
            addElement("title", true)
            addElement("coverURL", false)
            addElement("author", true)
            addElement("AIRecap", false)
            addElement("topHighlights", true)
            addElement("userHighlights", true)
        }

    /**
     * The order must match the descriptor indices: 0 to 3 are strings, 4 is the AI recap, and 5
     * and 6 are highlight lists.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            AiRecap.serializer(),
            HighlightSerializers.list,
            HighlightSerializers.list,
        )

    override fun deserialize(decoder: Decoder): RestRecap {
        val descriptor = this@RestRecapSerializer.descriptor
        val decoder = decoder.beginStructure(descriptor)
        // Loop flag that drops to 0 once the decoder returns -1, meaning no elements are left.
        var i = 1
        var bookId: String? = null
        var title: String? = null
        var coverURL: String? = null
        var author: String? = null
        var aiRecap: AiRecap? = null
        var topHighlights: List<Any?>? = null
        var userHighlights: List<Any?>? = null
        // Bit n is set when index n is read; reading only bookId, coverURL and AIRecap gives 1 or
        // 4 or 16, which is 21.
        var mask = 0

        while (i != 0) {
            val index = decoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> i = 0
                0 -> {
                    bookId = decoder.decodeStringElement(descriptor, 0)
                    mask = mask or 1
                }

                1 -> {
                    title = decoder.decodeStringElement(descriptor, 1)
                    mask = mask or 2
                }

                2 -> {
                    coverURL = decoder.decodeStringElement(descriptor, 2)
                    mask = mask or 4
                }

                3 -> {
                    author = decoder.decodeStringElement(descriptor, 3)
                    mask = mask or 8
                }

                4 -> {
                    // The earlier value is passed as the previous value, in case the key appears
                    // again.
                    aiRecap = decoder.decodeSerializableElement(descriptor, 4, AiRecap.serializer(), aiRecap)
                    mask = mask or 16
                }

                5 -> {
                    topHighlights = decoder.decodeSerializableElement(descriptor, 5, HighlightSerializers.list, topHighlights)
                    mask = mask or 32
                }

                6 -> {
                    userHighlights = decoder.decodeSerializableElement(descriptor, 6, HighlightSerializers.list, userHighlights)
                    mask = mask or 64
                }

                else -> throw UnknownFieldException(index)
            }
        }

        decoder.endStructure(descriptor)
        return RestRecap(
            mask,
            bookId,
            title,
            coverURL,
            author,
            aiRecap,
            topHighlights,
            userHighlights,
        )
    }

    override fun serialize(encoder: Encoder, value: RestRecap) {
        val descriptor = this.descriptor
        val encoder = encoder.beginStructure(descriptor)
        val bookId = value.bookId
        val userHighlights = value.userHighlights
        val topHighlights = value.topHighlights
        val author = value.author
        val title = value.title
        encoder.encodeStringElement(descriptor, 0, bookId)
        // Optional elements are written only when the encoder asks for defaults or the value
        // differs from the default compared here; indices 3, 5 and 6 follow the same rule.
        if (encoder.shouldEncodeElementDefault(descriptor, 1) || title != "") {
            encoder.encodeStringElement(descriptor, 1, title)
        }
        encoder.encodeStringElement(descriptor, 2, value.coverURL)
        if (encoder.shouldEncodeElementDefault(descriptor, 3) || author != "") {
            encoder.encodeStringElement(descriptor, 3, author)
        }
        // Required elements 0, 2 and 4 are written unconditionally.
        encoder.encodeSerializableElement(descriptor, 4, AiRecap.serializer(), value.aiRecap)
        if (encoder.shouldEncodeElementDefault(descriptor, 5) || topHighlights != emptyList<Any?>()) {
            encoder.encodeSerializableElement(descriptor, 5, HighlightSerializers.list, topHighlights)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 6) || userHighlights != emptyList<Any?>()) {
            encoder.encodeSerializableElement(descriptor, 6, HighlightSerializers.list, userHighlights)
        }
        encoder.endStructure(descriptor)
    }
}
