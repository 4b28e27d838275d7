/*
 * Accumulates a TypeNode by running configuration blocks on a Presenter built from option flags
 * and the current result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TypeBuilder {
    public TypeNode result;

    /**
     * Each set bit of defaultsMask overrides one argument: 1 drops base flag 8, 2 forces
     * secondaryOption false and 4 forces primaryOption false. For example, mask 0 with both
     * options true gives 8|2|1 = 11, while mask 7 gives 0.
     */
    public static void withTypeOptions(TypeBuilder typeBuilder, boolean secondaryOption, boolean primaryOption, Function1 function1, int defaultsMask) {
        int flags = 0;
        int includeBase = (defaultsMask & 1) != 0 ? 0 : 1;
        if ((defaultsMask & 2) != 0) {
            secondaryOption = false;
        }
        if ((defaultsMask & 4) != 0) {
            primaryOption = false;
        }
        if (includeBase != 0) {
            flags = 8;
        }
        if (secondaryOption) {
            flags |= 2;
        }
        typeBuilder.withType(primaryOption ? flags | 1 : flags, function1);
    }

    public final void withType(int i, Function1 function1) {
        // Zero flags log an error and return without running the block, leaving result unchanged.
        if (i == 0) {
            Logger2.error("A type is required");
            return;
        }
        Presenter presenter = new Presenter(i, this.result);
        function1.invoke(presenter);
        this.result = presenter.result;
    }
}
