/*
 * Reads and writes a config object with one optional map element, achievedSounds, using the
 * element serializer from StreakFirebaseConfig.childSerializers in both directions. The descriptor
 * is built once in init and shared by both methods. Decoding hands the map and a seen bitmask to
 * the constructor.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object StreakFirebaseConfigSerializer : GeneratedSerializer<Any?> {
    override val descriptor: SerialDescriptor

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StreakFirebaseConfig.childSerializers[0].value as KSerializer<*>)

    override fun deserialize(decoder: Decoder): Any? {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = StreakFirebaseConfig.childSerializers
        // Bit 0 is set once element 0 has been read, so absent input leaves seen at 0 and map
        // null.
        var seen = 0
        var map: Map<*, *>? = null
        var reading = true
        while (reading) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    map = input.z(descriptor, 0, serializers[0].value as KSerializer<Any?>, map) as Map<*, *>?
                    seen = 1
                }
                else -> {
                    // Any index other than 0 reaches UnknownFieldError.raise, and no object is
                    // built.
                    UnknownFieldError.raise(index)
                    return null
                }
            }
        }
        // Must follow the loop so the decoder closes the structure it opened.
        input.endStructure(descriptor)
        return StreakFirebaseConfig(map, seen)
    }

    init {
        // The descriptor val has no initializer, so this init block must assign it before either
        // method uses it.
        val generated = PluginGeneratedSerialDescriptor(
            "project.remote_config.firebase_remote_config.config."+
                    "StreakFirebaseConfig", this, 1)
        // true marks the element optional, which is why decoding tolerates input that lacks it.
        generated.addElement("achievedSounds", true)
        descriptor = generated
    }

    override fun serialize(encoder: Encoder, value: Any?) {
        // A value that is not a StreakFirebaseConfig throws ClassCastException before anything is
        // written.
        val sounds = (value as StreakFirebaseConfig).achievedSounds
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        val serializers = StreakFirebaseConfig.childSerializers
        // Written only when requested or when it differs from the default.
        if (output.E(descriptor) || sounds != mapOf(
                Pair("en",
                    "https://static.app.example/mobile_assets/streak/"+
                "sound/en/achieved.aac"),
                Pair("de",
                    "https://static.app.example/mobile_assets/streak/"+
                "sound/de/achieved.aac"),
                Pair("es",
                    "https://static.app.example/mobile_assets/streak/"+
                "sound/es/achieved.aac"),
                Pair("fr",
                    "https://static.app.example/mobile_assets/streak/"+
                "sound/fr/achieved.aac"),
                Pair("it",
                    "https://static.app.example/mobile_assets/streak/"+
                "sound/it/achieved.aac"),
                Pair("pt",
                    "https://static.app.example/mobile_assets/streak/"+
                "sound/pt/achieved.aac"),
                Pair("pl",
                    "https://static.app.example/mobile_assets/streak/"+
                "sound/pl/achieved.aac"),
                Pair("ja",
                    "https://static.app.example/mobile_assets/streak/"+
                "sound/ja/achieved.aac")
            )) {
            // The default map has eight language keys; Map equality ignores entry order, so an
            // equal map in any order still counts as the default.
            output.h(descriptor, 0, serializers[0].value as KSerializer<Any?>, sounds)
        }
        output.endStructure(descriptor)
    }
}
