/*
 * Holds one three-argument function object whose body is chosen by the kind byte fixed at
 * construction, with the captured object holding that body's data. Most bodies are Compose content
 * lambdas taking (scope or modifier, composer, change-flag int). They either emit UI under the
 * composer's group protocol or skip when nothing changed. Others are plain callbacks:
 * text-selection updates returning a boolean, a layout measure step, a story-image share flow, and
 * a store mutation. Kinds 19 to 24 are handed to private helper methods, and any unlisted kind
 * runs the default fact-list body. Every body casts captured to its own type, so kind and captured
 * must always be paired correctly.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.util.Size;
import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.core.content.FileProvider;

import app.rive.ViewModelInstance;

import com.miretra.books.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Period;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

/**
 * Shared three-argument lambda; {@code kind} selects which body runs.
 */
public final class ComposeContentLambda2 implements ComposeFunction3 {

    /**
     * The data the selected body works on. Each branch casts it to a different type, for example a
     * culture image for kind 0 or a share fragment for kind 9, so a mismatched kind fails with
     * ClassCastException on the first call.
     */
    public final Object captured;
    /**
     * Selects the branch in invoke. Values 0 to 24 have dedicated bodies, and anything else falls
     * through to the default branch, which expects a FactListState in captured.
     */
    public final byte kind;

    /**
     * General constructor; the caller is responsible for passing a captured object whose type
     * matches what the branch for kind expects.
     */
    public ComposeContentLambda2(Object captured, byte kind) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Always builds a kind 10 instance around a view-controller factory. The marker argument is
     * never stored and only makes this overload distinct.
     */
    public ComposeContentLambda2(ViewControllerFactory rLambda, ControllerMarker ignored) {
        this.kind = 10;
        this.captured = rLambda;
    }

