/*
 * Encodes and decodes PageHeader as a six-element structure: id, type, title and subtitle are
 * strings, and visibilityState and metadata use nullable serializers taken from
 * PageHeader.serializers. One instance and its descriptor are created in the static initializer
 * and shared by every call. deserialize records a bit for each element it reads and hands that
 * mask to the PageHeader constructor. serialize always writes the four strings, and writes the two
 * optional elements only when they are non-null or the encoder asks for defaults.
 */
package unnamed;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PageHeaderSerializer implements jd5 {

	public static final PageHeaderSerializer INSTANCE;
	private static final SerialDescriptor descriptor;

	static {
		PageHeaderSerializer pageHeaderSerializer = new PageHeaderSerializer();
		INSTANCE = pageHeaderSerializer;
		// The count of 6 must match indices 0 to 5 used in deserialize and serialize, and the
		// order of the names below fixes each name's index.
		PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("feature.home.widgets_provider.HomeWidget.PageHeader", pageHeaderSerializer, 6);
		pluginGeneratedSerialDescriptor.k("id", false);
		pluginGeneratedSerialDescriptor.k("type", false);
		pluginGeneratedSerialDescriptor.k("visibilityState", true);
		pluginGeneratedSerialDescriptor.k("metadata", true);
		pluginGeneratedSerialDescriptor.k("title", false);
		pluginGeneratedSerialDescriptor.k("subtitle", false);
		descriptor = pluginGeneratedSerialDescriptor;
	}

	@Override
		public final KSerializer[] childSerializers() {
		// Entries 2 and 3 of PageHeader.serializers are read through getValue and wrapped by
		// brf.x, while all four strings share sed.a.
		ab7[] serializers = PageHeader.serializers;
		KSerializer visibilitySerializer = brf.x((KSerializer) serializers[2].getValue());
		KSerializer metadataSerializer = brf.x((KSerializer) serializers[3].getValue());
		KSerializer stringSerializer = sed.a;
		return new KSerializer[]{stringSerializer, stringSerializer, visibilitySerializer, metadataSerializer, stringSerializer, stringSerializer};
	}

	@Override
		public final Object deserialize(Decoder decoder) {
		SerialDescriptor serialDescriptor = descriptor;
		hr2 input = decoder.c(serialDescriptor);
		ab7[] serializers = PageHeader.serializers;
		boolean decoding = true;
		// seen gets bit 1 << index for each element read: only id, type, title and subtitle give 1
		// | 2 | 16 | 32 = 51, and all six give 63.
		int seen = 0;
		String id = null;
		String type = null;
		VisibilityState visibilityState = null;
		Map metadata = null;
		String title = null;
		String subtitle = null;
		while (decoding) {
			int index = input.v(serialDescriptor);
			switch (index) {
				case -1:
					decoding = false;
					break;
				case 0:
					seen |= 1;
					id = input.t(serialDescriptor, 0);
					break;
				case 1:
					seen |= 2;
					type = input.t(serialDescriptor, 1);
					break;
				case 2:
					seen |= 4;
					// The value read so far is passed as the last argument of input.w; it is null
					// unless index 2 appeared earlier.
					visibilityState = (VisibilityState) input.w(serialDescriptor, 2, (KSerializer) serializers[2].getValue(), visibilityState);
					break;
				case 3:
					seen |= 8;
					metadata = (Map) input.w(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), metadata);
					break;
				case 4:
					seen |= 16;
					title = input.t(serialDescriptor, 4);
					break;
				case 5:
					seen |= 32;
					subtitle = input.t(serialDescriptor, 5);
					break;
				default:
					// An index outside -1 to 5 is passed to cp4.b, and decoding returns null
					// without input.a being called.
					cp4.b(index);
					return null;
			}
		}
		input.a(serialDescriptor);
		return new PageHeader(seen, id, type, visibilityState, metadata, title, subtitle);
	}

	@Override
		public final SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
		public final void serialize(Encoder encoder, Object value) {
		PageHeader pageHeader = (PageHeader) value;
		pageHeader.getClass();
		SerialDescriptor serialDescriptor = descriptor;
		CompositeEncoder output = encoder.beginStructure(serialDescriptor);
		ab7[] serializers = PageHeader.serializers;
		// Both optional fields are read before any element is written, and the four strings are
		// written without null checks.
		Map map = pageHeader.metadata;
		VisibilityState visibilityState = pageHeader.visibilityState;
		output.encodeStringElement(serialDescriptor, 0, pageHeader.id);
		output.encodeStringElement(serialDescriptor, 1, pageHeader.type);
		// A null visibilityState is left out unless output.shouldEncodeElementDefault returns true.
		if (output.shouldEncodeElementDefault(serialDescriptor, 2) || visibilityState != null) {
			output.encodeNullableSerializableElement(serialDescriptor, 2, (KSerializer) serializers[2].getValue(), visibilityState);
		}
		// Metadata follows the same rule, with output.shouldEncodeElementDefault asked again.
		boolean encodeDefaults = output.shouldEncodeElementDefault(serialDescriptor, 3);
		if (encodeDefaults || map != null) {
			output.encodeNullableSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), map);
		}
		output.encodeStringElement(serialDescriptor, 4, pageHeader.title);
		output.encodeStringElement(serialDescriptor, 5, pageHeader.subtitle);
		output.endStructure(serialDescriptor);
	}
}
