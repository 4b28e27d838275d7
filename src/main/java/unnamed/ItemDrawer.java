/*
 * Moves a slot table reader to a group anchor. draw reads SlotData from argument 0 and a
 * GroupAnchor from argument 1, opens the reader, moves it to the anchor's index, and closes it
 * again.
 */
package unnamed;

public final class ItemDrawer extends ContentNode {
    /**
     * The shared instance declares 0 int arguments and 2 object arguments, matching the two
     * args.get calls in draw.
     */
    public static final ItemDrawer INSTANCE = new ItemDrawer(0, 2, 1);

    @Override
    public final void draw(ArgList args, NodeApplier applier, SlotTableReaderNode slotTableReader, m76 dispatcher,
            StorageReader reader) {
        GroupAnchor anchor = (GroupAnchor) args.get(1);
        SlotData slots = (SlotData) args.get(0);
        slotTableReader.open();
        slots.getClass();
        slotTableReader.moveToAnchor(anchor, anchor.toIndex(slots));
        slotTableReader.close();
    }

    public ItemDrawer(int intArgs, int objectArgs, int kind) {
        super(intArgs, objectArgs, kind);
    }
}
