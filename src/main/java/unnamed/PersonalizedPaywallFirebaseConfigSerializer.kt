/*
 * Serializer for a remote-config object with one optional string element, group. The descriptor
 * built in init names that single element. deserialize reads elements until the decoder reports
 * the end, then passes a mask of seen elements with the value to the constructor. serialize omits
 * the element when it holds the default, unless the encoder asks for defaults.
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

object PersonalizedPaywallFirebaseConfigSerializer : GeneratedSerializer<PersonalizedPaywallFirebaseConfig> {
    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "project.remote_config.firebase_remote_config.config.PersonalizedPaywallFirebaseConfig",
            this,
            1
        )
        // Passing true marks the element optional, so the input may leave group out.
        serialDescriptor.addElement("group", true)
        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One child serializer, matching the descriptor's single String element at index 0.
        return arrayOf(String.serializer())
    }

    override fun deserialize(decoder: Decoder): PersonalizedPaywallFirebaseConfig {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var decoding = true
        var seenElements = 0
        var group: String? = null
        while (decoding) {
            val element = compositeDecoder.decodeElementIndex(descriptor)
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop. Any index other than 0 throws
            // UnknownFieldException.
            if (element != -1) {
                if (element == 0) {
                    group = compositeDecoder.decodeStringElement(descriptor, 0)
                    // Bit 0 records that group was present. If it never appears, the mask stays 0
                    // and group stays null when the constructor is called.
                    seenElements = 1
                    continue
                }
                throw UnknownFieldException(element)
            }
            decoding = false
        }
        // endStructure runs only after the loop ends normally. An unknown field leaves the
        // structure without it.
        compositeDecoder.endStructure(descriptor)
        return PersonalizedPaywallFirebaseConfig(seenElements, group)
    }

    override fun serialize(encoder: Encoder, value: PersonalizedPaywallFirebaseConfig) {
        val group = value.group
        val compositeEncoder = encoder.beginStructure(descriptor)
        // "CONTROL" is the default group and is skipped unless defaults are encoded
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || group != "CONTROL") {
            compositeEncoder.encodeStringElement(descriptor, 0, group)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
