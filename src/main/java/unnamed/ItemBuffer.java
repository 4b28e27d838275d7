/*
 * Holds two mutable lists, one of pending items and one of completed items, plus an enabled flag
 * that starts true.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemBuffer {
    public final ArrayList pendingItems = new ArrayList();
    public final ArrayList completedItems = new ArrayList();
    public boolean enabled = true;
}
