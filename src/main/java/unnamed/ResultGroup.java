/*
 * Holds a titled group of primary and secondary results with a summary; the getters expose the
 * lists read-only.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResultGroup {
    public final ArrayList secondaries;
    public final ArrayList primaries;
    public final String title;
    public final String summary;

    public ResultGroup(String title, int type, int layout, String emptyLabel, ArrayList primaries, ArrayList secondaries, String primaryLabel, String secondaryLabel, String summary) {
        // type and layout must be nonzero, or the constructor throws NullPointerException; neither
        // they nor the labels are stored.
        if (type == 0) {
            throw null;
        }
        if (layout == 0) {
            throw null;
        }
        this.title = title;
        this.primaries = primaries;
        this.secondaries = secondaries;
        this.summary = summary;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final List getSecondaries() {
        // The wrapper is a view over the caller's own ArrayList, so later changes to that list
        // still show through.
        return Collections.unmodifiableList(this.secondaries);
    }

    public final List getPrimaries() {
        return Collections.unmodifiableList(this.primaries);
    }
}
