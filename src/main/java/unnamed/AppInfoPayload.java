/*
 * Holds seven optional strings describing the app and its device, plus a shared companion object.
 * Both constructors take a bit mask as their first argument, and bit 1, 2, 4 and so on up to 0x40
 * governs the fields in declaration order. The two constructors read the mask in opposite senses.
 * In the first, a set bit keeps the argument. In the second, a set bit selects the field's
 * default.
 */
package unnamed;

@SerializeWith
public final class AppInfoPayload {
    public static final AppInfoPayloadCompanion Companion = new AppInfoPayloadCompanion();
    public final String platform;
    public final String os;
    public final String sdkVersion;
    public final String deviceModel;
    public final String locale;
    public final String timezone;
    public final String userAgent;

    /**
     * A clear bit leaves the field null and a set bit copies the matching argument. For example,
     * mask 0x05 keeps str as platform and str3 as sdkVersion, and nulls the other five fields.
     */
    public AppInfoPayload(int i, String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        if ((i & 1) == 0) {
            this.platform = null;
        } else {
            this.platform = str;
        }
        if ((i & 2) == 0) {
            this.os = null;
        } else {
            this.os = str2;
        }
        if ((i & 4) == 0) {
            this.sdkVersion = null;
        } else {
            this.sdkVersion = str3;
        }
        if ((i & 8) == 0) {
            this.deviceModel = null;
        } else {
            this.deviceModel = str4;
        }
        if ((i & 0x10) == 0) {
            this.locale = null;
        } else {
            this.locale = str5;
        }
        if ((i & 0x20) == 0) {
            this.timezone = null;
        } else {
            this.timezone = str6;
        }
        if ((i & 0x40) == 0) {
            this.userAgent = null;
            return;
        }
        this.userAgent = str7;
    }

    /**
     * There are no platform or sdkVersion arguments here, so those two fields come only from the
     * mask, while str through str5 feed os through userAgent. Mask 0 gives a null platform and
     * sdkVersion and keeps all five arguments.
     */
    public AppInfoPayload(int i, String str, String str2, String str3, String str4, String str5) {
        // A set bit in the mask gives that field its default: the platform and sdk version, null for the rest
        String platform = (i & 1) != 0 ? "Android" : null;
        String os = (i & 2) != 0 ? null : str;
        String sdkVersion = (i & 4) != 0 ? "3.179.2" : null;
        String deviceModel = (i & 8) != 0 ? null : str2;
        String locale = (i & 0x10) != 0 ? null : str3;
        String timezone = (i & 0x20) != 0 ? null : str4;
        String userAgent = (i & 0x40) != 0 ? null : str5;
        this.platform = platform;
        this.os = os;
        this.sdkVersion = sdkVersion;
        this.deviceModel = deviceModel;
        this.locale = locale;
        this.timezone = timezone;
        this.userAgent = userAgent;
    }
}
