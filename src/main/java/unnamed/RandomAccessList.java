/*
 * Marker type that joins List with RandomAccess for indexed lists.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface RandomAccessList extends List, RandomAccess {}
