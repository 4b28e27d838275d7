/*
 * Serializable value holding five integer colors (question, answer, button, background, progress
 * bar), with value-based equality, hashing and a toString that lists every field. The only
 * constructor takes its first argument as a bitmask of the fields that were present and requires
 * all five.
 */
package unnamed;

@SerializeWith
public final class NetworkColorScheme {
    public static final NetworkColorSchemeCompanion Companion = new NetworkColorSchemeCompanion();
    public final int answer;
    public final int background;
    public final int button;
    public final int progressBar;
    public final int question;

    public NetworkColorScheme(int i, int i2, int i3, int i4, int i5, int i6) {
        // 31 means all five low bits are set; any clear bit, as in mask 15 where the fifth bit is
        // clear (15 & 31 = 15), sends the mask to missingFields, and the throw null after it means
        // construction never finishes with a partial mask.
        if (31 != (i & 31)) {
            PluginExceptions.missingFields(i, 31, NetworkColorSchemeSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.question = i2;
        this.answer = i3;
        this.button = i4;
        this.background = i5;
        this.progressBar = i6;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkColorScheme)) {
            return false;
        }
        NetworkColorScheme networkColorScheme = (NetworkColorScheme) obj;
        if (this.question != networkColorScheme.question) {
            return false;
        }
        if (this.answer != networkColorScheme.answer) {
            return false;
        }
        if (this.button != networkColorScheme.button) {
            return false;
        }
        if (this.background != networkColorScheme.background) {
            return false;
        }
        return this.progressBar == networkColorScheme.progressBar;
    }

    public final int hashCode() {
        // Starts from question's hash times 31 and folds in answer, button and background through
        // HashUtils.combine with 31, then adds progressBar; it uses exactly the fields that equals
        // compares, so equal schemes hash alike.
        return Integer.hashCode(this.progressBar) + HashUtils.combine(this.background, HashUtils.combine(this.button, HashUtils.combine(this.answer, Integer.hashCode(this.question) * 31, 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("NetworkColorScheme(question=");
        sb.append(this.question);
        sb.append(", answer=");
        sb.append(this.answer);
        sb.append(", button=");
        sb.append(this.button);
        sb.append(", background=");
        sb.append(this.background);
        sb.append(", progressBar=");
        return CanvasUtils.finish(sb, this.progressBar, ')');
    }
}
