/*
 * Builds a rating dialog with Jetpack Compose runtime calls. RatingDialogBody shows a drag handle,
 * a fading title and a fixed-height crossfade driven by a remembered finished flag. StarsRow
 * stacks up to three image chips above a row of stars, RatingChip draws one chip, and
 * ThanksMessage shows a check icon with a thanks text. Each function opens a restart group, folds
 * parameter changes into dirty bits, skips its body when nothing changed, and registers a
 * restarter that carries its arguments. Remembered values are read from slots in call order, so
 * their sequence must stay fixed across recompositions.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.miretra.books.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class RatingDialogKt {
    /**
     * Chip height is 112 * 1.5 = 168; it is used for each chip's height and, plus 8, for the
     * height of the card stack box.
     */
    public static final float ChipSize = 112.0f * 1.5f;
    /**
     * Sums to 8 + 24 + 168 + 32 + 40 = 272 and serves as the fixed height of the crossfade area in
     * RatingDialogBody, so the sheet keeps one height whichever content is shown.
     */
    public static final float DialogPadding = (4 * 2.0f) + 24.0f + ChipSize + 32.0f + 40.0f;

    /**
     * Draws one image card 112 by ChipSize, with a shadow of the given elevation, a rounded clip
     * of radius 6, the theme's chip background and a border of width 1, and renders imageUrl
     * inside it with ImageScale.FILL.
     */
    public static final void RatingChip(String imageUrl, UiModifier modifier, float elevation, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(1239895920);
        // Each parameter has its own bit group: 4, 32 or 256 marks a change in imageUrl, modifier
        // or elevation, and 2, 16 or 128 marks that parameter as unchanged.
        int dirty = changed | (composerImpl.changed(imageUrl) ? 4 : 2) | (composerImpl.changed(modifier) ? 32 : 16)
                | (composerImpl.changedFloat(elevation) ? 256 : 128);
        // The second argument is false only when all three parameters are unchanged and bit 0 is
        // clear: 0x93 keeps bit 0 plus the three unchanged bits, and 146 = 2 + 16 + 128. A new
        // imageUrl turns bit 2 into bit 4, which gives 144 and runs the body.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composerImpl.startReplaceGroup(1834043573);
            UiModifier sized = SizeModifiers.size(modifier, 112.0F, ChipSize);
            RoundedShape shape = Shapes.rounded(6.0F);
            UiModifier clipped = DrawModifiers.clip(ShadowModifiers.shadow(sized, elevation, shape, 0L, 0L, 28), shape);
            LocalKey colors = AppTheme.LocalColors;
            UiModifier styled = DrawModifiers.border(
                    BackgroundModifiers.background(clipped, ((AppColors) composerImpl.consume(colors)).chipBackground,
                            BasicShapes.RECTANGLE),
                    1.0F, ((AppColors) composerImpl.consume(colors)).chipBorder, shape);
            composerImpl.end(false);
            // The low bits of dirty (0xe) pass imageUrl's change state on to RemoteImage.
            RemoteImage.render(imageUrl, null, styled, null, ImageScale.FILL, composerImpl, (dirty & 0xe) | 0x180030, 1976);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When a restart scope exists, a RatingChipRestarter holding the same arguments is stored
        // so this chip can be recomposed by itself.
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new RatingChipRestarter(imageUrl, modifier, elevation, changed);
        }
    }

    /**
     * Shows the cards for options from currentIndex onward above a row of stars. The top card
     * follows offsetX and offsetY, and the cards behind it take elevations interpolated by
     * progress. A pointer handler on the star row receives the callbacks, the shared animatables,
     * the star count and the visibility flag.
     */
    public static final void StarsRow(List options, int currentIndex, Function2 onStarClick, Function0 onClose, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-494831456);
        int dirty = changed | (composerImpl.changed(options) ? 4 : 2) | (composerImpl.changedInt(currentIndex) ? 32 : 16)
                | (composerImpl.changedInstance(onStarClick) ? 256 : 128)
                | (composerImpl.changedInstance(onClose) ? 2048 : 1024);
        // 0x493 adds onClose's unchanged bit 1024 to the mask, and 1170 = 2 + 16 + 128 + 1024
        // means that all four parameters report unchanged.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // The coroutine scope is created on first composition and reused afterwards; it is
            // later handed to the pointer handler.
            Object remembered = composerImpl.rememberedValue();
            EmptySlot empty = SlotMarkers.EMPTY;
            if (remembered == empty) {
                remembered = Effects.coroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(remembered);
            }
            UiCoroutineScope coroutineScope = (UiCoroutineScope) remembered;
            LazyWindowInfo windowInfo = (LazyWindowInfo) composerImpl.consume(UiLocals.LocalWindowInfo);
            SnapshotValue sizeState = windowInfo.sizeState;
            // The window size state is built lazily: the provider's value, or WindowSize.ZERO when
            // there is no provider or it yields null, is wrapped in a mutable state, and the
            // provider is then dropped so this branch runs only once.
            if (sizeState == null) {
                Function0 provider = windowInfo.sizeProvider;
                WindowSize size;
                if (provider == null || (size = (WindowSize) provider.invoke()) == null) {
                    size = WindowSize.ZERO;
                }
                sizeState = StateFactory.mutableStateOf(size);
                windowInfo.sizeState = sizeState;
                windowInfo.sizeProvider = null;
            }
            // The width sits in the upper 32 bits of the packed window size.
            float windowWidth = (int) (((WindowSize) sizeState.getValue()).packed() >> 32);
            // Equals 32 only when currentIndex changed. Every value remembered against it (the
            // three animatables, starsVisible and the star count) is then rebuilt, so each new
            // card starts at offset 0, progress 0, with stars shown and a count of zero.
            int indexChanged = dirty & 0x70;
            Object remembered1 = composerImpl.rememberedValue();
            if (indexChanged == 32 || remembered1 == empty) {
                remembered1 = UiFactories.animatableOf(0.0F);
                composerImpl.updateRememberedValue(remembered1);
            }
            FloatAnimatable offsetX = (FloatAnimatable) remembered1;
            Object remembered2 = composerImpl.rememberedValue();
            if (indexChanged == 32 || remembered2 == empty) {
                remembered2 = UiFactories.animatableOf(0.0F);
                composerImpl.updateRememberedValue(remembered2);
            }
            FloatAnimatable offsetY = (FloatAnimatable) remembered2;
            Object remembered3 = composerImpl.rememberedValue();
            if (indexChanged == 32 || remembered3 == empty) {
                remembered3 = UiFactories.animatableOf(0.0F);
                composerImpl.updateRememberedValue(remembered3);
            }
            FloatAnimatable progress = (FloatAnimatable) remembered3;
            Object remembered4 = composerImpl.rememberedValue();
            if (indexChanged == 32 || remembered4 == empty) {
                remembered4 = StateFactory.mutableStateOf(Boolean.TRUE);
                composerImpl.updateRememberedValue(remembered4);
            }
            MutableValueState starsVisible = (MutableValueState) remembered4;
            HorizontalAlign centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            ColumnPolicy columnPolicy = ColumnPolicies.column(UiKit.TOP_ARRANGEMENT, centerHorizontally, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalsMap locals = composerImpl.currentLocals();
            EmptyModifier root = EmptyModifier.INSTANCE;
            UiModifier columnModifier = ModifierMaterializer.materialize(composerImpl, root);
            UiNode.COMPANION.getClass();
            // Creates the column node on first insertion or reuses the existing one, then sets the
            // measure policy, locals, key hash and modifier on it.
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeConstructor constructor = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
            Updaters.set(composerImpl, columnPolicy, setPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            Updaters.set(composerImpl, locals, setLocals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            Updaters.set(composerImpl, keyHashValue, setKeyHash);
            Updaters.reconcile(composerImpl);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            Updaters.set(composerImpl, columnModifier, setModifier);
            // At most three cards show: 5 options at index 3 give min(3, 2) = 2, the current card
            // plus one behind it. currentIndex must be below options.size(), because
            // options.get(currentIndex) is read after the loop.
            int visibleCount = Math.min(3, options.size() - currentIndex);
            // A padded box 128 wide and ChipSize + 8 = 176 tall, centering its children, holds the
            // stack.
            UiModifier boxModifier = SizeModifiers.height(
                    SizeModifiers.width(UiFactories.paddingDefault(root, 0.0F, 24.0F, 0.0F, 0.0F, 13), 128.0F),
                    ChipSize + 8.0F);
            BoxPolicy boxPolicy = BoxPolicies.box(Alignments.CENTER, false);
            int boxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalsMap boxLocals = composerImpl.currentLocals();
            UiModifier materializedBox = ModifierMaterializer.materialize(composerImpl, boxModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, boxPolicy, setPolicy);
            Updaters.set(composerImpl, boxLocals, setLocals);
            Helpers.setKeyHash(boxKeyHash, composerImpl, setKeyHash, composerImpl);
            Updaters.set(composerImpl, materializedBox, setModifier);
            composerImpl.startReplaceGroup(1397763325);
            // Cards stacked behind the current one, drawn from the back.
            for (int depth = visibleCount - 1; depth > 0; depth--) {
                composerImpl.startReplaceGroup(381028557);
                // CollectionsKt.M fetches the option at currentIndex + depth; a null result closes
                // the group without drawing that layer.
                ReviewOption option = (ReviewOption) CollectionsKt.M(currentIndex + depth, options);
                if (option == null) {
                    composerImpl.end(false);
                } else {
                    float progressValue = ((Number) progress.currentValue()).floatValue();
                    String imageUrl = option.imageUrl;
                    // Elevation by depth is 4 at depth 0, 2 at depth 1 and 1 beyond that. Each
                    // layer moves from its own depth's value toward the next shallower one as
                    // progress runs from 0 to 1, so depth 1 at progress 0.5 lies between 2 and 4.
                    float fromElevation = depth != 0 ? depth != 1 ? 1.0F : 2.0F : 4.0F;
                    float toElevation = 1.0F;
                    int nextDepth = depth - 1;
                    if (nextDepth != 0) {
                        if (nextDepth == 1) {
                            toElevation = 2.0F;
                        }
                    } else {
                        toElevation = 4.0F;
                    }
                    float elevation = ComposeSupport.lerp(fromElevation, toElevation, progressValue);
                    // The layer lambda is rebuilt only when depth or the current progress value
                    // changes; otherwise the remembered one is reused.
                    boolean layerChanged = composerImpl.changedInt(depth) | composerImpl.changedFloat(progressValue);
                    Object layer = composerImpl.rememberedValue();
                    if (layerChanged || layer == empty) {
                        layer = new CardLayerLambda(depth, progressValue);
                        composerImpl.updateRememberedValue(layer);
                    }
                    // Passing 0 as changed leaves each stacked chip to compare its own arguments.
                    RatingChip(imageUrl, LayerModifiers.graphicsLayer(root, (Function1) layer), elevation, composerImpl, 0);
                    composerImpl.end(false);
                }
            }
            composerImpl.end(false);
            // The current card is emitted after the loop, so the box draws it over the stacked
            // ones, at elevation 4 and shifted by the offset lambda built from offsetX and
            // offsetY.
            String currentImageUrl = ((ReviewOption) options.get(currentIndex)).imageUrl;
            UiModifier currentModifier = LayerModifiers.padding(root, 8.0F, 4.0F);
            boolean offsetChanged = composerImpl.changedInstance(offsetX) | composerImpl.changedInstance(offsetY);
            Object offset = composerImpl.rememberedValue();
            if (offsetChanged || offset == empty) {
                offset = new AnimatablePairLambda(offsetX, offsetY, (byte) 9);
                composerImpl.updateRememberedValue(offset);
            }
            RatingChip(currentImageUrl, OffsetModifiers.offset(currentModifier, (Function1) offset), 4.0F, composerImpl, 0);
            // Closes the box node; the column node stays open until the final end(true).
            composerImpl.end(true);
            // The swipe threshold is 56 density-independent units converted to pixels with the
            // current density.
            float swipeThreshold = ((ScreenDensity) composerImpl.consume(UiLocals.LocalDensity)).toPx(56.0F);
            Object remembered5 = composerImpl.rememberedValue();
            if (indexChanged == 32 || remembered5 == empty) {
                remembered5 = new IntCell(0);
                composerImpl.updateRememberedValue(remembered5);
            }
            IntHolder starCount = (IntHolder) remembered5;
            // The stars fade over 200 ms, toward 0 when starsVisible is false and back to 1 when
            // it is true.
            ReadableValue starsAlpha = FloatAnimations.animateFloat(
                    ((Boolean) starsVisible.getValue()).booleanValue() ? 1.0F : 0.0F, AnimationSpecs.tween(200, 0, null, 6),
                    "stars_alpha", composerImpl, 3120, 20);
            UiModifier starsModifier = AlphaModifiers.alpha(UiFactories.paddingDefault(root, 0.0F, 32.0F, 0.0F, 0.0F, 13),
                    ((Number) starsAlpha.getValue()).floatValue());
            Object semanticsBlock = composerImpl.rememberedValue();
            // The semantics block is built once and never rebuilt.
            if (semanticsBlock == empty) {
                semanticsBlock = new SemanticsLambda((byte) 20);
                composerImpl.updateRememberedValue(semanticsBlock);
            }
            UiModifier semanticModifier = SemanticsModifiers.semantics(starsModifier, false, (Function1) semanticsBlock);
            // pointerInput is keyed on currentIndex, so its input handling restarts for each new
            // card.
            Integer pointerKey = currentIndex;
            // The handler is rebuilt whenever any value it captures may have changed: the
            // remembered states, the threshold, the window width, the animatables, or the options,
            // currentIndex, onStarClick and onClose bits of dirty (4, 32, 256, 2048).
            boolean handlerChanged = composerImpl.changed(starCount) | composerImpl.changedFloat(swipeThreshold)
                    | composerImpl.changed(starsVisible) | (dirty & 0xe) == 4 | indexChanged == 32
                    | (dirty & 0x380) == 256 | composerImpl.changedInstance(coroutineScope)
                    | composerImpl.changedInstance(offsetX) | composerImpl.changedFloat(windowWidth)
                    | composerImpl.changedInstance(offsetY) | composerImpl.changedInstance(progress)
                    | (dirty & 0x1c00) == 2048;
            Object handler = composerImpl.rememberedValue();
            if (handlerChanged || handler == empty) {
                StarsPointerHandler pointerHandler = new StarsPointerHandler(swipeThreshold, starCount, options, currentIndex,
                        onStarClick, coroutineScope, starsVisible, onClose, offsetX, windowWidth, offsetY, progress);
                composerImpl.updateRememberedValue(pointerHandler);
                handler = pointerHandler;
            }
            // The stars sit in a row spaced 16 apart, and their StarsContent lambda receives the
            // same starCount instance as the handler.
            RowLayouts.row(PointerModifiers.pointerInput(semanticModifier, pointerKey, (PointerInputEventHandler) handler),
                    new SpacedArrangement(16.0F, true, new AlignmentLambda((byte) 25)), null, null, 0, 0,
                    ComposeSupport.composableLambda(-43802907, new StarsContent(starCount, (byte) 17), composerImpl),
                    composerImpl, 1572912, 60);
            // Closes the column node that wraps the whole stack and the star row.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // Stores a StarsRowRestarter holding the same arguments for recomposition of this
            // scope alone.
            restartScope.block = new StarsRowRestarter(options, currentIndex, onStarClick, onClose, changed, (byte) 9);
        }
    }

    /**
     * Lays out the sheet as a full-width column with a drag handle, a title that fades out once
     * finished, and a crossfade of height DialogPadding whose RatingContent receives the options,
     * onStarClick, the star count and the finished state. A launched effect keyed on the finished
     * value runs RatingEffect, which holds onSubmit, onDismiss and finished.
     */
    public static final void RatingDialogBody(List options, Function2 onStarClick, Function0 onSubmit, Function0 onDismiss, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1598179318);
        int dirty = changed | (composerImpl.changed(options) ? 4 : 2) | (composerImpl.changedInstance(onStarClick) ? 32 : 16)
                | (composerImpl.changedInstance(onSubmit) ? 256 : 128)
                | (composerImpl.changedInstance(onDismiss) ? 2048 : 1024);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Object remembered = composerImpl.rememberedValue();
            EmptySlot empty = SlotMarkers.EMPTY;
            // Remembered without a key, so unlike the count in StarsRow this one is never reset by
            // a change of parameters.
            if (remembered == empty) {
                remembered = new IntCell(0);
                composerImpl.updateRememberedValue(remembered);
            }
            IntHolder starCount = (IntHolder) remembered;
            Object remembered1 = composerImpl.rememberedValue();
            if (remembered1 == empty) {
                // finished starts true for an empty list, so with no options the sheet opens
                // already finished and the title starts hidden.
                remembered1 = StateFactory.mutableStateOf(options.isEmpty());
                composerImpl.updateRememberedValue(remembered1);
            }
            MutableValueState finished = (MutableValueState) remembered1;
            ReadableValue titleAlpha = FloatAnimations.animateFloat(
                    ((Boolean) finished.getValue()).booleanValue() ? 0.0F : 1.0F, AnimationSpecs.tween(300, 0, null, 6),
                    "title_alpha", composerImpl, 3120, 20);
            Boolean finishedValue = (Boolean) finished.getValue();
            finishedValue.getClass();
            // The effect object is rebuilt only when onSubmit (bit 256) or onDismiss (bit 2048)
            // changed, while the effect restarts whenever its key, the finished value, changes.
            boolean callbacksChanged = (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048;
            Object effect = composerImpl.rememberedValue();
            if (callbacksChanged || effect == empty) {
                RatingEffect ratingEffect = new RatingEffect(onSubmit, onDismiss, finished, null, (byte) 1);
                composerImpl.updateRememberedValue(ratingEffect);
                effect = ratingEffect;
            }
            Effects.launchedEffect(composerImpl, finishedValue, (Function2) effect);
            EmptyModifier root = EmptyModifier.INSTANCE;
            // The column is full width, padded for the navigation bars and by 32 through
            // paddingDefault, and centers its children.
            UiModifier columnModifier = UiFactories.paddingDefault(
                    InsetModifiers.navigationBarsPadding(SizeModifiers.fillMaxWidth(root, 1.0F)), 0.0F, 0.0F, 0.0F, 32.0F, 7);
            HorizontalAlign centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            ColumnPolicy columnPolicy = ColumnPolicies.column(UiKit.TOP_ARRANGEMENT, centerHorizontally, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalsMap locals = composerImpl.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composerImpl, columnModifier);
            UiNode.COMPANION.getClass();
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, columnPolicy, NodeSetters.SET_MEASURE_POLICY);
            Updaters.set(composerImpl, locals, NodeSetters.SET_LOCALS);
            Updaters.set(composerImpl, keyHash, NodeSetters.SET_KEY_HASH);
            Updaters.reconcile(composerImpl);
            Updaters.set(composerImpl, materialized, NodeSetters.SET_MODIFIER);
            SheetDefaults sheetDefaults = SheetDefaults.INSTANCE;
            LocalKey colors = AppTheme.LocalColors;
            // The drag handle is 40 by 5 and drawn in the theme's handle color.
            sheetDefaults.dragHandle(null, 40.0F, 5.0F, null, ((AppColors) composerImpl.consume(colors)).handle, composerImpl,
                    197040, 9);
            UiModifier titleModifier = AlphaModifiers.alpha(
                    UiFactories.paddingSymmetricDefault(SizeModifiers.fillMaxWidth(root, 1.0F), 18.0F, 0.0F, 2),
                    ((Number) titleAlpha.getValue()).floatValue());
            AppTextStyle titleStyle = ((AppTypography) composerImpl.consume(AppTheme.LocalTypography)).title;
            long textColor = ((AppColors) composerImpl.consume(colors)).textPrimary;
            TextViews.text(StringResources.get(composerImpl, R.string.dialog_rate_books_title), titleModifier, textColor, null,
                    0L, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 0, 0, 130040);
            Boolean finishedState = (Boolean) finished.getValue();
            finishedState.getClass();
            TweenSpec crossfadeSpec = AnimationSpecs.tween(350, 0, null, 6);
            // The crossfade switches on finished over 350 ms inside a fixed height of
            // DialogPadding (272), so the sheet height stays the same when the content changes.
            Crossfades.crossfade(finishedState, SizeModifiers.height(SizeModifiers.fillMaxWidth(root, 1.0F), DialogPadding),
                    crossfadeSpec, "rating_crossfade",
                    ComposeSupport.composableLambda(1272011317,
                            new RatingContent(options, onStarClick, starCount, finished, (byte) 0), composerImpl),
                    composerImpl, 28080, 0);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // Stores a RatingDialogRestarter holding the same four arguments and changed.
            restartScope.block = new RatingDialogRestarter(options, onStarClick, onSubmit, onDismiss, changed);
        }
    }

    /**
     * Shows a check icon of size 40 above the thanks text, in a centered column spaced 16 apart.
     */
    public static final void ThanksMessage(UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(1361113864);
        // With no parameters of its own, only the incoming changed value decides whether the body
        // runs.
        if (composerImpl.shouldExecute(changed & 1, changed != 0)) {
            HorizontalAlign centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            ColumnPolicy columnPolicy = ColumnPolicies.column(
                    new SpacedArrangement(16.0F, true, new AlignmentLambda((byte) 25)), centerHorizontally, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalsMap locals = composerImpl.currentLocals();
            EmptyModifier root = EmptyModifier.INSTANCE;
            UiModifier materialized = ModifierMaterializer.materialize(composerImpl, root);
            UiNode.COMPANION.getClass();
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, columnPolicy, NodeSetters.SET_MEASURE_POLICY);
            Updaters.set(composerImpl, locals, NodeSetters.SET_LOCALS);
            Updaters.set(composerImpl, keyHash, NodeSetters.SET_KEY_HASH);
            Updaters.reconcile(composerImpl);
            Updaters.set(composerImpl, materialized, NodeSetters.SET_MODIFIER);
            UiModifier iconModifier = SizeModifiers.squareSize(root, 40.0F);
            PainterRef checkPainter = UiKit.painter(R.drawable.ic_check_round_fill, composerImpl, 0);
            LocalKey colors = AppTheme.LocalColors;
            IconViews.icon(checkPainter, null, iconModifier, ((AppColors) composerImpl.consume(colors)).iconTint, composerImpl,
                    440, 0);
            AppTextStyle bodyStyle = ((AppTypography) composerImpl.consume(AppTheme.LocalTypography)).body;
            long textColor = ((AppColors) composerImpl.consume(colors)).textPrimary;
            TextViews.text(StringResources.get(composerImpl, R.string.dialog_rate_books_thanks), null, textColor, null, 0L,
                    0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 0, 0, 131066);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // The restart block is a ThemeBuilder carrying changed.
            restartScope.block = new ThemeBuilder(changed, (byte) 0);
        }
    }
}
