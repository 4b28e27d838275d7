/*
 * Encodes and decodes RestBooksProgress as a structure with one optional element named items,
 * following the shape the kotlinx.serialization plugin generates. The descriptor is built once in
 * init, and both directions read the element serializer through
 * RestBooksProgress.childSerializers[0].value. Decoding loops over element indices until the done
 * marker, and encoding may skip items when it equals the default empty list.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RestBooksProgressSerializer : GeneratedSerializer<RestBooksProgress> {
    override val descriptor: SerialDescriptor

    init {
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestBooksProgress", this, 1)
        // true marks items optional, so input without it still decodes.
        pluginGeneratedSerialDescriptor.addElement("items", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    /**
     * Returns the same element serializer that deserialize and serialize use.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(RestBooksProgress.childSerializers[0].value)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(
        decoder: Decoder
    ): RestBooksProgress {
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        val serializers = RestBooksProgress.childSerializers
        var reading = true
        // Bit mask of the elements that were present in the input
        var seen = 0
        var list: List<Any?>? = null
        while (reading) {
            when (val decodeElementIndex = compositeDecoder.decodeElementIndex(serialDescriptor)) {
                -1 -> reading = false
                0 -> {
                    // The earlier list is passed as the previous value, so a repeated items key is
                    // decoded with it available.
                    list = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, serializers[0].value as KSerializer<List<Any?>>, list)
                    // Bit 0 records that items was present in the input.
                    seen = 1
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        // With items absent, seen stays 0 and list stays null, and both go to the constructor.
        return RestBooksProgress(seen, list)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        restBooksProgress: RestBooksProgress
    ) {
        val items = restBooksProgress.items
        val serialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        val serializers = RestBooksProgress.childSerializers
        // Double not leaves the value unchanged: items is written when the format asks for
        // defaults or when it is not an empty list, so an empty list is omitted by default.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0).not().not() || items != emptyList<Any?>()) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 0, serializers.get(0).value as KSerializer<List<Any?>>, items)
        }
        compositeEncoder.endStructure(serialDescriptor)
    }
}
