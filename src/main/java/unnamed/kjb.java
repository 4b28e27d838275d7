/*
 * Immutable value that pairs a trial flag with an access flag; equals and hashCode use both, so
 * instances with equal flags are interchangeable.
 */
package unnamed;

public final class kjb implements ljb {
    public final boolean hasAccess;
    public final boolean isTrial;

    /**
     * The parameter order is isTrial first, which is the opposite of the field declaration order.
     */
    public kjb(boolean isTrial, boolean hasAccess) {
        this.isTrial = isTrial;
        this.hasAccess = hasAccess;
    }

    public final boolean getHasAccess() {
        return this.hasAccess;
    }

    public final boolean isTrial() {
        return this.isTrial;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof kjb)) {
            return false;
        }
        kjb other = (kjb) obj;
        return this.isTrial == other.isTrial && this.hasAccess == other.hasAccess;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. For example, isTrial = true and
        // hasAccess = false hash to 1231 * 31 + 1237 = 39398.
        return Boolean.hashCode(this.hasAccess) + (Boolean.hashCode(this.isTrial) * 31);
    }

    @Override
    public final String toString() {
        return "Renew(isTrial=" + this.isTrial + ", hasAccess=" + this.hasAccess + ")";
    }
}
