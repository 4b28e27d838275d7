/*
 * Decides whether an answer to one multiple-choice point satisfies a list of choice groups
 * combined by an operator. matches accepts only a ChoiceInput whose pointId equals this logic's
 * pointId. Operator ordinal 0 needs every group to be satisfied and ordinal 1 needs at least one.
 * equals and hashCode both use the point, the group list and the operator, so instances work as
 * keys or set members.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ChoiceGroupDisplayLogic extends DisplayLogic {
    public final long pointId;
    /**
     * Raw list whose elements matches casts to ChoiceGroup. ArrayList.equals compares elements in
     * order, so the same groups in another order are unequal.
     */
    public final ArrayList groups;
    public final GroupOperator groupOperator;

    public ChoiceGroupDisplayLogic(long j, GroupOperator operator, ArrayList arrayList) {
        this.pointId = j;
        this.groups = arrayList;
        this.groupOperator = operator;
    }

    @Override
    public final long getPointId() {
        return this.pointId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ChoiceGroupDisplayLogic) {
            ChoiceGroupDisplayLogic multipleChoiceDisplayLogic = (ChoiceGroupDisplayLogic) obj;
            // The operator is compared by identity, which is sound for enum constants.
            return this.pointId == multipleChoiceDisplayLogic.pointId && this.groups.equals(multipleChoiceDisplayLogic.groups) && this.groupOperator == multipleChoiceDisplayLogic.groupOperator;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the same three fields that equals compares.
        return this.groupOperator.hashCode() + HashUtil.hashWith(this.groups, Long.hashCode(this.pointId) * 31, 31);
    }

    @Override
    public final boolean matches(DisplayInput displayInput) {
        if (displayInput instanceof ChoiceInput) {
            ChoiceInput choiceInput = (ChoiceInput) displayInput;
            if (choiceInput.pointId == this.pointId) {
                // The branch goes by the operator's ordinal: 0 falls through to the every-group
                // loop below, 1 takes the any-group loop, and other ordinals end in
                // WhenBranches.noMatch and false.
                int ordinal = this.groupOperator.ordinal();
                ArrayList arrayList = this.groups;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        WhenBranches.noMatch();
                        return false;
                    }
                    // Any group has to match
                    if (arrayList.isEmpty()) {
                        // With no groups there is nothing to satisfy, so "any" fails.
                        return false;
                    }
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        if (((ChoiceGroup) it.next()).isSatisfiedBy(choiceInput)) {
                            return true;
                        }
                    }
                    return false;
                }
                // Every group has to match
                if (arrayList.isEmpty()) {
                    // With no groups, "every" holds trivially, so the point matches whenever its
                    // own input arrives.
                    return true;
                }
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    if (!((ChoiceGroup) it2.next()).isSatisfiedBy(choiceInput)) {
                        return false;
                    }
                }
                return true;
            }
        }
        // Any other input type, or a choice input for another point, never matches.
        return false;
    }

    @Override
    public final String toString() {
        return "MultipleChoiceDisplayLogic(pointId=" + this.pointId + ", groups=" + this.groups + ", groupOperator=" + this.groupOperator + ")";
    }
}
