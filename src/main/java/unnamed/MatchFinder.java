/*
 * Finds matches in a character sequence with a TextSplitter and returns them as an iterator.
 */
package unnamed;

import java.util.Iterator;

public interface MatchFinder {
    Iterator findMatches(TextSplitter splitter, CharSequence seq);
}
