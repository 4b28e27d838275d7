package unnamed;

import java.util.ArrayList;

/**
 * Abstract node with a mutable children list and hooks to copy itself and to test a SortedEntry.
 */
public abstract class PatternNode {

    public ArrayList children;

    public abstract PatternNode copy();

    public abstract boolean matchesAll(SortedEntry sortedEntry);

    public abstract boolean matches(SortedEntry sortedEntry);
}
