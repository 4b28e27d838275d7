/*
 * Builds a space-separated "name/version" string from a set fixed at construction and, in
 * describe, appends the entries currently in a shared registry. The header is computed once. The
 * registry's set is read under a lock on that set each time describe runs.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class JoinedEntries {
    public final String header;
    public final VersionRegistry registry;

    public JoinedEntries(Set set, VersionRegistry versionRegistry) {
        this.header = formatEntries(set);
        this.registry = versionRegistry;
    }

    /**
     * Entries a/1 and b/2 give "a/1 b/2", with no trailing space. An empty set gives an empty
     * string, and entry order follows the set's iterator.
     */
    public static String formatEntries(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion version = (LibraryVersion) it.next();
            sb.append(version.name);
            sb.append('/');
            sb.append(version.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describe() {
        VersionRegistry registry = this.registry;
        Set current;
        synchronized ((HashSet) registry.versions) {
            current = Collections.unmodifiableSet((HashSet) registry.versions);
        }
        String str = this.header;
        // With an empty registry the header comes back as is, without a separating space.
        if (current.isEmpty()) {
            return str;
        }
        StringBuilder sb = new StringBuilder(str);
        sb.append(' ');
        Set latest;
        // Collections.unmodifiableSet wraps the live set rather than copying it, so formatEntries
        // reads the registry's contents as they stand while it iterates.
        synchronized ((HashSet) registry.versions) {
            latest = Collections.unmodifiableSet((HashSet) registry.versions);
        }
        sb.append(formatEntries(latest));
        return sb.toString();
    }
}
