/*
 * Decides whether a survey answer triggers this display rule. Only a TextAnswer with the same
 * point id qualifies. Its DisplayCondition groups are then combined by the operator: all groups
 * must hold for the first operator constant, and any one group is enough for the second. Equality,
 * hashing and the text form all cover the same three fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class TextDisplayLogic extends DisplayLogic {
    public final long pointId;
    public final ArrayList groups;
    public final GroupOperator groupOperator;

    public TextDisplayLogic(final long pointId, final GroupOperator groupOperator, final ArrayList groups) {
        this.pointId = pointId;
        this.groups = groups;
        this.groupOperator = groupOperator;
    }

    @Override
    public final long getPointId() {
        return this.pointId;
    }

    @Override
    public final boolean matchesEvent(final SurveyAnswer surveyAnswer) {
        // A null answer also fails here, since instanceof is false for null.
        if (!(surveyAnswer instanceof TextAnswer)) {
            return false;
        }
        final TextAnswer textAnswer = (TextAnswer)surveyAnswer;
        if (textAnswer.pointId != this.pointId) {
            return false;
        }
        // Behavior follows the enum's declaration order, so reordering the GroupOperator constants
        // would swap the all and any rules.
        final int ordinal = this.groupOperator.ordinal();
        if (ordinal == 0) {
            // every group has to be satisfied
            final Iterator iterator = this.groups.iterator();
            while (iterator.hasNext()) {
                if (!((DisplayCondition)iterator.next()).isSatisfiedBy(textAnswer)) {
                    return false;
                }
            }
            // An empty group list gives true here, since no group can fail.
            return true;
        }
        if (ordinal == 1) {
            // one satisfied group is enough
            final Iterator iterator = this.groups.iterator();
            while (iterator.hasNext()) {
                if (((DisplayCondition)iterator.next()).isSatisfiedBy(textAnswer)) {
                    return true;
                }
            }
            // An empty group list gives false here, since no group can succeed.
            return false;
        }
        // Any ordinal other than 0 or 1 ends at this call.
        MultiKindHandler.throwUnreachable();
        return false;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof TextDisplayLogic)) {
                return false;
            }
            final TextDisplayLogic similar = (TextDisplayLogic)o;
            // The groups lists are compared with ArrayList.equals, so order matters: the same
            // conditions in another order make the objects unequal.
            if (this.pointId != similar.pointId || !this.groups.equals(similar.groups) || this.groupOperator != similar.groupOperator) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash mixes the same three fields equals compares, so equal objects get equal hashes.
        return this.groupOperator.hashCode() + DebugLog.combineHash(this.groups, Long.hashCode(this.pointId) * 31, 31);
    }

    @Override
    public final String toString() {
        return "TextDisplayLogic(pointId=" + this.pointId + ", groups=" + this.groups + ", groupOperator=" + this.groupOperator + ")";
    }
}
