/*
 * Writes an OperatingSystemInfo into an EncoderContext as four named fields: platform as an int,
 * version and buildVersion as strings, and jailbroken as a boolean. The encoder has no instance
 * state, so the one shared INSTANCE serves every call.
 */
package unnamed;

import java.io.IOException;

public final class DeviceInfoEncoder implements ObjectFieldEncoder {
    public static final DeviceInfoEncoder INSTANCE = new DeviceInfoEncoder();
    public static final FieldKey PLATFORM_KEY = FieldKey.of("platform");
    public static final FieldKey VERSION_KEY = FieldKey.of("version");
    public static final FieldKey BUILD_VERSION_KEY = FieldKey.of("buildVersion");
    public static final FieldKey JAILBROKEN_KEY = FieldKey.of("jailbroken");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments arrive as Object; the value must really be an OperatingSystemInfoImpl
        // because its fields are read after a cast, or a ClassCastException is thrown.
        OperatingSystemInfo info = (OperatingSystemInfo) obj;
        EncoderContext context = (EncoderContext) obj2;
        int platform = ((OperatingSystemInfoImpl) info).platform;
        context.addInt(PLATFORM_KEY, platform);
        OperatingSystemInfoImpl infoImpl = (OperatingSystemInfoImpl) info;
        context.addString(VERSION_KEY, infoImpl.version);
        context.addString(BUILD_VERSION_KEY, infoImpl.buildVersion);
        context.addBoolean(JAILBROKEN_KEY, infoImpl.jailbroken);
    }
}
