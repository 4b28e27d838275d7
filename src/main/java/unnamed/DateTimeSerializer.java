/*
 * Reads and writes n29 values as a structure named "datetime" with three elements: name, operator
 * and values. Element 0 is encoded as a plain string. Elements 1 and 2 use serializers taken
 * lazily from n29.e. Those array slots must stay aligned with the element indexes here, in
 * childSerializers, deserialize and serialize.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DateTimeSerializer implements eg5 {
    public static final DateTimeSerializer INSTANCE = new DateTimeSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("datetime", INSTANCE, 3);
        pluginDescriptor.k("name", false);
        pluginDescriptor.k("operator", false);
        pluginDescriptor.k("values", false);
        pluginDescriptor.l(new kz1((byte) 3));
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Only slots 1 and 2 of n29.e are read. Slot 0 is not used, because the name element uses
        // gsd.a directly.
        AccountStateLazy[] lazySerializers = n29.e;
        return new KSerializer[]{gsd.a, (KSerializer) lazySerializers[1].getValue(), (KSerializer) lazySerializers[2].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = DateTimeSerializer.descriptor;
        SentenceDecoder input = decoder.c(descriptor);
        AccountStateLazy[] lazySerializers = n29.e;
        int running = 1;
        // Records which elements were actually read: name sets bit 1, operator sets bit 2 and
        // values sets bit 4. If only name and values arrive, the n29 constructor receives 5.
        int bitMask = 0;
        String name = null;
        tg0 operator = null;
        List values = null;
        // Elements may arrive in any order until the decoder returns -1. If an index repeats, the
        // later value replaces the earlier one.
        while (running != 0) {
            int index = input.v(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            // The value read so far is passed back to the decoder together with
                            // the element serializer. Operator is handled the same way.
                            values = (List) input.z(descriptor, 2, (KSerializer) lazySerializers[2].getValue(), values);
                            bitMask |= 4;
                        } else {
                            // Any index other than -1, 0, 1 or 2 goes to BadSerialTag.b. The null
                            // return is reached only if that call returns normally.
                            BadSerialTag.b(index);
                            return null;
                        }
                    } else {
                        operator = (tg0) input.z(descriptor, 1, (KSerializer) lazySerializers[1].getValue(), operator);
                        bitMask |= 2;
                    }
                } else {
                    name = input.t(descriptor, 0);
                    bitMask |= 1;
                }
            } else {
                running = 0;
            }
        }
        // The structure is closed only after the loop has seen -1, so every element of this
        // structure is consumed before the n29 is built.
        input.a(descriptor);
        return new n29(bitMask, name, operator, values);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        n29 value = (n29) o;
        // Dereferences the value so that a null argument fails here, before the encoder is opened.
        value.getClass();
        SerialDescriptor descriptor = DateTimeSerializer.descriptor;
        SentenceEncoder output = encoder.c(descriptor);
        AccountStateLazy[] lazySerializers = n29.e;
        // Writes all three elements every time, in descriptor order, with no check for defaults or
        // nulls.
        output.q(descriptor, 0, value.b);
        output.h(descriptor, 1, (KSerializer) lazySerializers[1].getValue(), value.c);
        output.h(descriptor, 2, (KSerializer) lazySerializers[2].getValue(), value.d);
        output.a(descriptor);
    }
}
