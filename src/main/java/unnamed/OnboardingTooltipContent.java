/*
 * Renders one of three Compose bodies from one three-argument lambda, picked by the kind byte its
 * constructor fixes: a bottom sheet with a start or continue button, an animated mini player bar,
 * or a tooltip card with step badge, progress track, highlighted description, back and next
 * buttons and an optional arrow. Each constructor stores its captures in the same four Object
 * fields plus bottomPadding, and invoke casts them back to that constructor's types, so a field's
 * meaning depends on kind. invoke takes the layout scope, composer and changed-flag int, and skips
 * the body when the flags say nothing changed.
 */
package unnamed;

import com.miretra.books.R;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class OnboardingTooltipContent implements Function3Lambda {
    /**
     * Fixed by the constructor used: 0, 1 or 2; invoke switches on it, and any value other than 0
     * or 1 takes the tooltip-card branch.
     */
    public final byte kind;

    /**
     * The four Object fields hold different captures per kind: for 0 sheet state, book progress,
     * start handler and start target; for 1 player state, two callbacks and snackbar state; for 2
     * anchor, onboarding progress, step and action callback. Reading one with the cast of another
     * kind throws ClassCastException.
     */
    public final Object state;

    public final Object onClick;

    public final Object onDismiss;

    public final Object tooltipData;
    /**
     * For kind 0 the sheet's bottom padding, for kind 1 the distance the mini player is raised by,
     * for kind 2 the vertical shift applied to the arrow.
     */
    public final float bottomPadding;

    /**
     * Kind 0; the parameter names onClick, onDismiss and tooltipData do not match what they
     * receive, so go by the types.
     */
    public OnboardingTooltipContent(float bottomPadding, MutableStateValue state, BookProgress onClick, StartHandler onDismiss, StartTarget tooltipData) {
        this.kind = (byte) 0;
        this.bottomPadding = bottomPadding;
        this.state = state;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.tooltipData = tooltipData;
    }

    /**
     * Kind 1: the first callback is later passed to observeLayout, the second is captured by the
     * open and close actions, the snackbar state goes into tooltipData and the player state into
     * state.
     */
    public OnboardingTooltipContent(float bottomPadding, Function1 function1, Function1 function12, SnackbarState snackbarState, MutableStateValue playerState) {
        this.kind = (byte) 1;
        this.bottomPadding = bottomPadding;
        this.onClick = function1;
        this.onDismiss = function12;
        this.tooltipData = snackbarState;
        this.state = playerState;
    }

    /**
     * Kind 2: anchor may be null, in which case no arrow is drawn.
     */
    public OnboardingTooltipContent(TooltipAnchor anchor, OnboardingProgress progress, OnboardingStep step, Function1 function1, float bottomPadding) {
        this.kind = (byte) 2;
        this.state = anchor;
        this.onClick = progress;
        this.onDismiss = step;
        this.tooltipData = function1;
        this.bottomPadding = bottomPadding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Shared by all branches: the factory for new layout nodes, the empty modifier every chain
        // starts from, and the sentinel rememberedValue returns before a slot has been filled.
        NodeFactory nodeFactory = LayoutNodes.factory;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        UiConstants empty = ComposerSentinels.EMPTY;
        // kind selects which composable body this lambda renders
        switch (this.kind) {
            case 0:
                {
                    MutableStateValue sheetState = (MutableStateValue) this.state;
                    BookProgress progress = (BookProgress) this.onClick;
                    StartHandler handler = (StartHandler) this.onDismiss;
                    StartTarget target = (StartTarget) this.tooltipData;
                    ComposeContextImpl composer = (ComposeContextImpl) obj2;
                    int changedFlags = (Integer) obj3;
                    // Skip test: with flags 16 the masked value is 16 so shouldRun is false; with
                    // 17 bit 0 is set and the body runs. When shouldExecute refuses, the group is
                    // skipped at skipToGroupEnd.
                    boolean shouldRun = (changedFlags & 0x11) != 16;
                    if (composer.shouldExecute(changedFlags & 1, shouldRun)) {
                        // Full-width surface background with 24dp top corners and square bottom
                        // ones, then bottomPadding added at the bottom edge.
                        UiModifier sheetModifier = PaddingModifiers.paddingEdges(BackgroundModifiers.background(SizeModifiers.fillMaxWidth(modifier, 1.0F),
                                ((AppColors) composer.consume(ThemeLocals.colors)).surface, ShapeFactory.roundedCorners(24.0F, 24.0F, 0.0F, 0.0F, 12)),
                                0.0F, 0.0F, 0.0F, this.bottomPadding, 7);
                        Object layoutObserver = composer.rememberedValue();
                        // Built once with no changed check, so the observer keeps the sheetState
                        // from the first composition.
                        if (layoutObserver == empty) {
                            layoutObserver = new LayoutObserverLambda(sheetState, (byte) 4);
                            composer.updateRememberedValue(layoutObserver);
                        }
                        UiModifier boxModifier = PaddingModifiers.padding(ModifierExtensions.observeLayout(sheetModifier, (Function1) layoutObserver, composer, 48), 16.0F);
                        BoxPolicy boxPolicy = BoxLayouts.measurePolicy(UiConstants.boxStart, false);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentLocalMap();
                        UiModifier materialized = UiHelpers.materialize(composer, boxModifier);
                        // Emits the box node: reuse the existing node when recomposing, create one
                        // only while inserting, then push policy, locals, key hash and modifier;
                        // the matching end(true) after the button closes it.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // The order policy, locals, key hash, then modifier is kept at every node
                        // emitted here; the kind 2 body does the key-hash step through
                        // ComposeSupport.setKeyHash instead of set plus applyPendingHash.
                        NodeUpdates.set(composer, boxPolicy, NodeSetters.setPolicy);
                        NodeUpdates.set(composer, localMap, NodeSetters.setLocals);
                        NodeUpdates.set(composer, keyHash, NodeSetters.setKeyHash);
                        NodeUpdates.applyPendingHash(composer);
                        NodeUpdates.set(composer, materialized, NodeSetters.setModifier);
                        UiModifier buttonModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        // Continue label only when status is IN_PROGRESS; any other status shows
                        // the start label.
                        String string = StringResources.stringResource(composer, progress.status == ProgressStatus.IN_PROGRESS ? R.string.cont : R.string.start);
                        // Uses | rather than || so both checks are always evaluated; the click
                        // lambda is rebuilt when either the handler instance or the target
                        // changed.
                        boolean changed = composer.changedInstance(handler) | composer.changed(target);
                        Object clickAction = composer.rememberedValue();
                        if (changed || clickAction == empty) {
                            clickAction = new PairedClickLambda(handler, target, (byte) 12);
                            composer.updateRememberedValue(clickAction);
                        }
                        Buttons.primary(buttonModifier, false, null, string, null, null, (Function0) clickAction, composer, 6, 118);
                        composer.end(true);
                    } else {
                        // Taken when the skip test passes, leaving the previously emitted sheet in
                        // place.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Function1 layoutCallback = (Function1) this.onClick;
                    Function1 onOpen = (Function1) this.onDismiss;
                    SnackbarState snackbarState = (SnackbarState) this.tooltipData;
                    StateValue playerState = (MutableStateValue) this.state;
                    ComposeContextImpl composer = (ComposeContextImpl) obj2;
                    int changedFlags = (Integer) obj3;
                    boolean shouldRun = (changedFlags & 0x11) != 16;
                    if (composer.shouldExecute(changedFlags & 1, shouldRun)) {
                        // A null pair means nothing to show: the branch returns before emitting
                        // any node.
                        Pair pair = (Pair) playerState.getValue();
                        if (pair == null) {
                            return Unit.INSTANCE;
                        }
                        // reads the insets cache; the value is not used
                        WeakHashMap insetsCache = InsetsRegistry.cache;
                        // Bottom inset of the navigation bars, turned into padding with the
                        // current composer.
                        float navBarHeight = UiHelpers.asPadding(WindowInsetsHolder.current(composer).navigationBars, composer).bottom();
                        int visible;
                        // Visible only when bottomPadding is strictly positive; zero or negative
                        // counts as hidden.
                        if (DpValue.compare(this.bottomPadding, 0.0F) > 0) {
                            visible = 1;
                        } else {
                            visible = 0;
                        }
                        // Example: bottomPadding 56 and nav bar 24 give an offset target of 80 and
                        // a padding target of 0; bottomPadding 0 gives offset 0 and padding 24, so
                        // the nav-bar clearance moves between offset and padding.
                        float targetOffset = visible != 0 ? this.bottomPadding + navBarHeight : 0.0F;
                        // Both animations use the same tween(300, 0) spec and differ only in label
                        // and target, so they move together.
                        StateValue offsetState = Animations.animateDp(targetOffset, AnimationSpecs.tween(300, 0, null, 6), "miniPlayerOffset", composer, 432, 8);
                        float navBarPadding = ((DpValue) Animations.animateDp(visible != 0 ? 0.0F : navBarHeight, AnimationSpecs.tween(300, 0, null, 6), "miniPlayerNavBarPadding",
                                composer, 432, 8).getValue()).value;
                        UiModifier paddedModifier = PaddingModifiers.paddingEdges(EmptyModifier.INSTANCE, 0.0F, 0.0F, 0.0F, navBarPadding, 7);
                        // The offset lambda captures the State object, not its value, so it is
                        // rebuilt only when a different State instance arrives.
                        boolean offsetChanged = composer.changed(offsetState);
                        Object offsetLambda = composer.rememberedValue();
                        if (offsetChanged || offsetLambda == empty) {
                            offsetLambda = new StateOffsetLambda(offsetState, (byte) 2);
                            composer.updateRememberedValue(offsetLambda);
                        }
                        // Chain order: nav-bar padding, animated offset, layout callback, then 8dp
                        // padding.
                        UiModifier playerModifier = PaddingModifiers.padding(ModifierExtensions.observeLayout(OffsetModifiers.offset(paddedModifier, (Function1) offsetLambda), layoutCallback, composer, 0), 8.0F);
                        // Open action is keyed on onOpen and pair; the close action below is also
                        // keyed on the snackbar instance, and | keeps every changed check
                        // evaluated.
                        boolean openChanged = composer.changed(onOpen) | composer.changed(pair);
                        Object openAction = composer.rememberedValue();
                        if (openChanged || openAction == empty) {
                            openAction = new PairedClickLambda(onOpen, pair, (byte) 13);
                            composer.updateRememberedValue(openAction);
                        }
                        Function0 function0 = (Function0) openAction;
                        // Read on each composition rather than remembered, so the mini player gets
                        // the current flag.
                        boolean snackbarVisible = snackbarState.visible;
                        boolean closeChanged = composer.changed(onOpen) | composer.changed(pair) | composer.changedInstance(snackbarState);
                        Object closeAction = composer.rememberedValue();
                        if (closeChanged || closeAction == empty) {
                            closeAction = new TripleArgLambda((byte) 12, pair, snackbarState, onOpen);
                            composer.updateRememberedValue(closeAction);
                        }
                        UiHelpers.miniPlayer(playerModifier, pair, function0, snackbarVisible, (Function0) closeAction, composer, 0, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    NodeSetter setModifier = NodeSetters.setModifier;
                    NodeSetter setKeyHash = NodeSetters.setKeyHash;
                    NodeSetter setLocals = NodeSetters.setLocals;
                    NodeSetter setPolicy = NodeSetters.setPolicy;
                    TooltipAnchor anchor = (TooltipAnchor) this.state;
                    OnboardingProgress progress = (OnboardingProgress) this.onClick;
                    OnboardingStep step = (OnboardingStep) this.onDismiss;
                    Function1 onAction = (Function1) this.tooltipData;
                    // The scope is read only in this branch, for its constraints and its align
                    // modifier when the arrow is drawn.
                    ConstraintsBoxScope scope = (ConstraintsBoxScope) obj;
                    ComposeContextImpl composer = (ComposeContextImpl) obj2;
                    int changedFlags = (Integer) obj3;
                    // Only when the caller left the scope bits 2 and 4 unset does the lambda
                    // compare the scope itself: 4 marks changed, 2 unchanged.
                    if ((changedFlags & 6) == 0) {
                        changedFlags |= composer.changed(scope) ? 4 : 2;
                    }
                    // 18 is 16 plus the unchanged-scope bit 2: flags 16 with an unchanged scope
                    // become 18, the 0x13 mask keeps 18, and the body is skipped; a changed scope
                    // (20, masked to 16) or bit 0 set makes it run.
                    boolean shouldRun = (changedFlags & 0x13) != 18;
                    int skipBit = changedFlags & 1;
                    if (composer.shouldExecute(skipBit, shouldRun)) {
                        // Read once and reused for both the card background and the arrow, so they
                        // share one colour.
                        long cardColor = AppTheme.colors(composer).surface;
                        UiModifier cardBase = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        Object rememberedInteractions = composer.rememberedValue();
                        InteractionTracker interactions = (InteractionTracker) (rememberedInteractions == empty ? ComposeSupport.createInteractions(composer) : rememberedInteractions);
                        // Built once and never replaced, since it captures nothing.
                        Object noOpClick = composer.rememberedValue();
                        if (noOpClick == empty) {
                            noOpClick = new NoArgLambda((byte) 24);
                            composer.updateRememberedValue(noOpClick);
                        }
                        UiModifier cardModifier = PaddingModifiers.padding(BackgroundModifiers.background(androidx.compose.foundation.b.b(cardBase, interactions, null, false, null, (Function0) noOpClick,
                                28), cardColor, ShapeFactory.rounded(16.0F)), 16.0F);
                        // 16dp gaps between the card's children: header row, text column and
                        // button row.
                        SpacedArrangement cardSpacing = new SpacedArrangement(16.0F, true, new SpacingLambda((byte) 25));
                        HorizontalAlign columnStart = UiConstants.columnStart;
                        ColumnPolicy cardPolicy = Columns.columnPolicy(cardSpacing, columnStart, composer, 6);
                        int cardKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap cardLocals = composer.currentLocalMap();
                        UiModifier cardMaterialized = UiHelpers.materialize(composer, cardModifier);
                        // Card column node; it stays open until the second end(true) after the
                        // buttons, and the nodes inside open and close in strict nesting: header
                        // row with track box, text column, button row.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, cardPolicy, setPolicy);
                        NodeUpdates.set(composer, cardLocals, setLocals);
                        ComposeSupport.setKeyHash(cardKeyHash, composer, setKeyHash, composer);
                        NodeUpdates.set(composer, cardMaterialized, setModifier);
                        VerticalAlign rowCenter = UiConstants.rowCenter;
                        // Header row centres the badge and track vertically with 8dp between them.
                        RowPolicy headerPolicy = Rows.rowPolicy(new SpacedArrangement(8.0F, true, new SpacingLambda((byte) 25)), rowCenter, composer, 54);
                        int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap headerLocals = composer.currentLocalMap();
                        UiModifier headerMaterialized = UiHelpers.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, headerPolicy, setPolicy);
                        NodeUpdates.set(composer, headerLocals, setLocals);
                        ComposeSupport.setKeyHash(headerKeyHash, composer, setKeyHash, composer);
                        NodeUpdates.set(composer, headerMaterialized, setModifier);
                        long badgeColor = AppTheme.colors(composer).badgeBackground;
                        CornerPercent corner = new CornerPercent(50.0F);
                        // 50 percent corners on all four sides make the badge pill-shaped, with
                        // symmetric padding of 8 and 4 dp around the text.
                        UiModifier badgeModifier = PaddingModifiers.paddingSymmetric(BackgroundModifiers.background(modifier, badgeColor, new RoundedShape(corner, corner, corner, corner)), 8.0F, 4.0F);
                        TextStyleSpec badgeStyle = AppTheme.typography(composer).caption;
                        long accentColor = AppTheme.colors(composer).accent;
                        Object[] badgeArgs = new Object[2];
                        int currentIndex = progress.currentIndex;
                        List steps = progress.steps;
                        // Shown position is one-based: currentIndex 2 of 5 steps is formatted with
                        // 3 and 5.
                        badgeArgs[0] = currentIndex + 1;
                        badgeArgs[1] = steps.size();
                        // Locale.ROOT makes the upper-casing independent of the device locale.
                        String badge = StringResources.formattedStringResource(R.string.product_onboarding_tooltip_badge, badgeArgs, composer).toUpperCase(Locale.ROOT);
                        Texts.text(badge, badgeModifier, accentColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, badgeStyle, composer, 0, 0, 131064);
                        float trackWidth = TooltipDimens.progressWidth;
                        // The track is TooltipDimens.progressWidth by 4dp with 2dp-rounded
                        // clipping; the pill-shaped fill inside has the same height.
                        UiModifier trackClip = ClipModifiers.clip(SizeModifiers.size(modifier, trackWidth, 4.0F), ShapeFactory.rounded(2.0F));
                        long trackColor = AppTheme.colors(composer).track;
                        ShapeSpec pillShape = ClipModifiers.pillShape;
                        UiModifier trackModifier = BackgroundModifiers.background(trackClip, trackColor, pillShape);
                        BoxPolicy trackPolicy = BoxLayouts.measurePolicy(UiConstants.boxStart, false);
                        int trackKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap trackLocals = composer.currentLocalMap();
                        UiModifier trackMaterialized = UiHelpers.materialize(composer, trackModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, trackPolicy, setPolicy);
                        NodeUpdates.set(composer, trackLocals, setLocals);
                        ComposeSupport.setKeyHash(trackKeyHash, composer, setKeyHash, composer);
                        NodeUpdates.set(composer, trackMaterialized, setModifier);
                        // Fill width is (currentIndex + 1) / steps.size × trackWidth in float
                        // arithmetic: index 2 of 5 fills 0.6 of the track, the last step fills all
                        // of it; the width is finite only when steps is non-empty.
                        BoxLayouts.box(BackgroundModifiers.background(SizeModifiers.height(SizeModifiers.width(modifier, (progress.currentIndex + 1.0F) / steps.size() * trackWidth), 4.0F),
                                AppTheme.colors(composer).accent, pillShape), composer, 0);
                        // First end closes the track box, second the header row; the card column
                        // is still open.
                        composer.end(true);
                        composer.end(true);
                        ColumnPolicy textPolicy = Columns.columnPolicy(new SpacedArrangement(8.0F, true, new SpacingLambda((byte) 25)), columnStart, composer, 6);
                        int textKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap textLocals = composer.currentLocalMap();
                        UiModifier textMaterialized = UiHelpers.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, textPolicy, setPolicy);
                        NodeUpdates.set(composer, textLocals, setLocals);
                        ComposeSupport.setKeyHash(textKeyHash, composer, setKeyHash, composer);
                        NodeUpdates.set(composer, textMaterialized, setModifier);
                        TextStyleSpec titleStyle = AppTheme.typography(composer).heading;
                        long titleColor = AppTheme.colors(composer).primaryText;
                        int titleRes;
                        // Maps step ordinals 0 to 9 to titles; any other ordinal returns null from
                        // invoke. The description switch must keep the same ordinal order, so a
                        // new step needs a case in both.
                        switch (step.ordinal()) {
                            case 0:
                                titleRes = R.string.product_onboarding_welcome_title;
                                break;
                            case 1:
                                titleRes = R.string.product_onboarding_for_you_title;
                                break;
                            case 2:
                                titleRes = R.string.product_onboarding_overview_title;
                                break;
                            case 3:
                                titleRes = R.string.product_onboarding_profile_title;
                                break;
                            case 4:
                                titleRes = R.string.product_onboarding_activity_title;
                                break;
                            case 5:
                                titleRes = R.string.product_onboarding_settings_title;
                                break;
                            case 6:
                                titleRes = R.string.product_onboarding_plan_title;
                                break;
                            case 7:
                                titleRes = R.string.product_onboarding_shorts_title;
                                break;
                            case 8:
                                titleRes = R.string.product_onboarding_explore_title;
                                break;
                            case 9:
                                titleRes = R.string.product_onboarding_library_title;
                                break;
                            default:
                                UiUtilsKt.noWhenBranchMatched();
                                return null;
                        }
                        Texts.text(StringResources.stringResource(composer, titleRes), null, titleColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0,
                                131066);
                        TextStyleSpec bodyStyle = AppTheme.typography(composer).bodyText;
                        long bodyColor = AppTheme.colors(composer).secondaryText;
                        int descriptionRes;
                        switch (step.ordinal()) {
                            case 0:
                                descriptionRes = R.string.product_onboarding_welcome_description;
                                break;
                            case 1:
                                descriptionRes = R.string.product_onboarding_for_you_description;
                                break;
                            case 2:
                                descriptionRes = R.string.product_onboarding_overview_description;
                                break;
                            case 3:
                                descriptionRes = R.string.product_onboarding_profile_description;
                                break;
                            case 4:
                                descriptionRes = R.string.product_onboarding_activity_description;
                                break;
                            case 5:
                                descriptionRes = R.string.product_onboarding_settings_description;
                                break;
                            case 6:
                                descriptionRes = R.string.product_onboarding_plan_description;
                                break;
                            case 7:
                                descriptionRes = R.string.product_onboarding_shorts_description;
                                break;
                            case 8:
                                descriptionRes = R.string.product_onboarding_explore_description;
                                break;
                            case 9:
                                descriptionRes = R.string.product_onboarding_library_description;
                                break;
                            default:
                                UiUtilsKt.noWhenBranchMatched();
                                return null;
                        }
                        String description = StringResources.stringResource(composer, descriptionRes);
                        long highlightColor = AppTheme.colors(composer).accent;
                        AnnotatedBuilder builder = new AnnotatedBuilder();
                        // every second part between "**" markers is drawn in the highlight colour
                        Iterator iterator = StringsKt.V(description, new String[]{"**"}, 0, 6).iterator();
                        // Parts are numbered from zero, so for parts A, B, C only B (index 1) gets
                        // the highlight style and A and C keep the body colour.
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextIndex = index + 1;
                            if (index < 0) {
                                kotlin.collections.b.n();
                                throw null;
                            }
                            String part = (String) next;
                            if (index % 2 == 1) {
                                int styleIndex = builder.pushStyle(new SpanStyleSpec(highlightColor, 0L, null, null, null, null, null, 0L, null, null, null,
                                        0L, null, null, 65534));
                                // pop sits in finally so the pushed style is removed even if
                                // append throws, keeping later parts unstyled.
                                try {
                                    builder.append(part);
                                } finally {
                                    builder.pop(styleIndex);
                                }
                            } else {
                                builder.append(part);
                            }
                            index = nextIndex;
                        }
                        // bodyColor is the default colour; the highlighted spans carry their own.
                        Texts.annotatedText(builder.build(), null, bodyColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, bodyStyle, composer, 0, 0, 262138);
                        // Closes the text column; the button row opens next inside the card.
                        composer.end(true);
                        // Buttons sit top-aligned with 12dp between the optional back button and
                        // the next button.
                        RowPolicy buttonsPolicy = Rows.rowPolicy(new SpacedArrangement(12.0F, true, new SpacingLambda((byte) 25)), UiConstants.rowTop, composer, 6);
                        int buttonsKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap buttonsLocals = composer.currentLocalMap();
                        UiModifier buttonsMaterialized = UiHelpers.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, buttonsPolicy, setPolicy);
                        NodeUpdates.set(composer, buttonsLocals, setLocals);
                        ComposeSupport.setKeyHash(buttonsKeyHash, composer, setKeyHash, composer);
                        NodeUpdates.set(composer, buttonsMaterialized, setModifier);
                        // Distinct replace-group keys for the two branches keep the back button's
                        // remembered action apart from the empty branch when canGoBack flips.
                        if (progress.canGoBack()) {
                            composer.startReplaceGroup(1846767960);
                            String backLabel = StringResources.stringResource(composer, R.string.product_onboarding_tooltip_back);
                            boolean backChanged = composer.changed(onAction);
                            Object backAction = composer.rememberedValue();
                            if (backChanged || backAction == empty) {
                                backAction = new ForwardingLambda(onAction, (byte) 12);
                                composer.updateRememberedValue(backAction);
                            }
                            Buttons.secondary(null, false, null, backLabel, null, null, (Function0) backAction, composer, 0, 119);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1415356844);
                            composer.end(false);
                        }
                        // The next button takes the remaining row width through weight 1 with
                        // fill.
                        LayoutWeight weight = new LayoutWeight(1.0F, true);
                        // Start label on the last step, next label otherwise.
                        String nextLabel = StringResources.stringResource(composer,
                                progress.isLastStep() ? R.string.product_onboarding_tooltip_start
                                : R.string.product_onboarding_tooltip_next);
                        boolean nextChanged = composer.changed(onAction);
                        Object nextAction = composer.rememberedValue();
                        if (nextChanged || nextAction == empty) {
                            // Same onAction as the back button; the two lambdas differ only in
                            // their byte tag.
                            nextAction = new ForwardingLambda(onAction, (byte) 13);
                            composer.updateRememberedValue(nextAction);
                        }
                        Buttons.primary(weight, false, null, nextLabel, null, null, (Function0) nextAction, composer, 0, 118);
                        // Closes the button row, then the card column; the arrow is emitted after
                        // the card in the same constraints scope.
                        composer.end(true);
                        composer.end(true);
                        // A null anchor still opens and closes a replace group, so both branches
                        // keep a matching group structure.
                        if (anchor != null) {
                            composer.startReplaceGroup(1242334873);
                            DensityScope density = (DensityScope) composer.consume(UiLocals.density);
                            // Dp values become pixels so they can be mixed with the anchor's
                            // position and the scope's max width, which are in pixels.
                            float arrowInset = density.toPx(TooltipDimens.arrowInset);
                            float arrowWidthDp = TooltipDimens.arrowWidth;
                            float arrowWidth = density.toPx(arrowWidthDp);
                            // keep the arrow under the anchor but inside the card's horizontal bounds
                            float arrowX = RangeUtils.clamp(Float.intBitsToFloat((int) (anchor.coordinates.position() >> 32)) - arrowInset - arrowWidth / 2.0F,
                                    density.toPx(16.0F), ConstraintsUtils.maxWidth(scope.constraints) - density.toPx(16.0F) - arrowWidth);
                            // The arrow is aligned in the constraints scope and then moved by the
                            // remembered offset lambda.
                            UiModifier arrowBase = scope.align(modifier, UiConstants.arrowAlignment);
                            // Keyed on the float value, so the offset lambda is rebuilt only when
                            // the clamped x moves.
                            boolean arrowChanged = composer.changedFloat(arrowX);
                            Object arrowOffset = composer.rememberedValue();
                            if (arrowChanged || arrowOffset == empty) {
                                arrowOffset = new FloatOffsetLambda(arrowX, (byte) 1);
                                composer.updateRememberedValue(arrowOffset);
                            }
                            // bottomPadding is the vertical shift; arrowWidth and arrowHeight set
                            // the size in dp.
                            BoxLayouts.box(BackgroundModifiers.background(ShiftModifiers.shiftY(SizeModifiers.size(OffsetModifiers.offset(arrowBase, (Function1) arrowOffset), arrowWidthDp, TooltipDimens.arrowHeight), this.bottomPadding), cardColor, TooltipDimens.arrowShape), composer, 0);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1242799997);
                            composer.end(false);
                        }
                    } else {
                        // On skip none of the card, buttons or arrow are emitted again.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
