/*
 * Protocol-buffer style enum of logical operators. getNumber returns each constant's wire value,
 * except for UNRECOGNIZED, which reports an illegal argument through Logger2 and then returns 0.
 */
package unnamed;

public enum LogicalOperator2 implements ProtoEnumLite {
    OPERATOR_UNSPECIFIED(0),
    AND(1),
    OR(2),
    UNRECOGNIZED(-1);

    public final int value;

    LogicalOperator2(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        Logger2.illegalArgument("Can't get the number of an unknown enum value.");
        return 0;
    }
}
