/*
 * Converts IntimacyCoachFirebaseConfig to and from a structured format with kotlinx.serialization.
 * It uses a descriptor of five optional elements, and the indices 0 to 4 tie together the
 * descriptor, childSerializers, serialize and deserialize. Encoding skips any field that equals
 * its hard-coded default unless the format asks for defaults. Decoding reads fields in whatever
 * order they arrive, records which indices were seen in a bitmask, and hands that mask to the
 * config constructor so that absent fields take their defaults.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// Serializer for IntimacyCoachFirebaseConfig. Every field is optional and is only
// written when it differs from its default value.
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object IntimacyCoachFirebaseConfigSerializer :
    GeneratedSerializer<IntimacyCoachFirebaseConfig> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "project.remote_config.firebase_remote_config.config" +
                    ".IntimacyCoachFirebaseConfig",
            this,
            5,
        ).apply {
            // The order of these lines fixes each field's index, and deserialize uses 1 shl index
            // as the bit for each field, so any reordering here must be matched in
            // childSerializers, serialize and deserialize.
            addElement("isActive", isOptional = true)
            addElement("attributionReferrals", isOptional = true)
            addElement("attributionCampaigns", isOptional = true)
            addElement("defaultPlan", isOptional = true)
            addElement("popularPlan", isOptional = true)
        }

    /**
     * Entries are positional, so entry i must handle element i: the two list serializers come from
     * the config's lazy table at indices 1 and 2, and both plan fields share PlanInfoSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer(),
        IntimacyCoachFirebaseConfig.lazyChildSerializers[1].value as KSerializer<*>,
        IntimacyCoachFirebaseConfig.lazyChildSerializers[2].value as KSerializer<*>,
        PlanInfoSerializer,
        PlanInfoSerializer,
    )

    override fun serialize(encoder: Encoder, value: IntimacyCoachFirebaseConfig) {
        encoder.encodeStructure(descriptor) {
            // isActive is written only when it is true or when the format requests defaults, so
            // false acts as its default and is left out of the output.
            if (shouldEncodeElementDefault(descriptor, 0) || value.isActive)
                encodeBooleanElement(descriptor, 0, value.isActive)
            // Lists are compared by content, so a list with the same two entries in the same order
            // counts as the default and is not written, while the same entries in a different
            // order are written.
            if (shouldEncodeElementDefault(descriptor, 1) ||
                value.attributionReferrals != listOf("dirtytalk_app", "intimacyonboarding")
            ) encodeSerializableElement(
                descriptor, 1,
                IntimacyCoachFirebaseConfig.lazyChildSerializers[1].value as KSerializer<List<String>>,
                value.attributionReferrals,
            )
            if (shouldEncodeElementDefault(descriptor, 2) ||
                value.attributionCampaigns != listOf("intimacyonboarding", "ENG_US_Intimacy")
            ) encodeSerializableElement(
                descriptor, 2,
                IntimacyCoachFirebaseConfig.lazyChildSerializers[2].value as KSerializer<List<String>>,
                value.attributionCampaigns,
            )
            // The plan is compared with the hard-coded PlanInfo using equals, so if any field
            // differs, including a non-null third argument, the whole plan is written.
            if (shouldEncodeElementDefault(descriptor, 3) ||
                value.defaultPlan != PlanInfo("headway_weekly_7_99", "p1w", null)
            ) encodeSerializableElement(
                descriptor, 3, PlanInfoSerializer, value.defaultPlan,
            )
            if (shouldEncodeElementDefault(descriptor, 4) ||
                value.popularPlan != PlanInfo("headway_annually_40_99_nontrial", "p1y", null)
            ) encodeSerializableElement(
                descriptor, 4, PlanInfoSerializer, value.popularPlan,
            )
        }
    }

    override fun deserialize(decoder: Decoder): IntimacyCoachFirebaseConfig {
        return decoder.decodeStructure(descriptor) {
            // Bit i of seen is set when element i is read; for input that holds only isActive and
            // defaultPlan, it ends as 1 or 8 = 9.
            var seen = 0
            var isActive = false
            // The constructor uses seen, not these nulls, to decide which fields get their
            // defaults.
            var referrals: List<String>? = null
            var campaigns: List<String>? = null
            var defaultPlan: PlanInfo? = null
            var popularPlan: PlanInfo? = null

            while (true) {
                // An index other than DECODE_DONE or 0 to 4 reaches the else branch and throws
                // UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        isActive = decodeBooleanElement(descriptor, 0)
                        seen = seen or 1
                    }
                    // If a field appears again in the input, it is decoded again, with the value
                    // read earlier passed in as the previous value.
                    1 -> {
                        referrals = decodeSerializableElement(
                            descriptor, 1,
                            IntimacyCoachFirebaseConfig.lazyChildSerializers[1].value as KSerializer<List<String>>,
                            referrals,
                        )
                        seen = seen or 2
                    }
                    2 -> {
                        campaigns = decodeSerializableElement(
                            descriptor, 2,
                            IntimacyCoachFirebaseConfig.lazyChildSerializers[2].value as KSerializer<List<String>>,
                            campaigns,
                        )
                        seen = seen or 4
                    }
                    3 -> {
                        defaultPlan = decodeSerializableElement(
                            descriptor, 3, PlanInfoSerializer, defaultPlan,
                        )
                        seen = seen or 8
                    }
                    4 -> {
                        popularPlan = decodeSerializableElement(
                            descriptor, 4, PlanInfoSerializer, popularPlan,
                        )
                        seen = seen or 0x10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            // The bits in `seen` mark the fields that were read; the constructor
            // fills in the defaults for the others.
            IntimacyCoachFirebaseConfig(seen, isActive, referrals, campaigns, defaultPlan, popularPlan)
        }
    }
}
