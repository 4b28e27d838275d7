/*
 * kotlinx.serialization serializer for HomeWidget.Unsupported with four optional fields: id, type,
 * visibilityState and metadata. deserialize reads fields in whatever order the decoder yields
 * them. It records each field it sees as a bit in a mask and hands that mask to the constructor
 * alongside the values. serialize skips any field equal to its default unless the format asks for
 * defaults. The nullable element serializers come from the class's childSerializers array, looked
 * up by index through .value.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object UnsupportedHomeWidgetSerializer : GeneratedSerializer<HomeWidget.Unsupported> {

	/**
	 * Element order defines the indices 0 to 3 used in deserialize and serialize. The true flag
	 * marks each element optional, so input may omit any of them.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
		"feature.home.widgets_provider.HomeWidget.Unsupported",
		this,
		4
	).apply {
		addElement("id", true)
		addElement("type", true)
		addElement("visibilityState", true)
		addElement("metadata", true)
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		val serializers = HomeWidget.Unsupported.childSerializers
		// Indices 2 and 3 are wrapped in nullable because those properties can hold null.
		val visibilityStateSerializer = (serializers[2].value as KSerializer<Any>).nullable
		val metadataSerializer = (serializers[3].value as KSerializer<Any>).nullable
		return arrayOf(
			String.serializer(),
			String.serializer(),
			visibilityStateSerializer,
			metadataSerializer,
		)
	}

	override fun deserialize(decoder: Decoder): HomeWidget.Unsupported {
		val composite = decoder.beginStructure(descriptor)
		val serializers = HomeWidget.Unsupported.childSerializers
		var decoding = true
		// Bit mask of decoded fields: 1 is id, 2 is type, 4 is visibilityState and 8 is metadata.
		// For example, input carrying only type and metadata gives 2 or 8 = 10.
		var seen = 0
		var id: String? = null
		var type: String? = null
		var visibilityState: VisibilityState? = null
		var metadata: Map<String, String>? = null
		while (decoding) {
			when (val index = composite.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> decoding = false
				0 -> {
					id = composite.decodeStringElement(descriptor, 0)
					seen = seen or 1
				}
				1 -> {
					type = composite.decodeStringElement(descriptor, 1)
					seen = seen or 2
				}
				2 -> {
					// The current value is passed as the previous value, so a format that repeats
					// the key can build on what was already decoded.
					visibilityState = composite.decodeNullableSerializableElement(
						descriptor,
						2,
						serializers[2].value as KSerializer<VisibilityState?>,
						visibilityState
					)
					seen = seen or 4
				}
				3 -> {
					metadata = composite.decodeNullableSerializableElement(
						descriptor,
						3,
						serializers[3].value as KSerializer<Map<String, String>?>,
						metadata
					)
					seen = seen or 8
				}
				else -> throw UnknownFieldException(index)
			}
		}
		// endStructure must follow the loop so the decoder can finish reading the structure before
		// the object is built.
		composite.endStructure(descriptor)
		return HomeWidget.Unsupported(seen, id, type, visibilityState, metadata)
	}

	override fun serialize(encoder: Encoder, value: HomeWidget.Unsupported) {
		val metadata = value.metadata
		val visibilityState = value.visibilityState
		val type = value.type
		val id = value.id
		val composite = encoder.beginStructure(descriptor)
		val serializers = HomeWidget.Unsupported.childSerializers
		// Defaults are written only when the format asks for them
		if (composite.shouldEncodeElementDefault(descriptor, 0) || id != "unknown") {
			composite.encodeStringElement(descriptor, 0, id)
		}
		// For example, an id of "unknown" or an empty type is left out, while any other value is
		// written.
		if (composite.shouldEncodeElementDefault(descriptor, 1) || type != "") {
			composite.encodeStringElement(descriptor, 1, type)
		}
		// A null visibilityState or metadata is omitted unless defaults are requested, in which
		// case null is written explicitly.
		if (composite.shouldEncodeElementDefault(descriptor, 2) || visibilityState != null) {
			composite.encodeNullableSerializableElement(
				descriptor,
				2,
				serializers[2].value as KSerializer<VisibilityState>,
				visibilityState
			)
		}
		if (composite.shouldEncodeElementDefault(descriptor, 3) || metadata != null) {
			composite.encodeNullableSerializableElement(
				descriptor,
				3,
				serializers[3].value as KSerializer<Map<String, String>>,
				metadata
			)
		}
		// Closes the structure opened above; the encoder expects every beginStructure to be
		// matched.
		composite.endStructure(descriptor)
	}
}
