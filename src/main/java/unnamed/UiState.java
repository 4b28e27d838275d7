package unnamed;

public final class UiState {
    public final UiStep step;

    public UiState() {
        this(UiStep.REASSURANCE);
    }

    public static UiState of(UiStep step) {
        return new UiState(step);
    }

    public UiState(UiStep step) {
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
        if (!(obj instanceof UiState)) {
            return false;
        }
        return this.step == ((UiState) obj).step;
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
