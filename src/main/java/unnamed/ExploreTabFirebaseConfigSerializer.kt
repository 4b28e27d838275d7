/*
 * Serializer for ExploreTabFirebaseConfig, written in the shape the kotlinx serialization plugin
 * generates, with a single optional element, sections, at index 0. The descriptor is built once in
 * init and is shared by encoding and decoding. Child serializers are read through
 * ExploreTabFirebaseConfig.childSerializers. Encoding skips sections when the list equals the
 * six-entry default. Decoding loops over element indices until the decoder reports the end, then
 * builds the config from a seen-mask and the decoded list.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ExploreTabFirebaseConfigSerializer : GeneratedSerializer<ExploreTabFirebaseConfig> {
    override val descriptor: SerialDescriptor

    init {
        val generated = PluginGeneratedSerialDescriptor(
            "project.remote_config.firebase_remote_config.config.ExploreTabFirebaseConfig",
            this,
            1
        )
        // The true flag marks sections as optional, so input that lacks it still decodes.
        generated.addElement("sections", true)
        descriptor = generated
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ExploreTabFirebaseConfig.childSerializers[0].value as KSerializer<*>)

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ExploreTabFirebaseConfig) {
        val sections = value.sections
        val output = encoder.beginStructure(descriptor)
        val serializers = ExploreTabFirebaseConfig.childSerializers

        // The list is written only when it differs from the default sections
        if (output.shouldEncodeElementDefault(descriptor, 0) || sections != listOf(
                FirstSection(),
                SecondSection(),
                SectionGroup(listOf(FirstGroupEntry, SecondGroupEntry, ThirdGroupEntry)),
                FourthSection(),
                FifthSection(),
                SixthSection()
            )
        ) {
            // The list is written when the format asks for defaults or when any entry or the order
            // differs from the default. For example, a list holding only FirstSection() is
            // written.
            output.encodeSerializableElement(descriptor, 0, serializers[0].value as KSerializer<List<*>?>, sections)
        }

        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ExploreTabFirebaseConfig {
        val input = decoder.beginStructure(descriptor)
        val serializers = ExploreTabFirebaseConfig.childSerializers
        var localVar1 = true
        // Mask of the elements read: it becomes 1 once index 0 has been decoded, and it is passed
        // to the constructor together with the list.
        var localVar2 = 0
        var localVar3: List<*>? = null

        while (localVar1) {
            // Index -1 is CompositeDecoder.DECODE_DONE and ends the loop; any index other than 0
            // is reported as an unknown field.
            val element = input.decodeElementIndex(descriptor)
            when (element) {
                -1 -> localVar1 = false
                0 -> {
                    // Passing the previous value lets the element serializer merge if sections
                    // appears more than once in the input.
                    localVar3 = input.decodeSerializableElement(
                        descriptor,
                        0,
                        serializers[0].value as KSerializer<List<*>?>,
                        localVar3
                    )
                    localVar2 = 1
                }
                else -> SerializationErrors.unknownField(element)
            }
        }

        input.endStructure(descriptor)

        // If sections never appeared, the list is null and the mask stays 0.
        return ExploreTabFirebaseConfig(localVar2, localVar3)
    }
}
