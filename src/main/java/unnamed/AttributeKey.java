/*
 * Key that pairs a name with a type descriptor. Equality and hashing use both fields, so two keys
 * with the same name but different types stay distinct.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class AttributeKey {
    public final String name;
    public final TypeInfo type;

    public AttributeKey(String name, TypeInfo type) {
        this.name = name;
        this.type = type;
        // When StringsKt.N reports the name, construction ends with the "Name can't be blank"
        // failure followed by a throw, so no key is returned.
        if (StringsKt.N(name)) {
            CoroutineErrors.fail("Name can't be blank");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttributeKey)) {
            return false;
        }
        AttributeKey attributeKey = (AttributeKey) obj;
        return name.equals(attributeKey.name) && type.equals(attributeKey.type);
    }

    @Override
    public final int hashCode() {
        // Name hash times 31 plus type hash, built from the same two fields that equals compares.
        return type.hashCode() + (name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AttributeKey: " + name;
    }
}
