/*
 * Composable body with two screens selected by kind. Kind 0, built from an OtpUiState, draws a
 * centered box holding a rounded row with one CharacterField per code cell, and passes the
 * incoming composable action only to the focused cell. Kind 1, built from a ReviewConfig, draws a
 * scrollable, padded layout with a header, title and description chosen by the concrete review
 * type, extra bullets for ContinueCta, the review buttons and an optional secondary button. Both
 * branches compute change flags, skip when allowed, and open and close nodes and groups in
 * matching order.
 */
package unnamed;

import com.miretra.books.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;

public final class ReviewContent implements ComposableContentFunction {
	/**
	 * Holds the OtpUiState for kind 0 or the ReviewConfig for kind 1; invoke casts it by kind.
	 */
	public final Object content;
	/**
	 * Holds the MutableState error flag for kind 0 or the Function1 callback for kind 1.
	 */
	public final Object handler;
	public final boolean showAction;
	
	public ReviewContent(ReviewConfig rating, Function1 callback, boolean showAction) {
		kind = 1;
		this.content = rating;
		this.handler = callback;
		this.showAction = showAction;
	}
	
	/**
	 * Parameter order differs from the other constructor: the MutableState comes last and is
	 * stored in handler.
	 */
	public ReviewContent(OtpUiState state, boolean showAction, MutableState error) {
		kind = 0;
		this.content = state;
		this.showAction = showAction;
		this.handler = error;
	}
	
