/*
 * kotlinx.serialization serializer for SubscriptionsFirebaseConfig, built from a descriptor of
 * eleven elements, their child serializers, and a matching decode loop and encode sequence.
 * Decoding accepts elements in whatever order the decoder reports them, sets bit i of bitMask0 for
 * each element i it reads, and passes that mask to the constructor along with the values. Encoding
 * leaves out any element equal to its default unless the format asks for defaults. Element indices
 * have to agree across the descriptor, childSerializers, deserialize and serialize.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** SubscriptionsFirebaseConfig serializer to be used to automatize de/serialization. */
@OptIn(InternalSerializationApi::class)
object SubscriptionsFirebaseConfigSerializer : GeneratedSerializer<SubscriptionsFirebaseConfig> {

    /**
     * The true flag on each addElement marks that element optional, so its key may be absent from
     * the input without failing decoding.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("project.remote_config.firebase_remote_config.config.SubscriptionsFirebaseConfig", this, 11).apply {
            // The order of these calls fixes the indices 0 to 10 that the decode and encode code
            // relies on.
            addElement("primary", true)
            addElement("secondary", true)
            addElement("otherPlansFirst", true)
            addElement("otherPlansSecond", true)
            addElement("offer50", true)
            addElement("offer70", true)
            addElement("offer78", true)
            addElement("offer86", true)
            addElement("discountFrom", true)
            addElement("isPrimaryDiscounted", true)
            addElement("usedProductIds", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 10 takes its serializer from SubscriptionsFirebaseConfig.childSerializers through
        // .value, the same source deserialize and serialize use for usedProductIds.
        val ksSerializers = SubscriptionsFirebaseConfig.childSerializers
        // Positions match descriptor indices: eight PlanInfo elements, then nullable discountFrom
        // at 8, the Boolean at 9 and the product-id list at 10.
        return arrayOf(
            PlanInfoSerializer,
            PlanInfoSerializer,
            PlanInfoSerializer,
            PlanInfoSerializer,
            PlanInfoSerializer,
            PlanInfoSerializer,
            PlanInfoSerializer,
            PlanInfoSerializer,
            PlanInfoSerializer.nullable,
            Boolean.serializer(),
            ksSerializers[10].value,
        )
    }

    override fun deserialize(decoder: Decoder): SubscriptionsFirebaseConfig {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        val ksSerializers = SubscriptionsFirebaseConfig.childSerializers
        // For example, input holding only primary and isPrimaryDiscounted sets bits 0 and 9,
        // giving 0b1000000001 = 513.
        var bitMask0 = 0
        // This false stays only when element 9 is absent, and in that case bit 9 stays clear too.
        var isPrimaryDiscounted = false

        // The nulls stand until each element is read, and each current value is passed as the
        // previous value, so a repeated key is decoded with the earlier result in hand.
        var primary: PlanInfo? = null
        var secondary: PlanInfo? = null
        var otherPlansFirst: PlanInfo? = null
        var otherPlansSecond: PlanInfo? = null
        var offer50: PlanInfo? = null
        var offer70: PlanInfo? = null
        var offer78: PlanInfo? = null
        var offer86: PlanInfo? = null
        var discountFrom: PlanInfo? = null
        var notSoLoopFlag = true
        var usedProductIds: List<ProductId>? = null

        // Runs until decodeElementIndex returns -1 (DECODE_DONE); an index outside 0 to 10 throws
        // UnknownFieldException.
        while (notSoLoopFlag) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> {
                    notSoLoopFlag = false
                }
                0 -> {
                    primary = input.decodeSerializableElement(descriptor, 0, PlanInfoSerializer, primary)
                    bitMask0 = bitMask0 or 0b1
                }
                1 -> {
                    secondary = input.decodeSerializableElement(descriptor, 1, PlanInfoSerializer, secondary)
                    bitMask0 = bitMask0 or 0b10
                }
                2 -> {
                    otherPlansFirst = input.decodeSerializableElement(descriptor, 2, PlanInfoSerializer, otherPlansFirst)
                    bitMask0 = bitMask0 or 0b100
                }
                3 -> {
                    otherPlansSecond = input.decodeSerializableElement(descriptor, 3, PlanInfoSerializer, otherPlansSecond)
                    bitMask0 = bitMask0 or 0b1000
                }
                4 -> {
                    offer50 = input.decodeSerializableElement(descriptor, 4, PlanInfoSerializer, offer50)
                    bitMask0 = bitMask0 or 0b10000
                }
                5 -> {
                    offer70 = input.decodeSerializableElement(descriptor, 5, PlanInfoSerializer, offer70)
                    bitMask0 = bitMask0 or 0b100000
                }
                6 -> {
                    offer78 = input.decodeSerializableElement(descriptor, 6, PlanInfoSerializer, offer78)
                    bitMask0 = bitMask0 or 0b1000000
                }
                7 -> {
                    offer86 = input.decodeSerializableElement(descriptor, 7, PlanInfoSerializer, offer86)
                    bitMask0 = bitMask0 or 0b10000000
                }
                8 -> {
                    // The nullable decode lets an explicit null for discountFrom come through
                    // without an error.
                    discountFrom = input.decodeNullableSerializableElement(descriptor, 8, PlanInfoSerializer, discountFrom)
                    bitMask0 = bitMask0 or 0b100000000
                }
                9 -> {
                    isPrimaryDiscounted = input.decodeBooleanElement(descriptor, 9)
                    bitMask0 = bitMask0 or 0b1000000000
                }
                10 -> {
                    // The cast is unchecked, so the table's entry at 10 must really handle
                    // List<ProductId>.
                    usedProductIds = input.decodeSerializableElement(
                        descriptor, 10, ksSerializers[10].value as KSerializer<List<ProductId>>, usedProductIds
                    )
                    bitMask0 = bitMask0 or 0b10000000000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure has to follow the loop so the decoder can finish the object before the
        // value is built.
        input.endStructure(descriptor)
        // bitMask0 goes first, ahead of the values in descriptor order.
        return SubscriptionsFirebaseConfig(bitMask0, primary, secondary, otherPlansFirst, otherPlansSecond, offer50, offer70, offer78, offer86, discountFrom, isPrimaryDiscounted, usedProductIds)
    }

    override fun serialize(encoder: Encoder, value: SubscriptionsFirebaseConfig) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        val ksSerializers = SubscriptionsFirebaseConfig.childSerializers
        // Each PlanInfo element is written only when it differs from its default PlanInfo or the
        // format encodes defaults. A value equal to the default is therefore left out, and on
        // decoding the key is simply absent, which the optional flags allow.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.primary != PlanInfo("headway_annually_89_99_trial7_pro", "p1y", "freetrial"))
            output.encodeSerializableElement(descriptor, 0, PlanInfoSerializer, value.primary)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.secondary != PlanInfo("headway_annually_59_99_pro", "p1y", null))
            output.encodeSerializableElement(descriptor, 1, PlanInfoSerializer, value.secondary)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.otherPlansFirst != PlanInfo("headway_3months_29", "p3m", null))
            output.encodeSerializableElement(descriptor, 2, PlanInfoSerializer, value.otherPlansFirst)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.otherPlansSecond != PlanInfo("headway_monthly_12_99_pro1", "p1m", null))
            output.encodeSerializableElement(descriptor, 3, PlanInfoSerializer, value.otherPlansSecond)
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.offer50 != PlanInfo("headway_annually_49_99_offer", "p1y", null))
            output.encodeSerializableElement(descriptor, 4, PlanInfoSerializer, value.offer50)
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.offer70 != PlanInfo("headway_annually_29_99_pro", "p1y", null))
            output.encodeSerializableElement(descriptor, 5, PlanInfoSerializer, value.offer70)
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.offer78 != PlanInfo("headway_annually_19_99_offer", "p1y", null))
            output.encodeSerializableElement(descriptor, 6, PlanInfoSerializer, value.offer78)
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.offer86 != PlanInfo("headway_annually_14_99_offer", "p1y", null))
            output.encodeSerializableElement(descriptor, 7, PlanInfoSerializer, value.offer86)
        // The default here is null, so only a non-null discountFrom is written unless defaults are
        // requested.
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.discountFrom != null)
            output.encodeNullableSerializableElement(descriptor, 8, PlanInfoSerializer, value.discountFrom)
        // The default is false, so true is always written and false only when defaults are
        // requested.
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.isPrimaryDiscounted)
            output.encodeBooleanElement(descriptor, 9, value.isPrimaryDiscounted)
        // List equality is used here, so any empty list counts as the default and is skipped.
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.usedProductIds != emptyList<Any>())
            output.encodeSerializableElement(
                descriptor, 10, ksSerializers[10].value as KSerializer<List<ProductId>>, value.usedProductIds
            )
        // Closes the structure after the last element, matching the earlier beginStructure.
        output.endStructure(descriptor)
    }
}
