/*
 * Reflection GenericArrayType that wraps a component type, equals any GenericArrayType that
 * TypeUtil judges equal, and prints as the component's text followed by [].
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl2 implements GenericArrayType {
    public final Type componentType;

    public GenericArrayTypeImpl2(Type type) {
        this.componentType = type;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof GenericArrayType) && TypeUtil.typesEqual((GenericArrayType) this, (GenericArrayType) obj);
    }

    public final Type getGenericComponentType() {
        return this.componentType;
    }

    public final int hashCode() {
        // The hash depends only on the component type, the same value that equality compares
        // through TypeUtil.
        return this.componentType.hashCode();
    }

    public final String toString() {
        return "" + TypeUtil.typeToString(this.componentType) + "[]";
    }
}
