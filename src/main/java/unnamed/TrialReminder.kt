/*
 * DataState tagged "reminder" that carries a trial length in days and a Locale, and is equal to
 * another only when both match.
 */
package unnamed

import java.util.Locale

internal class TrialReminder(val trialDays: Int, val locale: Locale) : DataState("reminder") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrialReminder) return false
        if (this.trialDays != other.trialDays) return false
        if (this.locale != other.locale) return false
        return true
    }
    override fun hashCode(): Int {
        // Standard 31-multiplier combination of the same two fields that equals compares.
        var result = this.trialDays.hashCode()
        result = (31 * result) + locale.hashCode()
        return result
    }
    override fun toString(): String {
        return "Reminder(trialDays=" + this.trialDays + ", locale=" + this.locale + ")"
    }
}
