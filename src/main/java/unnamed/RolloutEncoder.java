/*
 * Stateless encoder that writes a RolloutAssignment into an EncoderSink as four named fields,
 * always in the same order.
 */
package unnamed;

import java.io.IOException;

public final class RolloutEncoder implements ValueEncoder {
    public static final RolloutEncoder INSTANCE = new RolloutEncoder();
    public static final EncodedField ROLLOUT_VARIANT = EncodedField.of("rolloutVariant");
    public static final EncodedField PARAMETER_KEY = EncodedField.of("parameterKey");
    public static final EncodedField PARAMETER_VALUE = EncodedField.of("parameterValue");
    public static final EncodedField TEMPLATE_VERSION = EncodedField.of("templateVersion");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        RolloutAssignment assignment = (RolloutAssignment) obj;
        EncoderSink sink = (EncoderSink) obj2;
        // Only RolloutAssignmentImpl is handled; any other RolloutAssignment type throws
        // ClassCastException.
        RolloutAssignmentImpl impl = (RolloutAssignmentImpl) assignment;
        sink.add(ROLLOUT_VARIANT, impl.rolloutVariant);
        sink.add(PARAMETER_KEY, impl.parameterKey);
        sink.add(PARAMETER_VALUE, impl.parameterValue);
        // templateVersion is written with addValue while the other three use add.
        sink.addValue(TEMPLATE_VERSION, impl.templateVersion);
    }
}
