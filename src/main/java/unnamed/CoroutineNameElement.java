/*
 * Coroutine context element that carries a name under one shared KEY. Equality and hashing depend
 * on the name alone, and toString builds on the prefix CoroutineName(, the name and a closing
 * parenthesis.
 */
package unnamed;

public final class CoroutineNameElement extends kotlin.coroutines.AbstractCoroutineContextElement {
    /**
     * Built once in the static block, and every instance registers under this same key.
     */
    public static final SortOrder KEY;
    public final String name;

    public CoroutineNameElement(String str) {
        super(KEY);
        this.name = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CoroutineNameElement) {
                // Two elements are equal exactly when their names are equal; name must be
                // non-null, or this and hashCode throw NullPointerException.
                if (!this.name.equals(((CoroutineNameElement) obj).name)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        String str = StringBuilders.appendTail(new StringBuilder("CoroutineName("), this.name, ')');
        return str;
    }

    static {
        KEY = new SortOrder((byte) 13);
    }
}
