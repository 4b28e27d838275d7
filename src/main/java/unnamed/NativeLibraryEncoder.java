/*
 * Singleton encoder that writes a native library's build-ID mapping into an encoder context as
 * three named fields: arch, libraryName and buildId.
 */
package unnamed;

import java.io.IOException;

public final class NativeLibraryEncoder implements ValueEncoder {
    public static final NativeLibraryEncoder INSTANCE = new NativeLibraryEncoder();
    public static final EncoderField archKey = EncoderField.of("arch");
    public static final EncoderField libraryNameKey = EncoderField.of("libraryName");
    public static final EncoderField buildIdKey = EncoderField.of("buildId");

    @Override
    public void encode(Object value, Object target) throws IOException {
        // The value must be a BuildIdMappingValue and the target an EncoderContext, or the casts
        // throw ClassCastException; the fields are added in key order.
        BuildIdMapping mapping = (BuildIdMapping) value;
        EncoderContext context = (EncoderContext) target;
        context.add(archKey, ((BuildIdMappingValue) mapping).arch);
        context.add(libraryNameKey, ((BuildIdMappingValue) mapping).libraryName);
        context.add(buildIdKey, ((BuildIdMappingValue) mapping).buildId);
    }
}
