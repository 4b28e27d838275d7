/*
 * Serializes a rollout assignment into an encoder context by writing its variant, parameter key,
 * parameter value and template version under four fixed field keys.
 */
package unnamed;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements ValueEncoder {
    /**
     * Shared single instance; the class keeps no per-call state, only static keys.
     */
    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();
    public static final FieldKey rolloutVariantKey = FieldKey.of("rolloutVariant");
    public static final FieldKey parameterKeyName = FieldKey.of("parameterKey");
    public static final FieldKey parameterValueKey = FieldKey.of("parameterValue");
    public static final FieldKey templateVersionKey = FieldKey.of("templateVersion");

    @Override
    public final void encode(Object imageName, Object clock) throws IOException {
        // The first argument is cast to RolloutAssignmentData for every field, so any other
        // implementation fails with ClassCastException.
        final RolloutAssignment event = (RolloutAssignment) imageName;
        final EncoderContext writer = (EncoderContext) clock;
        final RolloutVariant variantKey = ((RolloutAssignmentData) event).variant;
        writer.add(RolloutAssignmentEncoder.rolloutVariantKey, variantKey);
        final RolloutAssignmentData concrete = (RolloutAssignmentData) event;
        final String parameterKey = concrete.parameterKey;
        writer.add(parameterKeyName, parameterKey);
        writer.add(parameterValueKey, concrete.parameterValue);
        // Only the template version goes through addLong; the other three use add.
        writer.addLong(templateVersionKey, concrete.templateVersion);
    }
}
