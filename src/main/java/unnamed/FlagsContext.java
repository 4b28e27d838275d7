/*
 * Value object that pairs an Android Context with optional hermetic file overrides. Equality,
 * hashing and the text form are all built from those two fields.
 */
package unnamed;

import android.content.Context;

public final class FlagsContext {
    public final Context context;
    public final ConfigStore2 hermeticFileOverrides;

    public FlagsContext(Context context, ConfigStore2 hermeticFileOverrides) {
        this.context = context;
        this.hermeticFileOverrides = hermeticFileOverrides;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        ConfigStore2 overrides;
        if (obj == this) {
            return true;
        }
        if (obj instanceof FlagsContext) {
            FlagsContext other = (FlagsContext) obj;
            // The context is dereferenced directly, so it must be non-null. The overrides may be
            // null, and two null overrides count as equal.
            if (this.context.equals(other.context) && ((overrides = this.hermeticFileOverrides) != null ? overrides.equals(other.hermeticFileOverrides) : other.hermeticFileOverrides == null)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int contextHash = this.context.hashCode();
        ConfigStore2 overrides = this.hermeticFileOverrides;
        // Each part is mixed with the prime 1000003. With null overrides the hash is (contextHash
        // ^ 1000003) * 1000003.
        return ((contextHash ^ 1000003) * 1000003) ^ (overrides == null ? 0 : overrides.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        String string = this.context.toString();
        String string2 = String.valueOf(this.hermeticFileOverrides);
        // The 45 is the length of the two fixed labels (21 plus 24 characters) and the final 1 is
        // the closing brace, so the builder is sized up front.
        StringBuilder sb = new StringBuilder(string.length() + 45 + string2.length() + 1);
        ArgumentValidator.appendAll(sb, "FlagsContext{context=", string, ", hermeticFileOverrides=", string2);
        sb.append("}");
        return sb.toString();
    }
}