    /**
     * Draws a 24 dp status icon for a key-point evaluation. A correct evaluation gets the check
     * drawable tinted with the palette's success colour; otherwise it gets the cross drawable
     * tinted with the error colour.
     */
    private Object drawStatusIcon(Object obj, Object obj2, Object obj3) {
        KeyPointEvaluation evaluation = (KeyPointEvaluation) captured;
        ListItemScope rateKeyPointDialog = (ListItemScope) obj;
        Composer2 composer = (Composer2) obj2;
        int i = (Integer) obj3;
        rateKeyPointDialog.getClass();
        // changed is false only when the masked bits equal exactly 16 (bit 4 set, bit 0 clear).
        // For example, i = 16 gives false and i = 17 gives true, and shouldExecute then uses bit 0
        // together with this flag to decide whether to emit or skip.
        boolean changed = (i & 0x11) != 16;
        ComposerRuntime runtime = (ComposerRuntime) composer;
        // When shouldExecute refuses, skipToGroupEnd reuses what was emitted last time, so the
        // icon is not rebuilt on recompositions where nothing changed.
        if (runtime.shouldExecute(i & 1, changed)) {
            UiModifier applyWidth = SizeModifiers.size(ModifierCompanion.instance, 24.0f);
            ImagePainter painter = PainterResources.painterResource(evaluation.correct ? R.drawable.ic_check_round_fill : R.drawable.ic_cross_fill, runtime, 0);
            long tint;
            // Each branch reads the palette inside its own replace group with a distinct key, so
            // the composer can tell the correct and incorrect paths apart when the evaluation
            // flips between recompositions.
            if (evaluation.correct) {
                runtime.startReplaceGroup(1099855618);
                tint = ((ColorPalette) runtime.consume(ThemeLocals.colorPalette)).success;
                runtime.endGroup(false);
            } else {
                runtime.startReplaceGroup(1099856611);
                tint = ((ColorPalette) runtime.consume(ThemeLocals.colorPalette)).error;
                runtime.endGroup(false);
            }
            IconViews.icon(painter, null, applyWidth, tint, runtime, 440, 0);
        } else {
            runtime.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws a row of five 40 dp star icons. The number of highlighted stars comes from the
     * captured rating holder, which is read as a MutableIntHolder.
     */
    private Object drawRatingStars(Object obj, Object obj2, Object obj3) {
        IntHolder rating = (IntHolder) captured;
        LazyItemsScope rateKeyPointDialog = (LazyItemsScope) obj;
        Composer2 composer = (Composer2) obj2;
        int i = (Integer) obj3;
        rateKeyPointDialog.getClass();
        boolean changed = (i & 0x11) != 16;
        ComposerRuntime runtime = (ComposerRuntime) composer;
        if (runtime.shouldExecute(i & 1, changed)) {
            // i2 runs from 1 to 5 inclusive, one iteration per star.
            for (int i2 = 1; i2 < 6; i2++) {
                UiModifier applyWidth = SizeModifiers.size(ModifierCompanion.instance, 40.0f);
                ImagePainter painter = PainterResources.painterResource(R.drawable.ic_star_fill, runtime, 0);
                long tint;
                // Stars up to the rating use a fixed colour and the rest use the palette's
                // disabled colour. For example, rating 3 highlights stars 1 to 3 and greys 4 and
                // 5; rating 0 greys all five, and any rating of 5 or more highlights all.
                if (i2 <= ((MutableIntHolder) rating).intValue()) {
                    runtime.startReplaceGroup(855086262);
                    runtime.endGroup(false);
                    tint = UiUtils.colorFromLong(4294952704L);
                } else {
                    runtime.startReplaceGroup(855087446);
                    tint = ((ColorPalette) runtime.consume(ThemeLocals.colorPalette)).disabled;
                    runtime.endGroup(false);
                }
                IconViews.icon(painter, null, applyWidth, tint, runtime, 440, 0);
            }
        } else {
            runtime.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Applies a requested selection range (start, end, flag) to the editor state and reports
     * whether the request was accepted. It returns false when the node is disabled or the range
     * falls outside the text, and true otherwise, including when the range already equals the
     * current selection.
     */
    private Object updateSelection(Object obj, Object obj2, Object obj3) {
        TextSelectionNode ti = (TextSelectionNode) captured;
        int i = (Integer) obj;
        int i2 = (Integer) obj2;
        boolean z = (Boolean) obj3;
        EditorState editor = ti.textState;
        // The flag picks which text the range refers to: the inner current snapshot when true, the
        // visible snapshot when false. Both the bounds check and the comparison use that same
        // snapshot.
        TextSnapshot snapshot = z ? editor.inner.current() : editor.visibleSnapshot();
        long j = snapshot.selection;
        boolean z2;
        // Both ends must lie within 0 to text length inclusive, in either order. For example, with
        // text "hello" the range (2, 7) is rejected and (5, 0) is accepted.
        if (ti.enabled && Math.min(i, i2) >= 0 && Math.max(i, i2) <= snapshot.text.length()) {
            int zero = TextRanges.zero;
            z2 = true;
            // Selection is packed as start in the high 32 bits and end in the low 32 bits.
            if (i != ((int) (j >> 32)) || i2 != ((int) (j & 0xffffffffL))) {
                long selection = CursorUtil.packRange(i, i2);
                // A non-empty range on the visible text marks the state as an active selection. A
                // collapsed cursor, or any request against the untransformed text, resets it to
                // none.
                if (!z && i != i2) {
                    ti.selectionState.update(SelectionState.Selection);
                } else {
                    ti.selectionState.update(SelectionState.None);
                }
                EditorState editor2 = ti.textState;
                // The new packed range is written back to the same text view it was validated
                // against: the untransformed one when the flag is set, otherwise the visible one.
                if (z) {
                    editor2.selectUntransformed(selection);
                } else {
                    editor2.select(selection);
                }
            }
        } else {
            z2 = false;
        }
        return z2;
    }

    /**
     * Builds a pointer-input modifier for a press handler. It keeps a coroutine scope, a nullable
     * latest-press-position state and the newest handler across recompositions, and hands them to
     * a PressGestureHandler.
     */
    private Object createPointerModifier(Object obj, Object obj2, Object obj3) {
        PressHandler au = (PressHandler) captured;
        UiModifier modifier = (UiModifier) obj;
        Composer2 composer = (Composer2) obj2;
        ((Integer) obj3).getClass();
        ComposerRuntime runtime = (ComposerRuntime) composer;
        runtime.startReplaceGroup(-102778667);
        // Each rememberedValue call reads the next remembered slot in order, so these remember
        // blocks must keep the same order and count on every composition or they would read each
        // other's values. The empty sentinel marks a slot that has not been filled yet.
        Object rememberedValue = runtime.rememberedValue();
        UiDefaults empty = RememberSentinel.empty;
        if (rememberedValue == empty) {
            rememberedValue = Effects.createCompositionScope(EmptyCoroutineContext.INSTANCE, runtime);
            runtime.updateRememberedValue(rememberedValue);
        }
        ScopeHandle scope = (ScopeHandle) rememberedValue;
        Object sVar2 = runtime.rememberedValue();
        if (sVar2 == empty) {
            // The press-position state starts as null and is shared by the disposable effect and
            // the gesture handler created below.
            sVar2 = CoroutineUtils.mutableStateOf(null);
            runtime.updateRememberedValue(sVar2);
        }
        MutableState latestPressPosition = (MutableState) sVar2;
        // Wrapping the handler in an updated-state holder lets the existing gesture handler always
        // see the latest handler without being rebuilt each time a new one is passed in.
        MutableState au3 = CoroutineUtils.rememberUpdatedState(au, runtime);
        boolean invalid = runtime.changed(null);
        Object sVar3 = runtime.rememberedValue();
        if (invalid || sVar3 == empty) {
            sVar3 = new SwitchLambda(latestPressPosition, (byte) 16);
            runtime.updateRememberedValue(sVar3);
        }
        // The effect lambda receives the same press-position state; it is rebuilt only when the
        // slot is still empty, because the changed(null) key never changes.
        Effects.disposableEffect(null, (Function1) sVar3, runtime);
        // The gesture handler is recreated when the scope instance or the handler-state holder
        // changes, so a stale scope is never used to launch press work.
        boolean handlerInvalid = runtime.changedInstance(scope) | runtime.changed(null) | runtime.changed(au3);
        Object sVar4 = runtime.rememberedValue();
        if (handlerInvalid || sVar4 == empty) {
            sVar4 = new PressGestureHandler(scope, latestPressPosition, au3);
            runtime.updateRememberedValue(sVar4);
        }
        PointerInputEventHandler handler = (PointerInputEventHandler) sVar4;
        // The result is built from the modifier companion, not from the incoming modifier
        // argument, and is returned after the replace group is closed.
        UiModifier r0 = PointerInputs.pointerInput(ModifierCompanion.instance, null, handler);
        runtime.endGroup(false);
        return r0;
    }

    /**
     * Chains a gesture element onto the incoming modifier. The element is driven by a tap callback
     * bound to the selection manager and a move callback bound to the current screen density, and
     * both share one remembered offset state.
     */
    private Object applyClickModifier(Object obj, Object obj2, Object obj3) {
        SelectionManager clickState = (SelectionManager) captured;
        UiModifier modifier = (UiModifier) obj;
        Composer2 composer = (Composer2) obj2;
        ((Integer) obj3).getClass();
        ComposerRuntime runtime = (ComposerRuntime) composer;
        runtime.startReplaceGroup(1980580247);
        ScreenDensity density = (ScreenDensity) runtime.consume(UiLocals.density);
        Object sVar = runtime.rememberedValue();
        UiDefaults empty = RememberSentinel.empty;
        if (sVar == empty) {
            // The shared offset starts at packed value 0 and persists across recompositions; both
            // callbacks below read or write this one state object.
            sVar = CoroutineUtils.mutableStateOf(new PackedOffset(0L));
            runtime.updateRememberedValue(sVar);
        }
        MutableState formattedText = (MutableState) sVar;
        // The tap callback is rebuilt only when a different selection manager instance is
        // captured, so an old manager is never notified.
        boolean z = runtime.changedInstance(clickState);
        Object sVar2 = runtime.rememberedValue();
        if (z || sVar2 == empty) {
            sVar2 = new PairLambda(clickState, formattedText, (byte) 19);
            runtime.updateRememberedValue(sVar2);
        }
        Function0 initButtonTapEvent = (Function0) sVar2;
        // The move callback depends on density, so changing the screen density replaces it and
        // dp-to-pixel conversions stay current.
        boolean z2 = runtime.changed(density);
        Object sVar3 = runtime.rememberedValue();
        if (z2 || sVar3 == empty) {
            sVar3 = new DensityLambda(density, formattedText, (byte) 1);
            runtime.updateRememberedValue(sVar3);
        }
        Function1 moveButtonEvent = (Function1) sVar3;
        DragSetting isPressed = DragDefaults.defaultValue;
        // The incoming modifier is kept in front, and the gesture element is appended after it.
        UiModifier l = ComposeTreeBuilder.chain(modifier, new GestureLambda(initButtonTapEvent, moveButtonEvent, (byte) 16));
        runtime.endGroup(false);
        return l;
    }

    /**
     * Lays out two labels in a row: the formatter's default output in primary text colour on the
     * left, and its alternate-style output in secondary colour pushed to the right edge.
     */
    private Object drawLabels(Object obj, Object obj2, Object obj3) {
        LabelFormatter pdList = (LabelFormatter) captured;
        RowContentScope rowScope = (RowContentScope) obj;
        Composer2 composer = (Composer2) obj2;
        int i = (Integer) obj3;
        rowScope.getClass();
        // When the caller supplied no change information for the row scope (bits 1 and 2 clear),
        // the scope is compared here. Bit 4 is OR-ed in if it changed and bit 2 if it did not, so
        // the next check sees a definite answer.
        if ((i & 6) == 0) {
            i |= ((ComposerRuntime) composer).changed(rowScope) ? 4 : 2;
        }
        // This is false only when the masked bits equal 18 (scope known unchanged, bit 4 set, bit
        // 0 clear). For example, i = 18 skips, while i = 20 runs because the scope changed.
        boolean changed = (i & 0x13) != 18;
        ComposerRuntime runtime = (ComposerRuntime) composer;
        if (runtime.shouldExecute(i & 1, changed)) {
            String a = pdList.format(null);
            ThemeLocal typographyLocal = ThemeLocals.typography;
            TextAppearance j = ((TypographySet) runtime.consume(typographyLocal)).body;
            ThemeLocal colorLocal = ThemeLocals.colorPalette;
            TextViews.text(a, null, ((ColorPalette) runtime.consume(colorLocal)).textPrimary, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, j, runtime, 0, 0, 131066);
            // A spacer with weight 1 and fill true takes all leftover width, which is what pushes
            // the second label to the end of the row.
            Spacers.spacer(runtime, rowScope.weight(ModifierCompanion.instance, 1.0f, true));
            String b = pdList.format(LabelStyles.alternate);
            TextAppearance j2 = ((TypographySet) runtime.consume(typographyLocal)).body;
            TextViews.text(b, null, ((ColorPalette) runtime.consume(colorLocal)).textSecondary, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, j2, runtime, 0, 0, 131066);
        } else {
            runtime.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        try {
            // Kinds 0 to 18 are handled inline, 19 to 24 delegate to the private methods above,
            // and every other value runs the default fact-list body.
            switch (kind) {
                case 0: {
                    CultureImage cultureImage = (CultureImage) captured;
                    BoxContentScope biography = (BoxContentScope) obj;
                    Composer2 composer = (Composer2) obj2;
                    int i = (Integer) obj3;
                    biography.getClass();
                    boolean changed = (i & 0x11) != 16;
                    ComposerRuntime runtime = (ComposerRuntime) composer;
                    if (runtime.shouldExecute(i & 1, changed)) {
                        FillModifier cultureItem2 = SizeModifiers.fillMaxSize;
                        // colorHex is tried first. The id is only used to choose a fallback colour
                        // when the hex string cannot be parsed.
                        String str = cultureImage.colorHex;
                        String str2 = cultureImage.id;
                        ColorValue cultureItem = null;
                        try {
                            // Color.parseColor throws IllegalArgumentException for an unrecognised
                            // colour string; that exception is swallowed and leaves cultureItem
                            // null, which selects the fallback palette path.
                            cultureItem = new ColorValue(UiUtils.colorFromInt(Color.parseColor(str)));
                        } catch (IllegalArgumentException unused) {
                        }
                        long color;
                        if (cultureItem != null) {
                            color = cultureItem.value;
                        } else {
                            List palette = FallbackColors.palette;
                            int hashCode = str2.hashCode();
                            int size = palette.size();
                            // Java's % keeps the sign of the dividend, so index can be negative.
                            // Example: hash -7 with 5 palette entries gives index -2; the
                            // correction below adds 5 and picks entry 3, while non-negative
                            // indexes get nothing added.
                            int index = hashCode % size;
                            // Floor modulo, so a negative hash code still picks an entry in range.
                            color = ((ColorValue) palette.get(index + (size & ((index ^ size) & (-index | index)) >> 31))).value;
                        }
                        // The chosen colour fills the whole box with a rectangle shape.
                        Boxes.box(Backgrounds.background(cultureItem2, color, ImageViews.rectangle), runtime, 0);
                    } else {
                        runtime.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    CultureDetails cultureImage = (CultureDetails) captured;
                    BoxContentScope biography = (BoxContentScope) obj;
                    Composer2 composer = (Composer2) obj2;
                    int i = (Integer) obj3;
                    biography.getClass();
                    boolean changed = (i & 0x11) != 16;
                    ComposerRuntime runtime = (ComposerRuntime) composer;
                    if (runtime.shouldExecute(i & 1, changed)) {
                        FillModifier cultureItem = SizeModifiers.fillMaxSize;
                        ThemeLocal colorLocal = ThemeLocals.colorPalette;
                        // A full-size box in the theme background colour is always drawn first, so
                        // something shows even when there is no image.
                        long background = ((ColorPalette) runtime.consume(colorLocal)).background;
                        ShapeSpec rectangle = ImageViews.rectangle;
                        Boxes.box(Backgrounds.background(cultureItem, background, rectangle), runtime, 0);
                        // Only the first item's image URL is used; an empty list, a null URL or an
                        // empty string all take the branch that draws nothing further.
                        BookSnippet bookSnippet = (BookSnippet) CollectionsKt.firstOrNull(cultureImage.items);
                        String str = bookSnippet != null ? bookSnippet.imageUrl : null;
                        if (str != null && str.length() != 0) {
                            runtime.startReplaceGroup(2101582883);
                            ImageViews.asyncImage(str, cultureItem, runtime, 48);
                            // The image is covered by the background colour at 70 percent alpha,
                            // which dims the picture while keeping the same full-size rectangle.
                            Boxes.box(Backgrounds.background(cultureItem, ColorValue.withAlpha(((ColorPalette) runtime.consume(colorLocal)).background, 0.7f), rectangle), runtime, 0);
                            runtime.endGroup(false);
                        } else {
                            runtime.startReplaceGroup(2101743370);
                            // The empty replace group keeps the group structure the same size in
                            // both branches, so switching between having and not having an image
                            // recomposes cleanly.
                            runtime.endGroup(false);
                        }
                    } else {
                        runtime.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    ConsumedInsets lVar = (ConsumedInsets) captured;
                    ConstraintsScope bVar = (ConstraintsScope) obj;
                    Composer2 composer = (Composer2) obj2;
                    int i = (Integer) obj3;
                    bVar.getClass();
                    // Same change-bit completion as in drawLabels, here for the constraints scope,
                    // whose max height feeds the padding computation below.
                    if ((i & 6) == 0) {
                        i |= ((ComposerRuntime) composer).changed(bVar) ? 4 : 2;
                    }
                    boolean changed = (i & 0x13) != 18;
                    ComposerRuntime runtime = (ComposerRuntime) composer;
                    if (runtime.shouldExecute(i & 1, changed)) {
                        DpValue bottomPadding;
                        // A null insets object means no measured bottom padding; the else branch
                        // further down then uses a fixed 96 dp spacer plus the navigation-bar
                        // insets instead.
                        if (lVar == null) {
                            runtime.startReplaceGroup(808945077);
                            runtime.endGroup(false);
                            bottomPadding = null;
                        } else {
                            runtime.startReplaceGroup(808945078);
                            // The maximum height minus the consumed bottom inset is converted from
                            // pixels to dp. For example, a 2000 px max height with a 400 px inset
                            // at density 2 gives 800 dp.
                            float alreadyConsumedPadding = ((ScreenDensity) runtime.consume(UiLocals.density)).toDp(LayoutConstraints.maxHeightOf(bVar.constraints) - lVar.padding.bottom);
                            runtime.endGroup(false);
                            bottomPadding = new DpValue(alreadyConsumedPadding);
                        }
                        FillModifier cultureItem = SizeModifiers.fillMaxSize;
                        VerticalArrangement top = Arrangements.top;
                        HorizontalAlign start = UiDefaults.start;
                        // Outer full-size column, top-aligned and start-aligned, that holds a
                        // weighted spacer, a success card and a bottom spacer.
                        ColumnPolicy rememberBox = Columns.measurePolicy(top, start, runtime, 0);
                        int hashCode = Long.hashCode(runtime.compoundKeyHash);
                        LocalValues currentCompositionLocalMap = runtime.currentCompositionLocalMap();
                        UiModifier modifier = ComposeTreeBuilder.materialize(runtime, cultureItem);
                        UiNodes.factory.getClass();

                        // startReusableNode either creates a new layout node while inserting or
                        // reuses the existing one. The measure policy, local map, key hash and
                        // modifier must then be set in this order before children are emitted.
                        runtime.startReusableNode();
                        if (runtime.inserting) {
                            runtime.createNode(LayoutNodes.nodeFactory);
                        } else {
                            runtime.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                        NodeUpdates.update(runtime, rememberBox, setMeasurePolicy);
                        NodeSetter setLocalMap = NodeSetters.setLocalMap;
                        NodeUpdates.update(runtime, currentCompositionLocalMap, setLocalMap);
                        Integer num = hashCode;
                        NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
                        NodeUpdates.update(runtime, num, setKeyHash);
                        NodeUpdates.prepare(runtime);
                        NodeSetter setModifier = NodeSetters.setModifier;
                        // The weighted spacer absorbs all free height in the column, which pushes
                        // the card and the bottom spacer down to the bottom of the screen.
                        Spacers.spacer(runtime, ColumnSteps.updateThenWeight(runtime, modifier, setModifier, 1.0f, true));
                        ModifierCompanion modifier2 = ModifierCompanion.instance;
                        UiModifier p = Paddings.symmetricDefaults(modifier2, 16.0f, 0.0f, 2);
                        UiModifier backgroundStroke = SizeModifiers.fillMaxWidth(p, 1.0f);
                        ThemeLocal colorLocal = ThemeLocals.colorPalette;
                        // Two backgrounds are layered with the same 16 dp rounded shape: the
                        // opaque surface colour first, then the success colour at 12 percent alpha
                        // on top, which gives a lightly tinted card.
                        UiModifier background = Backgrounds.background(
                                Backgrounds.background(backgroundStroke, ((ColorPalette) runtime.consume(colorLocal)).surface, CornerShapes.rounded(16.0f)),
                                ColorValue.withAlpha(((ColorPalette) runtime.consume(colorLocal)).success, 0.12f),
                                CornerShapes.rounded(16.0f)
                        );
                        UiModifier p2 = Paddings.paddingAll(background, 16.0f);
                        VerticalAlign cultureItem2 = UiDefaults.centerVertically;
                        // The card row spaces its children 12 dp apart and centres them
                        // vertically: an icon, then a column of texts.
                        RowPolicy rememberBox2 = Rows.measurePolicy(new SpacedArrangement(12.0f, true, new ArrangementLambda((byte) 25)), cultureItem2, runtime, 54);
                        int hashCode2 = Long.hashCode(runtime.compoundKeyHash);
                        LocalValues currentCompositionLocalMap2 = runtime.currentCompositionLocalMap();
                        UiModifier s = ComposeTreeBuilder.materialize(runtime, p2);

                        runtime.startReusableNode();
                        if (runtime.inserting) {
                            runtime.createNode(LayoutNodes.nodeFactory);
                        } else {
                            runtime.useNode();
                        }
                        NodeUpdates.update(runtime, rememberBox2, setMeasurePolicy);
                        NodeUpdates.update(runtime, currentCompositionLocalMap2, setLocalMap);
                        KeyHashes.apply(hashCode2, runtime, setKeyHash, runtime);
                        NodeUpdates.update(runtime, s, setModifier);
                        UiModifier applyWidth = SizeModifiers.size(modifier2, 24.0f);
                        IconViews.icon(PainterResources.painterResource(R.drawable.ic_check_round_fill, runtime, 0), null, applyWidth, ((ColorPalette) runtime.consume(colorLocal)).success, runtime, 440, 0);
                        // An inner column with 4 dp spacing holds the completion title and
                        // subtitle.
                        ColumnPolicy rememberBox3 = Columns.measurePolicy(new SpacedArrangement(4.0f, true, new ArrangementLambda((byte) 25)), start, runtime, 6);
                        int hashCode3 = Long.hashCode(runtime.compoundKeyHash);
                        LocalValues currentCompositionLocalMap3 = runtime.currentCompositionLocalMap();
                        UiModifier s2 = ComposeTreeBuilder.materialize(runtime, modifier2);

                        runtime.startReusableNode();
                        if (runtime.inserting) {
                            runtime.createNode(LayoutNodes.nodeFactory);
                        } else {
                            runtime.useNode();
                        }
                        NodeUpdates.update(runtime, rememberBox3, setMeasurePolicy);
                        NodeUpdates.update(runtime, currentCompositionLocalMap3, setLocalMap);
                        KeyHashes.apply(hashCode3, runtime, setKeyHash, runtime);
                        NodeUpdates.update(runtime, s2, setModifier);
                        ThemeLocal typographyLocal = ThemeLocals.typography;
                        TextAppearance j = ((TypographySet) runtime.consume(typographyLocal)).title;
                        long j2 = ((ColorPalette) runtime.consume(colorLocal)).textPrimary;
                        TextViews.text(StringResources.string(runtime, R.string.product_onboarding_completion_title), null, j2, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, j, runtime, 0, 0, 131066);
                        TextAppearance j3 = ((TypographySet) runtime.consume(typographyLocal)).body;
                        long j4 = ((ColorPalette) runtime.consume(colorLocal)).textSecondary;
                        TextViews.text(StringResources.string(runtime, R.string.product_onboarding_completion_subtitle), null, j4, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, j3, runtime, 0, 0, 131066);
                        // The two endGroup(true) calls close the inner text column and then the
                        // card row; the final one after the bottom spacer closes the outer column,
                        // so these must stay balanced with the three startReusableNode calls.
                        runtime.endGroup(true);
                        runtime.endGroup(true);
                        if (bottomPadding != null) {
                            runtime.startReplaceGroup(1582444253);
                            // With measured padding the bottom gap is that value plus 12 dp; in
                            // the 800 dp example the spacer is 812 dp tall.
                            Spacers.spacer(runtime, SizeModifiers.height(modifier2, bottomPadding.value + 12.0f));
                            runtime.endGroup(false);
                        } else {
                            runtime.startReplaceGroup(1811187234);
                            Spacers.spacer(runtime, SizeModifiers.height(modifier2, 96.0f));
                            WeakHashMap insetsCache = InsetsHolders.cache;
                            Spacers.spacer(runtime, SharedUiUtils.toModifierNode(UiUtils.windowInsets(runtime).navigationBars));
                            runtime.endGroup(false);
                        }
                        runtime.endGroup(true);
                    } else {
                        runtime.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    TypingState typingState = (TypingState) captured;
                    LoadingMessageScope renderLoadingMessage = (LoadingMessageScope) obj;
                    Composer2 composer = (Composer2) obj2;
                    int i = (Integer) obj3;
                    renderLoadingMessage.getClass();
                    boolean changed = (i & 0x11) != 16;
                    ComposerRuntime runtime = (ComposerRuntime) composer;
                    if (runtime.shouldExecute(i & 1, changed)) {
                        // Delegates entirely to the typing indicator for the captured typing
                        // state; the loading scope is only null-checked.
                        AiChatComposablesKt.TypingIndicator(typingState, runtime, 0);
                    } else {
                        runtime.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    IndicatorLayout layoutSpec = (IndicatorLayout) captured;
                    MeasureContext scope = (MeasureContext) obj;
                    MeasurableNode measurable = (MeasurableNode) obj2;
                    LayoutConstraints constraints = (LayoutConstraints) obj3;
                    // The padding state is read in dp and rounded to whole pixels through the
                    // measure scope's density.
                    float padding = ((DpValue) layoutSpec.padding.getValue()).value;
                    int paddingPx = scope.roundToPx(padding);
                    // The second pair of bounds is paddingPx to paddingPx, or paddingPx to
                    // unbounded when the padding equals 0 dp, and it is then clamped by the
                    // incoming constraints. For example, 8 dp at density 2 measures the child with
                    // 16 px as both bounds in that dimension.
                    MeasuredItem placeable = measurable.measure(ConstraintMath.constrain(constraints.value, ConstraintMath.create(0, Integer.MAX_VALUE, paddingPx, DpValue.same(padding, 0.0f) ? Integer.MAX_VALUE : paddingPx)));
                    // The layout takes exactly the measured child's size, and the place lambda
                    // positions the child inside it.
                    return MeasureContext.layout(scope, placeable.width, placeable.height, new PlaceLambda(placeable, (byte) 0));
                }
                case 5: {
                    ArrayList strings = (ArrayList) captured;
                    ViewModelInstance instance = (ViewModelInstance) obj;
                    Composer2 composer = (Composer2) obj2;
                    int i = (Integer) obj3;
                    instance.getClass();
                    if ((i & 6) == 0) {
                        // When bit 8 is set the view model instance is compared by identity
                        // (changedInstance); otherwise it is compared with changed. Either way bit
                        // 4 or bit 2 is then recorded.
                        i |= ((i & 8) == 0 ? ((ComposerRuntime) composer).changed(instance) : ((ComposerRuntime) composer).changedInstance(instance)) ? 4 : 2;
                    }
                    boolean changed = (i & 0x13) != 18;
                    ComposerRuntime runtime = (ComposerRuntime) composer;
                    if (runtime.shouldExecute(i & 1, changed)) {
                        // Every captured pair is written as a string property, with the first
                        // element as the property name and the second as its value, in list order,
                        // so a repeated name ends with the last value.
                        for (Pair pair : (ArrayList<Pair>) strings) {
                            instance.setString((String) pair.getFirst(), (String) pair.getSecond());
                        }
                    } else {
                        runtime.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    StatsFacts facts = (StatsFacts) captured;
                    LazyItemsScope lazyColumn = (LazyItemsScope) obj;
                    Composer2 composer = (Composer2) obj2;
                    int i = (Integer) obj3;
                    lazyColumn.getClass();
                    boolean changed = (i & 0x11) != 16;
                    ComposerRuntime runtime = (ComposerRuntime) composer;
                    if (runtime.shouldExecute(i & 1, changed)) {
                        // The summary supplies two sets of counts, baseline and latest. Each stat
                        // row below receives a baseline value, a latest value, a light tint and a
                        // strong colour.
                        StatsSummary book = facts.summary;
                        StatCounts pages = book.baseline;
                        StatCounts minutes = book.baseline;
                        StatCounts streak = book.latest;
                        int i2 = pages.keyPoints;
                        int i3 = streak.keyPoints;
                        ThemeLocal colorLocal = ThemeLocals.colorPalette;
                        // Key points use the primary colours, minutes use the success colours and
                        // insights use the error colours, each with its own plural label resource.
                        SharedUiUtils.RenderStreakCount(i2, i3, ((ColorPalette) runtime.consume(colorLocal)).primaryTint, ((ColorPalette) runtime.consume(colorLocal)).primary, R.plurals.book_rate_stats_key_points_label, runtime, 0);
                        SharedUiUtils.RenderStreakCount(minutes.minutes, streak.minutes, ((ColorPalette) runtime.consume(colorLocal)).successTint, ((ColorPalette) runtime.consume(colorLocal)).success, R.plurals.book_rate_stats_minutes_label, runtime, 0);
                        SharedUiUtils.RenderStreakCount(minutes.insights, streak.insights, ((ColorPalette) runtime.consume(colorLocal)).errorTint, ((ColorPalette) runtime.consume(colorLocal)).error, R.plurals.book_rate_stats_insights_label, runtime, 0);
                    } else {
                        runtime.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    LessonTitle lessonTitle = (LessonTitle) captured;
                    RowContentScope rowScope = (RowContentScope) obj;
                    Composer2 composer = (Composer2) obj2;
                    int i = (Integer) obj3;
                    rowScope.getClass();
                    boolean changed = (i & 0x11) != 16;
                    ComposerRuntime runtime = (ComposerRuntime) composer;
                    if (runtime.shouldExecute(i & 1, changed)) {
                        // Shows the lesson's title string resource in the label typography inside
                        // the row.
                        TextAppearance j = ((TypographySet) runtime.consume(ThemeLocals.typography)).label;
                        TextViews.text(StringResources.string(runtime, lessonTitle.titleRes), null, 0L, null, 0L, 0L, null, null, 0L, 2, false, 1, 0, null, j, runtime, 0, 24960, 110590);
                    } else {
                        runtime.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    SelectionController controller = (SelectionController) captured;
                    int tempStart = (Integer) obj;
                    int tempEnd = (Integer) obj2;
                    boolean isShift = (Boolean) obj3;
                    // Unless the flag is set, each offset is mapped back to the original text
                    // before the comparison below; with the flag set, they are used as given.
                    if (!isShift) {
                        tempStart = controller.offsetValidator.check(tempStart);
                    }
                    if (!isShift) {
                        tempEnd = controller.offsetValidator.check(tempEnd);
                    }
                    boolean changedSelection;
                    // When the controller is disabled, nothing is changed and false is returned.
                    if (controller.enabled) {
                        long selection = controller.textValue.selection;
                        int zero = TextRanges.zero;
                        // Selection is packed with the start in the high 32 bits and the end in
                        // the low 32; a request equal to the current selection returns false
                        // without side effects.
                        if (tempStart != (int) (selection >> 32) || tempEnd != (int) (selection & 0xffffffffL)) {
                            if (Math.min(tempStart, tempEnd) >= 0
                                    && Math.max(tempStart, tempEnd) <= controller.textValue.annotated.text.length()) {
                                // A non-collapsed range with the flag false enters selection mode.
                                // A collapsed range, or a request with the flag set, leaves
                                // selection mode and hides the handles.
                                if (!isShift && tempStart != tempEnd) {
                                    controller.selectionManager.enterSelection(true);
                                } else {
                                    SelectionManager manager = controller.selectionManager;
                                    manager.setSelecting(false);
                                    manager.setHandleState(HandleMode.None);
                                }
                                // The change is reported through onValueChange as a new value that
                                // keeps the same annotated text and carries the new packed range;
                                // the controller's own value is not modified here.
                                controller.callbacks.onValueChange.invoke(new TextValue(controller.textValue.annotated, CursorUtil.packRange(tempStart, tempEnd), null));
                                changedSelection = true;
                            } else {
                                // Out-of-range offsets also leave selection mode and hide the
                                // handles, but no value change is sent and false is returned.
                                SelectionManager manager = controller.selectionManager;
                                manager.setSelecting(false);
                                manager.setHandleState(HandleMode.None);
                                changedSelection = false;
                            }
                        } else {
                            changedSelection = false;
                        }
                    } else {
                        changedSelection = false;
                    }
                    return changedSelection;
                }
                case 9: {
                    ShareFragment fragment = (ShareFragment) captured;
                    ShareTarget shareType = (ShareTarget) obj;
                    View binding = (View) obj2;
                    View initialView = (View) obj3;
                    shareType.getClass();
                    binding.getClass();
                    initialView.getClass();
                    // Without a host activity the image and share intent are skipped, but the
                    // share analytics event at the end is still posted.
                    ScreenActivity lAct = fragment.hostActivity();
                    if (lAct != null) {
                        // The background colour is taken from the view model's colour list at the
                        // index derived from the current page. A missing list makes num null, and
                        // the background is then transparent.
                        List l = (List) fragment.viewModel().backgroundColors.currentValue();
                        Integer num;
                        if (l != null) {
                            num = ((Number) l.get(fragment.colorIndexOf(fragment.currentPage()))).intValue();
                        } else {
                            num = null;
                        }
                        int bgColor = num != null ? num : Color.TRANSPARENT;
                        // The external cache directory is preferred, and the internal cache
                        // directory is used when it is unavailable.
                        File externalCacheDir = lAct.getApplicationContext().getExternalCacheDir();
                        File cacheDir = externalCacheDir == null ? lAct.getApplicationContext().getCacheDir() : externalCacheDir;
                        // The same file name is used every time, so each share overwrites the
                        // previous image.
                        File file = new File(Strings.concat(cacheDir.getAbsolutePath(), "/instagram_share_bg.png"));
                        file.setWritable(false, false);
                        // Fit the view into a 1080x1920 story canvas, keeping its aspect ratio.
                        Size shareScreenSize = new Size(1080, 1920);
                        Size viewSize = new Size(binding.getWidth(), binding.getHeight());
                        // Example: a 540x1200 px view gives scale 2.0 and a scaled height of 2400,
                        // which exceeds 1920, so the scale becomes 2.0 x 0.8 = 1.6 and the scaled
                        // size 864x1920.
                        float scaleX = (float) shareScreenSize.getWidth() / viewSize.getWidth();
                        float scaledHeight = viewSize.getHeight() * scaleX;
                        if (scaledHeight > shareScreenSize.getHeight()) {
                            scaleX *= shareScreenSize.getHeight() / scaledHeight;
                        }
                        Size scaledSize = new Size((int) (binding.getWidth() * scaleX), (int) (binding.getHeight() * scaleX));
                        Bitmap.Config config = Bitmap.Config.ARGB_8888;
                        Bitmap bitmap = Bitmap.createBitmap(scaledSize.getWidth(), scaledSize.getHeight(), config);
                        Canvas canvas = new Canvas(bitmap);
                        // The canvas is scaled before the view draws, so the view renders at its
                        // own layout size and lands in the scaled bitmap.
                        canvas.scale(scaleX, scaleX);
                        binding.draw(canvas);
                        Bitmap stack = bitmap;
                        stack.getClass();
                        Bitmap bitmap2 = Bitmap.createBitmap(shareScreenSize.getWidth(), shareScreenSize.getHeight(), config);
                        Canvas result = new Canvas(bitmap2);
                        result.drawColor(bgColor);
                        // The scaled snapshot is centred on a full 1080x1920 canvas filled with
                        // the page colour; in the 864x1920 example it is offset by 108 px
                        // horizontally and 0 px vertically.
                        result.drawBitmap(stack, (shareScreenSize.getWidth() - scaledSize.getWidth()) / 2.0f, (shareScreenSize.getHeight() - scaledSize.getHeight()) / 2.0f, null);
                        bitmap2.getClass();
                        if (file.exists()) {
                            file.delete();
                        }
                        // The PNG is written at quality 100. The stream can throw
                        // FileNotFoundException, which escapes through the catch at the end of
                        // invoke.
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            bitmap2.compress(Bitmap.CompressFormat.PNG, 100, out);
                        }
                        FilePathStrategy fileProvider = FileProvider.b(0, lAct, lAct.getApplicationContext().getPackageName() + ".provider");
                        String canonicalPath;
                        try {
                            canonicalPath = file.getCanonicalPath();
                        } catch (IOException e) {
                            ArgumentChecks.failForFile(file, "Failed to resolve canonical path for ");
                            return null;
                        }
                        // Pick the most specific configured root that contains the file.
                        Map.Entry entry = null;
                        // The canonical file path is compared against each configured root path
                        // with a trailing slash appended, and the longest matching root wins. For
                        // example, with roots /cache and /cache/images, the file
                        // /cache/images/a.png resolves to /cache/images.
                        for (Map.Entry results : (Set<Map.Entry>) fileProvider.roots.entrySet()) {
                            String name = ((File) results.getValue()).getPath();
                            if (FileProvider.d(canonicalPath).startsWith(FileProvider.d(name).concat("/")) && (entry == null || name.length() > ((File) entry.getValue()).getPath().length())) {
                                entry = results;
                            }
                        }
                        if (entry == null) {
                            StateChecks.fail(Strings.concatValue("Failed to find configured root that contains ", canonicalPath));
                            return null;
                        }
                        String path = ((File) entry.getValue()).getPath();
                        // The root's length is skipped, plus one more character for the separator
                        // unless the root already ends in a slash. For example, root /cache/images
                        // and file /cache/images/a.png give the subpath a.png.
                        String subpath = path.endsWith("/") ? canonicalPath.substring(path.length()) : canonicalPath.substring(path.length() + 1);
                        // The root key is fully encoded, while the subpath keeps its slashes,
                        // producing a content URI path of the form key/sub/dirs.
                        String encodePath = Uri.encode((String) entry.getKey()) + "/" + Uri.encode(subpath, "/");
                        Uri build = new Uri.Builder().scheme("content").authority(fileProvider.authority).encodedPath(encodePath).build();
                        build.getClass();
                        // Read access to the content URI is granted to the receiving
                        // app's package; the intent below also carries the read-grant flag.
                        lAct.grantUriPermission("com.instagram.android", build, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Intent putExtra = new Intent("com.instagram.share.ADD_TO_STORY").setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                .setDataAndType(build, "image/png")
                                .putExtra("source_application", lAct.getApplicationContext().getPackageName())
                                .putExtra("content_url", "https://share.example/story");
                        // The activity is started only if some activity resolves the intent, so a
                        // device without the receiving app silently does nothing instead of
                        // throwing.
                        if (lAct.getPackageManager().resolveActivity(putExtra, 0) != null) {
                            lAct.startActivityForResult(putExtra, 0);
                        }
                    }
                    // Posted regardless of whether an activity was found or launched, with the
                    // screen name, the share target's label and its option key.
                    UserDataHolder holder = fragment.viewModel();
                    holder.getClass();
                    holder.events.post(new ShareEvent(holder.screenName, shareType.label, shareType.option.key()));
                    return Unit.INSTANCE;
                }
                case 10: {
                    ViewControllerFactory createViewController = (ViewControllerFactory) captured;
                    UiModifier emptyModifier = (UiModifier) obj;
                    Composer2 composer = (Composer2) obj2;
                    ((Integer) obj3).getClass();
                    ComposerRuntime runtime = (ComposerRuntime) composer;
                    // Returns a remembered view-controller handle inside a replace group. The
                    // factory is only null-checked and never called here.
                    runtime.startReplaceGroup(-353972293);
                    createViewController.getClass();
                    runtime.startReplaceGroup(1257603829);
                    ControllerKeys onController = ControllerKeys.defaultKey;
                    runtime.endGroup(false);
                    // The key is the default controller key, so the handle is recreated only when
                    // that key differs from the one stored, or when the slot is still empty.
                    boolean invalid = runtime.changed(onController);
                    Object value = runtime.rememberedValue();
                    if (invalid || value == RememberSentinel.empty) {
                        value = new ViewControllerHandle();
                        runtime.updateRememberedValue(value);
                    }
                    ViewControllerHandle handle = (ViewControllerHandle) value;
                    runtime.endGroup(false);
                    return handle;
                }
                case 11: {
                    ReviewState review = (ReviewState) captured;
                    ListItemScope rateKeyPointDialog = (ListItemScope) obj;
                    Composer2 composer = (Composer2) obj2;
                    int i = (Integer) obj3;
                    rateKeyPointDialog.getClass();
                    boolean changed = (i & 0x11) != 16;
                    ComposerRuntime runtime = (ComposerRuntime) composer;
                    if (runtime.shouldExecute(i & 1, changed)) {
                        // The liked state is read on each composition, so a change to it
                        // recomposes the icon.
                        ReviewViews.reviewIcon((Boolean) review.liked.getValue(), runtime, 0);
                    } else {
                        runtime.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
                case 12: {
                    Verdict verdict = (Verdict) captured;
                    RowContentScope rowScope = (RowContentScope) obj;
                    Composer2 composer = (Composer2) obj2;
                    int i = (Integer) obj3;
                    rowScope.getClass();
                    boolean changed = (i & 0x11) != 16;
                    ComposerRuntime runtime = (ComposerRuntime) composer;
                    if (runtime.shouldExecute(i & 1, changed)) {
                        // The verdict label is drawn in caption style and the on-primary colour,
                        // with 10 dp horizontal and 6 dp vertical padding.
                        UiModifier modifier = Paddings.symmetric(ModifierCompanion.instance, 10.0f, 6.0f);
                        TextAppearance caption = ((TypographySet) runtime.consume(ThemeLocals.typography)).caption;
                        long color = ((ColorPalette) runtime.consume(ThemeLocals.colorPalette)).onPrimary;
                        TextViews.text(verdict.label, modifier, color, null, 0L, 0L, null, null, 0L, 2, false, 1, 0, null, caption, runtime, 48, 24960, 110584);
                    } else {
                        runtime.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    ArtType artType = (ArtType) captured;
                    ViewModelInstance instance = (ViewModelInstance) obj;
                    Composer2 composer = (Composer2) obj2;
                    int i = (Integer) obj3;
                    instance.getClass();
                    if ((i & 6) == 0) {
                        i |= ((i & 8) == 0 ? ((ComposerRuntime) composer).changed(instance) : ((ComposerRuntime) composer).changedInstance(instance)) ? 4 : 2;
                    }
                    boolean changed = (i & 0x13) != 18;
                    ComposerRuntime runtime = (ComposerRuntime) composer;
                    if (runtime.shouldExecute(i & 1, changed)) {
                        // Theme and localized texts are pushed into the view model instance on
                        // every composition that is not skipped, so they follow theme and locale
                        // changes.
                        instance.setBoolean("darkTheme", ThemeState.isDark(runtime));
                        instance.setString("inAMonthText", StringResources.string(runtime, R.string.journey_mixed_format_in_month));
                        instance.setString("todayText", StringResources.string(runtime, R.string.journey_mixed_format_today));
                        instance.setString("summariesText", StringResources.string(runtime, R.string.journey_mixed_format_summaries));

                        // Each art type ordinal maps to a fixed number: 0 to 13, 1 to 28, 2 to 41
                        // and 3 to 54. The number is sent as its decimal string.
                        int i2 = artType.ordinal();
                        int number;
                        if (i2 == 0) {
                            number = 13;
                        } else if (i2 == 1) {
                            number = 28;
                        } else if (i2 == 2) {
                            number = 41;
                        } else if (i2 == 3) {
                            number = 54;
                        } else {
                            // An ordinal beyond 3 reaches the no-match failure, so adding an art
                            // type requires a new branch here.
                            WhenChecks.noBranchMatched();
                            return null;
                        }
                        instance.setString("numberText", String.valueOf(number));
                    } else {
                        runtime.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
                case 14: {
                    ContentLambda content = (ContentLambda) captured;
                    ListItemScope rateKeyPointDialog = (ListItemScope) obj;
                    Composer2 composer = (Composer2) obj2;
                    int i = (Integer) obj3;
                    rateKeyPointDialog.getClass();
                    boolean changed = (i & 0x11) != 16;
                    ComposerRuntime runtime = (ComposerRuntime) composer;
                    if (runtime.shouldExecute(i & 1, changed)) {
                        // Runs the captured content with the current composer and a change-flag
                        // value of 0.
                        content.invoke(runtime, Integer.valueOf(0));
                    } else {
                        runtime.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
                case 15: {
                    AuthorsData authorsData = (AuthorsData) captured;
                    LazyItemsScope lazyColumn = (LazyItemsScope) obj;
                    Composer2 composer = (Composer2) obj2;
                    int i = (Integer) obj3;
                    lazyColumn.getClass();
                    boolean changed = (i & 0x11) != 16;
                    ComposerRuntime runtime = (ComposerRuntime) composer;
                    if (runtime.shouldExecute(i & 1, changed)) {
                        // One row per author, in list order, each with a 6 dp gap and vertical
                        // centring between a 24 dp icon and the author's name string.
                        for (NamedItem authorItem : (List<NamedItem>) authorsData.authors) {
                            VerticalAlign cultureItem2 = UiDefaults.centerVertically;
                            RowPolicy rememberBox4 = Rows.measurePolicy(new SpacedArrangement(6.0f, true, new ArrangementLambda((byte) 25)), cultureItem2, runtime, 54);
                            int hashCode4 = Long.hashCode(runtime.compoundKeyHash);
                            LocalValues currentCompositionLocalMap4 = runtime.currentCompositionLocalMap();
                            UiModifier s3 = ComposeTreeBuilder.materialize(runtime, ModifierCompanion.instance);

                            UiNodes.factory.getClass();

                            runtime.startReusableNode();
                            if (runtime.inserting) {
                                runtime.createNode(LayoutNodes.nodeFactory);
                            } else {
                                runtime.useNode();
                            }
                            NodeUpdates.update(runtime, rememberBox4, NodeSetters.setMeasurePolicy);
                            NodeUpdates.update(runtime, currentCompositionLocalMap4, NodeSetters.setLocalMap);
                            NodeUpdates.update(runtime, hashCode4, NodeSetters.setCompositeKeyHash);
                            NodeUpdates.prepare(runtime);
                            NodeUpdates.update(runtime, s3, NodeSetters.setModifier);

                            UiModifier applyWidth2 = SizeModifiers.size(ModifierCompanion.instance, 24.0f);

                            Images.image(PainterResources.painterResource(authorItem.iconRes, runtime, 0), applyWidth2, null, null, 0.0f, null, runtime, 440, 120);
                            TextAppearance j2 = ((TypographySet) runtime.consume(ThemeLocals.typography)).label;
                            long color = ((ColorPalette) runtime.consume(ThemeLocals.colorPalette)).textPrimary;
                            TextViews.text(StringResources.string(runtime, authorItem.nameRes), null, color, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, j2, runtime, 0, 0, 131066);
                            // Closes the row node opened in this iteration, which keeps node
                            // groups balanced for every author.
                            runtime.endGroup(true);
                        }
                    } else {
                        runtime.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
                case 16: {
                    CircleStore store = (CircleStore) captured;
                    Long circleId = (Long) obj;
                    circleId.getClass();
                    Long culturePosition = (Long) obj2;
                    culturePosition.getClass();
                    String cultureTitle = (String) obj3;
                    cultureTitle.getClass();
                    // Adds or replaces the title at the given position in the titles of the circle
                    // entry with this id. An unknown id leaves the map untouched, but the change
                    // listener is still notified.
                    LinkedHashMap linkedHashMap = store.entries;
                    CircleEntry entry = (CircleEntry) linkedHashMap.get(circleId);
                    if (entry != null) {
                        // The entry is replaced by a copy rather than mutated; re-putting an
                        // existing key keeps its place in the LinkedHashMap iteration order.
                        linkedHashMap.put(circleId, CircleEntry.copy(entry, null, false, MapUtils.plus(entry.titles, new Pair<>(culturePosition, cultureTitle)), 3));
                    }
                    // The listener is optional, and a null listener means the update is silent.
                    ChangeListener listener = store.onChanged;
                    if (listener != null) {
                        listener.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 17: {
                    DoubleSubIntro avatar2fact = (DoubleSubIntro) captured;
                    ConstraintsScope bVar2 = (ConstraintsScope) obj;
                    Composer2 composer = (Composer2) obj2;
                    int i = (Integer) obj3;
                    bVar2.getClass();
                    if ((i & 6) == 0) {
                        i |= ((ComposerRuntime) composer).changed(bVar2) ? 4 : 2;
                    }
                    boolean changed = (i & 0x13) != 18;
                    ComposerRuntime runtime = (ComposerRuntime) composer;
                    if (runtime.shouldExecute(i & 1, changed)) {
                        ModifierCompanion modifier3 = ModifierCompanion.instance;
                        // The column scrolls and has a minimum height of the scope's max height,
                        // with 36 dp top and 24 dp bottom padding. When the content is short it
                        // fills the screen and is centred; when it is long it scrolls.
                        UiModifier r2 = Paddings.sides(SizeModifiers.heightIn(UiUtils2.scrollModifierWithDefaults(modifier3, UiUtils2.rememberMpc(runtime), false, 14), bVar2.maxHeight(), 0.0f, 2), 0.0f, 36.0f, 0.0f, 24.0f, 5);
                        HorizontalAlign centerHorizontally = UiDefaults.centerHorizontally;
                        ColumnPolicy rememberBox5 = Columns.measurePolicy(Arrangements.center, centerHorizontally, runtime, 54);
                        int hashCode5 = Long.hashCode(runtime.compoundKeyHash);
                        LocalValues currentCompositionLocalMap5 = runtime.currentCompositionLocalMap();
                        UiModifier s4 = ComposeTreeBuilder.materialize(runtime, r2);

                        UiNodes.factory.getClass();

                        runtime.startReusableNode();
                        if (runtime.inserting) {
                            runtime.createNode(LayoutNodes.nodeFactory);
                        } else {
                            runtime.useNode();
                        }
                        NodeUpdates.update(runtime, rememberBox5, NodeSetters.setMeasurePolicy);
                        NodeUpdates.update(runtime, currentCompositionLocalMap5, NodeSetters.setLocalMap);
                        NodeUpdates.update(runtime, hashCode5, NodeSetters.setCompositeKeyHash);
                        NodeUpdates.prepare(runtime);
                        NodeUpdates.update(runtime, s4, NodeSetters.setModifier);
                        String title2 = StringResources.string(runtime, R.string.payments_paywall_double_sub_intro_not_sure_title);
                        TextAppearance j3 = ((TypographySet) runtime.consume(ThemeLocals.typography)).headline;
                        long j4 = ((ColorPalette) runtime.consume(ThemeLocals.colorPalette)).textPrimary;
                        TextViews.text(title2, Paddings.symmetricDefaults(SizeModifiers.fillMaxWidth(modifier3, 1.0f), 32.0f, 0.0f, 2), j4, null, 0L, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, j3, runtime, 48, 0, 130040);
                        Spacers.spacer(runtime, SizeModifiers.height(modifier3, 20.0f));
                        List body = avatar2fact.facts;
                        UiState state = avatar2fact.state;
                        TrialOffer offer = state.trialOffer();
                        Period trialPeriod;
                        int days;
                        // A missing trial offer or a missing trial period both give 0 days;
                        // otherwise the period's days component is used.
                        if (offer != null && (trialPeriod = offer.trialPeriod) != null) {
                            days = trialPeriod.getDays();
                        } else {
                            days = 0;
                        }
                        // The fact list gets the intro facts and the trial day count, with 16 dp
                        // horizontal padding at full width.
                        FactLists.factList(Paddings.symmetricDefaults(SizeModifiers.fillMaxWidth(modifier3, 1.0f), 16.0f, 0.0f, 2), body, days, null, null, null, null, null, runtime, 6, 248);
                        Spacers.spacer(runtime, SizeModifiers.height(modifier3, 44.0f));
                        ViewEffectUtils.OnboardingTitle(0, runtime, null, state);
                        runtime.endGroup(true);
                    } else {
                        runtime.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
                case 18: {
                    PlaceholderSource painterPlaceholder = (PlaceholderSource) captured;
                    UiModifier paintModifier = (UiModifier) obj;
                    Composer2 composer = (Composer2) obj2;
                    int i = (Integer) obj3;
                    paintModifier.getClass();
                    if ((i & 6) == 0) {
                        i |= ((ComposerRuntime) composer).changed(paintModifier) ? 4 : 2;
                    }
                    boolean changed = (i & 0x13) != 18;
                    ComposerRuntime runtime = (ComposerRuntime) composer;
                    if (runtime.shouldExecute(i & 1, changed)) {
                        // The placeholder gets the captured painter and the supplied modifier. The
                        // modifier's change bits are shifted into the second-argument position and
                        // bit 8 is added; for example, i = 4 becomes 32 | 8 = 40.
                        PlaceholderViews.placeholder(((PlaceholderImage) painterPlaceholder).painter, paintModifier, runtime, i << 3 & 0x70 | 8);
                    } else {
                        runtime.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
                case 19: {
                    return this.drawStatusIcon(obj, obj2, obj3);
                }
                case 20: {
                    return this.drawRatingStars(obj, obj2, obj3);
                }
                case 21: {
                    return this.updateSelection(obj, obj2, obj3);
                }
                case 22: {
                    return this.createPointerModifier(obj, obj2, obj3);
                }
                case 23: {
                    return this.applyClickModifier(obj, obj2, obj3);
                }
                case 24: {
                    return this.drawLabels(obj, obj2, obj3);
                }
                default: {
                    FactListState listState = (FactListState) captured;
                    UiModifier paintModifier = (UiModifier) obj;
                    Composer2 composer = (Composer2) obj2;
                    int i = (Integer) obj3;
                    paintModifier.getClass();
                    if ((i & 6) == 0) {
                        i |= ((ComposerRuntime) composer).changed(paintModifier) ? 4 : 2;
                    }
                    boolean changed = (i & 0x13) != 18;
                    ComposerRuntime runtime = (ComposerRuntime) composer;
                    if (runtime.shouldExecute(i & 1, changed)) {
                        // Draws the captured facts and days with the supplied modifier, passing
                        // the first argument's change bits (i & 0xe) through unchanged.
                        FactLists.factList(paintModifier, listState.facts, listState.days, null, null, null, null, null, runtime, i & 0xe, 248);
                    } else {
                        runtime.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Whatever a branch throws, such as a ClassCastException from a mismatched kind or an
            // I/O exception while sharing, propagates as the same object.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from writing the share image) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T has no runtime effect, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw on the result, and no value
        // is ever actually returned.
        throw (T) thrown;
    }
}
