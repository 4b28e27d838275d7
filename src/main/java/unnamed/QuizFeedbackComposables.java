/*
 * Composable quiz UI made of three levels: a section scaffold, a question with its list of
 * answers, and a card for each answer that tints itself and reveals an icon and feedback once
 * picked. showAnswerList decides for each answer whether it is enabled, whether it is selected and
 * which description it shows, then calls showAnswerItem. Every function opens a restart group and
 * builds a dirty mask from composer comparisons. It skips its body when nothing changed and leaves
 * an update object so the composer can rerun it.
 */
package unnamed;

import com.miretra.books.R;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public abstract class QuizFeedbackComposables {
    /**
     * Seven feedback string resource ids, kept in their numbered order.
     */
    public static final List feedbackIds;

    static {
        feedbackIds =
                kotlin.collections.b.h(new Integer[]{R.string.shorts_quiz_options_feedback_1, R.string.shorts_quiz_options_feedback_2, R.string.shorts_quiz_options_feedback_3, R.string.shorts_quiz_options_feedback_4, R.string.shorts_quiz_options_feedback_5, R.string.shorts_quiz_options_feedback_6, R.string.shorts_quiz_options_feedback_7});
    }

    public static final void showAnswerItem(AnswerItem answerItem, boolean enabled, boolean selected, String feedback,
            Function0 onClick, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(1638763049);
        // Each parameter owns a bit pair in dirty. The larger value in each ternary means the
        // composer saw a change, and the smaller means it saw none.
        int dirty = changed | (composerImpl.changed(answerItem) ? 4 : 2) | (composerImpl.changedBoolean(enabled) ? 32 : 16)
                | (composerImpl.changedBoolean(selected) ? 256 : 128) | (composerImpl.changed(feedback) ? 2048 : 1024)
                | (composerImpl.changedInstance(onClick) ? 16384 : 8192);
        // The body runs unless bit 0 is clear and every parameter reported unchanged. 9362 is
        // 2+16+128+1024+8192, the five unchanged bits together, so any change breaks the equality.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // Goes toward 1 when selected and back toward 0 when not. This value becomes the alpha
            // of the tint.
            AnimatedValue highlight = Animations.animateFloat(selected ? 1.0F : 0.0F, null, "AnswerResult", null, composerImpl, 3072, 22);
            long highlightColor;
            // Each branch opens its own replace group so the composer can tell them apart, and the
            // shared endGroup closes whichever one ran.
            if (answerItem.isAnswered) {
                composerImpl.startReplaceGroup(-1401697805);
                highlightColor = ThemeColors.colors(composerImpl).positiveColor;
            } else {
                composerImpl.startReplaceGroup(-1401696844);
                highlightColor = ThemeColors.colors(composerImpl).negativeColor;
            }
            composerImpl.endGroup(false);
            ModifierRoot root = ModifierRoot.INSTANCE;
            // Two backgrounds share the 12-radius shape: the surface colour underneath, then
            // highlightColor at the animated alpha. At alpha 0 an unselected card shows only the
            // surface.
            UiModifier cardModifier = ClipModifiers.clip(BackgroundModifiers.background(BackgroundModifiers.background(SizeModifiers.fillMaxWidth(root, 1.0F), ThemeColors.colors(composerImpl).surfaceColor, CornerShapes.rounded(12.0F)),
                    ColorMath.withAlpha(highlightColor, ((Number) highlight.getValue()).floatValue()), CornerShapes.rounded(12.0F)), CornerShapes.rounded(12.0F));
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalsMap locals = composerImpl.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composerImpl, cardModifier);
            UiNode.COMPANION.getClass();
            // A node is created on first composition and reused afterwards. Then measure policy,
            // locals, key hash and modifier are written into it in that order.
            composerImpl.startNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory nodeFactory = NodeFactories.layoutNode;
            if (inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy);
            NodeSetter setLocals = NodeSetters.setLocals;
            NodeUpdater.set(composerImpl, locals, setLocals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            NodeUpdater.set(composerImpl, keyHashValue, setKeyHash);
            NodeUpdater.commitKeyHash(composerImpl);
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.set(composerImpl, materialized, setModifier);
            UiModifier rowBase = SizeModifiers.fillMaxWidth(root, 1.0F);
            Object remembered = composerImpl.rememberedValue();
            // Remembering the interaction source keeps one instance across recompositions. It is
            // created only while the slot is still empty.
            InteractionTracker interactions = (InteractionTracker) (remembered == RememberedValue.EMPTY ? ComposeHelpers.createInteractionSource(composerImpl) : remembered);
            // No ripple once an answer has been picked
            IndicationSpec indication;
            if (selected) {
                composerImpl.startReplaceGroup(1192284586);
                composerImpl.endGroup(false);
                indication = null;
            } else {
                composerImpl.startReplaceGroup(2116671610);
                indication = (IndicationSpec) composerImpl.consume(IndicationLocals.localIndication);
                composerImpl.endGroup(false);
            }
            // The row spans the full width with 16 of padding. Once the caller passes enabled
            // false, taps no longer reach onClick.
            UiModifier rowModifier = PaddingModifiers.padding(androidx.compose.foundation.b.b(rowBase, interactions, indication, enabled, null, onClick, 24), 16.0F);
            VerticalAlign centerVertically = Alignments.centerVertically;
            RowPolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(10.0F, true, new AlignmentFunction((byte) 25)), centerVertically, composerImpl, 54);
            int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalsMap rowLocals = composerImpl.currentLocals();
            UiModifier rowMaterialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy);
            NodeUpdater.set(composerImpl, rowLocals, setLocals);
            ComposeHelpers.applyKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl);
            NodeUpdater.set(composerImpl, rowMaterialized, setModifier);
            // Weight 1 passes the positivity check and stays under the Float.MAX_VALUE cap, so the
            // text keeps weight 1 and fills whatever the icon leaves.
            if (!(1.0F > 0.0)) {
                Checks.fail("invalid weight; must be greater than zero");
            }
            WeightModifier weight = new WeightModifier(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, true);
            String text = answerItem.text;
            TextStyleSpec bodyStyle = ThemeColors.typography(composerImpl).bodyStyle;
            TextComposables.text(text, weight, ThemeColors.colors(composerImpl).textColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 0, 0, 131064);
            // The icon expands and fades in on selection, and shrinks and fades out otherwise. The
            // dirty term moves selected's change bits from bits 7 to 9 down to bits 4 to 6.
            CommonFunctions.animatedVisibility(selected, null, Transitions.expandIn(null, 7).plus(Transitions.fadeIn(null, 3)), Transitions.shrinkOut().plus(Transitions.fadeOut(null, 3)), null,
                    ComposableLambdas.remember(2070415927, new StatusIconBlock(answerItem, (byte) 19), composerImpl), composerImpl, 0x186c06 | dirty >> 3 & 0x70);
            // Closes the row, so the feedback label below lands in the column under it.
            composerImpl.endGroup(true);
            // The label appears only for a selected item whose feedback is non-null.
            CommonFunctions.animatedVisibilityWhen(selected && feedback != null, null, Transitions.slideIn(null, 13).plus(Transitions.fadeIn(null, 3)), Transitions.slideOut(null, 13).plus(Transitions.fadeOut(null, 3)), null,
                    ComposableLambdas.remember(-947490533, new FeedbackLabelBlock(feedback, (byte) 0), composerImpl), composerImpl, 1600518, 18);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Stores the caller's original changed flags, not dirty, so a rerun compares every
            // input afresh.
            scope.block = new AnswerItemUpdate(answerItem, enabled, selected, feedback, onClick, changed);
        }
    }

    public static final void showAnswerList(AnswerList answerList, Integer selectedIndex, float bottomInset, Function1 onSelect, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(70440601);
        // Same bit-pair scheme as above. 1170 is 2+16+128+1024, the pattern where all four inputs
        // are unchanged.
        int dirty = changed | (composerImpl.changed(answerList) ? 4 : 2) | (composerImpl.changed(selectedIndex) ? 32 : 16) | (composerImpl.changedFloat(bottomInset) ? 256 : 128)
                | (composerImpl.changedInstance(onSelect) ? 2048 : 1024);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // Padding is 32 start, 40 top and 62 end, then bottomInset plus 40 at the bottom. For
            // example, an inset of 24 gives 64.
            UiModifier outerModifier = PaddingModifiers.paddingWithDefaults(PaddingModifiers.paddingWithDefaults(SizeModifiers.fillWidthModifier, 32.0F, 40.0F, 62.0F, 0.0F, 8), 0.0F, 0.0F, 0.0F, bottomInset + 40.0F, 7);
            VerticalArrangement top = Arrangements.top;
            HorizontalAlign start = Alignments.start;
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(top, start, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalsMap locals = composerImpl.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composerImpl, outerModifier);
            UiNode.COMPANION.getClass();
            composerImpl.startNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory nodeFactory = NodeFactories.layoutNode;
            if (inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy);
            NodeSetter setLocals = NodeSetters.setLocals;
            NodeUpdater.set(composerImpl, locals, setLocals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            NodeUpdater.set(composerImpl, keyHashValue, setKeyHash);
            NodeUpdater.commitKeyHash(composerImpl);
            NodeSetter setModifier = NodeSetters.setModifier;
            // The question takes weight 1 in the column plus horizontal screen padding.
            UiModifier titleModifier = SpacingModifiers.paddingHorizontal(SizeModifiers.fillMaxWidth(ColumnScopeHelpers.setModifierWithWeight(composerImpl, materialized, setModifier, 1.0F, true), 1.0F), Dimensions.screenPadding(composerImpl));
            String question = answerList.question;
            Iterable answers = answerList.answers;
            TextStyleSpec titleStyle = ((TypeScale) composerImpl.consume(ThemeLocals.typography)).titleStyle;
            TextComposables.text(question, titleModifier, ((ColorPalette) composerImpl.consume(ThemeLocals.colors)).textColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 0, 0,
                    131064);
            ColumnPolicy listPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(8.0F, true, new AlignmentFunction((byte) 25)), start, composerImpl, 6);
            int listKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalsMap listLocals = composerImpl.currentLocals();
            UiModifier listMaterialized = ModifierMaterializer.materialize(composerImpl, ModifierRoot.INSTANCE);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, listPolicy, setMeasurePolicy);
            NodeUpdater.set(composerImpl, listLocals, setLocals);
            ComposeHelpers.applyKeyHash(listKeyHash, composerImpl, setKeyHash, composerImpl);
            NodeUpdater.set(composerImpl, listMaterialized, setModifier);
            composerImpl.startReplaceGroup(1822743982);
            int answerIndex = 0;
            for (Object object : answers) {
                int nextIndex = answerIndex + 1;
                String description = null;
                // A negative index can only come from the int counter wrapping, and this branch
                // never continues the loop.
                if (answerIndex < 0) {
                    kotlin.collections.b.n();
                    throw null;
                }
                AnswerItem item = (AnswerItem) object;
                // Before any pick, every item is enabled and none is selected. After a pick, every
                // item is disabled and only the picked index is selected.
                boolean enabled = selectedIndex == null;
                boolean selected = selectedIndex != null && answerIndex == selectedIndex.intValue();
                // For the picked answer: prefer the correct answer's description when the pick was not answered,
                // otherwise fall back to the picked answer's own non-blank description
                resolveDescription: {
                    // Only the picked item gets a description. All others pass null, which keeps
                    // their feedback label hidden.
                    if (selectedIndex != null && answerIndex == selectedIndex.intValue()) {
                        String candidate;
                        // When the picked item is not isAnswered, the first item with isCorrect
                        // supplies the candidate. If no item has isCorrect, the candidate is null.
                        if (!item.isAnswered) {
                            Iterator iterator = answers.iterator();
                            Object found;
                            do {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = iterator.next();
                            } while (!((AnswerItem) found).isCorrect);
                            AnswerItem correctAnswerItem = (AnswerItem) found;
                            if (correctAnswerItem != null) {
                                candidate = correctAnswerItem.description;
                            } else {
                                candidate = null;
                            }
                        } else {
                            candidate = null;
                        }
                        // A candidate that StringsKt.N accepts is dropped, and then the picked
                        // item's own description is tried under the same test. Example: picking
                        // index 0 of [A not answered, B correct with text t] shows t. If
                        // StringsKt.N accepts t, A's own description is considered instead.
                        if (candidate != null) {
                            if (StringsKt.N(candidate)) {
                                candidate = null;
                            }
                            if (candidate != null) {
                                description = candidate;
                                break resolveDescription;
                            }
                        }
                        candidate = item.description;
                        if (!StringsKt.N(candidate)) {
                            description = candidate;
                        }
                    }
                }
                // The callback is rebuilt when onSelect's bit pair reads 2048 (changed) or the
                // index differs from the remembered one. Otherwise the remembered instance is
                // reused, so showAnswerItem sees an equal onClick and can skip.
                boolean invalid = (dirty & 0x1c00) == 2048 | composerImpl.changedInt(answerIndex);
                Object callback = composerImpl.rememberedValue();
                if (invalid || callback == RememberedValue.EMPTY) {
                    callback = new IndexedCallback(onSelect, answerIndex, (byte) 1);
                    composerImpl.updateRememberedValue(callback);
                }
                // Passing 0 as changed makes showAnswerItem compare every argument itself.
                showAnswerItem(item, enabled, selected, description, (Function0) callback, composerImpl, 0);
                answerIndex = nextIndex;
            }
            GroupEnds.endNodes(composerImpl, false, true, true);
        } else {
            composerImpl.skipToGroupEnd();
        }

        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new AnswerListUpdate(answerList, selectedIndex, bottomInset, onSelect, changed, (byte) 1);
        }
    }

    public static final void showQuizSection(QuizSection quizSection, boolean active, Function1 onAnswer, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-616593736);
        // active and onAnswer are compared only when the caller's changed leaves their bit pair at
        // zero. When the caller already supplies their state, the comparison is skipped.
        int dirty = (composerImpl.changed(quizSection) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedBoolean(active) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onAnswer) ? 256 : 128;
        }
        // 146 is 2+16+128, the pattern where all three inputs are unchanged.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            QuizSectionState quizSectionState = quizSection.state;
            // Remembered against quizSection and shared by three of the four slot lambdas.
            ScrollHolder scrollHolder = ScrollStates.remember(quizSection, composerImpl);
            boolean hasAnswers = !quizSectionState.answers.isEmpty();
            // Keeps expanded in step with active, forwarding active's change bits.
            ExpandEffects.sync(quizSectionState.expanded, active, composerImpl, dirty & 0x70);
            // Each slot lambda is remembered under its own fixed key.
            ScreenLayout.scaffold(null, null, false, ComposableLambdas.remember(828038533, new SwitchingComposableLambda(scrollHolder, quizSectionState, quizSection, (byte) 12), composerImpl),
                    ComposableLambdas.remember(-180653813, new SwitchingComposableLambda(quizSectionState, quizSection, onAnswer, (byte) 13), composerImpl), false,
                    ComposableLambdas.remember(-1501614258, new ItemsBlock((byte) 3, scrollHolder, quizSection, hasAnswers), composerImpl),
                    ComposableLambdas.remember(19391852, new ContentBlock(scrollHolder, onAnswer, quizSection, quizSectionState, hasAnswers), composerImpl), composerImpl, 14183424, 39);
        } else {
            composerImpl.skipToGroupEnd();
        }

        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Keeps the caller's original changed flags, not dirty, so a rerun compares afresh.
            scope.block = new QuizSectionUpdate(quizSection, active, onAnswer, changed, (byte) 2);
        }
    }
}
