/*
 * Holds a click action. Equality, hash code and text form all come from that action alone, so two
 * instances are equal exactly when their actions are equal.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class Infographics2 implements GiftHeadwayBase {
    public final Function0 clickAction;

    public Infographics2(Function0 function0) {
        this.clickAction = function0;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise the other object must be an Infographics2
        // with an equal action.
        if (this != obj) {
            if (!(obj instanceof Infographics2)) {
                return false;
            }
            Infographics2 infographics2 = (Infographics2) obj;
            if (!this.clickAction.equals(infographics2.clickAction)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.clickAction.hashCode();
    }

    @Override
    public final String toString() {
        return "Infographics(clickAction=" + this.clickAction + ")";
    }
}
