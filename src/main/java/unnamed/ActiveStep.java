/*
 * Value object marking one FlowStep as the active state.
 */
package unnamed;

public final class ActiveStep implements FlowStepState {

    public final FlowStep step;

    public ActiveStep(FlowStep step) {
        this.step = step;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Steps are compared by reference, while hashCode uses the step's own hashCode; identical
        // references always hash alike, so the contract holds.
        if ((object instanceof ActiveStep) && this.step == ((ActiveStep) object).step) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.step.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Produces text such as Active(step=...) using the step's own toString.
        stringBuilder.append("Active(step=");
        stringBuilder.append(this.step);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
