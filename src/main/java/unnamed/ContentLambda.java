/*
 * Composable lambda with three bodies chosen by the byte index, all sharing the text field. Index
 * 0 draws the text as caption-style text inside a row. Index 1 emits a column layout node holding
 * a divider above padded, full-width body text. Every other index loads a Rive artboard from the
 * file argument and chains a ComposeBlock that carries the text. The first two bodies return Unit,
 * and the last returns the chained Result.
 */
package unnamed;

import app.rive.ArtboardKt;
import app.rive.Result;
import app.rive.RiveFile;

import kotlin.Unit;

public final class ContentLambda implements ComposableLambda3 {

    /**
     * 0 and 1 pick the row and column bodies; any other value picks the Rive body.
     */
    public final byte index;

    public final String text;

    public ContentLambda(String str, byte b) {
        this.index = b;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0: {
                RowLayoutScope rowScope = (RowLayoutScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // getClass() throws NullPointerException for a null scope before anything is
                // emitted.
                rowScope.getClass();
                // shouldExecute uses this flag and the packed int argument to decide between
                // emitting the text and skipping the whole group.
                boolean changed = (intValue & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, changed)) {
                    TextAppearance style = ((AppTypography) composerImpl.consume(ThemeLocals.LocalTypography)).captionStyle;
                    long color = ((AppColors) composerImpl.consume(ThemeLocals.LocalColors)).textColor;
                    TextAlignment textAlignment = new TextAlignment(3);
                    TextComposables.text(this.text, null, color, null, 0L, 0L, null, textAlignment, 0L, 0, false, 0, 0, null, style, composerImpl, 0, 0, 130042);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                ColumnLayoutScope columnScope = (ColumnLayoutScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                columnScope.getClass();
                boolean changed2 = (intValue2 & 17) != 16;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(intValue2 & 1, changed2)) {
                    LayoutMeasurePolicy measurePolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, HorizontalAlignments.start, composerImpl2, 0);
                    int hashCode = Long.hashCode(composerImpl2.compoundKeyHash);
                    LocalValuesMap localMap = composerImpl2.getCurrentCompositionLocalMap();
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    UiModifier materialized = SharedUtils.materializeModifier(composerImpl2, companion);
                    UiNode.Companion.getClass();
                    // A reusable node is opened first. When the composer is inserting, a new node
                    // is created; otherwise the existing node is reused. Its measure policy,
                    // locals, key hash and modifier are written before any child is emitted.
                    composerImpl2.startReusableNode();
                    if (composerImpl2.inserting) {
                        composerImpl2.createNode(NodeFactories.layoutNode);
                    } else {
                        composerImpl2.useNode();
                    }
                    Updaters.set(composerImpl2, measurePolicy, NodeSetters.setMeasurePolicy);
                    Updaters.set(composerImpl2, localMap, NodeSetters.setLocalMap);
                    Updaters.set(composerImpl2, hashCode, NodeSetters.setCompositeKeyHash);
                    Updaters.updateCompositeKeyHash(composerImpl2);
                    Updaters.set(composerImpl2, materialized, NodeSetters.setModifier);
                    ProvidableLocal colorsLocal = ThemeLocals.LocalColors;
                    Dividers.divider(null, 1.0F, ((AppColors) composerImpl2.consume(colorsLocal)).dividerColor, composerImpl2, 48, 1);
                    UiModifier textModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(companion, 1.0F), 16.0F);
                    String str = this.text;
                    // A null text shows as an empty string here, whereas index 0 passes the text
                    // on unchanged.
                    if (str == null) {
                        str = "";
                    }
                    TextAppearance bodyStyle = ((AppTypography) composerImpl2.consume(ThemeLocals.LocalTypography)).bodyStyle;
                    TextComposables.text(str, textModifier, ((AppColors) composerImpl2.consume(colorsLocal)).secondaryTextColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composerImpl2, 48, 0, 131064);
                    // Closes the node opened by startReusableNode, after its divider and text
                    // children have been emitted.
                    composerImpl2.end(true);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                break;
            }
            default: {
                RiveFile riveFile = (RiveFile) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                riveFile.getClass();
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                // The replace group opened here is closed by end(false) before the Result is
                // returned, so the group wraps only the artboard lookup and its chained block.
                composerImpl3.startReplaceGroup(551726389);
                Result andThen = ArtboardKt.rememberArtboardResult(riveFile, null, composerImpl3, intValue3 & 14, 0).andThen(new ComposeBlock((byte) 16, riveFile, this.text), composerImpl3, 0);
                composerImpl3.end(false);
                return andThen;
            }
        }
        return Unit.INSTANCE;
    }
}
