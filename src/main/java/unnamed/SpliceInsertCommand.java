/*
 * Holds one SCTE-35 splice insert command: its program splice time, its playback position in
 * microseconds and a read-only list of its components. toString prints the two times.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class SpliceInsertCommand extends SpliceCommand {
    public final List components;
    public final long programSplicePlaybackPositionUs;
    public final long programSplicePts;

    public SpliceInsertCommand(long programSplicePts, long programSplicePlaybackPositionUs, List components) {
        this.programSplicePts = programSplicePts;
        this.programSplicePlaybackPositionUs = programSplicePlaybackPositionUs;
        // unmodifiableList wraps rather than copies, so later changes to the caller's list show
        // through components.
        this.components = Collections.unmodifiableList(components);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SCTE-35 SpliceInsertCommand { programSplicePts=");
        sb.append(this.programSplicePts);
        sb.append(", programSplicePlaybackPositionUs= ");
        return CollectionsStringsKt.appendLong(this.programSplicePlaybackPositionUs, " }", sb);
    }
}