	/**
	 * Arguments are the content lambda or TimelineScope, then the Composer, then the change-flag
	 * int.
	 */
	@Override
	public final Object invoke(Object object, Object object2, Object object3) {
		switch (kind) {
			case 0: {
				final OtpUiState state = (OtpUiState) this.content;
				MutableState error = (MutableState) this.handler;
				final boolean shouldShowAction = this.showAction;
				Function2 action = (Function2) object;
				Composer composer = (Composer) object2;
				int intValue = (int) object3;
				action.getClass();
				int changed = intValue;
				// With bits 1 and 2 clear, the caller gave no change information, so the composer
				// is asked: an unchanged action adds 2 and a changed one adds 4 to the flags.
				if ((intValue & 6) == 0) {
					changed = intValue | (true ^ ((ComposerImpl) composer).changedInstance(action) ? 2 : 4);
				}
				// shouldExecute gets bit 0 and whether the bits under 0x13 differ from 18; when it
				// returns false, skipToGroupEnd runs instead of the body. For example, flags 0x12
				// mask to 18, giving false, while flags 2 mask to 2, giving true.
				if (((ComposerImpl) composer).shouldExecute(changed & 0x1, (changed & 0x13) != 18)) {
					MeasurePolicy boxMeasurePolicy = ErrorPlaceholder.boxMeasurePolicy(AlignmentValues.center, false);
					int hashCode = Long.hashCode(((ComposerImpl) composer).currentCompoundKeyHash);
					CompositionLocal compositionLocal = ((ComposerImpl) composer).compositionContext();
					ColorTokens colorTokens = ColorTokens.INSTANCE;
					CoroutineContext2 materialized = ListUtils.materializeModifier((ComposerImpl) composer, colorTokens);
					ComposerCache.cache.getClass();
					ComposerImpl composerImpl = (ComposerImpl) composer;
					// A node is created only while inserting, otherwise skipCurrentGroup is
					// called. Measure policy, composition context, hash and modifier are then
					// written only when they differ.
					composerImpl.startNode();
					if (((ComposerImpl) composer).inserting) {
						((ComposerImpl) composer).createNode(NodeFactory.rootKey);
					} else {
						composerImpl.skipCurrentGroup();
					}
					CommonUtils3.updateStateIfChanged((ComposerImpl) composer, boxMeasurePolicy, NodeKeys.SET_MEASURE_POLICY);
					CommonUtils3.updateStateIfChanged((ComposerImpl) composer, compositionLocal, NodeKeys.SET_COMPOSITION_CONTEXT);
					int intValue2 = hashCode;
					CommonUtils3.updateStateIfChanged((ComposerImpl) composer, Integer.valueOf(intValue2), NodeKeys.SET_HASH);
					CommonUtils3.endNode((ComposerImpl) composer);
					CommonUtils3.updateStateIfChanged((ComposerImpl) composer, materialized, NodeKeys.SET_MODIFIER);
					// The focused cell index is capped at 3
					int n2 = state.code.length();
					// For example, a code of length 5 gives focused index 3, and an empty code
					// gives 0.
					if (n2 > 3) {
						n2 = 3;
					}
					CoroutineContext2 applied = BrushFactory.withAlpha(colorTokens, 1.0f);
					// The inner row uses a rounded shape of 8 with top-start alignment.
					ArrangedRowPolicy rowMeasurePolicy = RememberedValueHolder.rememberValue(new RoundedShape(8.0f, true, new Assertions((byte) 26)), AlignmentValues.topStart, (Composer)composerImpl, 0x6);
					int int1 = Long.hashCode(((ComposerImpl) composer).currentCompoundKeyHash);
					CompositionLocal context = ((ComposerImpl) composer).compositionContext();
					CoroutineContext2 materialized2 = ListUtils.materializeModifier((ComposerImpl) composer, applied);
					((ComposerImpl) composer).startNode();
					if (((ComposerImpl) composer).inserting) {
						((ComposerImpl) composer).createNode(NodeFactory.rootKey);
					} else {
						composerImpl.skipCurrentGroup();
					}
					CommonUtils3.updateStateIfChanged((ComposerImpl) composer, rowMeasurePolicy, NodeKeys.SET_MEASURE_POLICY);
					CommonUtils3.updateStateIfChanged((ComposerImpl) composer, context, NodeKeys.SET_COMPOSITION_CONTEXT);
					StringBuilders.updateHashCode(int1, (ComposerImpl) composer, NodeKeys.SET_HASH, (ComposerImpl) composer);
					CommonUtils3.updateStateIfChanged((ComposerImpl) composer, materialized2, NodeKeys.SET_MODIFIER);
					((ComposerImpl) composer).startReplaceGroup(-941751166);
					int nx = 0;
					// nx is the cell index, and next is computed before the overflow check, which
					// fires only if the index has wrapped negative.
					for (Object item : state.cells) {
						int next = nx + 1;
						if (nx < 0) {
							CollectionsKt.throwIndexOverflow();
							throw null;
						}
						final Character ch = (Character) item;
						// The highlight flag is true for the focused cell while the error state is
						// on, or, when showAction is set, for the empty cell right after the typed
						// code. Every cell sees the errorMessage flag, and only the focused cell
						// gets the action. With code "12", showAction set and cell 2 null, index 2
						// equals both the length and n2, so that cell is highlighted and gets the
						// action.
						CharacterField.invoke(ch, (Boolean) error.getValue() && nx == n2 || shouldShowAction && ch == null && nx == state.code.length(), state.errorMessage != null, nx == n2 ? action : null, (Composer)composerImpl, 0x6);
						nx = next;
					}
					// Closes the replace group, the row node and the box node, in reverse order of
					// opening.
					composerImpl.endGroup(false);
					composerImpl.endGroup(true);
					composerImpl.endGroup(true);
				} else {
					((ComposerImpl) composer).skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			default: {
				final ReviewConfig rating = (ReviewConfig) this.content;
				final Function1 callback = (Function1) this.handler;
				final boolean hasAction = this.showAction;
				TimelineScope scope = (TimelineScope) object;
				Composer composer3 = (Composer) object2;
				int intValue4 = (int) object3;
				scope.getClass();
				int changed3 = intValue4;
				if ((intValue4 & 6) == 0) {
					// Same flag logic as the OTP branch, but tests the scope with changed instead
					// of changedInstance.
					changed3 = (true ^ ((ComposerImpl) composer3).changed(scope) ? 2 : 4) | intValue4;
				}
				if (((ComposerImpl) composer3).shouldExecute(changed3 & 0x1, (changed3 & 0x13) != 18)) {
					Timeline2 timeline = scope.timeline;
					long clientHeight = scope.packedBounds;
					float pixels = Float.POSITIVE_INFINITY;
					// The size passed to withSize stays positive infinity unless packedBounds is
					// specified; in that case the unpacked value is converted to pixels by the
					// timeline.
					if (PackedValues.isSpecified(clientHeight)) {
						int witdh = PackedValues.valueOf(clientHeight);
						pixels = timeline.toPixels(witdh);
					}
					ColorTokens colorTokens2 = ColorTokens.INSTANCE;
					CoroutineContext2 applied2 = BrushFactory.withAlpha(colorTokens2, 1.0f);
					ScrollState rememberLazyState = UiHelpers2.rememberLazyState((ComposerImpl)composer3);
					final boolean reverseScrolling = false;
					// The scroll modifier uses the remembered scroll state with reverse scrolling
					// off.
					CoroutineContext2 scroll = UiHelpers2.applyScrollModifierWithDefaults(applied2, rememberLazyState, reverseScrolling, 0xe);
					CoroutineContext2 sized = BrushFactory.withSize(scroll, pixels, Float.NaN);
					CoroutineContext2 cornerRadius = NodeChainKt.padding(sized, 16.0f);
					RowLayoutPolicy rowMeasurePolicy1 = RowLayoutFactory.rememberRowMeasurePolicy(CoroutineHelper.horizontalArrangement, AlignmentValues.top, (Composer)composer3, 0x0);
					int hashCode2 = Long.hashCode(((ComposerImpl) composer3).currentCompoundKeyHash);
					CompositionLocal compositionLocal2 = ((ComposerImpl) composer3).compositionContext();
					CoroutineContext2 materialized3 = ListUtils.materializeModifier((ComposerImpl) composer3, cornerRadius);
					ComposerCache.cache.getClass();
					ComposerImpl composerImpl2 = (ComposerImpl) composer3;
					composerImpl2.startNode();
					if (((ComposerImpl) composer3).inserting) {
						((ComposerImpl) composer3).createNode(NodeFactory.rootKey);
					} else {
						composerImpl2.skipCurrentGroup();
					}
					NodeKeys t2 = NodeKeys.SET_MEASURE_POLICY;
					CommonUtils3.updateStateIfChanged(composerImpl2, rowMeasurePolicy1, t2);
					NodeKeys t3 = NodeKeys.SET_COMPOSITION_CONTEXT;
					CommonUtils3.updateStateIfChanged(composerImpl2, compositionLocal2, t3);
					CommonUtils3.updateStateIfChanged(composerImpl2, hashCode2, NodeKeys.SET_HASH);
					CommonUtils3.endNode(composerImpl2);
					CommonUtils3.updateStateIfChanged(composerImpl2, materialized3, NodeKeys.SET_MODIFIER);
					Spacer.invoke(composerImpl2, ModifierSizes.fillMaxWidth(colorTokens2, 1.0f));
					// InternalReviewCta gets its own header and title string; every other type
					// uses the store header and the general title.
					if (((rating) instanceof InternalReviewCta)) {
						composerImpl2.startReplaceGroup(1249332920);
						ReviewComponentsKt.InternalReviewHeader(composerImpl2, 0);
						composerImpl2.endGroup(false);
					} else {
						composerImpl2.startReplaceGroup(1249333718);
						ReviewComponentsKt.StoreReviewHeader(composerImpl2, 0);
						composerImpl2.endGroup(false);
					}
					Spacer.invoke(composerImpl2, ModifierSizes.fillMaxWidth(colorTokens2, 1.0f));
					CoroutineContext2 applied4 = BrushFactory.withAlpha(colorTokens2, 1.0f);
					TextStyle title = ((TypographyTokens) composerImpl2.consume(ThemeLocals.typography)).titleStyle;
					long profileScoreLabel = ((AppColors) composerImpl2.consume(ThemeLocals.colors)).primaryText;
					TextComponent.Text(StringResources.stringResource((Composer)composerImpl2, ((rating) instanceof InternalReviewCta) ? R.string.review_title_internal : R.string.review_title), applied4, profileScoreLabel, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, title, (Composer)composerImpl2, 48, 0, 131064);
					CoroutineContext2 applied5 = NodeChainKt.padding(colorTokens2, 0.0f, 12.0f, 0.0f, 0.0f, 13);
					TextStyle description = ((TypographyTokens) composerImpl2.consume(ThemeLocals.typography)).bodyStyle;
					long profileScoreLabel2 = ((AppColors) composerImpl2.consume(ThemeLocals.colors)).primaryText;
					// A null rating goes to throwUnreachable, and so does any type outside the
					// four checked below.
					if (rating == null) {
						MultiKindHandler.throwUnreachable();
						return null;
					}
					int stringId;
					if (rating instanceof InternalReviewCta) {
						stringId = R.string.review_description_internal;
					} else if (rating instanceof ContinueCta) {
						stringId = R.string.review_description_google_play;
					} else if (rating instanceof TrustpilotReviewCta) {
						stringId = R.string.review_description_trustpilot;
					} else {
						if (!(rating instanceof GenericReviewCta)) {
							MultiKindHandler.throwUnreachable();
							return null;
						}
						stringId = R.string.review_description;
					}
					TextComponent.Text(StringResources.stringResource((Composer)composerImpl2, stringId), applied5, profileScoreLabel2, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, description, (Composer)composerImpl2, 48, 0, 131064);
					// Only ContinueCta shows the two Google Play bullet points. The other branch
					// opens and closes an empty group with a different key, so the group structure
					// stays distinct between the two cases.
					if (rating instanceof ContinueCta) {
						composerImpl2.startReplaceGroup(75542440);
						ReviewComponentsKt.BulletItem(StringResources.stringResource((Composer)composerImpl2, R.string.review_description_google_play_point_1), (Composer)composerImpl2, 0);
						ReviewComponentsKt.BulletItem(StringResources.stringResource((Composer)composerImpl2, R.string.review_description_google_play_point_2), (Composer)composerImpl2, 0);
						composerImpl2.endGroup(reverseScrolling);
					} else {
						composerImpl2.startReplaceGroup(75710615);
						composerImpl2.endGroup(reverseScrolling);
					}
					CoroutineContext2 applied6 = NodeChainKt.padding(colorTokens2, 0.0f, 32.0f, 0.0f, 0.0f, 13);
					ReviewComponentsKt.ReviewButtons(applied6, rating, callback, (Composer)composerImpl2, 0x6);
					// The secondary button is added only when showAction was true at construction.
					if (!hasAction) {
						composerImpl2.startReplaceGroup(75963575);
						composerImpl2.endGroup(reverseScrolling);
					} else {
						composerImpl2.startReplaceGroup(1249372800);
						CoroutineContext2 applied7 = NodeChainKt.padding(colorTokens2, 0.0f, 8.0f, 0.0f, 0.0f, 13);
						// The PagerAdapter wrapping callback is remembered and rebuilt only when
						// callback changes or nothing is remembered yet, so the button receives
						// the same Function0 across recompositions.
						boolean changed4 = composerImpl2.changed(callback);
						Object state2 = composerImpl2.rememberedValue();
						if (changed4 || state2 == ComposerConstants.EMPTY) {
							state2 = new PagerAdapter(callback, (byte) 26);
							composerImpl2.updateRememberedValue(state2);
						}
						ReviewComponentsKt.SecondaryButton(applied7, (Function0)state2, (Composer)composerImpl2, 0x6);
						composerImpl2.endGroup(reverseScrolling);
					}
					// Closes the layout node opened before the first Spacer.
					composerImpl2.endGroup(true);
				} else {
					((ComposerImpl) composer3).skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
		}
	}
	
	/**
	 * 0 for the OTP constructor and 1 for the review one; invoke sends every non-zero value to the
	 * review branch.
	 */
	public final byte kind;
}
