/*
 * Turns matching diagonals between an old and a new list into per-item status arrays, then replays
 * them as remove, insert, move and change events. The constructor fills oldToNew and newToOld,
 * first from the diagonals and then by pairing leftover items as moves. dispatchUpdatesTo walks
 * the same diagonals from the end backwards and queues one half of each move until its partner
 * appears. diffData supplies both list sizes and the pairwise comparisons.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class DiffResult {
    /**
     * Runs of matched pairs, each covering size items from old x and new y; the constructor adds a
     * zero-length entry at each end.
     */
    public final ArrayList snakes;
    // each entry holds the matched position shifted left by 4, the low 4 bits are flags
    public final int[] oldToNew;
    /**
     * The mirror of oldToNew, indexed by new position and using the same encoding.
     */
    public final int[] newToOld;
    public final MediaUtils2 diffData;
    public final int oldSize;
    public final int newSize;
    public final boolean detectMoves;

    public DiffResult(MediaUtils2 diffData, ArrayList snakes, int[] oldToNew, int[] newToOld) {
        boolean addFirst = true;
        this.snakes = snakes;
        this.oldToNew = oldToNew;
        this.newToOld = newToOld;
        // Later checks read a zero entry as unmatched, so both arrays must start at all zeros.
        Arrays.fill(oldToNew, 0);
        Arrays.fill(newToOld, 0);
        this.diffData = diffData;
        // The old size comes from getFooterCount and the new size from getHeaderCount; oldToNew
        // and newToOld must be at least that long.
        this.oldSize = diffData.getFooterCount();
        this.newSize = diffData.getHeaderCount();
        this.detectMoves = true;
        Diagonal first = snakes.isEmpty() ? null : (Diagonal) snakes.get(0);
        if (first != null && first.x == 0 && first.y == 0) {
            addFirst = false;
        }
        // A zero-length diagonal goes at the origin unless one already starts there, and another
        // goes at the two list ends. Every gap of unmatched items then lies between two diagonals.
        if (addFirst) {
            snakes.add(0, new Diagonal(0, 0, 0));
        }
        snakes.add(new Diagonal(this.oldSize, this.newSize, 0));
        Iterator diagonals = snakes.iterator();
        while (diagonals.hasNext()) {
            Diagonal diagonal = (Diagonal) diagonals.next();
            for (int i = 0; i < diagonal.size; i++) {
                int oldPosition = diagonal.x + i;
                int newPosition = diagonal.y + i;
                boolean inRange = this.diffData.isInRange(oldPosition, newPosition);
                // Flag 1 marks a kept pair that diffData reports in range, and flag 2 marks one it
                // does not; only flag 2 later produces onChanged.
                int flag = inRange ? 1 : 2;
                this.oldToNew[oldPosition] = (newPosition << 4) | flag;
                this.newToOld[newPosition] = (oldPosition << 4) | flag;
            }
        }
        if (this.detectMoves) {
            int oldPosition = 0;
            Iterator moveDiagonals = snakes.iterator();
            while (moveDiagonals.hasNext()) {
                Diagonal diagonal = (Diagonal) moveDiagonals.next();
                // Visits only the old positions in the gap before this diagonal; the jump after
                // the loop skips the diagonal's own items.
                while (oldPosition < diagonal.x) {
                    if (this.oldToNew[oldPosition] == 0) {
                        int size = snakes.size();
                        int diagonalIndex = 0;
                        int newPosition = 0;
                        // look for an unmatched new item that matches this removed old item
                        search:
                        while (diagonalIndex < size) {
                            Diagonal candidate = (Diagonal) snakes.get(diagonalIndex);
                            while (true) {
                                // New positions inside a diagonal are already matched, so the scan
                                // jumps past each candidate's run. newPosition restarts at 0 for
                                // every old item, so each search covers all free new positions.
                                if (newPosition >= candidate.y) {
                                    newPosition = candidate.y + candidate.size;
                                    diagonalIndex++;
                                    break;
                                }
                                if (this.newToOld[newPosition] == 0 && this.diffData.isOutOfRange(oldPosition, newPosition)) {
                                    boolean inRange = this.diffData.isInRange(oldPosition, newPosition);
                                    // A move gets flag 8 when in range and flag 4 otherwise. Mask
                                    // 12 later selects either one, and flag 4 also produces
                                    // onChanged.
                                    int flag = inRange ? 8 : 4;
                                    this.oldToNew[oldPosition] = (newPosition << 4) | flag;
                                    this.newToOld[newPosition] = flag | (oldPosition << 4);
                                    break search;
                                }
                                newPosition++;
                            }
                        }
                    }
                    oldPosition++;
                }
                oldPosition = diagonal.x + diagonal.size;
            }
        }
    }

    /**
     * Removes and returns the first queued entry at itemPosition whose removal field equals added,
     * or returns null with nothing adjusted. The entries queued after the match then shift by one:
     * currentPosition drops when added is true and rises otherwise.
     */
    public static PendingMove findMatchingItem(ArrayDeque queue, int itemPosition, boolean added) {
        PendingMove itemFromQueue;
        Iterator iterator = queue.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                itemFromQueue = null;
                break;
            }
            itemFromQueue = (PendingMove) iterator.next();
            if (itemFromQueue.position == itemPosition && itemFromQueue.removal == added) {
                iterator.remove();
                break;
            }
        }
        while (iterator.hasNext()) {
            PendingMove update = (PendingMove) iterator.next();
            if (added) {
                update.currentPosition--;
            } else {
                update.currentPosition++;
            }
        }
        return itemFromQueue;
    }

    /**
     * Returns -1 when the low four bits are zero, meaning the item was neither kept nor moved. For
     * example, a stored 82 is (5 << 4) | 2, so the result is 5. Out-of-range input goes to
     * Assertions.fail and yields 0 if that call returns.
     */
    public final int convertOldPositionToNew(int i) {
        int size = this.oldSize;
        if (i >= 0 && i < size) {
            int status = this.oldToNew[i];
            if ((status & 15) == 0) {
                return -1;
            }
            return status >> 4;
        }
        Assertions.fail(TextConcat.join("Index out of bounds - passed position = ", i, size, ", old list size = "));
        return 0;
    }

    public final void dispatchUpdatesTo(UpdateCallback callback) {
        // Wraps the callback unless it is already a BatchingCallback; all events and the final
        // dispatchLastEvent go to this wrapper.
        BatchingCallback batchingCallback = callback instanceof BatchingCallback ? (BatchingCallback) callback : new BatchingCallback(callback);
        ArrayDeque postponedUpdates = new ArrayDeque();
        ArrayList snakes = this.snakes;
        // Diagonals run last to first and positions high to low, so each event touches only
        // indices at or above the current point, and lower indices still match the old list.
        int snakeIndex = snakes.size() - 1;
        // currentListSize is the list length after the events sent so far. Queued moves store a
        // distance from the end, which edits at lower indices leave unchanged.
        int currentListSize = this.oldSize;
        int newPosition = this.newSize;
        int oldPosition = currentListSize;
        while (snakeIndex >= 0) {
            Diagonal diagonal = (Diagonal) snakes.get(snakeIndex);
            int startX = diagonal.x;
            int size = diagonal.size;
            int endX = startX + size;
            int startY = diagonal.y;
            int endY = startY + size;
            while (oldPosition > endX) {
                oldPosition--;
                int status = this.oldToNew[oldPosition];
                if ((status & 12) != 0) {
                    int matchedPosition = status >> 4;
                    PendingMove update = findMatchingItem(postponedUpdates, matchedPosition, false);
                    if (update != null) {
                        // Turns the end-relative distance back into an index; with currentListSize
                        // 6 and currentPosition 3, the item is at 6 - 3 - 1 = 2.
                        int movedTo = currentListSize - update.currentPosition - 1;
                        batchingCallback.onMoved(oldPosition, movedTo);
                        if ((status & 4) != 0) {
                            batchingCallback.onChanged(movedTo, 1, this.diffData.getExtra(oldPosition, matchedPosition));
                        }
                    } else {
                        // The partner insertion has not been seen yet, so this removal waits in
                        // the queue with its distance from the end.
                        postponedUpdates.add(new PendingMove(oldPosition, currentListSize - oldPosition - 1, true));
                    }
                } else {
                    batchingCallback.onRemoved(oldPosition, 1);
                    currentListSize--;
                }
            }
            while (newPosition > endY) {
                newPosition--;
                int status = this.newToOld[newPosition];
                if ((status & 12) != 0) {
                    int matchedPosition = status >> 4;
                    PendingMove update = findMatchingItem(postponedUpdates, matchedPosition, true);
                    if (update == null) {
                        // Records currentListSize - oldPosition so the move can be resolved once
                        // the matching old item is reached.
                        postponedUpdates.add(new PendingMove(newPosition, currentListSize - oldPosition, false));
                    } else {
                        batchingCallback.onMoved(currentListSize - update.currentPosition - 1, oldPosition);
                        if ((status & 4) != 0) {
                            batchingCallback.onChanged(oldPosition, 1, this.diffData.getExtra(matchedPosition, newPosition));
                        }
                    }
                } else {
                    // Plain insertions go at oldPosition, the start of the current old-list gap,
                    // and grow the list by one.
                    batchingCallback.onInserted(oldPosition, 1);
                    currentListSize++;
                }
            }
            int changedNew = startY;
            int changedOld = startX;
            for (int i = 0; i < size; i++) {
                // Inside a diagonal, only flag 2 pairs need onChanged; flag 1 pairs are unchanged.
                if ((this.oldToNew[changedOld] & 15) == 2) {
                    batchingCallback.onChanged(changedOld, 1, this.diffData.getExtra(changedOld, changedNew));
                }
                changedOld++;
                changedNew++;
            }
            snakeIndex--;
            // The next gap, toward the front, ends where this diagonal begins.
            newPosition = startY;
            oldPosition = startX;
        }
        // Called once, after every diagonal has handed its events to the wrapper.
        batchingCallback.dispatchLastEvent();
    }
}
