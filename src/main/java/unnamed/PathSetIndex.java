package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public final class PathSetIndex {
    public PathSetIndex(byte variant) {}

    /**
     * Adds the parent path of a collection path under the collection's id. Expects a collection
     * path like "coll/doc/subcoll" or "coll".
     */
    public boolean add(CollectionKey path) {
        NodeChainKt.checkArgument(path.segments.size() % 2 == 1, "Expected a collection path.");

        String collId = path.lastSegment();
        CollectionKey docPath = (CollectionKey) path.popLast();

        HashSet<CollectionKey> paths = sets.get(collId);
        if (paths == null) {
            paths = new HashSet<>();
            sets.put(collId, paths);
        }

        return paths.add(docPath);
    }

    public final HashMap<String, HashSet<CollectionKey>> sets = new HashMap<>();
}
