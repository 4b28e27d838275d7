/*
 * Renders one list entry by index in one of three layouts picked by kind: kind 0 dispatches each
 * item by runtime type to a section renderer with impression tracking, kind 1 draws a bordered
 * cover image, and other kinds build a bordered book card with cover, duration and actions. Each
 * invoke folds its key, index and flag word into a mask, and only when the nc5 O check on it
 * returns true does it read the item and emit content; otherwise it calls R. Callbacks go through
 * L and g0 and are rebuilt only when an input check returns true.
 */
package unnamed;

import com.miretra.books.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LearningItemContent implements ComposeItemRenderer {
    /**
     * Branch selector for invoke: 0 and 1 pick their own cases, and every other value, including
     * the 2 set by the three-argument constructor, takes the default case.
     */
    public final byte kind;

    /**
     * Read by index in invoke; elements must be Identifiable for kind 0, Infographics for kind 1
     * and BookSummary otherwise, since each case casts without checking.
     */
    public final List items;
    /**
     * Cast per branch: ImpressionTracker for kind 0, xo8 used as the base modifier for kind 1, and
     * ItemActions otherwise; a mismatch throws ClassCastException during rendering.
     */
    public final Object state;
    /**
     * Passed to the section renderers and captured by each ViewModelFactoryFunction and
     * CoroutineHelper3 built in invoke; it is also one of the inputs checked before a stored
     * callback is reused.
     */
    public final Function1 onAction;

    /**
     * Fixes kind at 2, which invoke handles in its default book card case, so state here is always
     * ItemActions.
     */
    public LearningItemContent(List items, Function1 onAction, ItemActions state) {
        this.kind = 2;
        this.items = items;
        this.onAction = onAction;
        this.state = state;
    }

    /**
     * General form: the caller picks kind and must supply a state and items whose types match that
     * branch's casts.
     */
    public LearningItemContent(List items, Object state, Function1 onAction, byte kind) {
        this.kind = kind;
        this.items = items;
        this.state = state;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1, Object obj2, Object obj3) {
        // kind 0: mixed list items, 1: infographic covers, anything else: book step cards
        switch (this.kind) {
            case 0: {
                var itemKey = (ItemKey) obj0;
                var index = ((Number) obj1).intValue();
                var composer = (cr2) obj2;
                var flags = ((Number) obj3).intValue();
                int stable;
                // If bit 2 or 4 is already set in flags, the f(itemKey) call is skipped; otherwise
                // 2 is added when f returns false and 4 when it returns true. Example: flags 0
                // with f false gives 2.
                if ((flags & 6) == 0) {
                    stable = flags | (!((nc5) composer).f(itemKey) ? 2 : 4);
                } else {
                    stable = flags;
                }
                // Same scheme for the index with bits 16 and 32: continuing the example, d(index)
                // returning true adds 32, making 34.
                if ((flags & 48) == 0) {
                    stable |= ((nc5) composer).d(index) ? 32 : 16;
                }
                // Mask 147 keeps bits 1, 2, 16 and 128, and the second argument is false only when
                // bits 2, 16 and 128 are set and bit 1 is clear. For 34, 34 & 147 is 2, so true is
                // passed; a caller flag word of 146 stays 146 and passes false. A false result
                // skips all content and calls R instead.
                if (((nc5) composer).O(stable & 1, (stable & 147) != 146)) {
                    // Read only after the check passes, so an index outside items throws
                    // IndexOutOfBoundsException only on rendering passes; the X opened next is
                    // closed by the last p(false) of this branch.
                    var item = (Identifiable) items.get(index);
                    ((nc5) composer).X(634500582);
                    // Base modifier for the entry, derived from the key and ColorTokens.INSTANCE;
                    // every section renderer receives it either plain or wrapped for impression
                    // tracking.
                    var itemModifier = ItemKey.itemModifier(itemKey, ColorTokens.INSTANCE);
                    var id = item.getId();
                    var state = (ImpressionTracker) this.state;
                    var callback = this.onAction;
                    // Uses | rather than || so h runs on every pass whatever f returns, keeping
                    // the sequence of these calls the same each time.
                    var hasChanged = ((nc5) composer).f(callback) | ((nc5) composer).h(item);
                    var previous = ((nc5) composer).L();
                    // The value from L is reused unless a check returned true or the slot holds
                    // ComposerConstants.EMPTY; only then is a new ViewModelFactoryFunction over
                    // callback and item built and passed to g0.
                    if (hasChanged || previous == ComposerConstants.EMPTY) {
                        previous = new ViewModelFactoryFunction(callback, item, (byte) 12);
                        ((nc5) composer).g0(previous);
                    }
                    var lambda = (Function0) previous;
                    // These getClass calls throw NullPointerException before any tracking work if
                    // the modifier, item id, tracker or callback is null.
                    itemModifier.getClass();
                    id.getClass();
                    state.getClass();
                    lambda.getClass();
                    // Tracking is attached only while the id is absent from state.shownIds: the
                    // modifier is then wrapped by conditionalModifier with state.conditionalShow
                    // and an ImpressionCallback for this id and lambda. Once the id is in
                    // shownIds, the plain itemModifier is used.
                    xo8 trackingState = !state.shownIds.contains(id)
                            ? ListUtils.conditionalModifier(itemModifier, state.conditionalShow, new ImpressionCallback(state, id, lambda))
                            : itemModifier;
                    // Tests run in this order and the first matching type wins; each branch wraps
                    // its renderer in an X with a distinct constant and a p(false). An item of
                    // none of these types emits only an empty X and p pair.
                    // PageHeaderWidgetUiState is the only branch whose renderer gets no callback.
                    if (item instanceof SectionItem) {
                        ((nc5) composer).X(436114286);
                        SectionItemContent.Compose(trackingState, (SectionItem) item, callback, (nc5) composer, 0);
                        ((nc5) composer).p(false);
                    } else if (item instanceof CategoriesUiState) {
                        ((nc5) composer).X(436116786);
                        CategoriesContent.ButtonRow(trackingState, (CategoriesUiState) item, callback, (nc5) composer, 0);
                        ((nc5) composer).p(false);
                    } else if (item instanceof LabeledContentItem) {
                        ((nc5) composer).X(436119443);
                        PrioritiesV2.LabeledContent(trackingState, (LabeledContentItem) item, callback, (nc5) composer, 0);
                        ((nc5) composer).p(false);
                    } else if (item instanceof BannerItem) {
                        ((nc5) composer).X(436122395);
                        ConfigProvider.show(trackingState, (BannerItem) item, callback, (nc5) composer, 0);
                        ((nc5) composer).p(false);
                    } else if (item instanceof DailyMissionItem) {
                        ((nc5) composer).X(436125364);
                        DailyMissionContent.render(trackingState, (DailyMissionItem) item, this.onAction, (nc5) composer, 0, 0);
                        ((nc5) composer).p(false);
                    } else if (item instanceof FreeBookItem) {
                        ((nc5) composer).X(436127984);
                        UiUtils.FreeBookCard(trackingState, (FreeBookItem) item, callback, (nc5) composer, 0);
                        ((nc5) composer).p(false);
                    } else if (item instanceof HighlightsUiState) {
                        ((nc5) composer).X(436130546);
                        MiscUtils.ShowDiceHistory(trackingState, (HighlightsUiState) item, callback, (nc5) composer, 0);
                        ((nc5) composer).p(false);
                    } else if (item instanceof MediaControlsItem) {
                        ((nc5) composer).X(436133236);
                        MediaControlsContent.addHideToggle(trackingState, (MediaControlsItem) item, callback, (nc5) composer, 0);
                        ((nc5) composer).p(false);
                    } else if (item instanceof LearningPlanUiState) {
                        ((nc5) composer).X(436135988);
                        PrioritiesExperimentKt.LearningPlanItemRow(trackingState, (LearningPlanUiState) item, callback, (nc5) composer, 0);
                        ((nc5) composer).p(false);
                    } else if (item instanceof LoginOptInItem) {
                        ((nc5) composer).X(436139262);
                        LoginOptInContent.showLoginOptIn(trackingState, (LoginOptInItem) item, callback, (nc5) composer, 0);
                        ((nc5) composer).p(false);
                    } else if (item instanceof BannerImageItem) {
                        ((nc5) composer).X(436142621);
                        pageHeaderWidget.renderBanner(trackingState, (BannerImageItem) item, callback, (nc5) composer, 0);
                        ((nc5) composer).p(false);
                    } else if (item instanceof PageHeaderWidgetUiState) {
                        ((nc5) composer).X(436145762);
                        ProduceStateKt.renderPageHeader(trackingState, (PageHeaderWidgetUiState) item, (nc5) composer, 0);
                        ((nc5) composer).p(false);
                    } else if (item instanceof PlanDetailsItem) {
                        ((nc5) composer).X(436147923);
                        UiUtils.PlanDetails(trackingState, (PlanDetailsItem) item, callback, (nc5) composer, 0);
                        ((nc5) composer).p(false);
                    } else if (item instanceof RecapUiState) {
                        ((nc5) composer).X(436150413);
                        pageHeaderWidget.renderRecap(trackingState, (RecapUiState) item, callback, (nc5) composer, 0);
                        ((nc5) composer).p(false);
                    } else if (item instanceof BannerPrefs) {
                        ((nc5) composer).X(436153113);
                        BannerPrefsContent.renderBannerPrefs(trackingState, (BannerPrefs) item, this.onAction, (nc5) composer, 0, 0);
                        ((nc5) composer).p(false);
                    } else if (item instanceof SavedForLaterUiState) {
                        ((nc5) composer).X(436156053);
                        SavedForLaterContent.SeeAllSection(trackingState, (SavedForLaterUiState) item, callback, (nc5) composer, 0);
                        ((nc5) composer).p(false);
                    } else if (item instanceof SearchFieldItem) {
                        ((nc5) composer).X(436158638);
                        PriorityTrackingManager.SearchField(trackingState, (SearchFieldItem) item, callback, (nc5) composer, 0);
                        ((nc5) composer).p(false);
                    } else if (item instanceof HideableSectionItem) {
                        ((nc5) composer).X(436161369);
                        PriorityTrackingManager.HideableSection(trackingState, (HideableSectionItem) item, callback, (nc5) composer, 0);
                        ((nc5) composer).p(false);
                    } else if (item instanceof ProgressItem) {
                        ((nc5) composer).X(436164375);
                        MathUtilsKt.render(trackingState, (ProgressItem) item, callback, (nc5) composer, 0);
                        ((nc5) composer).p(false);
                    } else {
                        ((nc5) composer).X(636254406);
                        ((nc5) composer).p(false);
                    }
                    ((nc5) composer).p(false);
                } else {
                    ((nc5) composer).R();
                }
                return Unit.INSTANCE;
            }
            // Infographics layout: the same mask logic as kind 0, with each item drawn as a cover
            // image in a rounded, bordered box of height 187.
            case 1: {
                var itemKey = (ItemKey) obj0;
                var index = ((Number) obj1).intValue();
                var composer = (cr2) obj2;
                var flags = ((Number) obj3).intValue();
                int stable;
                if ((flags & 6) == 0) {
                    stable = flags | (!((nc5) composer).f(itemKey) ? 2 : 4);
                } else {
                    stable = flags;
                }
                if ((flags & 48) == 0) {
                    stable |= ((nc5) composer).d(index) ? 32 : 16;
                }
                if (((nc5) composer).O(stable & 1, (stable & 147) != 146)) {
                    // Read only after the check passes; the two X calls opened next are closed by
                    // the p(false) after the modifier chain and the one at the end of the branch.
                    var infographics = (Infographics) items.get(index);
                    ((nc5) composer).X(2106191231);
                    ((nc5) composer).X(-486244539);
                    // state serves as the base modifier in this branch, so this layout needs an
                    // xo8 state.
                    var elementsModifier = ItemKey.itemModifier(itemKey, (xo8) state);
                    // The chain is built inside out: height, aspect ratio 0.7078385, background,
                    // border, then clip as the outermost wrapper.
                    var sizedModifier = MiscUtils.withAspectRatio(
                            SizeModifiers.height(elementsModifier, 187.0f),
                            0.7078385f,
                            false
                    );
                    // One corner shape of size 8 is shared by background, border and clip so their
                    // outlines coincide.
                    var cornerShape = CornerShapes.allCorners(8.0f);
                    var headway = (HeadwayColors) ((nc5) composer).j(LocalsKt.LocalHeadwayColors);
                    var backgroundModifier = BackgroundModifiers.background(
                            sizedModifier,
                            headway.panelDefault,
                            cornerShape
                    );
                    // HeadwayColors is read again from LocalHeadwayColors for the border color;
                    // both reads use the same key.
                    headway = (HeadwayColors) ((nc5) composer).j(LocalsKt.LocalHeadwayColors);
                    var modifier = BorderModifiers.clip(
                            BorderModifiers.border(
                                    backgroundModifier,
                                    1.0f,
                                    headway.panelDefaultBorder,
                                    cornerShape
                            ),
                            cornerShape
                    );
                    ((nc5) composer).p(false);
                    // The cover callback is a ViewModelFactoryFunction over onAction and the item
                    // with byte 19, reused from L unless f or h returns true or the slot is EMPTY.
                    var hasChanged = ((nc5) composer).f(this.onAction)
                            | ((nc5) composer).h(infographics);
                    var previous = ((nc5) composer).L();
                    if (hasChanged || previous == ComposerConstants.EMPTY) {
                        previous = new ViewModelFactoryFunction(this.onAction, infographics, (byte) 19);
                        ((nc5) composer).g0(previous);
                    }
                    // The cover URL goes to Image with null second and fourth arguments; the
                    // stored callback reaches Image only through the modifier built by
                    // androidx.compose.foundation.b.c.
                    ModifierUtilsKt.Image(
                            infographics.coverUrl,
                            null,
                            androidx.compose.foundation.b.c(modifier, false, null, null, (Function0) previous, 15),
                            null,
                            ImageScale.DEFAULT,
                            (nc5) composer,
                            1572912,
                            1976
                    );
                    ((nc5) composer).p(false);
                } else {
                    ((nc5) composer).R();
                }
                return Unit.INSTANCE;
            }
            // Book card layout: the card colors depend on whether the book is finished, and the
            // card ends with either a single finished button or a read and a listen action.
            default: {
                var itemKey = (ItemKey) obj0;
                var index = ((Number) obj1).intValue();
                var composer = (cr2) obj2;
                var flags = ((Number) obj3).intValue();
                // Cast before the mask check, so a state of the wrong type throws
                // ClassCastException even on passes that end in R.
                var actions = (ItemActions) this.state;
                int stable;
                if ((flags & 6) == 0) {
                    stable = flags | (!((nc5) composer).f(itemKey) ? 2 : 4);
                } else {
                    stable = flags;
                }
                if ((flags & 48) == 0) {
                    stable |= ((nc5) composer).d(index) ? 32 : 16;
                }
                if (((nc5) composer).O(stable & 1, (stable & 147) != 146)) {
                    // The X(1033812214) opened next is closed by the final p(false) of the branch,
                    // after the p(true) that closes the row.
                    var book = (BookSummary) items.get(index);
                    ((nc5) composer).X(1033812214);
                    // A book counts as done only in ReadingStatus.FINISHED; every other status,
                    // including null, takes the default colors and the read and listen actions.
                    var isDone = book.state == ReadingStatus.FINISHED;
                    var colorModifier = ItemKey.cardModifier(itemKey, ColorTokens.INSTANCE);
                    long backgroundColor;
                    // Each color choice opens its own X with a distinct constant and shares one
                    // closing p(false), so both branches leave the nesting balanced.
                    if (isDone) {
                        ((nc5) composer).X(33351808);
                        backgroundColor = ((HeadwayColors) ((nc5) composer).j(LocalsKt.LocalHeadwayColors)).panelGreen;
                    } else {
                        ((nc5) composer).X(33352770);
                        backgroundColor = ((HeadwayColors) ((nc5) composer).j(LocalsKt.LocalHeadwayColors)).panelDefault;
                    }
                    ((nc5) composer).p(false);
                    // Done cards use panelGreen with panelGreenBorder and others panelDefault with
                    // panelDefaultBorder, with corner size 16 on both background and border.
                    var bgModifier = BackgroundModifiers.background(
                            colorModifier,
                            backgroundColor,
                            CornerShapes.allCorners(16.0f)
                    );
                    long borderColor;
                    if (isDone) {
                        ((nc5) composer).X(33356614);
                        borderColor = ((HeadwayColors) ((nc5) composer).j(LocalsKt.LocalHeadwayColors)).panelGreenBorder;
                    } else {
                        ((nc5) composer).X(33357768);
                        borderColor = ((HeadwayColors) ((nc5) composer).j(LocalsKt.LocalHeadwayColors)).panelDefaultBorder;
                    }
                    ((nc5) composer).p(false);
                    // Inside the border, padding 16 is applied all round, then paddingFromSides
                    // adds 8 as its second side value with 0 for the others.
                    var modifier = PaddingModifiers.paddingFromSides(
                            PaddingModifiers.padding(
                                    BorderModifiers.border(
                                            bgModifier,
                                            1.0f,
                                            borderColor,
                                            CornerShapes.allCorners(16.0f)
                                    ),
                                    16.0f
                            ),
                            0.0f,
                            8.0f,
                            0.0f,
                            0.0f,
                            13
                    );
                    // The row node gets its values in this order: the measure policy from
                    // rowMeasurePolicy, the local map from l, the key hash from T followed by
                    // onKeyHashSet, then the materialized modifier. The a0 call pairs with the
                    // p(true) near the end of the branch.
                    var layoutState = LayoutPolicies.rowMeasurePolicy(CoroutineHelper.defaultArrangement, AlignmentValues.horizontalStart, (nc5) composer, 0);
                    // Long.hashCode folds the long into an int by XORing its high and low halves:
                    // for T = 2^32 + 5 the result is 5 ^ 1 = 4.
                    var keyHash = Long.hashCode(((nc5) composer).T);
                    var localMap = ((nc5) composer).l();
                    var materializedModifier = ListUtils.materialize((nc5) composer, modifier);
                    UiNodeSupport.Companion.getClass();
                    ((nc5) composer).a0();
                    var layoutProvider = NodeFactories.CONSTRUCTOR;
                    // S selects k(layoutProvider) when true and j0 otherwise; the inner row
                    // repeats the same switch with the same provider.
                    if (((nc5) composer).S) {
                        ((nc5) composer).k(layoutProvider);
                    } else {
                        ((nc5) composer).j0();
                    }
                    PrioritiesExperimentKt.setNodeValue((nc5) composer, layoutState, NodeSetters.SET_MEASURE_POLICY);
                    PrioritiesExperimentKt.setNodeValue((nc5) composer, localMap, NodeSetters.SET_LOCAL_MAP);
                    PrioritiesExperimentKt.setNodeValue((nc5) composer, Integer.valueOf(keyHash), NodeSetters.SET_KEY_HASH);
                    PrioritiesExperimentKt.onKeyHashSet((nc5) composer);
                    PrioritiesExperimentKt.setNodeValue((nc5) composer, materializedModifier, NodeSetters.SET_MODIFIER);
                    // Cover box: fillMaxWidth, then sized with 55, ratio 0.6666667, and
                    // background, border and clip sharing corner size 6.
                    var imageModifier = PaddingModifiers.sized(
                            SizeModifiers.fillMaxWidth(ColorTokens.INSTANCE, 1.0f),
                            55.0f,
                            0.0f,
                            2
                    );
                    var weightedModifier = MiscUtils.withAspectRatio(
                            imageModifier,
                            0.6666667f,
                            false
                    );
                    var bgMod2 = BackgroundModifiers.background(
                            weightedModifier,
                            ((HeadwayColors) ((nc5) composer).j(LocalsKt.LocalHeadwayColors)).panelDefault,
                            CornerShapes.allCorners(6.0f)
                    );
                    var borderedMod = BorderModifiers.border(
                            bgMod2,
                            1.0f,
                            ((HeadwayColors) ((nc5) composer).j(LocalsKt.LocalHeadwayColors)).panelDefaultBorder,
                            CornerShapes.allCorners(6.0f)
                    );
                    var finalModifier = BorderModifiers.clip(
                            borderedMod,
                            CornerShapes.allCorners(6.0f)
                    );
                    var clickAccessibility = new ClickAccessibilityState(5);
                    // Same reuse rule as elsewhere, here over onAction, actions and book; all
                    // three checks run on every pass because of |.
                    var hasChanged = ((nc5) composer).f(this.onAction)
                            | ((nc5) composer).f(actions)
                            | ((nc5) composer).f(book);
                    var previous = ((nc5) composer).L();
                    if (hasChanged || previous == ComposerConstants.EMPTY) {
                        // The byte tells apart the four CoroutineHelper3 callbacks built in this
                        // branch: 0 for the cover, 1 for the finished button, 2 for read and 3 for
                        // listen, each with the same three inputs.
                        previous = new CoroutineHelper3(
                                this.onAction,
                                actions,
                                book,
                                (byte) 0
                        );
                        ((nc5) composer).g0(previous);
                    }
                    var lambda1 = (Function0) previous;
                    var imageModifier3 = androidx.compose.foundation.b.c(
                            finalModifier,
                            false,
                            null,
                            clickAccessibility,
                            lambda1,
                            11
                    );
                    ModifierUtilsKt.Image(
                            book.imageUrl,
                            null,
                            imageModifier3,
                            null,
                            ImageScale.DEFAULT,
                            (nc5) composer,
                            1572912,
                            1976
                    );
                    var durationModifier = PaddingModifiers.paddingFromSides(
                            ColorTokens.INSTANCE,
                            0.0f,
                            12.0f,
                            0.0f,
                            16.0f,
                            5
                    );
                    // Shows the book's durationSeconds with the book task string, emitted after
                    // the cover and before the actions for done and unfinished books alike.
                    CommonUtils2.DurationLabel(
                            R.string.learning_plan_step_task_type_book,
                            book.durationSeconds,
                            durationModifier,
                            (nc5) composer,
                            384,
                            0
                    );
                    // Done books get one full-width link row labelled with the finished string and
                    // callback byte 1; its X and p(false) pair mirrors the pair in the unfinished
                    // branch.
                    if (isDone) {
                        ((nc5) composer).X(-304115725);
                        var buttonModifier = SizeModifiers.fillMaxWidth(ColorTokens.INSTANCE, 1.0f);
                        String label = StringResources.getString((nc5) composer, R.string.learning_plan_step_task_btn_finished);
                        var finishedChanged = ((nc5) composer).f(this.onAction)
                                | ((nc5) composer).f(actions)
                                | ((nc5) composer).f(book);
                        var finishedAction = ((nc5) composer).L();
                        if (finishedChanged || finishedAction == ComposerConstants.EMPTY) {
                            finishedAction = new CoroutineHelper3(
                                    this.onAction,
                                    actions,
                                    book,
                                    (byte) 1
                            );
                            ((nc5) composer).g0(finishedAction);
                        }
                        SharedHelpers.renderLinkRow(
                                buttonModifier,
                                false,
                                null,
                                label,
                                null,
                                null,
                                (Function0) finishedAction,
                                (nc5) composer,
                                6,
                                118
                        );
                        ((nc5) composer).p(false);
                    } else {
                        ((nc5) composer).X(-304108458);
                        // Unfinished books get an inner row whose layout comes from rememberValue
                        // with an Action of 10 and true plus verticalTop; its a0 is closed by the
                        // p(true) at the end of this branch.
                        var action = new Action(10.0f, true, new RememberScrollShape((byte) 25));
                        var rowAlignment = AlignmentValues.verticalTop;
                        var layoutState2 = BadgingToastCoordinatorImpl.rememberValue(action, rowAlignment, (nc5) composer, 6);
                        var keyHash2 = Long.hashCode(((nc5) composer).T);
                        var localMap2 = ((nc5) composer).l();
                        var materialized = ListUtils.materialize((nc5) composer, ColorTokens.INSTANCE);
                        ((nc5) composer).a0();
                        if (((nc5) composer).S) {
                            ((nc5) composer).k(layoutProvider);
                        } else {
                            ((nc5) composer).j0();
                        }
                        PrioritiesExperimentKt.setNodeValue((nc5) composer, layoutState2, NodeSetters.SET_MEASURE_POLICY);
                        PrioritiesExperimentKt.setNodeValue((nc5) composer, localMap2, NodeSetters.SET_LOCAL_MAP);
                        // In this inner row the key hash is stored through KeyHashUpdater.update
                        // instead of setNodeValue and onKeyHashSet.
                        KeyHashUpdater.update(keyHash2, (nc5) composer, NodeSetters.SET_KEY_HASH, (nc5) composer);
                        PrioritiesExperimentKt.setNodeValue((nc5) composer, materialized, NodeSetters.SET_MODIFIER);
                        String innerLabel = StringResources.getString((nc5) composer, R.string.read);
                        var readIcon = CoroutineHelper.painterResource(R.drawable.ic_text, (nc5) composer, 0);
                        // Read action: a link row with the read string, the ic_text icon and
                        // callback byte 2, with no modifier of its own.
                        var hasChanged2 = ((nc5) composer).f(this.onAction)
                                | ((nc5) composer).f(actions)
                                | ((nc5) composer).f(book);
                        var previous2 = ((nc5) composer).L();
                        if (hasChanged2 || previous2 == ComposerConstants.EMPTY) {
                            previous2 = new CoroutineHelper3(
                                    this.onAction,
                                    actions,
                                    book,
                                    (byte) 2
                            );
                            ((nc5) composer).g0(previous2);
                        }
                        SharedHelpers.renderLinkRow(
                                null,
                                false,
                                null,
                                innerLabel,
                                readIcon,
                                null,
                                (Function0) previous2,
                                (nc5) composer,
                                32768,
                                103
                        );
                        // Listen action: a radio row with weight 1 and fill true, the listen
                        // string, the ic_play icon and callback byte 3.
                        var weightModifier = new WeightElement(1.0f, true);
                        String listenLabel = StringResources.getString((nc5) composer, R.string.listen);
                        var listenIcon = CoroutineHelper.painterResource(R.drawable.ic_play, (nc5) composer, 0);
                        var hasChanged3 = ((nc5) composer).f(this.onAction)
                                | ((nc5) composer).f(actions)
                                | ((nc5) composer).f(book);
                        var previous3 = ((nc5) composer).L();
                        if (hasChanged3 || previous3 == ComposerConstants.EMPTY) {
                            previous3 = new CoroutineHelper3(
                                    this.onAction,
                                    actions,
                                    book,
                                    (byte) 3
                            );
                            ((nc5) composer).g0(previous3);
                        }
                        SharedHelpers.renderRadioRow(
                                weightModifier,
                                false,
                                null,
                                listenLabel,
                                listenIcon,
                                null,
                                null,
                                (Function0) previous3,
                                (nc5) composer,
                                32768,
                                102
                        );
                        ((nc5) composer).p(true);
                        ((nc5) composer).p(false);
                    }
                    ((nc5) composer).p(true);
                    ((nc5) composer).p(false);
                } else {
                    ((nc5) composer).R();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
