/*
 * Key identified by its name alone, with every instance tied to the same default tag.
 */
package unnamed;

public final class TaggedKey {
    public final String name;

    public TaggedKey(String name) {
        KeyTag tag = KeyTag.DEFAULT;
        this.name = name;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof TaggedKey)) {
            return false;
        }
        TaggedKey taggedKey = (TaggedKey) obj;
        KeyTag tag = KeyTag.DEFAULT;
        return this.name.equals(taggedKey.name);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int tagHash = KeyTag.DEFAULT.hashCode();
        // The tag hash is the same for every instance, so keys with equal names hash equally.
        return this.name.hashCode() ^ tagHash;
    }
}
