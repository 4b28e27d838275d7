/*
 * Immutable holder of one UiStep, defaulting to REASSURANCE, with value equality: two states are
 * equal exactly when they hold the same step instance, and the hash is that step's hash.
 */
package unnamed;

public final class UiStepState {
    public final UiStep step;

    public UiStepState() {
        this(UiStep.REASSURANCE);
    }

    public static UiStepState of(UiStep step) {
        return new UiStepState(step);
    }

    public UiStepState(UiStep step) {
        this.step = step;
    }

    public UiStep getStep() {
        return this.step;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiStepState)) {
            return false;
        }
        return this.step == ((UiStepState) obj).step;
    }

    @Override
    public int hashCode() {
        return this.step.hashCode();
    }

    @Override
    public String toString() {
        String str = "UiState(step=" + this.step + ")";
        return str;
    }
}
