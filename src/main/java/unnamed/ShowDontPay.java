/*
 * Immutable plan action holding a trial-day count; two instances are equal exactly when their
 * counts match, the hash comes from that count alone, and the text form embeds it.
 */
package unnamed;

public final class ShowDontPay implements PlanAction {
    public final int trialDays;

    public ShowDontPay(int i) {
        this.trialDays = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowDontPay)) {
            return false;
        }
        return this.trialDays == ((ShowDontPay) obj).trialDays;
    }

    public final int hashCode() {
        return Integer.hashCode(this.trialDays);
    }

    public final String toString() {
        return ArgumentValidator.concat("ShowDontPay(trialDays=", this.trialDays, ")");
    }
}
