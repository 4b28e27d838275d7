/*
 * Draws a dialog card as a composable lambda: a 48dp tinted icon, then a column with the title
 * resource and the message, then a full-width primary button labelled from R.string.got_it that
 * runs onGotIt. The outer column is 280dp wide, has the theme background with 12dp rounded corners
 * and 16dp padding, and spaces its children 24dp apart, centred horizontally; the inner text
 * column spaces its two texts 8dp apart. Each column follows the same node pattern:
 * startReusableNode, create or reuse the node, set measure policy, locals, key hash and modifier,
 * emit children, then endNode, so starts and ends must stay paired.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GotItDialogContent implements Function2 {
    /**
     * Drawable resource id, turned into a painter through painterResource during composition.
     */
    public final int iconRes;
    /**
     * Packed colour value passed as the icon tint.
     */
    public final long iconTint;
    public final Function0 onGotIt;
    /**
     * String resource id resolved during composition, unlike message, which is shown as given.
     */
    public final int titleRes;
    public final String message;

    public GotItDialogContent(int iconRes, long iconTint, Function0 onGotIt, int titleRes, String message) {
        this.iconRes = iconRes;
        this.iconTint = iconTint;
        this.onGotIt = onGotIt;
        this.titleRes = titleRes;
        this.message = message;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The low bits of changed carry the caller's change state and feed shouldExecute, which
        // decides between drawing and skipping; for example changed = 2 gives parametersChanged
        // false and skipFlag 0.
        boolean parametersChanged = (changed & 3) != 2;
        int skipFlag = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(skipFlag, parametersChanged)) {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier sized = Sizing.width(modifier, 280.0F);
            CompositionLocal colorsLocal = ThemeLocals.COLORS;
            // Background comes before padding in the chain, so the rounded coloured area also
            // covers the 16dp inset around the content.
            Modifier container = Paddings.padding(
                    Backgrounds.background(sized, ((AppColors) impl.consume(colorsLocal)).background, RoundedShapes.rounded(12.0F)),
                    16.0F);
            SpacedArrangement arrangement = new SpacedArrangement(24.0F, true, new AlignmentLambda((byte) 25));
            Alignment centered = Alignments.CENTER_HORIZONTALLY;
            ColumnMeasurePolicy policy = ColumnMeasure.measurePolicy(arrangement, centered, impl, 54);
            // Key hash, locals and materialized modifier are read before the node starts, then
            // written into it by the setters below.
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            CompositionLocalMap localMap = impl.currentLocalMap();
            Modifier materialized = ComposedModifiers.materialize(impl, container);
            ComposeUiNode.COMPANION.getClass();
            impl.startReusableNode();
            boolean inserting = impl.inserting;
            NodeFactory factory = NodeFactories.CONSTRUCTOR;
            // Outer column node: create it on first composition, reuse it afterwards
            if (inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
            Updaters.set(impl, policy, setPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            Updaters.set(impl, localMap, setLocals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            Updaters.set(impl, keyHashValue, setKeyHash);
            Updaters.reconcile(impl);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            Updaters.set(impl, materialized, setModifier);
            Modifier iconModifier = Sizing.size(modifier, 48.0F);
            // The icon has a null content description and gets its tint from iconTint rather than
            // from the theme.
            IconComposables.icon(ComposeUtils.painterResource(this.iconRes, impl, 0), null, iconModifier, this.iconTint, impl, 440, 0);
            Modifier textColumn = Sizing.fillMaxWidth(modifier, 1.0F);
            ColumnMeasurePolicy textPolicy = ColumnMeasure.measurePolicy(
                    new SpacedArrangement(8.0F, true, new AlignmentLambda((byte) 25)), centered, impl, 54);
            int textKeyHash = Long.hashCode(impl.compoundKeyHash);
            CompositionLocalMap textLocalMap = impl.currentLocalMap();
            Modifier textMaterialized = ComposedModifiers.materialize(impl, textColumn);
            impl.startReusableNode();
            // Inner column holding the title and the message
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            Updaters.set(impl, textPolicy, setPolicy);
            Updaters.set(impl, textLocalMap, setLocals);
            // The inner column applies its key hash through InlineHelpers.applyCompositeKeyHash
            // instead of the separate set and reconcile calls used for the outer column.
            InlineHelpers.applyCompositeKeyHash(textKeyHash, impl, setKeyHash, impl);
            Updaters.set(impl, textMaterialized, setModifier);
            Modifier titleModifier = Sizing.fillMaxWidth(modifier, 1.0F);
            CompositionLocal typographyLocal = ThemeLocals.TYPOGRAPHY;
            TextStyle titleStyle = ((AppTypography) impl.consume(typographyLocal)).title;
            long titleColor = ((AppColors) impl.consume(colorsLocal)).content;
            // Title and message both fill the width, use TextAlign(3) and the theme content
            // colour; the title takes the typography title style and the message the body style.
            TextComposables.text(StringResources.stringResource(impl, titleRes), titleModifier, titleColor, null, 0L, 0L, null,
                    new TextAlign(3), 0L, 0, false, 0, 0, null, titleStyle, impl, 48, 0, 130040);
            Modifier messageModifier = Sizing.fillMaxWidth(modifier, 1.0F);
            TextStyle messageStyle = ((AppTypography) impl.consume(typographyLocal)).body;
            long messageColor = ((AppColors) impl.consume(colorsLocal)).content;
            TextAlign messageAlign = new TextAlign(3);
            TextComposables.text(this.message, messageModifier, messageColor, null, 0L, 0L, null, messageAlign, 0L, 0, false, 0,
                    0, null, messageStyle, impl, 48, 0, 130040);
            // Closes the text column before the button, so the button becomes its sibling inside
            // the outer column rather than a third text row.
            impl.endNode(true);
            ButtonComposables.primaryButton(Sizing.fillMaxWidth(modifier, 1.0F), false, null,
                    StringResources.stringResource(impl, com.miretra.books.R.string.got_it), null, null, null, this.onGotIt,
                    impl, 6, 118);
            // Closes the outer column opened by the first startReusableNode.
            impl.endNode(true);
        } else {
            // When shouldExecute refuses, the whole group is skipped and the previous output
            // stays.
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
