/*
 * Composable content that builds a full-width column holding a toolbar row and spacers that decide
 * where the row sits. On the settings screen, when the first item has a top padding, the row is
 * placed just below that padding. Otherwise a weighted spacer pushes the row to the bottom, and a
 * bottom gap follows it. For main-tab screens that gap comes from the anchor item's offset; for
 * other screens it is the navigation bar inset plus 24 dp. The constructor captures everything
 * invoke reads, and invoke reads the colors state on each run.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ToolbarContent implements ComposeFunction3 {
    public final Screen screen;
    public final PageItem anchor;
    public final List items;
    public final ScreenState state;
    public final Function1 onAction;
    public final ValueState colors;

    public ToolbarContent(Screen screen, PageItem pageItem, List list, ScreenState screenState,
            Function1 function1, ValueState valueState) {
        this.screen = screen;
        this.anchor = pageItem;
        this.items = list;
        this.state = screenState;
        this.onAction = function1;
        this.colors = valueState;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        SortOrderRule setModifier = SortOrder.setModifier;
        SortOrderRule setCompositeKey = SortOrder.setCompositeKey;
        SortOrderRule setLocalMap = SortOrder.setLocalMap;
        SortOrderRule setMeasurePolicy = SortOrder.setMeasurePolicy;
        ConstraintsBoxScope composable = (ConstraintsBoxScope) obj;
        Composer2 composable2 = (Composer2) obj2;
        int intValue = ((Integer) obj3).intValue();
        HorizontalAlignment alignment = DefaultValues.horizontalStart;
        VerticalArrangement arrangement = Arrangements.top;
        composable.getClass();
        // If the caller did not record whether the scope changed, the composer is asked, and bit 4
        // (changed) or bit 2 (unchanged) is set.
        if ((intValue & 6) == 0) {
            intValue |= ((UiComposer) composable2).changed(composable) ? 4 : 2;
        }
        boolean changedInput = (intValue & 19) != 18;
        int skipBit = intValue & 1;
        UiComposer composer = (UiComposer) composable2;
        // When nothing relevant changed and skipping is allowed, the whole body is skipped with
        // skipToGroupEnd in the else branch.
        if (composer.shouldExecute(skipBit, changedInput)) {
            DensityScale density = (DensityScale) composer.consume(FeatureEntry.localDensity);
            Set mainTabs = OnboardingKt.mainTabs;
            Screen screen = this.screen;
            boolean contains = mainTabs.contains(screen);
            PageItem pageItem = this.anchor;
            Float item1TopPadding = null;
            DpValue extendsTabBar;
            // The bottom gap is null for screens outside mainTabs and 96 dp for a tab screen with
            // no anchor. With an anchor it is the larger of 24 dp and the space below the anchor
            // plus 12. Example: if toDp turns the gap between the max height and the anchor offset
            // into 100, the gap is 112; if it gives 5, then 17 is below 24 and 24 is kept.
            if (!contains) {
                extendsTabBar = null;
            } else if (pageItem == null) {
                extendsTabBar = new DpValue(96.0f);
            } else {
                extendsTabBar = new DpValue(24.0f);
                float anchorOffset = density.toDp(PackedConstraints.maxHeight(composable.constraints) - pageItem.info.offset) + 12.0f;
                DpValue anchorSpace = new DpValue(anchorOffset);
                if (extendsTabBar.compareTo(anchorSpace) < 0) {
                    extendsTabBar = anchorSpace;
                }
            }
            float sideMargin = OnboardingKt.sideMargin;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // Horizontal side margin applied to the toolbar row in both branches.
            UiModifier shadow = Modifiers.padding(companion, sideMargin, 0.0f, 2);
            PageItem firstItem = (PageItem) CollectionsKt.firstOrNull(this.items);
            // The top padding is taken only on the settings screen and only from the first item,
            // so an empty list or a null padding leads to the bottom-aligned branch.
            if (firstItem != null) {
                Float padding = firstItem.info.topPadding;
                if (screen == Screen.SETTINGS) {
                    item1TopPadding = padding;
                }
            }
            ScreenState screenState = this.state;
            Function1 function1 = this.onAction;
            ValueState valueState = this.colors;
            NodeFactory nodeFactory = LayoutNodes.factory;
            // Top-aligned layout: a spacer of the first item's padding in dp plus 12, then the
            // toolbar row with no anchor.
            if (item1TopPadding != null) {
                composer.startGroup(2125387011);
                ComposeKey key = Colors.fillWidth;
                ColumnPolicy columnPolicy = Remembers.columnPolicy(arrangement, alignment, composer, 0);
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                LocalValues currentCompositeChange = composer.currentLocalMap();
                UiModifier materializedModifier = ComposeTreeBuilder.materialize(composer, key);
                UiNodeDefaults.companion.getClass();
                composer.startNode();
                // A node is created only when the composer is inserting; on recomposition the
                // existing node is reused. Either way, the measure policy, locals, key hash and
                // modifier are written next.
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, columnPolicy, setMeasurePolicy);
                NodeUpdater.set(composer, currentCompositeChange, setLocalMap);
                CompositeKeys.setKeyHash(hashCode, composer, setCompositeKey, composer);
                NodeUpdater.set(composer, materializedModifier, setModifier);
                SharedUiUtils.spacer(composer, Colors.height(companion,
                        density.toDp(item1TopPadding) + 12.0f));
                OnboardingKt.toolbarRow(screenState, screen, null,
                        ((Number) valueState.getValue()).floatValue(),
                        function1, shadow, composer, 197000);
                // These two end calls close the node and the group opened above, in reverse order
                // of opening.
                composer.end(true);
                composer.end(false);
            } else {
                composer.startGroup(2125394361);
                ComposeKey key = Colors.fillWidth;
                ColumnPolicy columnPolicy = Remembers.columnPolicy(arrangement, alignment, composer, 0);
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                LocalValues currentCompositeChange = composer.currentLocalMap();
                UiModifier pageIndicator = ComposeTreeBuilder.materialize(composer, key);
                UiNodeDefaults.companion.getClass();
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, columnPolicy, setMeasurePolicy);
                NodeUpdater.set(composer, currentCompositeChange, setLocalMap);
                CompositeKeys.setKeyHash(hashCode, composer, setCompositeKey, composer);
                SharedUiUtils.spacer(composer, Shapes.weighted(composer,
                        pageIndicator, setModifier, 1.0f, true));
                OnboardingKt.toolbarRow(screenState, screen, pageItem,
                        ((Number) valueState.getValue()).floatValue(),
                        function1, shadow, composer, 196616);
                // An explicit gap is used when one was computed above; otherwise 24 dp plus the
                // current navigation-bar inset height keeps the row clear of the system bar.
                if (extendsTabBar != null) {
                    composer.startGroup(722031304);
                    SharedUiUtils.spacer(composer, Colors.height(companion,
                            extendsTabBar.value));
                    composer.end(false);
                } else {
                    composer.startGroup(908182988);
                    SharedUiUtils.spacer(composer, Colors.height(companion, 24.0f));
                    WeakHashMap viewMap = InsetsHolder.viewMap;
                    SharedUiUtils.spacer(composer,
                            InsetsModifiers.heightOf(Internals.windowInsets(composer).navigationBars));
                    composer.end(false);
                }
                composer.end(true);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
