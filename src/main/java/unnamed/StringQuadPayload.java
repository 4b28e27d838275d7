package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;

@SerializeWith
public final class StringQuadPayload {

    public final String primary;

    public final String secondary;

    public final String tertiary;

    public final String quaternary;

    public static final ocb Companion;

    static{
        Companion = new ocb();
    }

    public StringQuadPayload(int seen1, String primary, String secondary, String tertiary, String quaternary) {
        // seen1 holds one bit per field. All four low bits must be set, otherwise
        // throwMissingFieldException is called and the constructor never completes.
        if (15 != (seen1 & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 15, ncb.a.getDescriptor());
            throw null;
        }
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }
}
