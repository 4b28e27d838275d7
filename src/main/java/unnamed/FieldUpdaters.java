/*
 * Holds shared reflection-based updaters for compare-and-set on the fields a, b and c of
 * WaiterNode and SyncState. AtomicReferenceFieldUpdater needs each named field to exist as a
 * volatile field of the stated type, so renaming or retyping one fails when this class
 * initialises.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FieldUpdaters extends SharedHelpers2 {
    public static final AtomicReferenceFieldUpdater threadUpdater = AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, Thread.class, "a");
    public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, WaiterNode.class, "b");
    public static final AtomicReferenceFieldUpdater headUpdater = AtomicReferenceFieldUpdater.newUpdater(SyncState.class, WaiterNode.class, "c");
    public static final AtomicReferenceFieldUpdater chainUpdater = AtomicReferenceFieldUpdater.newUpdater(SyncState.class, StateEntry.class, "b");
    public static final AtomicReferenceFieldUpdater resultUpdater = AtomicReferenceFieldUpdater.newUpdater(SyncState.class, Object.class, "a");
}
