/*
 * Describes a float type whose description and nullability are held by the superclass, and checks
 * that another descriptor is also a float type once its alias is resolved. Two instances are equal
 * only when both are of this class and the superclass comparison also holds.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class AppFunctionFloatTypeMetadata extends TypeDescriptor {
    public AppFunctionFloatTypeMetadata(String description, boolean nullable) {
        super(description, nullable);
    }

    @Override // unnamed.TypeDescriptor
    public final void checkType(TypeDescriptor typeDescriptor, AppFunctionComponentsMetadata appFunctionComponentsMetadata, AppFunctionComponentsMetadata appFunctionSerializableProxy, LinkedHashSet linkedHashSet) {
        // Calling getClass on either components argument throws NullPointerException if it is
        // null; the last argument is not used.
        appFunctionComponentsMetadata.getClass();
        appFunctionSerializableProxy.getClass();
        TypeDescriptor resolveAlias = TypeDescriptor.resolveAlias(appFunctionSerializableProxy, typeDescriptor);
        if (resolveAlias instanceof AppFunctionFloatTypeMetadata) {
            return;
        }
        // Reached for any other resolved type, and reports both the expected and the found class.
        TypeErrors.fail("Expect ", AppFunctionFloatTypeMetadata.class, " but found ", resolveAlias.getClass());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppFunctionFloatTypeMetadata)) {
            return false;
        }
        return super.equals(other);
    }

    @Override
    public final String toString() {
        return "AppFunctionFloatTypeMetadata(isNullable=" + this.nullable + ", description=" + this.description + ')';
    }
}
