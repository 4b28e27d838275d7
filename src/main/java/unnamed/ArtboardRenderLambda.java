/*
 * A composable lambda with two bodies chosen by variant. Variant 0 draws a column layout node
 * holding a one-unit horizontal divider and then full-width padded text of the stored animation
 * name, using theme colors and body typography. Any other variant takes a Rive file and remembers
 * an artboard result for it inside a replace group. It chains a RiveArtboardLambda carrying the
 * file and animation name, and returns the resulting Result.
 */
package unnamed;

import app.rive.ArtboardKt;
import app.rive.Result;
import app.rive.RiveFile;

import kotlin.Unit;

public final class ArtboardRenderLambda implements ComposeFunction3 {
    public final byte variant;
    public final String $animationName;

    public ArtboardRenderLambda(String str, byte variant) {
        this.variant = variant;
        this.$animationName = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                ContentScope scope = (ContentScope) obj;
                Composer2 composer2 = (Composer2) obj2;
                int intValue = (Integer) obj3;
                scope.getClass();
                // The body runs only when slotComposer.shouldExecute agrees, given the masked
                // changed bits and the lowest changed bit; otherwise the whole group is skipped to
                // its end.
                boolean shouldRender = (intValue & 0x11) != 16;
                int changedBit = intValue & 1;
                SlotComposer slotComposer = (SlotComposer) composer2;
                if (slotComposer.shouldExecute(changedBit, shouldRender)) {
                    // Column-style layout node holding a divider and the text below it
                    LayoutPolicy policy = ColumnPolicies.columnPolicy(EventLogger.topArrangement, Alignments.start, slotComposer, 0);
                    int keyHash = Long.hashCode(slotComposer.compoundKeyHash);
                    LocalsMap locals = slotComposer.currentLocals();
                    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                    Modifier materialized = ModifierMaterializer.materialize(slotComposer, emptyModifier);
                    UiNode.Companion.getClass();
                    // A node is created while the composer is inserting and reused otherwise.
                    // startReusableNode comes first, and end(true) closes the node after the
                    // divider and text are emitted.
                    slotComposer.startReusableNode();
                    if (slotComposer.inserting) {
                        slotComposer.createNode(NodeFactories.layoutNode);
                    } else {
                        slotComposer.useNode();
                    }
                    // Measure policy, locals and key hash are set before refresh, and the modifier
                    // after it.
                    NodeUpdater.set(slotComposer, policy, NodeSetters.setMeasurePolicy);
                    NodeUpdater.set(slotComposer, locals, NodeSetters.setLocals);
                    NodeUpdater.set(slotComposer, keyHash, NodeSetters.setKeyHash);
                    NodeUpdater.refresh(slotComposer);
                    NodeUpdater.set(slotComposer, materialized, NodeSetters.setModifier);
                    LocalKey colorsKey = ThemeLocals.colors;
                    Dividers.horizontalDivider(null, 1.0F, ((ThemeColors) slotComposer.consume(colorsKey)).dividerColor, slotComposer, 48, 1);
                    Modifier textModifier = CommonExtensions.padding(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), 16.0F);
                    // A null animation name is shown as empty text rather than failing.
                    String str = this.$animationName == null ? "" : this.$animationName;
                    TextStyling style = ((ThemeTypography) slotComposer.consume(ThemeLocals.typography)).bodyStyle;
                    TextViews.text(str, textModifier, ((ThemeColors) slotComposer.consume(colorsKey)).textColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, style, slotComposer, 48,
                            0, 131064);
                    slotComposer.end(true);
                } else {
                    slotComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                RiveFile riveFile = (RiveFile) obj;
                Composer2 composer22 = (Composer2) obj2;
                int intValue2 = (Integer) obj3;
                riveFile.getClass();
                SlotComposer slotComposer2 = (SlotComposer) composer22;
                // startReplaceGroup and end(false) bracket the remembered artboard call. The
                // changed value is masked with 14 before it is passed on.
                slotComposer2.startReplaceGroup(551726389);
                Result result = ArtboardKt.rememberArtboardResult(riveFile, null, slotComposer2, intValue2 & 14, 0)
                        .andThen(new RiveArtboardLambda((byte) 15, riveFile, this.$animationName), slotComposer2, 0);
                slotComposer2.end(false);
                return result;
        }
    }
}
