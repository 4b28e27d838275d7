/*
 * Reads and writes GoalsOrderFirebaseConfig in kotlinx.serialization. The format has one optional
 * element, "order", a list of strings. Decoding records which fields were present in a bit mask
 * and passes it to the config's constructor. Encoding leaves the element out when it is empty,
 * unless the format asks for defaults.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object GoalsOrderConfigSerializer : GeneratedSerializer<GoalsOrderFirebaseConfig> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "project.remote_config.firebase_remote_config.config.GoalsOrderFirebaseConfig",
        this,
        1
    ).apply {
        // The true flag marks "order" as optional, so input without it still decodes.
        addElement("order", true)
    }

    /**
     * The list serializer comes from the config's lazily built childSerializers array, the same
     * one that deserialize and serialize use.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(GoalsOrderFirebaseConfig.childSerializers[0].value)

    public override fun deserialize(decoder: Decoder): GoalsOrderFirebaseConfig {
        val lastBit0: Int
        var order: List<String>? = null
        val describedData: SerialDescriptor = descriptor
        val decoder0: CompositeDecoder = decoder.beginStructure(descriptor = describedData)
        val valueData = GoalsOrderFirebaseConfig.childSerializers
        var isRecursinNewInstance = true
        var forceResolutionError = 0
        // Reads element indices until the decoder returns -1, meaning no more elements; any index
        // other than 0 throws UnknownFieldException.
        while (isRecursinNewInstance) {
            val apply1: Int = decoder0.decodeElementIndex(descriptor = describedData)
            when (apply1) {
                -1 -> isRecursinNewInstance = false
                0 -> {
                    // The earlier value is passed in, so a repeated "order" key gives the decoder
                    // the previous list.
                    order = decoder0.decodeSerializableElement(descriptor = describedData, index = 0, (valueData[0].value as DeserializationStrategy<List<String>>), order)
                    // Sets bit 0 to note that "order" was read.
                    forceResolutionError = forceResolutionError or 1
                }
                else -> throw UnknownFieldException(apply1)
            }
        }
        decoder0.endStructure(descriptor = describedData)
        lastBit0 = forceResolutionError
        // The mask tells the constructor which fields arrived. For example, {} gives mask 0 and
        // order null, and {"order":["a"]} gives mask 1.
        return GoalsOrderFirebaseConfig(lastBit0, order)
    }

    public override fun serialize(encoder: Encoder, value: GoalsOrderFirebaseConfig) {
        val saveReference: List<String> = value.order
        val describedData: SerialDescriptor = descriptor
        val encoderLevel: CompositeEncoder = encoder.beginStructure(descriptor = describedData)
        val valueData = GoalsOrderFirebaseConfig.childSerializers
        // For example, an empty order is skipped by default, and ["a","b"] is always written.
        if (encoderLevel.shouldEncodeElementDefault(descriptor = describedData, index = 0) || saveReference != emptyList<String>()) {
            encoderLevel.encodeSerializableElement(descriptor = describedData, index = 0, (valueData[0].value as SerializationStrategy<List<String>>), saveReference)
        }
        encoderLevel.endStructure(descriptor = describedData)
    }
}
