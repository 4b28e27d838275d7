/*
 * Holds one snapshot-local record of a derived value: its cached result, the dependency map it was
 * computed from, and a hash over the records those dependencies currently read. isValid decides
 * whether the cached value can be reused. It compares the snapshot id and write count saved at the
 * last check, and only when they differ does it recompute computeHash and compare it with the
 * stored hash. snapshotId, writeCount and dependencies are read and written under SnapshotKt.lock,
 * while hashing itself runs outside the lock, between begin and end calls on the thread's
 * observers.
 */
package unnamed;

public final class DerivedStateRecord extends StateRecord {
    public DependencyMap dependencies;
    public long snapshotId;
    public Object value;
    public int hash;
    public int writeCount;

    /**
     * Marks a record with no computed value; isValid reports such a record invalid whatever its
     * hash.
     */
    public static final Object UNSET = new Object();

    public DerivedStateRecord(long snapshot) {
        super(snapshot);
        this.dependencies = SnapshotConstants.EMPTY_DEPENDENCIES;
        // A new record has snapshotId and writeCount at 0 and value UNSET, so its first isValid
        // call returns false.
        this.value = UNSET;
    }

    @Override
    public void assign(StateRecord value) {
        // Copies dependencies, value and hash but not snapshotId or writeCount, so the target
        // keeps its own last-checked position and rehashes when that differs.
        DerivedStateRecord derivedValue = (DerivedStateRecord) value;
        this.dependencies = derivedValue.dependencies;
        this.value = derivedValue.value;
        this.hash = derivedValue.hash;
    }

    @Override
    public StateRecord create(long snapshot) {
        return new DerivedStateRecord(snapshot);
    }

    // A record is valid when it holds a value and, if the snapshot changed since the last check,
    // the dependency hash is unchanged
    @SuppressWarnings("WeakerAccess")
    public boolean isValid(DerivedState derivedState, Snapshot snapshot) {
        boolean dirty;
        synchronized (SnapshotKt.lock) {
            // Dirty means the record was last checked in another snapshot or before later writes;
            // for example, a stored writeCount of 3 against a snapshot at 5 forces a rehash.
            dirty = (snapshotId != snapshot.getId()) || (writeCount != snapshot.getWriteCount());
        }

        // The hash is recomputed only when dirty, so repeated checks within an unchanged snapshot
        // cost two field comparisons.
        boolean valid = (value != UNSET) && (!dirty || (this.hash == computeHash(derivedState, snapshot)));

        if (valid && dirty) {
            // Remember the snapshot this record was last validated in
            synchronized (SnapshotKt.lock) {
                snapshotId = snapshot.getId();
                writeCount = snapshot.getWriteCount();
            }
        }

        return valid;
    }

