/*
 * Reads and writes the key point texts response as a two-element structure: a pages list handled
 * by KeyPointPagesSerializer and an integer total. Decoding loops over element indices until done,
 * sets mask bit value 1 for pages and 2 for total, and builds ListPayload from the mask and both
 * values. Encoding leaves out each element while it holds its default (empty list or zero), unless
 * the format requests defaults.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RestKeyPointTextsResponseSerializer : GeneratedSerializer<ListPayload> {
        /**
         * Both elements are optional, so input missing either one still decodes.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestKeyPointTextsResponse", this, 2).apply {
            addElement("pages", true)
            addElement("total", true)
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(KeyPointPagesSerializer, IntSerializer)
        }

        override fun deserialize(decoder: Decoder): ListPayload {
            val descriptor = descriptor
            var index1: Int
            val input: CompositeDecoder = decoder.beginStructure(descriptor)
            index1 = 0
            var obj0: List<VocabularyEntryPayload>? = null
            // total starts at 0, so input with only pages gives mask 1 and int 0, while input with
            // only total 5 gives mask 2, int 5 and null pages.
            var int1 = 0
            var flag = true
            while (flag) {
                val index = input.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> flag = false
                    0 -> {
                        obj0 = input.decodeSerializableElement(descriptor, 0, KeyPointPagesSerializer, obj0)
                        index1 = index1 or 1
                    }

                    1 -> {
                        int1 = input.decodeIntElement(descriptor, 1)
                        index1 = index1 or 2
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            input.endStructure(descriptor)
            // Arguments follow the constructor order (mask, total, pages), not the descriptor
            // order.
            return ListPayload(index1, int1, obj0)
        }

        override fun serialize(encoder: Encoder, value: ListPayload) {
            val descriptor = descriptor
            val output = encoder.beginStructure(descriptor)
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.pages != emptyList<VocabularyEntryPayload>()) {
                output.encodeSerializableElement(descriptor, 0, KeyPointPagesSerializer, value.pages)
            }
            // A total of 0 is left out of the output by default; decoding yields 0 again when the
            // element is missing, so the value round-trips.
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.total != 0) {
                output.encodeIntElement(descriptor, 1, value.total)
            }
            output.endStructure(descriptor)
        }
    }
