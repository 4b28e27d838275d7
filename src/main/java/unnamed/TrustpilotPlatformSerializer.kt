/*
 * Serializer for TrustpilotPlatform, whose one optional field is the string fallbackUrl. Decoding
 * reads elements until the format reports the end, records in a bitmask whether the field was
 * present, and passes that mask to the constructor. Encoding writes the field only when needed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TrustpilotPlatformSerializer : GeneratedSerializer<TrustpilotPlatform> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "project.remote_config.firebase_remote_config.config.ReviewFirebaseConfig.Platform.Trustpilot",
        this,
        1
    ).apply {
        addElement("fallbackUrl", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): TrustpilotPlatform {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var decoding = true
        // Bit 0 set means fallbackUrl came from the input; 0 means it was absent.
        var seenFields = 0
        var fallbackUrl: String? = null
        while (decoding) {
            val index = composite.decodeElementIndex(descriptor)
            if (index != CompositeDecoder.DECODE_DONE) {
                if (index == 0) {
                    fallbackUrl = composite.decodeStringElement(descriptor, 0)
                    seenFields = 1
                    continue
                }
                // Any index other than 0 is an element this type does not know, so decoding stops
                // with UnknownFieldException.
                throw UnknownFieldException(index)
            }
            decoding = false
        }
        composite.endStructure(descriptor)
        return TrustpilotPlatform(seenFields, fallbackUrl)
    }

    override fun serialize(encoder: Encoder, value: TrustpilotPlatform) {
        val fallbackUrl = value.fallbackUrl
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // The field is written only if the format asks for defaults or if the value differs from
        // the built-in default URL, so a default value leaves the structure empty.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || fallbackUrl != "https://www.trustpilot.com/review/readingapp.example") composite.encodeStringElement(descriptor, 0, fallbackUrl)
        composite.endStructure(descriptor)
    }
}
