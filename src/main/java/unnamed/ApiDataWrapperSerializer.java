/*
 * Serializes and deserializes ApiDataWrapper as a structure with one element, "data", and hands
 * the encoding of that element to the KSerializer passed in, so one class serves any payload type.
 * The descriptor is built once per instance in the constructor and is shared by deserialize,
 * serialize and getDescriptor. childSerializers and typeParametersSerializers both return the
 * payload serializer alone.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ApiDataWrapperSerializer implements jd5 {

	public final KSerializer dataSerializer;
	private final SerialDescriptor descriptor;

	public ApiDataWrapperSerializer(KSerializer dataSerializer) {
		dataSerializer.getClass();
		// The element count of 1 matches index 0, the only element index that deserialize accepts
		// and serialize writes.
		PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("data.source.remote.network.rest.ApiDataWrapper", this, 1);
		pluginGeneratedSerialDescriptor.k("data", false);
		this.descriptor = pluginGeneratedSerialDescriptor;
		this.dataSerializer = dataSerializer;
	}

	@Override
		public final KSerializer[] childSerializers() {
		return new KSerializer[]{this.dataSerializer};
	}

	@Override
		public final Object deserialize(Decoder decoder) {
		SerialDescriptor serialDescriptor = this.descriptor;
		hr2 input = decoder.c(serialDescriptor);
		// seen goes to 1 once index 0 has been read and stays 0 if it never appears; it is passed
		// to the ApiDataWrapper constructor along with data.
		int seen = 0;
		boolean decoding = true;
		Object data = null;
		while (decoding) {
			int index = input.v(serialDescriptor);
			if (index == -1) {
				decoding = false;
			} else if (index == 0) {
				data = input.z(serialDescriptor, 0, (KSerializer) this.dataSerializer, data);
				seen = 1;
			} else {
				// Any index other than -1 or 0 is passed to cp4.b, and deserialize returns null
				// without calling input.a.
				cp4.b(index);
				return null;
			}
		}
		input.a(serialDescriptor);
		return new ApiDataWrapper<>(seen, data);
	}

	@Override
		public final SerialDescriptor getDescriptor() {
		return this.descriptor;
	}

	@Override
		public final void serialize(Encoder encoder, Object value) {
		ApiDataWrapper wrapper = (ApiDataWrapper) value;
		wrapper.getClass();
		SerialDescriptor serialDescriptor = this.descriptor;
		CompositeEncoder output = encoder.beginStructure(serialDescriptor);
		output.encodeSerializableElement(serialDescriptor, 0, (KSerializer) this.dataSerializer, wrapper.data);
		output.endStructure(serialDescriptor);
	}

	@Override
		public final KSerializer[] typeParametersSerializers() {
		return new KSerializer[]{this.dataSerializer};
	}
}
