/*
 * Encodes a crash exception as five named fields: type, reason, frames, causedBy and
 * overflowCount. One shared instance and static field descriptors serve every call.
 */
package unnamed;

import java.io.IOException;

public final class FrameErrorEncoder implements ObjectEncoder {
    public static final FrameErrorEncoder INSTANCE = new FrameErrorEncoder();
    public static final FieldDescriptor TYPE_KEY = FieldDescriptor.of("type");
    public static final FieldDescriptor REASON_KEY = FieldDescriptor.of("reason");
    public static final FieldDescriptor FRAMES_KEY = FieldDescriptor.of("frames");
    public static final FieldDescriptor CAUSED_BY_KEY = FieldDescriptor.of("causedBy");
    public static final FieldDescriptor OVERFLOW_COUNT_KEY = FieldDescriptor.of("overflowCount");

    @Override
    public final void encode(Object value, Object encoder) throws IOException {
        // The value must be a CrashExceptionImpl and the encoder an ObjectEncoderContext; anything
        // else throws ClassCastException.
        CrashException error = (CrashException) value;
        ObjectEncoderContext dataEncoder = (ObjectEncoderContext) encoder;
        String type = ((CrashExceptionImpl) error).type;
        dataEncoder.add(TYPE_KEY, type);
        CrashExceptionImpl errorImpl = (CrashExceptionImpl) error;
        String reason = errorImpl.reason;
        dataEncoder.add(REASON_KEY, reason);
        dataEncoder.add(FRAMES_KEY, errorImpl.frames);
        dataEncoder.add(CAUSED_BY_KEY, errorImpl.causedBy);
        // overflowCount is written as an int field, while the other four are passed as objects, in
        // the order shown.
        dataEncoder.addInt(OVERFLOW_COUNT_KEY, errorImpl.overflowCount);
    }
}
