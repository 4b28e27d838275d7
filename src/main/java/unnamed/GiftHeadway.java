/*
 * Value holder wrapping a single ClickAction, with equality, hash code and text form all taken
 * from that action, so two instances match exactly when their actions are equal.
 */
package unnamed;

public final class GiftHeadway implements GiftHeadwayBase {
    public final ClickAction clickAction;

    public GiftHeadway(ClickAction clickAction) {
        this.clickAction = clickAction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GiftHeadway) {
                GiftHeadway giftHeadway = (GiftHeadway) obj;
                if (this.clickAction.equals(giftHeadway.clickAction)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.clickAction.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text such as GiftHeadway(clickAction=...), using the action's own toString.
        StringBuilder sb = new StringBuilder("GiftHeadway(clickAction=");
        sb.append(this.clickAction);
        sb.append(')');
        return sb.toString();
    }
}
