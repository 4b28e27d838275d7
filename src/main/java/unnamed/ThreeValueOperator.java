/*
 * Operator that passes its first three operands, in order, to target.set. The context, resources
 * and state are ignored, and operands must hold at least three entries.
 */
package unnamed;

public final class ThreeValueOperator extends Operator {
    public static final ThreeValueOperator DEFAULT;

    @Override
    public final void apply(final OperandList operands, final OperatorTarget target, final OperatorContext context, final OperatorResources resources, final OperatorState state) {
        target.set(operands.get(0), operands.get(1), operands.get(2));
    }

    static {
        // Shared instance built with the constructor arguments 3, 0 and 2, which go straight to
        // Operator.
        DEFAULT = new ThreeValueOperator(3, 0, 2);
    }

    public ThreeValueOperator(final int n, final int n2, final int n3) {
        super(n, n2, n3);
    }
}
