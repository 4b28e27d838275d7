/*
 * Static helpers that read the start and end offsets of a search match's submatch range.
 */
package unnamed;

import android.app.appsearch.SearchResult;

public abstract class MatchInfoRanges {

    public static int getSubmatchStart(SearchResult.MatchInfo result) {
        return result.getSubmatchRange().getStart();
    }

    public static int getSubmatchEnd(SearchResult.MatchInfo result) {
        return result.getSubmatchRange().getEnd();
    }

}