    /**
     * For each kind-1 dependency, mixes in the identity of the record it reads in this snapshot
     * and that record's id. A derived dependency is first resolved, and the identities of its own
     * dependency keys are folded in before its record. A new record for any dependency therefore
     * changes the result, and an empty map yields 7.
     */
    public int computeHash(DerivedState derived, Snapshot snapshot) {
        DependencyMap dependencies;
        synchronized (SnapshotKt.lock) {
            dependencies = this.dependencies;
        }
        int result = 7;

        if (dependencies.size != 0) {
            // The thread's observers get begin before the reads, and the finally block calls end
            // even if a read throws.
            ObserverList changedListeners = ThreadLocalHolders.current();
            Object[] changedListenersItems = changedListeners.items;
            for (int i = 0, count = changedListeners.size; i < count; ++i) {
                ((ObserverHandle) changedListenersItems[i]).begin();
            }
            try {
                Object[] keys = dependencies.keys;
                int[] kindSet = dependencies.kinds;
                long[] s = dependencies.metadata;

                // Walk the occupied slots of the dependency map (control bytes below 0x80)
                int last = s.length - 2;
                if (last >= 0) {
                    int index = 0;

                    while (true) {
                        long slot = s[index];
                        // Words that fail this mask test are skipped without looking at their
                        // bytes.
                        if ((((~slot << 7) & slot & -9187201950435737472L) != -9187201950435737472L)) {
                            // Gives 8 for every word before last and 7 for last. For example, with
                            // last 1 at index 0, ~(0-1) is 0 and the count is 8; at index 1, ~0 is
                            // -1, whose top bit leaves 7.
                            int bitCount = 8 - (~(index - last) >>> 31);
                            for (int i = 0; i < bitCount; ++i) {
                                long tombstone = slot & 255L;
                                if (tombstone < 128L) {
                                    int slotIndex = (index << 3) + i;
                                    Object obj = keys[slotIndex];
                                    int kind = kindSet[slotIndex];

                                    StateObject stateObject = (StateObject) obj;
                                    // Dependencies of any other kind are walked but leave the hash
                                    // unchanged.
                                    if (kind == 0b1) {
                                        StateRecord firstStateRecord;

                                        if (stateObject instanceof DerivedState) {
                                            DerivedState derivedValue = (DerivedState) stateObject;

                                            // The dependency is resolved in this snapshot with its
                                            // own policy and false, and the resolved record stands
                                            // in for its current record.
                                            DerivedStateRecord resolved = derivedValue.resolveRecord(
                                                    (DerivedStateRecord) SnapshotKt.readRecord(derivedValue.head, snapshot),
                                                    snapshot, false, derivedValue.policy);
                                            firstStateRecord = resolved;
                                            DependencyMap nestedDependencies = resolved.dependencies;
                                            Object[] nestedKeys = nestedDependencies.keys;
                                            long[] nestedMetadata = nestedDependencies.metadata;
                                            int nestedLast = nestedMetadata.length - 2;
                                            if (nestedLast >= 0) {
                                                int nestedIndex = 0;

                                                while (true) {
                                                    long nestedSlot = nestedMetadata[nestedIndex];
                                                    if ((((~nestedSlot << 7) & nestedSlot & -9187201950435737472L) != -9187201950435737472L)) {
                                                        int nestedBitCount = 8 - (~(nestedIndex - nestedLast) >>> 31);
                                                        for (int j = 0; j < nestedBitCount; ++j) {
                                                            if ((nestedSlot & 255L) < 128L) {
                                                                // Nested keys count by identity only and use the
                                                                // same eight-per-word walk.
                                                                result = result * 31 + System.identityHashCode(
                                                                        (StateObject) nestedKeys[(nestedIndex << 3) + j]);
                                                            }
                                                            nestedSlot = nestedSlot >> 8;
                                                        }
                                                        if (nestedBitCount != 8) {
                                                            break;
                                                        }
                                                    }
                                                    if (nestedIndex == nestedLast) {
                                                        break;
                                                    }
                                                    nestedIndex++;
                                                }
                                            }
                                        } else {
                                            firstStateRecord = SnapshotKt.readRecord(stateObject.getFirstStateRecord(), snapshot);
                                        }

                                        // With result 7, record identity hash h and id n, this
                                        // gives (7*31 + h)*31 + Long.hashCode(n).
                                        result = (result * 31 + System.identityHashCode(firstStateRecord)) * 31
                                                + Long.hashCode(firstStateRecord.id);
                                    }
                                }
                                slot = slot >> 8;
                            }
                            if (bitCount != 8) {
                                // Only the last word is short, so the scan ends here; the finally
                                // block still calls end.
                                return result;
                            }
                        }
                        if (index == last) {
                            break;
                        }
                        index = index + 1;
                    }
                }
            } finally {
                Object[] currentApplyItems = changedListeners.items;
                int n = changedListeners.size;
                for (int i = 0; i < n; ++i) {
                    ((ObserverHandle) currentApplyItems[i]).end();
                }
            }

            // Reached when last is negative or the mask test skipped the final word.
            return result;
        }
        return 7;
    }
}
