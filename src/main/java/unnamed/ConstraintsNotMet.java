/*
 * Result value for unmet constraints that carries an integer reason; equality, hashing and the
 * string form all rest on that single field.
 */
package unnamed;

public final class ConstraintsNotMet
extends ConstraintsResult {
    public final int reason;

    public ConstraintsNotMet(int reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Uses instanceof rather than a class comparison, but the class is final, so only
        // ConstraintsNotMet instances get past it.
        if (!(object instanceof ConstraintsNotMet)) {
            return false;
        }
        object = (ConstraintsNotMet)object;
        if (this.reason != ((ConstraintsNotMet)object).reason) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.reason);
    }

    @Override
    public final String toString() {
        return ArgumentValidator.join("ConstraintsNotMet(reason=", this.reason, ")");
    }
}
