/*
 * Serializable bundle of colours, position, contact attributes and a user-agent string. One
 * constructor builds it from a TalsanoConfig, copying each attribute into an AttributeEntry with
 * its kind, and composes the user agent from the SDK name, the device's API level and its release.
 * The other constructor is the deserialization path and requires all four fields to be present.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

@SerialSpec
public final class TalsanoInfo {
    public static final TalsanoInfoCompanion Companion = new TalsanoInfoCompanion();
    /**
     * Only the third slot, for the attributes list, has a serializer, created lazily; the other
     * slots are null.
     */
    public static final AccountStateLazy[] $childSerializers = {null, null, Lazies.lazyOf(LazyMode.PUBLICATION, new SerializerFactory((byte) 15)), null};
    public final ColorSettings colors;
    public final PositionSettings position;
    public final List attributes;
    public final UserAgentInfo userAgent;

    public TalsanoInfo(TalsanoConfig config) {
        ColorSettings colors = new ColorSettings(config.primary, config.secondary);
        PositionSettings position = new PositionSettings(config.position);
        Iterable attributes = config.attributes;
        ArrayList entries = new ArrayList(CollectionSizes.sizeOrDefault(attributes, 10));
        // Attribute keys and values are cut to 255 characters
        for (ContactAttribute contactAttribute : (Iterable<ContactAttribute>) attributes) {
            entries.add(new AttributeEntry(Texts.truncate(255, contactAttribute.key), Texts.truncate(255, contactAttribute.value), contactAttribute.kind));
        }
        UserAgentInfo userAgent = new UserAgentInfo(StringBuilders.appendAndFinish(new StringBuilder("TalsanoSDK/8.3.1 (Android ").append(Build.VERSION.SDK_INT).append('/'), Build.VERSION.RELEASE, ')'));
        this.colors = colors;
        this.position = position;
        this.attributes = entries;
        this.userAgent = userAgent;
    }

    public TalsanoInfo(int seen0, ColorSettings colors, PositionSettings position, List rules, UserAgentInfo userAgent2) {
        // seen0 is a bitmask of the fields that were read; 15 (binary 1111) means all four, so a
        // value such as 7 (binary 0111) fails.
        if (15 != (seen0 & 15)) {
            UiUtils.throwMissingFields(seen0, 15, TalsanoInfoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.colors = colors;
        this.position = position;
        this.attributes = rules;
        this.userAgent = userAgent2;
    }
}
