/*
 * Wraps a TagSet as a value object; equality, hash code and string form all come from the tags, so
 * two SetTags holding equal sets are equal and hash the same.
 */
package unnamed;

public final class SetTags extends TagBase {
    public final TagSet tags;

    public SetTags(TagSet tagSet) {
        this.tags = tagSet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SetTags) && this.tags.equals(((SetTags) obj).tags);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.tags.hashCode();
    }

    @Override
    public final String toString() {
        return "SetTags(tags=" + this.tags + ")";
    }
}
