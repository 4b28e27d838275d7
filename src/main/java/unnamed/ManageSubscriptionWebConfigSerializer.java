/*
 * Reads and writes a two-boolean config with kotlinx.serialization. A singleton owns a static
 * descriptor whose elements are isAvailable and withToken. deserialize loops over element indices
 * and records in a bit mask which fields arrived. serialize writes a field only when it is false
 * or the encoder asks for defaults.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ManageSubscriptionWebConfigSerializer
	implements GeneratedSerializer
{
	public static final ManageSubscriptionWebConfigSerializer INSTANCE;
	
	private static final SerialDescriptor descriptor;
	
	static {
		ManageSubscriptionWebConfigSerializer serializer = new ManageSubscriptionWebConfigSerializer();
		INSTANCE = serializer;
		// The serial name and element order (0 isAvailable, 1 withToken) must match the indices
		// used in deserialize and serialize. The true argument marks each element optional, so
		// input may omit it.
		PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("project.remote_config.firebase_remote_config.config.ManageSubscriptionWebFirebaseConfig", serializer, 2);
		
		serialDesc.addElement("isAvailable", true);
		serialDesc.addElement("withToken", true);
		
		descriptor = serialDesc;
	}
	
	@Override
	public final KSerializer[] childSerializers() {
		BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
		return new KSerializer[] { booleanSerializer, booleanSerializer };
	}
	
	@Override
	public final Object deserialize(Decoder decoder) {
		int index;
		boolean withToken = false;
		boolean isAvailable = false;
		boolean reading = true;
		// Bit 0 means isAvailable was read and bit 1 means withToken. For example, input carrying
		// only withToken gives mask 2, which is passed to the constructor along with both
		// booleans.
		int seenMask = 0;
		
		SerialDescriptor desc = ManageSubscriptionWebConfigSerializer.descriptor;
		CompositeDecoder input = decoder.beginStructure(desc);
		
		while (reading) {
			index = input.decodeElementIndex(desc);
			// An index of -1 means no more elements and ends the loop. Any index other than 0 or 1
			// goes to throwUnknownField.
			if (index != -1) {
				if (index != 0) {
					if (index == 1) {
						withToken = input.decodeBooleanElement(desc, 1);
						seenMask |= 2;
					} else {
						SerializationHelper.throwUnknownField(index);
						return null;
					}
				} else {
					isAvailable = input.decodeBooleanElement(desc, 0);
					seenMask |= 1;
				}
			} else {
				reading = false;
			}
		}
		
		// endStructure runs only after a normal end of input, not on the unknown-field path.
		input.endStructure(desc);
		return new ManageSubscriptionWebFirebaseConfig(seenMask, isAvailable, withToken);
	}
	
	@Override
	public final SerialDescriptor getDescriptor() {
		return ManageSubscriptionWebConfigSerializer.descriptor;
	}
	
	@Override
	public final void serialize(Encoder encoder, Object obj) {
		ManageSubscriptionWebFirebaseConfig value = (ManageSubscriptionWebFirebaseConfig)obj;
		value.getClass();
		boolean withToken = value.withToken;
		boolean isAvailable = value.isAvailable;
		
		SerialDescriptor desc = ManageSubscriptionWebConfigSerializer.descriptor;
		CompositeEncoder output = encoder.beginStructure(desc);
		
		// Defaults (true) are only written when the encoder asks for them
		if (output.E(desc) || !isAvailable) {
			output.encodeBooleanElement(desc, 0, isAvailable);
		}
		if (output.E(desc) || !withToken) {
			output.encodeBooleanElement(desc, 1, withToken);
		}
		
		output.endStructure(desc);
	}
}
