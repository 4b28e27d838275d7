/*
 * A composer operation that moves the composer back to the first group and slot. It fails when an
 * insert is in progress.
 */
package unnamed;

public final class ResetOperation extends ContentNode {
    /**
     * Shared instance with no int or object arguments and a slot count of 3.
     */
    public static final ResetOperation DEFAULT = new ResetOperation(0, 0, 3);

    @Override
    public final void execute(ArgList argList, ApplyCallback applyCallback, ComposerScope composer, Anchor anchor, StorageReader storageReader) {
        if (composer.insertCount != 0) {
            ComposerErrors.raise("Cannot reset when inserting");
        }
        composer.recalculate();
        composer.currentGroup = 0;
        // The end is the capacity minus the gap, which is the number of stored groups; a capacity
        // of 10 with a gap of 4 gives 6.
        composer.currentGroupEnd = composer.capacity() - composer.gapLength;
        composer.currentSlot = 0;
        composer.currentSlotEnd = 0;
        composer.nodeCount = 0;
    }

    public ResetOperation(int intCount, int objectCount, int slotCount) {
        super(intCount, objectCount, slotCount);
    }
}
