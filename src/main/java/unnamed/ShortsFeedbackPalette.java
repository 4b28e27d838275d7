/*
 * Holds the shorts feedback data and the composables that draw it: eight feedback string ids, five
 * color pairs and four composable functions. Each function opens a restart group and merges the
 * caller's flags with per-argument change bits. It runs the body only when shouldExecute allows,
 * otherwise it skips to the group end. Finally it stores, in the returned scope, an object
 * capturing the same arguments. DrawLabel and ShadowedContainer emit a layout node themselves,
 * setting its layout, locals, compound key and modifier. PagerContent builds lambdas sharing one
 * remembered pager holder and hands them to PagerScaffold.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Paint;

import com.miretra.books.R;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ShortsFeedbackPalette {

    /**
     * Five entries, each a Pair of two Color2 values made by colorOf from long constants.
     */
    public static final List colorPairs;
    /**
     * Eight Integer string resource ids for feedback options 1 to 8, in that order.
     */
    public static final List feedbackOptionIds;

    static {
        feedbackOptionIds = kotlin.collections.b.h(Integer.valueOf(R.string.shorts_interesting_fact_options_feedback_1), Integer.valueOf(R.string.shorts_interesting_fact_options_feedback_2), Integer.valueOf(R.string.shorts_interesting_fact_options_feedback_3), Integer.valueOf(R.string.shorts_interesting_fact_options_feedback_4), Integer.valueOf(R.string.shorts_interesting_fact_options_feedback_5), Integer.valueOf(R.string.shorts_interesting_fact_options_feedback_6), Integer.valueOf(R.string.shorts_interesting_fact_options_feedback_7), Integer.valueOf(R.string.shorts_interesting_fact_options_feedback_8));
        // The array length must match the five assignments below; an unassigned slot would put
        // null into the list.
        Pair[] pairArr = new Pair[5];

        pairArr[0] = new Pair<>(new Color2(StateFlowFactory.colorOf(4293818982L)), new Color2(StateFlowFactory.colorOf(4294473395L)));
        pairArr[1] = new Pair<>(new Color2(StateFlowFactory.colorOf(4288260133L)), new Color2(StateFlowFactory.colorOf(4293447994L)));
        // Shares its second color with entry 1; only the first colors differ.
        pairArr[2] = new Pair<>(new Color2(StateFlowFactory.colorOf(4294933825L)), new Color2(StateFlowFactory.colorOf(4293447994L)));
        pairArr[3] = new Pair<>(new Color2(StateFlowFactory.colorOf(4285770751L)), new Color2(StateFlowFactory.colorOf(4291223039L)));
        pairArr[4] = new Pair<>(new Color2(StateFlowFactory.colorOf(4288383988L)), new Color2(StateFlowFactory.colorOf(4294949086L)));

        colorPairs = kotlin.collections.b.h(pairArr);
    }


    /**
     * Draws str as a text label in a row node placed within scope, with maxWidth used as a padding
     * amount. The i argument carries the caller's change flags, with slots spaced three bits apart
     * for scope, str and maxWidth.
     */
    public static final void DrawLabel(final BoxContentScope scope, final String str, final float maxWidth, Composer composer, final int i) {

        int i2;

        ComposerImpl compositionComposerImpl = (ComposerImpl) composer;
        // The fixed group key must pair with the endRestartGroup call at the end of this method.
        compositionComposerImpl.startRestartGroup(230432064);
        // When the caller left scope's slot empty (i & 6 is 0), the composer is asked: 4 means
        // changed, 2 unchanged. For example, an unchanged scope with i = 0 gives i2 = 2.
        if ((i & 6) == 0) {
            i2 = (compositionComposerImpl.changed(scope) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // The same check repeats for str, using mask 48 and results 32 or 16, and then for
        // maxWidth, using mask 384 and results 256 or 128.
        if ((i & 48) == 0) {
            i2 |= compositionComposerImpl.changed(str) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= compositionComposerImpl.changed(maxWidth) ? 256 : 128;
        }
        // The mask 147 keeps bit 1 plus the unchanged bits 2, 16 and 128. The test is false only
        // when all three arguments report unchanged and bit 1 is clear. For example, i2 = 2 | 16 |
        // 128 = 146, and only then may shouldExecute allow skipping.
        if (compositionComposerImpl.shouldExecute(i2 & 1, (i2 & 147) != 146)) {

            // Each step wraps the modifier from the step before, so the chain runs token color,
            // padding, axis padding, then highlight.
            CoroutineContext2 label_Modifier = scope.tokenColor(ColorTokens.DEFAULT, AlignmentValues.CENTER);
            // maxWidth goes in as the fourth padding amount, next to a fixed 60.
            label_Modifier = NodeChainKt.padding(label_Modifier, 0f, 60f, 0f, maxWidth, 5);
            label_Modifier = NodeChainKt.paddingAxes(label_Modifier, 40f, 0f, 2);

            label_Modifier = PaymentComponents.applyHighlight(label_Modifier, UiHelpers2.rememberLazyState(compositionComposerImpl));

            // Row measure policy, written into the node as its layout below.
            RowLayout label_Container_RowLayout = RowLayoutFactory.create(
                    CoroutineHelper.DEFAULT, AlignmentValues.START, compositionComposerImpl, 0);

            // The compound key hash, the current locals and the materialized modifier are read
            // before the node starts, then written into it.
            int container_HashCode_HashInt = Long.hashCode(compositionComposerImpl.compoundKeyHash);
            ValueContext container_CompositionContext = compositionComposerImpl.getCurrentCompositionLocalMap();
            CoroutineContext2 container_Modifier_InnerModifier = ListUtils.materialize(compositionComposerImpl, label_Modifier);

            ComposerCache.CACHE.getClass();
            compositionComposerImpl.startReusableNode();

            // While inserting, a fresh node is created; otherwise the node already at this
            // position is reused.
            if (compositionComposerImpl.inserting) {
                compositionComposerImpl.createNode(NodeFactory.CONSTRUCTOR);
            } else {
                compositionComposerImpl.useNode();
            }

            // Layout, locals and compound key are written before endNode and the modifier after
            // it, the same order ShadowedContainer uses.
            CommonUtils3.updateStateIfChanged(compositionComposerImpl, label_Container_RowLayout, NodeKeys.SET_LAYOUT);
            CommonUtils3.updateStateIfChanged(compositionComposerImpl, container_CompositionContext, NodeKeys.SET_CONTEXT);
            CommonUtils3.updateStateIfChanged(compositionComposerImpl, container_HashCode_HashInt, NodeKeys.SET_COMPOUND_KEY);

            CommonUtils3.endNode(compositionComposerImpl);

            CommonUtils3.updateStateIfChanged(compositionComposerImpl, container_Modifier_InnerModifier, NodeKeys.SET_MODIFIER);

            // The text style comes from the TYPOGRAPHY composition local.
            TextStyle label_Text_TextStyle = ((Typography) compositionComposerImpl.consume(TutorialComponents.TYPOGRAPHY)).style;

            // Shifting i2 right by 3 and masking with 14 moves str's change bits into render's
            // first slot, since str is its first argument. A changed str gives 32 >> 3 = 4.
            TextComponent.render(str, null, StateFlowFactory.colorOf(4280427042L), null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                    label_Text_TextStyle,
                    compositionComposerImpl, (i2 >> 3 & 14) | 384, 0, 131066);

            // Closes the node group begun by startReusableNode; it must come before
            // endRestartGroup.
            compositionComposerImpl.end(true);
        } else {
            // When the body does not run, the composer skips over what this group recorded last
            // time.
            compositionComposerImpl.skipToGroupEnd();
        }
        // endRestartGroup can return null, hence the check. The stored block captures the original
        // i, not the computed i2.
        ScopeUpdateScope container_scope = compositionComposerImpl.endRestartGroup();
        if (container_scope != null) {
            container_scope.block = new DrawLabelBlock(scope, str, maxWidth, i);
        }


    }//End of static DrawLabel


    /**
     * Draws the drawable resId as a circle-shaped image tinted with the theme's onPrimary color,
     * with cc as the incoming modifier. Unlike DrawLabel, it asks the composer about each argument
     * without first checking the caller's flags.
     */
    public static final void DrawIcon(final int resId, final int flags, Composer composer, final CoroutineContext2 cc) {

        int iw;

        ComposerImpl compositionComposerImpl = (ComposerImpl) composer;
        compositionComposerImpl.startRestartGroup(-897564674);

        // resId uses the second slot (32 changed, 16 unchanged), even though it is the first
        // parameter.
        int composerFlags = (compositionComposerImpl.changed(resId) ? 32 : 16) | flags;

        // cc uses the third slot, 256 or 128.
        if (compositionComposerImpl.changed(cc)) {
            iw = 256;
        } else {
            iw = 128;
        }
        composerFlags |= iw;
        // As in DrawLabel, skipping needs (composerFlags & 147) to equal 146. Neither change test
        // sets bit 2, so that bit can only come from flags.
        if (compositionComposerImpl.shouldExecute(composerFlags & 1, (composerFlags & 147) != 146)) {

            CoroutineContext2 drawIcon_Modifier = IconModifiers.INSTANCE.apply(cc);
            // composerFlags >> 3 & 14 hands resId's change bits to painterResource's first slot,
            // so 32 becomes 4.
            Painter painterResource = CoroutineHelper.painterResource(resId, compositionComposerImpl, composerFlags >> 3 & 14);
            Shape drawIcon_Container_HollowedShape = AlignmentValues.CIRCLE;

            // The tint color is read from the COLORS composition local on every pass where the
            // body runs.
            long currentColor = ((ThemeColors) compositionComposerImpl.consume(TutorialComponents.COLORS)).onPrimary;

            ColorFilter2 vectorColorFilter = new ColorFilter2(currentColor, 5);

            ImageKit.border(painterResource, drawIcon_Modifier, drawIcon_Container_HollowedShape,
                    ImageDefaults.BRUSH, 0f, vectorColorFilter, compositionComposerImpl, 27704, 32);

        } else {
            compositionComposerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope icon_scope = compositionComposerImpl.endRestartGroup();

        if (icon_scope != null) {
            // The stored block gets the caller's flags rather than composerFlags, plus selector
            // byte 3.
            icon_scope.block = new DrawIconBlock(resId, cc, flags, (byte) 3);
        }

    }//End of Fun DrawIcon


    /**
     * Shows one interesting-fact entry in a pager scaffold. It passes the fact's audio URL and
     * canPlay to resumedEffect, and wires onSelect into the content and footer lambdas.
     */
    public static final void PagerContent(final InterestingFactState interestingState, final boolean canPlay, final Function1 onSelect, Composer composer, int flags) {

        ComposerImpl compositionComposerImpl = (ComposerImpl) composer;
        compositionComposerImpl.startRestartGroup(1667331095);

        // No caller-flag checks here: each argument's change result (4/2, 32/16, 256/128) is
        // always asked for and OR-ed into flags.
        int i7 = flags | (compositionComposerImpl.changedInstance(interestingState) ? 4 : 2)
                | (compositionComposerImpl.changed(canPlay) ? 32 : 16)
                | (compositionComposerImpl.changedInstance(onSelect) ? 256 : 128);

        if (compositionComposerImpl.shouldExecute(i7 & 1, (i7 & 147) != 146)) {

            ShortsInterestingFact interestingFact = interestingState.interestingFact;

            List emptyList = ListDefaults.EMPTY;

            // The first argument counts from the end, for example weight 5 and currentPage 1 give
            // 5 - 1 - 1 = 3. The page count comes through a reference to getPageCount on
            // interestingState.
            final PagerState pagerState = CoroutineDefaults.rememberScope(interestingState.weight - 1 - interestingState.currentPage, new PageCountReference(interestingState, PageCountOwner.class, "pageCount", "getPageCount()I", 0, (byte) 3), compositionComposerImpl, 0, 2);
            Object pagerRememberedValue = compositionComposerImpl.rememberedValue();
            // The holder is created only while the slot still holds the EMPTY marker, wrapping the
            // pagerState of that first pass. Later passes reuse it and do not rewrap a newer
            // pagerState.
            if (pagerRememberedValue == ComposerConstants.EMPTY) {
                PagerStateHolder lazyScarecrowState = new PagerStateHolder(pagerState);

                compositionComposerImpl.updateRememberedValue(lazyScarecrowState);
                pagerRememberedValue = lazyScarecrowState;
            }

            final PagerStateHolder pagerHolder = (PagerStateHolder) pagerRememberedValue;

            // haveAnyBook is shared by the tab and footer lambdas.
            boolean haveAnyBook = !interestingFact.books.isEmpty();
            // Two entries per fact, so three facts give 6; the value is passed to the footer
            // block.
            int i3 = interestingFact.facts.size() * 2;

            // i7 & 112 passes on only canPlay's change bits, in the slot canPlay holds here.
            AppHelpers2.resumedEffect(interestingFact.audioURL, canPlay, compositionComposerImpl, i7 & 112);

            // Four lambdas with fixed keys are built. The first, the tab and the footer share
            // pagerHolder and so see the same pager state. onSelect reaches only the second lambda
            // and the footer.
            PagerScaffold.show(null, ThemeMode.Dark, false,
                    LambdaFactory.composableLambda(1802913386, new LambdaWrapper(interestingFact, pagerHolder, interestingState, (byte) 0), compositionComposerImpl),

                    LambdaFactory.composableLambda(779924644,
                            new LambdaWrapper(interestingFact, interestingState, onSelect), compositionComposerImpl),

                    false,
                    LambdaFactory.composableLambda(1937753921,
                            new PagerTabBlock((byte) 1, interestingState, pagerHolder, haveAnyBook), compositionComposerImpl),
                    LambdaFactory.composableLambda(76114403,
                            new PagerFooterBlock(haveAnyBook, pagerHolder, i3, onSelect, interestingState, interestingFact), compositionComposerImpl), compositionComposerImpl, 14183472, 37);

        } else {
            compositionComposerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope pager_scope = compositionComposerImpl.endRestartGroup();
        if (pager_scope != null) {
            // Captures the caller's flags rather than i7, with selector byte 1.
            pager_scope.block = new ContentLambda4(interestingState, canPlay, onSelect, flags, (byte) 1);
        }

    }//End of PagerContent


    /**
     * Wraps content cc1 in a padded, clickable, rounded and bordered box. A click goes through a
     * callback built from the blurred paint and onClick.
     */
    public static final void ShadowedContainer(final Function0 onClick, final ActionCallback cc1, Composer composer, final int i) {

        int i2;

        ComposerImpl compositionComposerImpl = (ComposerImpl) composer;
        compositionComposerImpl.startRestartGroup(1693218709);

        // Caller flags are used only for slots left empty: onClick gets 4 or 2, and cc1 gets 32 or
        // 16.
        if ((i & 6) == 0) {

            if (compositionComposerImpl.changedInstance(onClick)) {
                i2 = 4;
            } else {
                i2 = 2;
            }

            i2 = i2 | i;
        } else {
            i2 = i;
        }

        if ((i & 48) == 0) {
            i2 |= compositionComposerImpl.changedInstance(cc1) ? 32 : 16;
        }

        // With two arguments, the mask is 19 and the all-unchanged value is 18.
        if (compositionComposerImpl.shouldExecute(i2 & 1, (i2 & 19) != 18)) {

            // This replace group holds only the remembered paint and is closed by end(false) just
            // after it.
            compositionComposerImpl.startReplaceGroup(-609422544);
            // Density converts the blur radius 10 to pixels. It is read each pass but used only
            // when the paint is first built, so a later density change does not resize the blur.
            Density density = (Density) compositionComposerImpl.consume(DensityLocals.DENSITY);

            Object rememberedPaint = compositionComposerImpl.rememberedValue();
            Object emptyMarker = ComposerConstants.EMPTY;

            // Black paint with a blurred mask, remembered across recompositions
            if (rememberedPaint == emptyMarker) {
                Paint paint = new Paint();
                rememberedPaint = paint;
                paint.setColor(-16777216);
                paint.setMaskFilter(new BlurMaskFilter(density.toPx(10.0f), BlurMaskFilter.Blur.NORMAL));

                // Stored in the slot, so later passes get the same Paint object back.
                compositionComposerImpl.updateRememberedValue(rememberedPaint);
            }

            Paint paint = (Paint) rememberedPaint;

            compositionComposerImpl.end(false);

            // All four corners use 28; the shape clips the clickable area.
            CornerShape r1 = CornerSets.allCorners(28.0f);

            CoroutineContext2 fauGoodOverlay_Row_InitialModifier = NodeChainKt.paddingAxes(BrushFactory.DEFAULT, 16.0f, 0.0f, 2);

            // (i2 & 14) == 4 means onClick was reported changed. The single | makes
            // changedInstance(paint) run on every pass, not only when onClick is unchanged.
            boolean changedPaint = (i2 & 14) == 4 | compositionComposerImpl.changedInstance(paint);
            Object clickCallback = compositionComposerImpl.rememberedValue();

            // The callback is rebuilt on the first pass or when onClick or paint changed, so it
            // does not keep an old onClick.
            if (changedPaint || clickCallback == emptyMarker) {
                clickCallback = new Callback3(paint, onClick, (byte) 7);

                compositionComposerImpl.updateRememberedValue(clickCallback);
            }

            // Wrapping order: horizontal padding of 16, then clickable, then clip to the 28-corner
            // shape.
            CoroutineContext2 fauGoodOverlay_Column_Outer_Modifier = ImageKit.clipToShape(BindingExtensions.clickable
                    (fauGoodOverlay_Row_InitialModifier, (Function1) clickCallback),

                    r1);

            // The border is applied last, outside the clip.
            fauGoodOverlay_Column_Outer_Modifier = Dimens.border(fauGoodOverlay_Column_Outer_Modifier,
                    StateFlowFactory.colorOf(4294635498L),
                    HttpStatusChecker.DEFAULT);

            // Moves cc1's change bits up six places and keeps only bits within 7168.
            int attrBoundaryFlags = i2 << 6 & 7168;
            // Box measure policy with center alignment, used as the node's layout.
            MeasurePolicy perception_feed_item_view_MeasurePolicyInstantce = ErrorPlaceholder.box(AlignmentValues.CENTER, false);

            int perception_feed_item_view_compositionCompoundHashCode = Long.hashCode(compositionComposerImpl.compoundKeyHash);
            ValueContext perception_feed_item_view_compositionContext = compositionComposerImpl.getCurrentCompositionLocalMap();
            CoroutineContext2 fauGoodOverlay_Column_Outer_FinalModified = ListUtils.materialize(compositionComposerImpl, fauGoodOverlay_Column_Outer_Modifier);

            ComposerCache.CACHE.getClass();
            compositionComposerImpl.startReusableNode();

            if (compositionComposerImpl.inserting) {
                compositionComposerImpl.createNode(NodeFactory.CONSTRUCTOR);
            } else {
                compositionComposerImpl.useNode();
            }

            CommonUtils3.updateStateIfChanged(compositionComposerImpl, perception_feed_item_view_MeasurePolicyInstantce, NodeKeys.SET_LAYOUT);
            CommonUtils3.updateStateIfChanged(compositionComposerImpl, perception_feed_item_view_compositionContext, NodeKeys.SET_CONTEXT);
            CommonUtils3.updateStateIfChanged(compositionComposerImpl, perception_feed_item_view_compositionCompoundHashCode, NodeKeys.SET_COMPOUND_KEY);
            CommonUtils3.endNode(compositionComposerImpl);
            CommonUtils3.updateStateIfChanged(compositionComposerImpl, fauGoodOverlay_Column_Outer_FinalModified, NodeKeys.SET_MODIFIER);

            // Reverses the earlier shift. A changed cc1 gives 32 << 6 = 2048, which 7168 keeps;
            // then 2048 >> 6 = 32, & 112 = 32, | 6 = 38. So cc1 receives its own change bits in
            // its second slot and 6 in its first.
            Integer composer2 = attrBoundaryFlags >> 6 & 112 | 6;

            // The content is invoked inside the box node, with IconModifiers.INSTANCE as its first
            // argument.
            cc1.invoke(IconModifiers.INSTANCE, compositionComposerImpl, composer2);

            // Closes the node started by startReusableNode, before the restart group ends.
            compositionComposerImpl.end(true);
        } else {
            compositionComposerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope shadow_scope = compositionComposerImpl.endRestartGroup();
        if (shadow_scope != null) {
            // Stores the caller's i, not i2, with selector byte 1.
            shadow_scope.block = new ShadowedContainerBlock(onClick, cc1, i, (byte) 1);
        }
    }

}//End of : ShortsFeedbackPalette
