/*
 * Serializes IntegrityTokenCheckFirebaseConfig as a structure with one optional string element
 * named group. Decoding reads element indexes until the decoder reports the end. It then passes a
 * presence flag and the group value, which may still be null, to the config constructor.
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

object IntegrityTokenCheckConfigSerializer :
    GeneratedSerializer<IntegrityTokenCheckFirebaseConfig> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("project.remote_config.firebase_remote_config.config.IntegrityTokenCheckFirebaseConfig", this, 1)
            .apply { addElement("group", true) }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): IntegrityTokenCheckFirebaseConfig {
        val dec = decoder.beginStructure(descriptor)
        var index = 0
        var flag = true
        var group: String? = null
        while (flag) {
            // An index of -1 is DECODE_DONE and ends the loop; any other index besides 0 throws
            // UnknownFieldException.
            when (val i = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    group = dec.decodeStringElement(descriptor, 0)
                    // The index flag becomes 1 only once group has been read; if group is absent,
                    // the constructor receives 0 and a null group.
                    index = 1
                }
                -1 -> flag = false
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        return IntegrityTokenCheckFirebaseConfig(index, group)
    }

    override fun serialize(encoder: Encoder, value: IntegrityTokenCheckFirebaseConfig) {
        val axis = encoder.beginStructure(descriptor)
        val group = value.group
        // The default "CONTROL" group is written only when defaults are encoded
        if (axis.shouldEncodeElementDefault(descriptor, 0) || group != "CONTROL")
            axis.encodeStringElement(descriptor, 0, group)
        axis.endStructure(descriptor)
    }
}
