/*
 * Moves a slot reader forward to the group of an anchor and counts the nodes emitted between the
 * nearest enclosing node and that point, writing the count to the IntHolder in argument 0. Node
 * groups entered on the way are passed to applier.down, which restarts the count.
 */
package unnamed;

public final class MinimumLinesBreaker extends ContentNode
{
    public static final MinimumLinesBreaker INSTANCE = new MinimumLinesBreaker( 0, 2, 1 );

    @Override
    public final void computeBreaks( ArgList args, ApplyCallback applier, ComposerScope slots, RememberObserverManager rememberManager, StorageReader errorContext )
    {
        IntHolder result = ( IntHolder ) args.getObject(0);

        Anchor anchor = ( Anchor ) args.getObject(1);
        int start = slots.anchorIndex( anchor );

        // The anchor must lie strictly after the current group, or the check fails.
        if ( slots.currentGroup >= start ) {
            ComposerErrors.fail("Check failed");
        }

        CommonUtils4.advanceToOffset( slots, applier, start );

        int nodes = slots.currentGroup;

        // Climbs parents to the nearest node group; pos stays -1 when there is none, so counting
        // starts at group 0.
        int pos = slots.parent;
        while (pos >= 0) {
            if ( slots.isNode(pos))
                break;

            pos = slots.parentOf( pos, slots.groups);
        }

        int i = pos + 1;
        int count = 0;
        while (i < nodes) {
            // Groups holding the current position are entered, restarting the count if they are
            // nodes; groups wholly before it add one if a node, otherwise their stored node count,
            // and are skipped whole.
            if ( slots.isInGroup(nodes, i) ) {
                if (slots.isNode(i)) {
                    count = 0;
                }

                i++;
            } else {
                // each group takes five ints; the second holds its flags and node count
                count += (slots.isNode(i))
                        ? 1
                        : slots.groups[slots.groupIndexToAddress(i) * 5 + 1] & 67108863;
                i += slots.groupSize( i );
            }
        }

        int current;
        while ( ( current = slots.currentGroup ) < start ) {
            if (slots.isInGroup(start, current)) {

                int group = slots.currentGroup;

                // Entering a group whose flag bit is set descends the applier into its node and
                // restarts the count.
                if (group < slots.currentGroupEnd && (slots.groups[slots.groupIndexToAddress(group) * 5 + 1] & 1073741824) != 0) {
                    applier.down(slots.node(slots.currentGroup));
                    count = 0;
                }

                slots.startGroup();
            } else {
                count += slots.skipGroup();
            }
        }

        if (current != start) {
            ComposerErrors.fail("Check failed");
        }
        result.element = count;
    }

    public MinimumLinesBreaker( int i, int j, int k )
    {
        super( i, j, k );
    }
}
