/*
 * Reads and writes SurveyMessages as a structure of four optional, nullable text properties.
 * deserialize loops over the element indices the decoder reports, stores each value and sets one
 * bit per index, then builds SurveyMessages from that mask and the four values. serialize writes
 * each property only when it is non-null or the encoder asks for defaults. A single instance and
 * its descriptor are created in the static initializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SurveyMessagesSerializer implements GeneratedSerializer {
	private static final SerialDescriptor descriptor;
	public static final SurveyMessagesSerializer INSTANCE;

	@Override
	public final KSerializer[] childSerializers() {
		// One nullable string serializer per property, in the same order as the descriptor's
		// elements.
		TextSerializer string = TextSerializer.INSTANCE;
		return new KSerializer[] { SerializerHelpers.nullable(string), SerializerHelpers.nullable(string), SerializerHelpers.nullable(string), SerializerHelpers.nullable(string) };
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		boolean decodeDone = true;
		int idx;
		Object submitText;
		Object navigationBackText;
		Object answerRequiredText;
		Object textPlaceholder;
		int bitMask;

		SerialDescriptor descriptor = SurveyMessagesSerializer.descriptor;
		SentenceDecoder compositeDecoder = decoder.c(descriptor);
		bitMask = 0;

		// All values start null, and each one is passed back as the previous value when its
		// element is decoded again.
		Object initial = null;
		textPlaceholder = initial;
		answerRequiredText = initial;
		navigationBackText = initial;
		submitText = initial;
		while (decodeDone) {
			// A result of -1 means no elements remain and clears the loop flag; indices may arrive
			// in any order.
			idx = compositeDecoder.decodeElementIndex(descriptor);
			if (idx != -1) {
				if (idx != 0) {
					if (idx != 1) {
						if (idx != 2) {
							if (idx != 3) {
								// Any index outside 0 to 3 goes to BadSerialTag.throwBad, and no
								// SurveyMessages is built.
								BadSerialTag.throwBad(idx);
								return null;
							}

							TextSerializer string = TextSerializer.INSTANCE;
							textPlaceholder = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, string, textPlaceholder);
							// Each index sets bit 1 shifted left by that index, so input holding
							// only submit_text and text_placeholder yields mask 1 | 8 = 9.
							bitMask |= 0x08;
							continue;
						}

						TextSerializer string = TextSerializer.INSTANCE;
						answerRequiredText = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, string, answerRequiredText);
						bitMask |= 0x04;
						continue;
					}

					TextSerializer string = TextSerializer.INSTANCE;
					navigationBackText = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, string, navigationBackText);
					bitMask |= 0x02;
					continue;
				}

				TextSerializer string = TextSerializer.INSTANCE;
				submitText = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, string, submitText);
				bitMask |= 0x01;
				continue;
			}

			decodeDone = false;
		}

		compositeDecoder.endStructure(descriptor);
		// The mask records which properties appeared, which the null values alone cannot show.
		return new SurveyMessages(bitMask, (String)submitText, (String)navigationBackText, (String)answerRequiredText, (String)textPlaceholder);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public final void serialize(Encoder encoder, Object value) {
		// A null value fails with NullPointerException at the getClass call, before anything is
		// written.
		SurveyMessages messages = (SurveyMessages)value;
		messages.getClass();

		String textPlaceholder = messages.inputTextPlaceholder;
		String answerRequiredText = messages.answerRequiredText;
		String navigationBackText = messages.navigationBackText;
		String submitText = messages.submitText;
		SerialDescriptor descriptor = SurveyMessagesSerializer.descriptor;
		SentenceEncoder compositeEncoder = encoder.c(descriptor);
		// The defaults check is repeated for each property, so a null property is left out unless
		// the encoder asks to encode defaults.
		if (compositeEncoder.shouldEncodeDefaults(descriptor) || submitText != null) {
			compositeEncoder.encodeNullableSerializableElement(descriptor, 0, TextSerializer.INSTANCE, submitText);
		}

		if (compositeEncoder.shouldEncodeDefaults(descriptor) || navigationBackText != null) {
			compositeEncoder.encodeNullableSerializableElement(descriptor, 1, TextSerializer.INSTANCE, navigationBackText);
		}

		if (compositeEncoder.shouldEncodeDefaults(descriptor) || answerRequiredText != null) {
			compositeEncoder.encodeNullableSerializableElement(descriptor, 2, TextSerializer.INSTANCE, answerRequiredText);
		}

		if (compositeEncoder.shouldEncodeDefaults(descriptor) || textPlaceholder != null) {
			compositeEncoder.encodeNullableSerializableElement(descriptor, 3, TextSerializer.INSTANCE, textPlaceholder);
		}

		compositeEncoder.endStructure(descriptor);
	}

	static {
		SurveyMessagesSerializer serializer = new SurveyMessagesSerializer();
		INSTANCE = serializer;

		PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.talsano.surveys.entities.survey.SurveyMessages", (GeneratedSerializer<?>)serializer, 4);
		// The order of these calls fixes the element indices 0 to 3 used in deserialize and
		// serialize.
		generatedDescriptor.k("submit_text", true);
		generatedDescriptor.k("navigation_back_text", true);
		generatedDescriptor.k("answer_required_text", true);
		generatedDescriptor.k("text_placeholder", true);

		descriptor = generatedDescriptor;
	}
}
