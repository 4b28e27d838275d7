/*
 * Renders one row of a selectable list inside a composer, taking the item scope, row index,
 * composer and change flags as its four arguments. The row is a full-width column node holding
 * either a header, a primary option or a secondary option, according to the entry type at that
 * index. An option is drawn as selected when its index equals the given selected index. A divider
 * follows every row except the last entry of listState. Any other entry type, or a null entry,
 * throws.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class SelectableItemsContent implements IndexedItemContent {
    public final List items;
    public final Function1 onItemClick;
    public final ListContent listState;
    public final Integer selectedIndex;

    public SelectableItemsContent(List list, Function1 function1, Integer num, ListContent listContent) {
        this.items = list;
        this.onItemClick = function1;
        this.selectedIndex = num;
        this.listState = listContent;
    }

    @Override
    public final Object content(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        ItemScope itemScope = (ItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        UiComposer uiComposer = (UiComposer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // When the caller's flags don't settle whether the scope changed, it is asked here: 4
        // means changed and 2 means unchanged.
        if ((intValue2 & 6) == 0) {
            i = (((UiComposerImpl) uiComposer).changed(itemScope) ? 4 : 2) | intValue2;
        } else {
            i = intValue2;
        }
        // The same check for the row index uses 32 for changed and 16 for unchanged.
        if ((intValue2 & 48) == 0) {
            i |= ((UiComposerImpl) uiComposer).changedInt(intValue) ? 32 : 16;
        }
        // 0x93 masks bits 1, 2, 16 and 128, and 146 is 2 + 16 + 128; so, for example, i = 146
        // (scope and index unchanged, bit 1 clear) gives false, while i = 148 (scope changed)
        // gives true.
        boolean shouldRun = (i & 0x93) != 146;
        int skipFlag = i & 1;
        UiComposerImpl composer = (UiComposerImpl) uiComposer;
        // When the composer says not to run, the else branch skips the whole group, so nothing
        // below runs for this row.
        if (composer.shouldExecute(skipFlag, shouldRun)) {
            // The index must lie inside items, otherwise the list's get throws.
            ListEntry entry = (ListEntry) this.items.get(intValue);
            composer.startGroup(1778274718);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            UiModifier fullWidth = SizeModifiers.fillWidth(modifier, 1.0f);
            HorizontalAlign align = AlignmentValues.COLUMN_ALIGN;
            ColumnMeasurer measurer = ColumnLayouts.columnMeasurer(Arrangements.TOP, align, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composer, fullWidth);
            LayoutNodes.FACTORIES.getClass();
            composer.startNode();
            // A new layout node is created only while inserting; otherwise the node already in
            // place is reused and only updated.
            if (composer.inserting) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            // Measure policy, locals, compound key hash and modifier are written to the node
            // through these setters in a fixed order after the node is started.
            NodeUpdates.update(composer, measurer, NodeSetters.MEASURE_POLICY);
            NodeUpdates.update(composer, locals, NodeSetters.LOCALS);
            NodeUpdates.update(composer, hashCode, NodeSetters.COMPOSITE_KEY);
            NodeUpdates.markUpdated(composer);
            NodeUpdates.update(composer, materialized, NodeSetters.MODIFIER);
            Objects.checkIndex(0, 4);
            if (entry == null) {
                throw ComposeErrors.invalidEntry(composer, 678372283, false);
            }
            if (entry instanceof HeaderEntry) {
                composer.startGroup(678373563);
                MiscUtils.renderHeader((HeaderEntry) entry, Features.padding(SizeModifiers.fillWidth(modifier, 1.0f), 56.0f, 0.0f, 2), composer, 48);
                composer.endGroup(false);
            } else {
                boolean isPrimary = entry instanceof PrimaryOption;
                Integer num = this.selectedIndex;
                if (isPrimary) {
                    composer.startGroup(678376806);
                    PrimaryOption primaryOption = (PrimaryOption) entry;
                    // Selection is by position only: a null selected index marks no row as
                    // selected.
                    boolean selected = num != null && intValue == num.intValue();
                    MiscUtils.renderPrimaryOption(primaryOption, this.onItemClick, selected, null, composer, 0);
                    composer.endGroup(false);
                } else {
                    // Entries that are neither header, primary nor secondary are rejected with the
                    // same error used for a null entry.
                    if (!(entry instanceof SecondaryOption)) {
                        throw ComposeErrors.invalidEntry(composer, 678372283, false);
                    }
                    composer.startGroup(678379563);
                    SecondaryOption secondaryOption = (SecondaryOption) entry;
                    boolean selected = num != null && intValue == num.intValue();
                    MiscUtils.renderSecondaryOption(secondaryOption, this.onItemClick, selected, null, composer, 0);
                    composer.endGroup(false);
                }
            }
            // Compares against the last index of listState's entries rather than of items, so the
            // two lists must line up for the last row to lose its divider.
            if (intValue != CollectionsKt.getLastIndex(this.listState.entries)) {
                composer.startGroup(678382641);
                MiscUtils.renderDivider(Features.padding(modifier, 0.0f, 6.0f, 1), 0.0f, 0.0f, 0.0f, 0.0f, 0L, composer, 6, 62);
            } else {
                // The non-divider branch also opens a group, so the endGroup just below always has
                // a partner.
                composer.startGroup(-444918869);
            }
            composer.endGroup(false);
            // These two calls close, in reverse order, the node started above and the group opened
            // at the start of the row.
            composer.endGroup(true);
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
