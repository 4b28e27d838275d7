/*
 * Describes a change to a set of watch targets: its type, the target ids, a resume token and an
 * optional error cause. The constructor rejects a cause unless the change is Removed, and it keeps
 * the cause only when the status is not OK. Equality and hashing compare the cause by its code
 * alone.
 */
package unnamed;

import java.util.List;

public final class WatchTargetChange extends Check {
    public final TargetChangeType changeType;
    public final Status cause;
    public final ByteString resumeToken;
    public final List targetIds;

    public WatchTargetChange(TargetChangeType targetChangeType, TargetIdList targetIdList, ByteString byteString, Status status) {
        super((byte) 20);
        FlowLauncher.checkArgument(status == null || targetChangeType == TargetChangeType.Removed, "Got cause for a target change that was not a removal");
        this.changeType = targetChangeType;
        this.targetIds = targetIdList;
        this.resumeToken = byteString;
        // An OK status is stored as null, so an OK cause and no cause compare and hash the same.
        if (status != null && !status.isOk()) {
            this.cause = status;
        } else {
            this.cause = null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WatchTargetChange.class != obj.getClass()) {
            return false;
        }
        WatchTargetChange watchTargetChange = (WatchTargetChange) obj;
        if (this.changeType != watchTargetChange.changeType || !this.targetIds.equals(watchTargetChange.targetIds) || !this.resumeToken.equals(watchTargetChange.resumeToken)) {
            return false;
        }
        Status status = watchTargetChange.cause;
        Status status2 = this.cause;
        // Matches when both causes are null, or both are present with equal code fields.
        return status2 != null ? status != null && status2.code.equals(status.code) : status == null;
    }

    @Override
    public final int hashCode() {
        // Folds changeType, targetIds and resumeToken with multiplier 31, then adds the cause
        // code's hash, or 0 when there is no cause.
        int hashCode = (this.resumeToken.hashCode() + ((this.targetIds.hashCode() + (this.changeType.hashCode() * 31)) * 31)) * 31;
        Status status = this.cause;
        return hashCode + (status != null ? status.code.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WatchTargetChange{changeType=");

        sb.append(this.changeType);
        sb.append(", targetIds=");
        // The text form shows only changeType and targetIds.
        return EventTypes.appendList(sb, this.targetIds, '}');
    }
}
