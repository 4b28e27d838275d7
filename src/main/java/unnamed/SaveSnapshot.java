/*
 * Value wrapper around a DiagnosticsSnapshot whose equality, hash code and string form all come
 * from that snapshot. As a result, wrappers of equal snapshots are equal and hash alike.
 */
package unnamed;

public final class SaveSnapshot extends SnapshotBase {

    public final DiagnosticsSnapshot snapshot;

    public SaveSnapshot(DiagnosticsSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof SaveSnapshot && this.snapshot.equals(((SaveSnapshot) obj).snapshot);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return this.snapshot.hashCode();
    }

    @Override
    public String toString() {
        return "SaveSnapshot(snapshot=" + this.snapshot + ')';
    }

    public final DiagnosticsSnapshot getSnapshot() {
        return this.snapshot;
    }
}
