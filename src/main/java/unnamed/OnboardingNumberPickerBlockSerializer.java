/*
 * Converts the number picker block between its serialized form and NumberPickerModel, using a
 * kotlinx.serialization descriptor with five optional elements: min, max, step, defaultValue and
 * unit. Decoding reads elements in whatever order the format yields them and records in a bit mask
 * which ones appeared; encoding leaves out elements that hold their default values. The
 * descriptor, the element indices and the childSerializers order must stay aligned, because every
 * call finds elements by position.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class OnboardingNumberPickerBlockSerializer implements eg5 {
    public static final OnboardingNumberPickerBlockSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        OnboardingNumberPickerBlockSerializer onboardingNumberPickerBlockSerializer = new OnboardingNumberPickerBlockSerializer();
        INSTANCE = onboardingNumberPickerBlockSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("project.remote_config.firebase_remote_config.config.OnboardingNumberPickerBlock", onboardingNumberPickerBlockSerializer, 5);
        // The true flag marks each element optional, so input may omit any of them.
        pluginGeneratedSerialDescriptor.k("min", true);
        pluginGeneratedSerialDescriptor.k("max", true);
        pluginGeneratedSerialDescriptor.k("step", true);
        pluginGeneratedSerialDescriptor.k("defaultValue", true);
        pluginGeneratedSerialDescriptor.k("unit", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        fp6 intSerializer = fp6.a;
        // The order matches element indices 0 to 4: three plain ints, then a nullable int and a
        // nullable unit value.
        return new KSerializer[]{intSerializer, intSerializer, intSerializer, ColorResolver.nullable(intSerializer), ColorResolver.nullable(t57.a)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        Sentence input = decoder.c(descriptor2);
        // Each bit records that one element was read: 1 for min, 2 for max, 4 for step, 8 for
        // defaultValue and 16 for unit; input holding only max and unit gives mask 18.
        int mask = 0;
        int min = 0;
        int max = 0;
        int step = 0;
        Integer defaultValue = null;
        kotlinx.serialization.json.b unit = null;
        boolean reading = true;
        while (reading) {
            // An index of -1 signals that the input has no more elements.
            int v = input.nextIndex(descriptor2);
            if (v == -1) {
                reading = false;
            } else if (v == 0) {
                min = input.decodeInt(descriptor2, 0);
                mask |= 1;
            } else if (v == 1) {
                max = input.decodeInt(descriptor2, 1);
                mask |= 2;
            } else if (v == 2) {
                step = input.decodeInt(descriptor2, 2);
                mask |= 4;
            } else if (v == 3) {
                defaultValue = (Integer) input.decodeNullable(descriptor2, 3, fp6.a, defaultValue);
                mask |= 8;
            } else if (v == 4) {
                unit = (kotlinx.serialization.json.b) input.decodeNullable(descriptor2, 4, t57.a, unit);
                mask |= 16;
            } else {
                SerializationErrors.unexpectedIndex(v);
                return null;
            }
        }
        input.end(descriptor2);
        // The mask is passed along with the values, so the model receives which elements the input
        // supplied; unread fields are still 0 or null here.
        return new NumberPickerModel(mask, min, max, step, defaultValue, unit);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        NumberPickerModel numberPickerModel = (NumberPickerModel) value;
        kotlinx.serialization.json.b unit = numberPickerModel.unit;
        Integer defaultValue = numberPickerModel.defaultValue;
        int step = numberPickerModel.step;
        int max = numberPickerModel.max;
        int min = numberPickerModel.min;
        SerialDescriptor descriptor2 = getDescriptor();
        ElementEncoder output = encoder.c(descriptor2);
        // Elements still at their default values are skipped unless the format asks for defaults.
        if (output.shouldEncodeDefaults(descriptor2) || min != 0) {
            output.encodeInt(0, min, descriptor2);
        }
        if (output.shouldEncodeDefaults(descriptor2) || max != 0) {
            output.encodeInt(1, max, descriptor2);
        }
        // Step counts as default at 1, unlike min and max at 0, so a step of 1 is omitted while a
        // step of 0 is written.
        if (output.shouldEncodeDefaults(descriptor2) || step != 1) {
            output.encodeInt(2, step, descriptor2);
        }
        // Nullable elements are written only when non-null, unless the format asks for defaults.
        if (output.shouldEncodeDefaults(descriptor2) || defaultValue != null) {
            output.encodeNullable(descriptor2, 3, fp6.a, defaultValue);
        }
        if (output.shouldEncodeDefaults(descriptor2) || unit != null) {
            output.encodeNullable(descriptor2, 4, t57.a, unit);
        }
        output.end(descriptor2);
    }
}
