/*
 * Converts RestHighlightsWithBook to and from a structure with one optional highlights element,
 * using HighlightsListSerializer for the list. deserialize reads element indices until the decoder
 * reports done and records in a bitmask which elements appeared. It passes that mask and the
 * decoded list to the class constructor. serialize leaves out highlights when it equals an empty
 * list, unless the format asks for defaults.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RestHighlightsWithBookSerializer : GeneratedSerializer<RestHighlightsWithBook> {
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestHighlightsWithBook", this, 1).apply {
            // true marks the element optional, which lets an input without highlights still
            // decode.
            addElement("highlights", true)
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(HighlightsListSerializer)
        }

        override fun deserialize(decoder: Decoder): RestHighlightsWithBook {
            val descriptor = descriptor
            var index: Int
            val input: CompositeDecoder = decoder.beginStructure(descriptor)
            var obj0: List<PublicBookHighlightsBlock>? = null
            var flag = true
            index = 0
            while (flag) {
                val i = input.decodeElementIndex(descriptor)
                when (i) {
                    CompositeDecoder.DECODE_DONE -> flag = false
                    0 -> {
                        obj0 = input.decodeSerializableElement(descriptor, 0, HighlightsListSerializer, obj0)
                        // Bit value 1 records that highlights was read; if the key never appears,
                        // the constructor gets mask 0 and a null list.
                        index = index or 1
                    }

                    else -> throw UnknownFieldException(i)
                }
            }
            input.endStructure(descriptor)
            return RestHighlightsWithBook(index, obj0)
        }

        override fun serialize(encoder: Encoder, value: RestHighlightsWithBook) {
            val highlights = value.highlights
            val descriptor = descriptor
            val output = encoder.beginStructure(descriptor)
            if (output.shouldEncodeElementDefault(descriptor, 0) || highlights != emptyList<PublicBookHighlightsBlock>()) {
                output.encodeSerializableElement(descriptor, 0, HighlightsListSerializer, highlights)
            }
            output.endStructure(descriptor)
        }
    }
