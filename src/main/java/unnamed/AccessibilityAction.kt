/*
 * Value holder pairing an optional label with an optional ActionHandler, compared by both fields.
 */
package unnamed

class AccessibilityAction(val label: String?, val action: ActionHandler?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessibilityAction) return false
        if (this.label != other.label) return false
        if (this.action != other.action) return false
        return true
    }
    override fun hashCode(): Int {
        // A null label or action adds 0, so two all-null instances are equal and hash alike.
        var result = this.label.hashCode()
        result = (31 * result) + action.hashCode()
        return result
    }
    override fun toString(): String {
        return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ")"
    }
}
