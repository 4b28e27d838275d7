/*
 * Encodes and decodes RestAIChatReply with kotlinx.serialization as a four-field structure:
 * required session_id and reply, plus optional blurred and suggestions. Decoding reads elements in
 * any order, records which ones appeared in a bitmask and passes that mask to the constructor.
 * Encoding always writes the two strings and leaves out the optional fields while they hold their
 * defaults, unless the format asks for defaults.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object RestAIChatReplySerializer : GeneratedSerializer<RestAIChatReply> {
        /**
         * The element order fixes indexes 0 to 3 used by both methods; the boolean marks an
         * element as optional.
         */
        public override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestAIChatReply",
                    this, 4).apply {
                addElement("session_id", false)
                addElement("reply", false)
                addElement("blurred", true)
                addElement("suggestions", true)
            }

        /**
         * Serializers follow the descriptor order; the one for suggestions is taken lazily from
         * RestAIChatReply.lazyChildSerializers.
         */
        public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(),
                String.serializer(), Boolean.serializer(), RestAIChatReply.lazyChildSerializers[3].value)

        public override fun deserialize(decoder: Decoder): RestAIChatReply {
            val desc: SerialDescriptor = this.descriptor
            val composite: CompositeDecoder = decoder.beginStructure(desc)
            val serializers: Array<Lazy<KSerializer<*>>> = RestAIChatReply.lazyChildSerializers
            // Bits: 1 session_id, 2 reply, 4 blurred, 8 suggestions; input holding only session_id
            // and reply gives 3.
            var seenMask: Int = 0
            var reading: Boolean = true
            var sessionId: String? = null
            var reply: String? = null
            var blurred: Boolean = false
            var suggestions: List<String>? = null
            while (reading) {
                // -1 is CompositeDecoder.DECODE_DONE and ends the loop.
                val index: Int = composite.decodeElementIndex(desc)
                if (index != -1) {
                    when (index) {
                        0 -> {
                        sessionId = composite.decodeStringElement(desc, 0)
                        seenMask = (seenMask or 1)
                    }
                        1 -> {
                        reply = composite.decodeStringElement(desc, 1)
                        seenMask = (seenMask or 2)
                    }
                        2 -> {
                        blurred = composite.decodeBooleanElement(desc, 2)
                        seenMask = (seenMask or 4)
                    }
                        3 -> {
                        // The value read so far is passed in as the previous value if the key
                        // repeats.
                        suggestions = composite.decodeSerializableElement(desc, 3, serializers[3].value
                                as KSerializer<List<String>?>, suggestions)
                        seenMask = (seenMask or 8)
                    }
                        else -> SerializationHelper.throwUnknownIndex(index)
                    }
                }
                else {
                    reading = false
                }
            }
            composite.endStructure(desc)
            // The constructor takes suggestions before blurred, unlike the descriptor order.
            return RestAIChatReply(seenMask, sessionId, reply, suggestions, blurred)
        }

        public override fun serialize(encoder: Encoder, value: RestAIChatReply) {
            val desc: SerialDescriptor = this.descriptor
            val composite: CompositeEncoder = encoder.beginStructure(desc)
            val serializers: Array<Lazy<KSerializer<*>>> = RestAIChatReply.lazyChildSerializers
            val sessionId: String = value.sessionId
            val suggestions: List<String> = value.suggestions
            val blurred: Boolean = value.blurred
            composite.encodeStringElement(desc, 0, sessionId)
            composite.encodeStringElement(desc, 1, value.reply)
            // A false blurred is omitted unless the format encodes defaults.
            if (composite.shouldEncodeElementDefault(desc, 2) || blurred) {
                composite.encodeBooleanElement(desc, 2, blurred)
            }
            // An empty list equals emptyList by content, so empty suggestions are omitted.
            if (composite.shouldEncodeElementDefault(desc, 3) || suggestions != emptyList<String>()) {
                composite.encodeSerializableElement(desc, 3, serializers[3].value as KSerializer<List<String>>, suggestions)
            }
            composite.endStructure(desc)
        }
    }
