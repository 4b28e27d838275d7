/*
 * Encodes and decodes RestShort.Quiz for kotlinx.serialization by hand, in the shape of
 * plugin-generated serializers. The element indices 0 to 4 set by the descriptor link
 * childSerializers, the decode loop and serialize. Decoding builds a bit mask of the elements
 * present and passes it with the values to the Quiz constructor.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object QuizSerializer: GeneratedSerializer<RestShort.Quiz> {
    /**
     * Only metadata is flagged optional, which matches serialize, since serialize may leave it
     * out.
     */
    override val descriptor = PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestShort.Quiz", this, 5).apply {
        addElement("id", false)
        addElement("format", false)
        addElement("metadata", true)
        addElement("interactions", false)
        addElement("quiz", false)
    }

    /**
     * These are in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            MetadataSerializer,
            InteractionsSerializer,
            QuizItemsSerializer
        )
    }

    override fun deserialize(decoder: Decoder): RestShort.Quiz {
        val delegateLoop = descriptor
        // This local shadows the property and holds the CompositeDecoder, while delegateLoop is
        // the SerialDescriptor that each decode call needs.
        val descriptor = decoder.beginStructure(delegateLoop)
        var loop = true
        // Bit mask of the elements that were present in the input
        var seen = 0
        var propID: String? = null
        var propFormat: String? = null
        var propMetadata: RestShort.Quiz.Metadata? = null
        var propInteractions: RestShort.Quiz.Interactions? = null
        var propQuiz: RestShort.Quiz.Items? = null

        var index: Int
        while (loop) {
            // Elements arrive in input order, not descriptor order, and -1 means the structure has
            // ended.
            index = descriptor.decodeElementIndex(delegateLoop)
            when(index) {
                -1 -> loop = false

                0 -> {
                    propID = descriptor.decodeStringElement(delegateLoop, 0)
                    seen = seen or 1
                }

                1 -> {
                    propFormat = descriptor.decodeStringElement(delegateLoop, 1)
                    seen = seen or 2
                }

                2 -> {
                    propMetadata = descriptor.decodeSerializableElement(delegateLoop,2, MetadataSerializer, propMetadata)
                    seen = seen or 4
                }

                3 -> {
                    propInteractions = descriptor.decodeSerializableElement(delegateLoop, 3, InteractionsSerializer, propInteractions)
                    seen = seen or 8
                }

                4 -> {
                    propQuiz = descriptor.decodeSerializableElement(delegateLoop, 4, QuizItemsSerializer, propQuiz)
                    seen = seen or 0x10
                }

                else -> {
                    // Any index that is neither -1 nor 0 to 4 stops decoding.
                    throw UnknownFieldException(index)
                }

            }
        }
        descriptor.endStructure(delegateLoop)
        // For example, input with id, format, interactions and quiz but no metadata gives seen =
        // 1|2|8|16 = 27, which tells the constructor that metadata was absent.
        return RestShort.Quiz(seen, propID, propFormat, propMetadata, propInteractions, propQuiz)
    }


    override fun serialize(encoder: Encoder, value: RestShort.Quiz) {
        val descriptor = this.descriptor
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.format)
            // Metadata is written only when the format encodes defaults or when it differs from
            // Metadata(), so default metadata leaves no key in the output.
            if (shouldEncodeElementDefault(descriptor, 2) || value.metadata != RestShort.Quiz.Metadata()) {
                encodeSerializableElement(descriptor, 2, MetadataSerializer, value.metadata)
            }
            encodeSerializableElement(descriptor, 3, InteractionsSerializer, value.interactions)
            encodeSerializableElement(descriptor, 4, QuizItemsSerializer, value.quiz)
            endStructure(descriptor)
        }
    }
}
