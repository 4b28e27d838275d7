/*
 * Serializes SubscriptionsFromBackendFirebaseConfig with kotlinx.serialization, written in the
 * plugin-generated style. The class has three optional elements: two booleans and a list of
 * product IDs. The descriptor fixes the element indices 0 to 2, and childSerializers, deserialize
 * and serialize must all use that same order. Decoding reads elements in any order, records which
 * ones appeared in a bit mask, and hands that mask to the constructor. Encoding leaves out each
 * element that equals its default, unless the format asks for defaults.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SubscriptionsFromBackendConfigSerializer :
    GeneratedSerializer<SubscriptionsFromBackendFirebaseConfig> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "project.remote_config.firebase_remote_config.config.SubscriptionsFromBackendFirebaseConfig",
        this,
        3,
    ).apply {
        // The second argument marks an element as optional, so input that lacks the key still
        // decodes.
        addElement("isBackendPreferred", true)
        addElement("usePrediction", true)
        addElement("usedProductIds", true)
    }

    /**
     * Slots 0 and 1 are the built-in Boolean serializer. Slot 2 is read through .value from the
     * class's shared childSerializers array, the same source deserialize and serialize use.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = SubscriptionsFromBackendFirebaseConfig.childSerializers
        return arrayOf(
            Boolean.serializer(),
            Boolean.serializer(),
            childSerializers[2].value,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SubscriptionsFromBackendFirebaseConfig {
        val childSerializers = SubscriptionsFromBackendFirebaseConfig.childSerializers
        return decoder.decodeStructure(descriptor) {
            // Bit mask of the elements that were present in the input.
            var seen = 0
            var isBackendPreferred = false
            var usePrediction = false
            // Starts as null, and the current value is passed into decodeSerializableElement as
            // the previous value when the key is read.
            var usedProductIds: List<String>? = null

            // Loops until decodeElementIndex returns -1, which means the structure is finished. An
            // index outside 0 to 2 throws UnknownFieldException.
            mainLoop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        isBackendPreferred =
                            decodeBooleanElement(descriptor, index = 0)
                        // Example: input with only usePrediction and usedProductIds gives seen = 2
                        // or 4 = 6, and bit 1 stays clear for the missing isBackendPreferred.
                        seen = seen or 1
                    }
                    1 -> {
                        usePrediction =
                            decodeBooleanElement(descriptor, index = 1)
                        seen = seen or 2
                    }
                    2 -> {
                        // Passing the earlier usedProductIds gives the decoder the value already
                        // read if the key appears more than once.
                        usedProductIds = decodeSerializableElement(
                            descriptor,
                            2,
                            childSerializers[2].value as KSerializer<List<String>>,
                            usedProductIds,
                        )
                        seen = seen or 4
                    }
                    -1 -> break@mainLoop
                    else -> throw UnknownFieldException(index)
                }
            }

            // The arguments follow the constructor's order, which is mask, list, then the two
            // booleans, not the descriptor's order.
            SubscriptionsFromBackendFirebaseConfig(
                seen,
                usedProductIds,
                isBackendPreferred,
                usePrediction,
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: SubscriptionsFromBackendFirebaseConfig,
    ) {
        encoder.encodeStructure(descriptor) {
            val childSerializers = SubscriptionsFromBackendFirebaseConfig.childSerializers
            // false counts as the default here, so isBackendPreferred is written only when it is
            // true or when the format forces defaults.
            if (shouldEncodeElementDefault(descriptor, 0) || value.isBackendPreferred) {
                encodeBooleanElement(descriptor, 0, value.isBackendPreferred)
            }
            // The same rule applies to usePrediction: false is left out unless defaults are
            // forced.
            if (shouldEncodeElementDefault(descriptor, 1) || value.usePrediction != false) {
                encodeBooleanElement(descriptor, 1, value.usePrediction)
            }
            // The list is compared by equality with three fixed IDs in a fixed order. The same IDs
            // in another order are still encoded.
            if (shouldEncodeElementDefault(descriptor, 2) || value.usedProductIds != listOf(
                    "annually_69_99_trial7days",
                    "headway_annually_89_99_trial7_pro",
                    "premium_1y_99_99",
                )
            ) {
                encodeSerializableElement(
                    descriptor,
                    2,
                    childSerializers[2].value as KSerializer<List<String>>,
                    value.usedProductIds,
                )
            }
        }
    }
}
