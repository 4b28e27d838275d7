/*
 * A serializable reader configuration with a fixed API version and platform. The input-object
 * constructor copies fields and always uses the defaults "4.2" and "mobile". The mask constructor
 * is the deserialization path, and it applies those defaults only when mask bits 0 or 1 are clear.
 * serializers holds lazily created serializers at positions 6, 8 and 10 and null elsewhere.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Objects;

@SerialModel
public final class ReaderConfig {

    public static final ReaderConfigCompanion Companion = new ReaderConfigCompanion();
    public static final LazyRef[] serializers;
    public final String apiVersion;
    public final String clientId;
    public final String platform;
    public final List section;
    public final long timestamp;
    public final List pages;
    public final Map extras;
    public final ReaderLayout layout;
    public final ReaderFont font;
    public final Boolean premium;
    public final boolean enabled;

    static {
        LazyMode mode = LazyMode.PUBLICATION;
        // The array is indexed by element position. Lazy entries are created on first use, and
        // null positions need no extra serializer.
        serializers = new LazyRef[]{null, null, null, null, null, null, LazyFactory.lazy(mode, new SharedSerializerProvider((byte) 29)), null,
                LazyFactory.lazy(mode, new ReaderConfigSerializerProvider((byte) 0)), null, LazyFactory.lazy(mode, new ReaderConfigSerializerProvider((byte) 1))};
    }

    public ReaderConfig(ReaderConfigInput readerConfigInput) {
        Objects.requireNonNull(readerConfigInput);
        // API version and platform are never taken from the input, so this path always reports
        // "4.2" and "mobile".
        this.apiVersion = "4.2";
        this.platform = "mobile";
        this.clientId = readerConfigInput.clientId;
        this.timestamp = readerConfigInput.timestamp;
        this.layout = readerConfigInput.layout;
        this.font = readerConfigInput.font;
        this.pages = readerConfigInput.pages;
        this.enabled = readerConfigInput.enabled;
        this.extras = readerConfigInput.extras;
        this.premium = readerConfigInput.premium;
        this.section = readerConfigInput.sections;
    }

    public ReaderConfig(int n, String apiVersion, String platform, String clientId, long timestamp, ReaderLayout layout, ReaderFont font, List pages, boolean enabled, Map extras, Boolean premium, List section) {
        // bits 2 to 10 mark the required properties
        if (2044 != (n & 0x7fc)) {
            // For example, mask 2047 and mask 2044 both pass, but mask 2040 fails because bit 2 is
            // clear and is reported against this descriptor.
            MissingFieldErrors.report(n, 2044, ReaderConfigSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        // With mask 2044, bits 0 and 1 are clear, so "4.2" and "mobile" are used. With 2047 the
        // given apiVersion and platform are kept.
        this.apiVersion = (n & 1) == 0 ? "4.2" : apiVersion;
        if ((n & 2) == 0) {
            this.platform = "mobile";
        } else {
            this.platform = platform;
        }
        // The remaining fields are assigned as passed, since their bits were required above.
        this.clientId = clientId;
        this.timestamp = timestamp;
        this.layout = layout;
        this.font = font;
        this.pages = pages;
        this.enabled = enabled;
        this.extras = extras;
        this.premium = premium;
        this.section = section;
    }
}
