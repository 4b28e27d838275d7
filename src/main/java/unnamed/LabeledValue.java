/*
 * Expression node that pairs a label with a child expression.
 */
package unnamed;

public final class LabeledValue extends ExprNode {
    public final String label;
    public final ExprNode value;

    public LabeledValue(String label, ExprNode value) {
        super();
        this.label = label;
        this.value = value;
    }

    @Override
    public final String toString() {
        // Joins them with one space, for example "x 42".
        return this.label + " " + this.value;
    }
}
