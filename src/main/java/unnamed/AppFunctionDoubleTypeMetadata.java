/*
 * Describes a double-valued type in function metadata. During validation it checks that a
 * referenced type resolves to this same kind, and its equality and text form add a class check on
 * top of the shared description and nullability.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class AppFunctionDoubleTypeMetadata extends AppFunctionTypeMetadata {

    public AppFunctionDoubleTypeMetadata(String description, boolean isNullable) {
        super(description, isNullable);
    }

    @Override
    public final void validate(AppFunctionTypeMetadata type, AppFunctionType paramType, AppFunctionType type2, LinkedHashSet cyclesDetected) {
        // The check runs on what resolve returns, not on type2 directly. Any other metadata class
        // goes to ErrorUtils.fail with both class names.
        AppFunctionTypeMetadata typeMetadata = AppFunctionTypeMetadata.resolve(type2, type);
        if (typeMetadata instanceof AppFunctionDoubleTypeMetadata) {
            return;
        }
        ErrorUtils.fail("Expect ", AppFunctionDoubleTypeMetadata.class, " but found ", typeMetadata.getClass());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppFunctionDoubleTypeMetadata)) {
            return false;
        }
        return super.equals(other);
    }

    @Override
    public final String toString() {
        return "AppFunctionDoubleTypeMetadata(isNullable=" + this.isNullable + ", description=" + this.description + ")";
    }
}
