/*
 * A MessageVariant that carries one ClickAction: equals compares the actions by reference,
 * hashCode comes from the action, and toString labels the value "B2B".
 */
package unnamed;

public final class ClickActionWrapper implements MessageVariant {
    public final ClickAction clickAction;
    public ClickActionWrapper(ClickAction clickAction) {
        this.clickAction = clickAction;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ClickActionWrapper)) return false;
        ClickActionWrapper clickActionwrap= (ClickActionWrapper) other;
        return (clickAction == clickActionwrap.clickAction);
    }
    @Override
    public final int hashCode() {
        // Throws NullPointerException if clickAction is null.
        return clickAction.hashCode();
    }
    @Override
    public final String toString() {
        return "B2B(clickAction=" + clickAction + ")";
    }
}
