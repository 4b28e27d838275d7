package unnamed;

/**
 * Value object wrapping one int control. equals and hashCode depend only on that int, so instances
 * holding the same value count as equal, and toString prints "UpdateControl(control=N)".
 */
public final class UpdateControl implements ControlCommand {
    public final int control;

    public UpdateControl(int control) {
        this.control = control;
    }

    public final int getControl() {
        return this.control;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof UpdateControl) && this.control == ((UpdateControl) obj).control);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.control);
    }

    @Override
    public final String toString() {
        return "UpdateControl(control=" + this.control + ")";
    }
}
