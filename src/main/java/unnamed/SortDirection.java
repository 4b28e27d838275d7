/*
 * Enum of sort directions with wire numbers; UNRECOGNIZED stands for values outside the known set.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum SortDirection implements Internal.EnumLite {
    DIRECTION_UNSPECIFIED(0),
    ASCENDING(1),
    DESCENDING(2),
    UNRECOGNIZED(-1);

    public final int number;

    private SortDirection(int i) {
        this.number = i;
    }

    @Override
    public final int getNumber() {
        // For UNRECOGNIZED, Checks.fail is called instead of returning -1; the trailing 0 is
        // reached only if that call returns.
        if (this != UNRECOGNIZED) {
            return this.number;
        }
        Checks.fail("Can't get the number of an unknown enum value.");
        return 0;
    }
}
