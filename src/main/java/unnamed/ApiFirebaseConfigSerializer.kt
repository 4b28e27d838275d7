/*
 * Encodes and decodes ApiFirebaseConfig as a structure with one optional string element, baseUrl.
 * Decoding reads element indices until the end marker, records in a bit mask whether baseUrl
 * appeared, and hands both the mask and the possibly null value to the constructor. Encoding
 * writes baseUrl only when it differs from the built-in default literal or when the format asks
 * for defaults to be encoded.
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

public object ApiFirebaseConfigSerializer : GeneratedSerializer<ApiFirebaseConfig> {
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("project.remote_config.firebase_remote_config.config.ApiFirebaseConfig", this, 1).apply {
        // The second argument marks baseUrl as optional, so input without this key decodes without
        // error.
        addElement("baseUrl", true)
    }
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(String.serializer())
    }
    public override fun deserialize(decoder: Decoder): ApiFirebaseConfig {
        val composite = decoder.beginStructure(descriptor)
        var baseUrl: String? = null
        // Bit 0 is set only when baseUrl was read; an input with no baseUrl yields mask 0 and a
        // null value.
        var seenMask: Int = 0
        var done: Boolean = false
        while (!done) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    done = true
                }
                0 -> {
                    baseUrl = composite.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return ApiFirebaseConfig(seenMask, baseUrl)
    }
    public override fun serialize(encoder: Encoder, value: ApiFirebaseConfig) {
        val baseUrl = value.baseUrl
        val composite = encoder.beginStructure(descriptor)
        // For example, a value still equal to the default is skipped unless
        // shouldEncodeElementDefault returns true.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || !baseUrl.equals("https://backend.app.example/api/v1/")) {
            composite.encodeStringElement(descriptor, 0, baseUrl)
        }
        composite.endStructure(descriptor)
    }
}
