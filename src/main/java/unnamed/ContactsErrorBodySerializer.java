/*
 * Reads and writes a ContactsErrorBody as a structure with one string element, message, at index
 * 0. The static block builds the single shared instance and a descriptor naming that one element,
 * and every method uses that same descriptor. Decoding loops over element indices until the end
 * marker, then passes a bitmask of the elements it saw to the ContactsErrorBody constructor.
 * Encoding writes the message as element 0.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ContactsErrorBodySerializer implements jd5 {
    public static final ContactsErrorBodySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ContactsErrorBodySerializer contactsErrorBodySerializer = new ContactsErrorBodySerializer();
        INSTANCE = contactsErrorBodySerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.talsano.surveys.infrastructure" +
                        ".network.contacts.ContactsErrorBody", contactsErrorBodySerializer, 1);
        // The false argument marks message as not optional, so the descriptor lists it as a
        // required element.
        pluginGeneratedSerialDescriptor.addElement("message",false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{sed.a};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        hr2 compositeDecoder = decoder.c(serialDescriptor);
        String message = null;
        int reading = 1;
        int seenMask = 0;
        while (reading != 0) {
            int index = compositeDecoder.v(serialDescriptor);
            // Index -1 ends the loop and index 0 stores the string. Any other index goes to
            // SerializationHelper.rejectIndex, and the method returns null before the decoder's
            // closing call.
            if (index == -1) {
                reading = 0;
            } else if (index != 0) {
                SerializationHelper.rejectIndex(index);
                return null;
            } else {
                message = compositeDecoder.t(serialDescriptor, 0);
                // Bit 0 set means message was read; input without it leaves the mask at 0 and
                // message null.
                seenMask = 1;
            }
        }
        compositeDecoder.a(serialDescriptor);
        return new ContactsErrorBody(seenMask, message);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ContactsErrorBody contactsErrorBody = (ContactsErrorBody) obj;
        contactsErrorBody.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeStringElement(serialDescriptor, 0, contactsErrorBody.message);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
