/*
 * Decides whether a form element tied to one point is displayed, based on events for that point. A
 * PointEvent is matched only when its pointId equals this logic's pointId. Each DisplayCondition
 * in groups is then tested, and groupOperator says whether all of them or any one of them must
 * match. Equality and hashing use the point id, the group list and the operator, so two logics
 * built from equal parts are interchangeable as keys.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class FormDisplayLogic extends DisplayLogic {
    public final long pointId;
    public final ArrayList groups;
    public final LogicalOperator groupOperator;

    @Override
    public final String toString() {
        long j = this.pointId;
        ArrayList arrayList = this.groups;
        LogicalOperator operator = this.groupOperator;
        StringBuilder sb = new StringBuilder();
        sb.append("FormDisplayLogic(pointId=");
        sb.append(j);
        sb.append(", groups=");
        sb.append(arrayList);
        sb.append(", groupOperator=");
        sb.append(operator);
        sb.append(")");
        return sb.toString();
    }

    public FormDisplayLogic(long pointId, LogicalOperator groupOperator, ArrayList groups) {
        this.pointId = pointId;
        this.groups = groups;
        this.groupOperator = groupOperator;
    }

    @Override
    public final long getPointId() {
        return this.pointId;
    }

    /**
     * Returns false for any event that is not a PointEvent or that belongs to another point.
     * Ordinal 0 needs every group to match, and ordinal 1 needs at least one. With groups [A
     * matching, B not], ordinal 0 gives false and ordinal 1 gives true. Any other ordinal reports
     * through WhenErrors.noBranchMatched and yields false.
     */
    @Override
    public final boolean matches(FormEvent event) {
        if (event instanceof PointEvent) {
            PointEvent pointEvent = (PointEvent) event;
            if (pointEvent.pointId == this.pointId) {
                int ordinal = this.groupOperator.ordinal();
                ArrayList groups = this.groups;
                // An empty list gives opposite answers: ordinal 1 returns false because there is
                // nothing to match, and ordinal 0 returns true because no group failed.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        // At least one group has to match
                        if (groups.isEmpty()) {
                            return false;
                        }
                        Iterator iterator = groups.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                return false;
                            }
                        } while (!((DisplayCondition) iterator.next()).matches(pointEvent));
                        return true;
                    }
                    WhenErrors.noBranchMatched();
                    return false;
                }
                // Every group has to match
                if (!groups.isEmpty()) {
                    // Stops at the first group that does not match and returns false; returns true
                    // only once the iterator is exhausted.
                    Iterator iterator = groups.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            return true;
                        }
                    } while (((DisplayCondition) iterator.next()).matches(pointEvent));
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with the point id times 31, folds in the groups through HashUtil.combine,
        // and adds the operator's hash.
        int hashCode = Long.hashCode(this.pointId);
        return this.groupOperator.hashCode() + HashUtil.combine(this.groups, hashCode * 31, 31);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this != obj) {
            z = false;
            if (obj instanceof FormDisplayLogic) {
                FormDisplayLogic formDisplayLogic = (FormDisplayLogic) obj;
                // The cheap id check runs first, so lists are compared only for the same point.
                // The operator is compared by identity, which holds because it is an enum-like
                // constant.
                boolean z2 = this.pointId == formDisplayLogic.pointId;
                if (z2) {
                    z2 = this.groups.equals(formDisplayLogic.groups);
                }
                if (z2) {
                    z2 = this.groupOperator == formDisplayLogic.groupOperator;
                }
                z = z2;
            }
        } else {
            z = true;
        }
        return z;
    }
}
