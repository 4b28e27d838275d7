/*
 * Supplies per-item list content in one of four layouts, chosen by switching_field: rows of
 * PageStats, entry cards with three callbacks, image cards with a caption, or a number whose layer
 * fades by distance. Each branch unpacks the four invoke arguments as item scope, item index,
 * composer and change flags, folds fresh change checks into those flags, and asks the controller
 * whether to run. A branch that runs reads the element at that index from items, opens groups,
 * emits its nodes, and closes the groups in reverse order. Otherwise it skips to the group end.
 * payload is cast per branch to either a Function1 or a ThemeState.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchedComposableLambda implements ItemContent {
    /**
     * 0 gives stats rows, 1 entry cards, 2 image cards; any other value falls to the number
     * branch.
     */
    public final byte switching_field;
    /**
     * Indexed by the item index; branches 0 to 2 cast it to ArrayList.
     */
    public final List items;
    public final Object payload;

    public SwitchedComposableLambda(List list, Object obj, byte b) {
        this.switching_field = b;
        this.items = list;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        byte b = this.switching_field;
        FlowLauncher flowLauncher = NodeFactories.layoutNode;
        AlignmentToken emptyMarker = ComposerSentinels.empty;
        BaseModifier baseModifier = BaseModifier.instance;
        Object payload = this.payload;
        List list = this.items;
        // Used only as the last argument to paddingAxes in branch 0.
        int i = 2;
        // switching_field selects which item content is emitted
        switch (b) {
            case 0: {
                ItemScope itemScope = (ItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();

                int n;
                // When the caller left bits 2 and 4 clear, the item scope is compared here: 4
                // marks it changed, 2 marks it the same.
                if ((intValue2 & 6) == 0) {
                    ComposerController composerImpl = (ComposerController) composer;
                    n = intValue2 | (composerImpl.changed(itemScope) ? 4 : 2);
                } else {
                    n = intValue2;
                }
                int n2 = n;
                // Same scheme for the index in bits 16 and 32.
                if ((intValue2 & 48) == 0) {
                    ComposerController composerImpl = (ComposerController) composer;
                    n2 = n | (composerImpl.changedInt(intValue) ? 32 : 16);
                }
                // z is false only when the masked bits equal 146: bits 2, 16 and 128 set and bit 1
                // clear. For example, flags 128 with both arguments unchanged give n2 = 146, so z
                // is false; flags 0 give 18, so z is true.
                boolean z = (n2 & 147) != 146;
                int n3 = n2 & 1;
                ComposerController controller = (ComposerController) composer;
                if (controller.shouldExecute(n3, z)) {
                    // Each element of items is itself a list of PageStats forming one row.
                    List list2 = (List) ((ArrayList) list).get(intValue);
                    controller.startGroup(-1145679887);
                    ListState modifier = PaddingModifiers.paddingAxes(SizeModifiers.fillWidth(baseModifier, 1.0f), 34.0f, 0.0f, i);
                    // Adds 24 on one edge on top of the horizontal padding of 34.
                    modifier = PaddingModifiers.paddingEdges(modifier, 0.0f, 24.0f, 0.0f, 0.0f, 13);
                    RowMeasurePolicy rowPolicy = RowPolicies.create(new SpacedArrangement(10.0f, true, new FeatureInitializer((byte) 25)),
                            AlignmentToken.rowAlignment, controller, 6);
                    int hashCode = Long.hashCode(controller.compoundKeyHash);
                    final LocalsMap locals = controller.currentLocals();
                    ListState materialized = MiscUtils.composeModifier(controller, modifier);
                    // A node is created only while inserting; otherwise the existing node is
                    // reused before its properties are set.
                    controller.startNode();
                    if (controller.inserting) {
                        controller.createNode(flowLauncher);
                    } else {
                        controller.useNode();
                    }

                    // The measure policy, locals and key hash are set before prepare, and the
                    // materialized modifier after it.
                    FlowMapper.set(controller, rowPolicy, NodeSetters.measurePolicy);
                    FlowMapper.set(controller, locals, NodeSetters.locals);
                    FlowMapper.set(controller, hashCode, NodeSetters.keyHash);
                    FlowMapper.prepare(controller);
                    FlowMapper.set(controller, materialized, NodeSetters.modifier);
                    controller.startGroup(-1593828524);
                    final Iterator iterator = list2.iterator();
                    while (iterator.hasNext()) {
                        PageStats pageStats = (PageStats) iterator.next();
                        if (!(1.0f > 0.0f)) {
                            Checks.fail("invalid weight; must be greater than zero");
                        }
                        // The clamp leaves 1.0, so every stats item gets the same weight.
                        WeightModifier weight = new WeightModifier(!(1.0f > Float.MAX_VALUE) ? 1.0f : Float.MAX_VALUE, true);
                        PageStatsItems.item(pageStats, (Function1) payload, weight, controller, 0);
                    }
                    controller.endGroup(false);
                    // A single-item row gets a spacer with the same weight 1.0, so the item shares
                    // the row with an equal empty share.
                    if (list2.size() == 1) {
                        controller.startGroup(-1593824815);
                        if (!(1.0f > 0.0f)) {
                            Checks.fail("invalid weight; must be greater than zero");
                        }
                        WeightModifier weight2 = new WeightModifier(!(1.0f > Float.MAX_VALUE) ? 1.0f : Float.MAX_VALUE, true);
                        TimeoutKt.spacer(controller, weight2);
                    } else {
                        controller.startGroup(2131064236);
                    }

                    controller.endGroup(false);
                    // Closes the node, then the outer group opened at the start of this branch.
                    controller.endGroup(true);
                    controller.endGroup(false);
                } else {
                    // Nothing is emitted and the previous output for this group is kept.
                    controller.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ItemScope itemScope = (ItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                Function1 function = (Function1) payload;

                int n;
                if ((intValue2 & 6) == 0) {
                    ComposerController composerImpl = (ComposerController) composer;
                    n = intValue2 | (composerImpl.changed(itemScope) ? 4 : 2);
                } else {
                    n = intValue2;
                }
                int n2 = n;
                if ((intValue2 & 48) == 0) {
                    ComposerController composerImpl = (ComposerController) composer;
                    n2 = n | (composerImpl.changedInt(intValue) ? 32 : 16);
                }

                boolean z = (n2 & 147) != 146;
                int n3 = n2 & 1;
                ComposerController controller = (ComposerController) composer;
                if (controller.shouldExecute(n3, z)) {
                    // Items here are EntryItem objects looked up by the list index.
                    EntryItem item = (EntryItem) ((ArrayList) list).get(intValue);
                    controller.startGroup(1852736072);
                    ListState modifier = ItemScope.itemModifier(itemScope, baseModifier);
                    modifier = ItemScope.placementModifier(itemScope, modifier);

                    boolean changed1 = controller.changed(function);
                    Object firstCallback = controller.rememberedValue();
                    // Each adapter is rebuilt only when function has changed or nothing is stored
                    // yet; the three adapters wrap the same function with tags 11, 12 and 13.
                    if (changed1 || firstCallback == emptyMarker) {
                        firstCallback = new CallbackAdapter(function, (byte) 11);
                        controller.updateRememberedValue(firstCallback);
                    }

                    boolean changed2 = controller.changed(function);
                    Object secondCallback = controller.rememberedValue();
                    if (changed2 || secondCallback == emptyMarker) {
                        secondCallback = new CallbackAdapter(function, (byte) 12);
                        controller.updateRememberedValue(secondCallback);
                    }

                    boolean changed3 = controller.changed(function);
                    Object thirdCallback = controller.rememberedValue();
                    if (changed3 || thirdCallback == emptyMarker) {
                        thirdCallback = new CallbackAdapter(function, (byte) 13);
                        controller.updateRememberedValue(thirdCallback);
                    }

                    // The three remembered adapters are passed in order as the card's callbacks.
                    TimeoutKt.entryCard(modifier, item, true, (Function1) firstCallback, (Function1) secondCallback,
                            (Function1) thirdCallback, controller, 0x180, 0);
                    controller.endGroup(false);
                } else {
                    controller.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 2: {
                ItemScope itemScope = (ItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                Function1 function = (Function1) payload;

                int n;
                if ((intValue2 & 6) == 0) {
                    ComposerController composerImpl = (ComposerController) composer;
                    n = intValue2 | (composerImpl.changed(itemScope) ? 4 : 2);
                } else {
                    n = intValue2;
                }
                int n2 = n;
                if ((intValue2 & 48) == 0) {
                    ComposerController composerImpl = (ComposerController) composer;
                    n2 = n | (composerImpl.changedInt(intValue) ? 32 : 16);
                }

                boolean z = (n2 & 147) != 146;
                int n3 = n2 & 1;
                ComposerController controller = (ComposerController) composer;
                if (controller.shouldExecute(n3, z)) {
                    // Items here are CardEntry objects.
                    CardEntry entry = (CardEntry) ((ArrayList) list).get(intValue);
                    controller.startGroup(148475918);
                    ListState modifier = ItemScope.itemModifier(itemScope, baseModifier);
                    // Width is taken from the column's minimum intrinsic size.
                    ListState listState5 = IntrinsicModifiers.width(modifier, SizeMode.Min);
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.create(new SpacedArrangement(8.0f, true, new FeatureInitializer((byte) 25)),
                            AlignmentToken.columnAlignment, controller, 6);
                    int hashCode = Long.hashCode(controller.compoundKeyHash);
                    final LocalsMap locals = controller.currentLocals();
                    ListState modifier3 = MiscUtils.composeModifier(controller, listState5);
                    controller.startNode();
                    if (controller.inserting) {
                        controller.createNode(flowLauncher);
                    } else {
                        controller.useNode();
                    }

                    FlowMapper.set(controller, columnPolicy, NodeSetters.measurePolicy);
                    FlowMapper.set(controller, locals, NodeSetters.locals);
                    FlowMapper.set(controller, hashCode, NodeSetters.keyHash);
                    FlowMapper.prepare(controller);
                    FlowMapper.set(controller, modifier3, NodeSetters.modifier);
                    // This inner group covers only building the image modifier chain and is closed
                    // before the click logic.
                    controller.startGroup(2141124199);
                    ListState colorSwatch = SizeModifiers.width(baseModifier, 148.0f);
                    // The swatch is 148 wide with a width-to-height ratio of about 2/3.
                    colorSwatch = DensityUtils.aspectRatio(colorSwatch, 0.6666667f, false);
                    DpValue dpValue = DpFactory.of(6.0f);
                    CompositionKey pressedStyle = SwitchStyles.defaultStyle;
                    // Background and border share the 6 radius with the clip below; colors come
                    // from the palette read through the local named pressedStyle, which holds
                    // SwitchStyles.defaultStyle.
                    ListState listState3 = BorderModifiers.border(
                            FlowCreator.background(colorSwatch, ((Palette) controller.consume(pressedStyle)).surface, dpValue),
                            1.0f, ((Palette) controller.consume(pressedStyle)).outline, dpValue);
                    ListState roundedBg = ClipModifiers.clip(listState3, dpValue);
                    controller.endGroup(false);
                    // The non-short-circuit | makes both changed calls run every time.
                    boolean changed = controller.changed(function) | controller.changed(entry);
                    Object clickAction = controller.rememberedValue();
                    if (changed || clickAction == emptyMarker) {
                        // The click action is rebuilt whenever the function or the entry changes.
                        clickAction = new ClickAction(function, entry, (byte) 28);
                        controller.updateRememberedValue(clickAction);
                    }

                    ListState bgWithClick = androidx.compose.foundation.b.c(roundedBg, false, null, null, (Function0) clickAction, 15);
                    // The image and description come from the entry, drawn into the clipped,
                    // clickable area.
                    ColorResolver.draw(entry.image, entry.description, bgWithClick, null, ContentScales.defaultScale, controller, 1572864, 1976);
                    ListState modifier2 = SizeModifiers.fillWidth(baseModifier, 1.0f);
                    TypeStyle colorRes = ((TypeScale) controller.consume(SwitchStyles.pressedStyle)).caption;
                    // Caption text fills the width, uses the palette's secondaryText color and the
                    // caption style.
                    ComposeSurface.text(entry.title, modifier2, ((Palette) controller.consume(pressedStyle)).secondaryText,
                            null, 0L, 0L, null, null, 0L, 2, false, 1, 0, null, colorRes, controller,
                            48, 24960, 110584);
                    controller.endGroup(true);
                    controller.endGroup(false);
                } else {
                    controller.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                ItemScope itemScope = (ItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();

                int n;
                if ((intValue2 & 6) == 0) {
                    ComposerController composerImpl = (ComposerController) composer;
                    n = intValue2 | (composerImpl.changed(itemScope) ? 4 : 2);
                } else {
                    n = intValue2;
                }
                int n2 = n;
                if ((intValue2 & 48) == 0) {
                    ComposerController composerImpl = (ComposerController) composer;
                    n2 = n | (composerImpl.changedInt(intValue) ? 32 : 16);
                }

                boolean z = (n2 & 147) != 146;
                int n3 = n2 & 1;
                ComposerController controller = (ComposerController) composer;
                if (controller.shouldExecute(n3, z)) {
                    // Items here are Numbers, and the item shows its value as text.
                    Object value = list.get(intValue);
                    int n5 = ((Number) value).intValue();
                    controller.startGroup(-703368508);
                    ThemeState themeState = (ThemeState) payload;
                    // Distance between this item's index and the theme value; for example, index 2
                    // with value 0.5 gives 1.5.
                    float na = Math.abs(intValue - ((Number) themeState.getValue()).floatValue());
                    ListState indicatorMod = SizeModifiers.height(baseModifier, 48.0f);
                    // The layer block is rebuilt only when that distance changes.
                    boolean changedDistance = controller.changedFloat(na);
                    Object layerBlock = controller.rememberedValue();
                    if (changedDistance || layerBlock == emptyMarker) {
                        layerBlock = new FadeByDistance(na);
                        controller.updateRememberedValue(layerBlock);
                    }

                    // The distance-based layer block is applied to a modifier that is 48 high.
                    indicatorMod = LayerModifiers.graphicsLayer(indicatorMod, (Function1) layerBlock);
                    TypeStyle pressedTextColor = ((TypeScale) controller.consume(SwitchStyles.pressedStyle)).headline;
                    // Shows the number in the headline style with the palette's accent color.
                    ComposeSurface.text(String.valueOf(n5), indicatorMod, ((Palette) controller.consume(SwitchStyles.defaultStyle)).accent,
                            null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, pressedTextColor, controller, 0, 0, 131064);
                    controller.endGroup(false);
                } else {
                    controller.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
