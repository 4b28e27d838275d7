/*
 * An immutable value holding three widget display flags. Equality, hashing and the string form all
 * use all three flags.
 */
package unnamed;

public final class WidgetParams {
    public final boolean showAIChat;
    public final boolean hasInteractedAIChat;
    public final boolean showLearningPlan;

    public WidgetParams(boolean showAIChat, boolean hasInteractedAIChat, boolean showLearningPlan) {
        this.showAIChat = showAIChat;
        this.hasInteractedAIChat = hasInteractedAIChat;
        this.showLearningPlan = showLearningPlan;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity check first, so comparing an object with itself skips the field comparisons.
        if(this == other) {
            return true;
        }
        else if(!(other instanceof WidgetParams)) {
            // This also covers null, because instanceof is false for null.
            return false;
        }
        else if(this.showAIChat != ((WidgetParams)other).showAIChat) {
            return false;
        }
        else if(this.hasInteractedAIChat != ((WidgetParams)other).hasInteractedAIChat) {
            return false;
        }

        return this.showLearningPlan == ((WidgetParams)other).showLearningPlan;
    }

    @Override
    public final int hashCode() {
        // The hash is (31 * h(showAIChat) + h(hasInteractedAIChat)) * 31 + h(showLearningPlan).
        // With all flags false, Boolean.hashCode gives 1237 for each, so the result is (38347 +
        // 1237) * 31 + 1237 = 1228341.
        return Boolean.hashCode(this.showLearningPlan) + (31 * Boolean.hashCode(this.showAIChat) + Boolean.hashCode(this.hasInteractedAIChat)) * 31;
    }

    @Override
    public final String toString() {
        // Produces a string such as WidgetParams(showAIChat=true, hasInteractedAIChat=false,
        // showLearningPlan=true).
        StringBuilder sb = new StringBuilder("WidgetParams(showAIChat=");
        sb.append(this.showAIChat);
        sb.append(", hasInteractedAIChat=");
        sb.append(this.hasInteractedAIChat);
        sb.append(", showLearningPlan=");
        return sb.append(this.showLearningPlan).append(")").toString();
    }
}
