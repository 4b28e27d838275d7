/*
 * Serializes a config object with a single optional string element, "version", using
 * kotlinx.serialization's generated-serializer contract. Decoding asks the decoder for element
 * indexes until it reports the end, records which elements arrived in a bitmask, and hands that
 * mask and the read value to the constructor. Encoding leaves out "version" when it equals
 * "4_2_2", unless the format asks for defaults to be written.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AIRecommendationsConfigSerializer : GeneratedSerializer<AIRecommendationsFirebaseConfig> {

  override val descriptor: SerialDescriptor =
    object : PluginGeneratedSerialDescriptor("project.remote_config.firebase_remote_config.config.AIRecommendationsFirebaseConfig", this, 1) {
      init {
        addElement("version", isOptional = true)
      }
    }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(String.serializer())

  override fun deserialize(decoder: Decoder): AIRecommendationsFirebaseConfig {
    val descriptor: SerialDescriptor = this.descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    var index = 0
    var version: String? = null

    loop@ while (true) {
      when (val decodeIndex = compositeDecoder.decodeElementIndex(descriptor)) {
        0 -> {
          // Bit 1 marks "version" as present, so the constructor gets mask 1 when the field was
          // read and 0 when it was absent, in which case version stays null.
          index = index or 1
          version = compositeDecoder.decodeStringElement(descriptor, 0)
        }
        -1 -> break@loop
        else -> throw UnknownFieldException(decodeIndex)
      }
    }

    // endStructure runs only after the decoder returns the end index, which closes the structure
    // the decoder opened.
    compositeDecoder.endStructure(descriptor)
    return AIRecommendationsFirebaseConfig(index, version)
  }

  override fun serialize(
    encoder: Encoder,
    value: AIRecommendationsFirebaseConfig
  ) {
    val descriptor: SerialDescriptor = this.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)

    // For example, a version of "4_2_2" is skipped unless shouldEncodeElementDefault returns true,
    // while any other value is always written.
    if (
      compositeEncoder.shouldEncodeElementDefault(descriptor, 0) ||
      value.version != "4_2_2"
    ) {
      compositeEncoder.encodeStringElement(descriptor, 0, value.version)
    }

    compositeEncoder.endStructure(descriptor)
  }
}
