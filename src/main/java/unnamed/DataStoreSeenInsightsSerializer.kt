/*
 * Reads and writes DataStoreSeenInsights as a structure with two optional elements: an insights
 * list and a seen map. Decoding loops over element indices, records in a bit mask which elements
 * arrived and passes that mask with the values to the constructor. Encoding leaves out each
 * element that equals its default unless the format asks for defaults.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object DataStoreSeenInsightsSerializer : GeneratedSerializer<DataStoreSeenInsights> {
    /**
     * Both elements are marked optional, so input that lacks either one still decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("data.source.local.key_value.data_store.entity.DataStoreSeenInsights", this, 2).also {
        it.addElement("insights", true)
        it.addElement("seen", true)
    }

    /**
     * Order must match the element indices 0 and 1; each serializer is taken lazily through value.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(DataStoreSeenInsights.childSerializers[0].value, DataStoreSeenInsights.childSerializers[1].value)

    override fun deserialize(decoder: Decoder): DataStoreSeenInsights {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = DataStoreSeenInsights.childSerializers
        // Bit 1 marks insights and bit 2 marks seen; input that contains only seen gives mask 2,
        // and insights stays null.
        var mask = 0
        var reading = 1
        var insights: List<String>? = null
        var seen: Map<String, Boolean>? = null

        // Runs until decodeElementIndex returns -1; any index other than 0 or 1 throws
        // UnknownFieldException, and a repeated element receives the previous value to decode
        // against.
        while (reading != 0) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> {
                    reading = 0
                }

                0 -> {
                    insights = composite.decodeSerializableElement(descriptor, 0, serializers[0].value, insights) as List<String>?
                    mask = mask or 1
                }

                1 -> {
                    seen = composite.decodeSerializableElement(descriptor, 1, serializers[1].value, seen) as Map<String, Boolean>?
                    mask = mask or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return DataStoreSeenInsights(mask, insights, seen)
    }

    override fun serialize(encoder: Encoder, value: DataStoreSeenInsights) {
        val seen = value.seen
        val insights = value.insights
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val serializers = DataStoreSeenInsights.childSerializers

        // Insights are written when the format encodes defaults or when the list differs from the
        // empty list.
        if (output.shouldEncodeElementDefault(desc, 0)) {
            output.encodeSerializableElement(desc, 0, serializers[0].value as KSerializer<Any?>, insights)
        } else if (insights != emptyList<String>()) {
            output.encodeSerializableElement(desc, 0, serializers[0].value as KSerializer<Any?>, insights)
        }

        if (output.shouldEncodeElementDefault(desc, 1)) {
            output.encodeSerializableElement(desc, 1, serializers[1].value as KSerializer<Any?>, seen)
        } else {
            // By default every insight is marked as not seen.
            val defaultSeen: Map<String, Boolean> = insights.associateWith { false }
            // With insights a and b, seen {a=false, b=false} is left out, while {a=true, b=false}
            // is written.
            if (seen != defaultSeen) output.encodeSerializableElement(desc, 1, serializers[1].value as KSerializer<Any?>, seen)
        }
        output.endStructure(desc)
    }
}
