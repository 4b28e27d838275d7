/*
 * Runs one of fourteen bodies from a single three-argument invoke, chosen by the byte caseIndex.
 * Cases 0 through 12 each cast the three captured objects to their own types, and any other value
 * falls to the default paywall body. Most bodies take a composer from p1 and a change mask from
 * p2, test the mask, and then either build their content or call composer.R(). Inside the build
 * path, handlers and derived values are read back with composer.L() and compared against the ar2.a
 * object. They are recreated and passed to composer.g0 only when an input check reports a change
 * or L() returns that object. Case 4 alone takes no composer and ends in a call to feg.p.
 */
package unnamed;

import com.miretra.books.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Kotlin lambda wrapper for Compose.
public final class LambdaWrapper implements ComposableContentFunction {
    /**
     * Picks the branch of invoke. Each constructor sets it once and nothing changes it later, so
     * an instance always runs the same body. Values outside 0 to 12, negative bytes included,
     * reach the default branch.
     */
    public final byte caseIndex;
    /**
     * The three captures have no fixed type. Each branch casts them itself, so a kind paired with
     * captures of the wrong types fails with a ClassCastException only when invoke runs, not at
     * construction.
     */
    public final Object firstCapture;
    public final Object thirdCapture;
    public final Object secondCapture;

    /**
     * Fixes caseIndex to 7. Branch 7 reads the card from firstCapture, the callback from
     * secondCapture and the state from thirdCapture. The argument order card, state, onAction
     * therefore differs from the storage order.
     */
    public LambdaWrapper(ShortsCard card, ShortsCardState state, Function1 onAction) {
        caseIndex = 7;
        this.firstCapture = card;
        this.thirdCapture = state;
        this.secondCapture = onAction;
    }

    /**
     * p0 is read only by cases 3, 4 and 10. p1 is the composer and p2 the boxed Integer change
     * mask in every branch except 4, where p2 is a CoroutineContext. Every branch returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        byte kind = this.caseIndex;
        // nodeFactory is used only by cases 3 and 10, which pass it to composer.k when composer.S
        // is true.
        ry5 nodeFactory = fa7.p0;
        // Every stored-value check compares the result of composer.L() with this object by
        // reference. When L() returns this very object, the branch builds a fresh value and hands
        // it to composer.g0.
        vag empty = ar2.a;
        Object third = this.thirdCapture;
        Object second = this.secondCapture;
        Object first = this.firstCapture;
        switch (kind) {
            case 0:
                {
                    // Case 0 reads the second capture as a CoroutineSource, while case 7 reads its
                    // second capture as a Function1 callback. Both read the card from the first
                    // capture and the ShortsCardState from the third.
                    ShortsCard card = (ShortsCard) first;
                    CoroutineSource source = (CoroutineSource) second;
                    ShortsCardState state = (ShortsCardState) third;
                    nc5 composer = (nc5) p1;
                    int changed = (Integer) p2;
                    // shouldCompose is false only when bit 0x10 of the mask is set and bit 0x01 is
                    // clear: a mask of 16 gives false, while 17 and 0 give true. Every composer
                    // branch except 3 and 10 repeats this test; those two test 0x13 after adding
                    // their own parameter bits.
                    boolean shouldCompose = (changed & 0x11) != 16;
                    // When O returns false, the else branch calls composer.R() and none of the
                    // content code runs.
                    if (composer.O(changed & 1, shouldCompose)) {
                        String id = card.id;
                        List colorPairs = ShortsFeedbackPalette.colorPairs;
                        // Summing the chars of the id picks the same palette slot for the same id
                        // on every pass. For id "ab", 97 + 98 = 195, and with four pairs 195 % 4 =
                        // 3 selects the fourth pair. An empty id sums to 0 and takes the first
                        // pair.
                        int charSum = 0;
                        for (int i = 0; i < id.length(); i++) {
                            charSum += id.charAt(i);
                        }
                        // An empty colorPairs list makes size 0, and the % on the next line then
                        // throws ArithmeticException.
                        int size = colorPairs.size();
                        // A very long id can overflow charSum to a negative int. The index
                        // expression below then adds size back. For remainder -1 and size 4: ((-1
                        // ^ 4) & (1 | -1)) >> 31 = -1, size & -1 = 4, and the index is 3. A
                        // remainder of zero or more shifts to 0 and is left unchanged.
                        int remainder = charSum % size;
                        // floor modulo keeps the index non-negative
                        Pair pair = (Pair) colorPairs.get(
                                remainder + (size & ((remainder ^ size) & (-remainder | remainder)) >> 31));
                        // The pair's first and second entries are cast to vk2, and their long a
                        // fields become the start and end colors given to the drawer.
                        long startColor = ((vk2) pair.getFirst()).a;
                        long endColor = ((vk2) pair.getSecond()).a;
                        ct4 fillModifier = e1d.c;
                        // The non-short-circuit | runs all four checks on every pass. If any
                        // reports a change, or L() returns the ar2.a object, a new
                        // ShortsBackgroundDrawer replaces the stored one. An id that maps to a
                        // different pair therefore rebuilds the drawer.
                        boolean inputsChanged = composer.f(source) | composer.h(state) | composer.e(startColor)
                                | composer.e(endColor);
                        Object drawer = composer.L();
                        if (inputsChanged || drawer == empty) {
                            ShortsBackgroundDrawer created = new ShortsBackgroundDrawer(source, state, startColor, endColor);
                            composer.g0(created);
                            drawer = created;
                        }
                        // The drawer is cast to Function1 and combined with e1d.c through c30.Y,
                        // and the resulting modifier is passed to ut1.a.
                        ut1.a(c30.Y(fillModifier, (Function1) drawer), composer, 0);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String title = (String) first;
                    String subtitle = (String) second;
                    Function1 onAction = (Function1) third;
                    nc5 composer = (nc5) p1;
                    int changed = (Integer) p2;
                    boolean shouldCompose = (changed & 0x11) != 16;
                    if (composer.O(changed & 1, shouldCompose)) {
                        // The three captures go straight to a30.h in title, subtitle, callback
                        // order, followed by a null and the fixed values 0 and 8.
                        a30.h(title, subtitle, onAction, null, composer, 0, 8);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    List items = (List) first;
                    qd2 scheme = (qd2) second;
                    Function1 onAction = (Function1) third;
                    nc5 composer = (nc5) p1;
                    int changed = (Integer) p2;
                    boolean shouldCompose = (changed & 0x11) != 16;
                    if (composer.O(changed & 1, shouldCompose)) {
                        // The list, the qd2 value and the callback are forwarded unchanged to
                        // a30.r. No remembered values are kept in this branch.
                        a30.r(items, scheme, onAction, composer, 0);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Here the second capture is the comment callback and the third is the
                    // option-selection callback, so the generic constructor must receive them in
                    // that order.
                    FeedbackState feedback = (FeedbackState) first;
                    Function1 onCommentChanged = (Function1) second;
                    Function1 onOptionSelected = (Function1) third;
                    zu scope = (zu) p0;
                    nc5 composer = (nc5) p1;
                    int changed = (Integer) p2;
                    // When bits 2 and 4 of the mask (value 6) are both clear, the branch adds 4 or
                    // 2 from its own check of scope. Bit 8 decides whether composer.h or
                    // composer.f makes that check.
                    if ((changed & 6) == 0) {
                        changed |= ((changed & 8) == 0 ? composer.f(scope) : composer.h(scope)) ? 4 : 2;
                    }
                    // With the added bits, the content is skipped only when bits 0x10 and 0x02 are
                    // set and 0x01 is clear. A mask of 16 whose scope check returns false becomes
                    // 18 and is skipped, while 20 stays composable.
                    boolean shouldCompose = (changed & 0x13) != 18;
                    int skipBit = changed & 1;
                    if (composer.O(skipBit, shouldCompose)) {
                        uo8 modifier = uo8.a;
                        xo8 columnModifier = xw1.I(e1d.c(modifier, 1.0F), 0.0F, 0.0F, 0.0F, 16.0F, 7);
                        rl2 measurePolicy = pl2.a(nze.d, zy7.O, composer, 0);
                        int compositeKeyHash = Long.hashCode(composer.T);
                        z1a localMap = composer.l();
                        xo8 materialized = q30.A(composer, columnModifier);
                        // Cases 3 and 10 repeat this sequence verbatim: a0, then k(nodeFactory)
                        // when composer.S is true or j0 otherwise. Next come the cm.T writes of
                        // measure policy, local map and key hash, then cm.R, then the modifier.
                        // The matching p(true) comes after all the children built below.
                        composer.a0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        cm.T(composer, measurePolicy, ym6.w);
                        cm.T(composer, localMap, ym6.v);
                        cm.T(composer, compositeKeyHash, ym6.H);
                        cm.R(composer);
                        cm.T(composer, materialized, ym6.i);
                        xo8 titleModifier = e1d.c(xw1.I(modifier, 0.0F, 8.0F, 0.0F, 0.0F, 13), 1.0F);
                        gbe titleStyle = ((tl5) composer.j(vbe.b)).g;
                        long titleColor = ((pk5) composer.j(vbe.a)).f;
                        // The heading's string resource depends on feedback.positive, so positive
                        // and negative feedback show different titles above the same option list.
                        hae.b(ace.x(composer,
                                feedback.positive ? R.string.book_rate_feedback_options_positive_title
                                : R.string.book_rate_feedback_options_negative_title), titleModifier, titleColor, null,
                                0L, 0L, null, new b4e(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 130040);
                        // Top-level options are those whose parentId is null, kept in their
                        // original order. The list is rebuilt only when the check on
                        // feedback.options() reports a change or nothing is stored yet.
                        boolean optionsChanged = composer.f(feedback.options());
                        Object rememberedTopLevel = composer.L();
                        if (optionsChanged || rememberedTopLevel == empty) {
                            Iterable options = feedback.options();
                            ArrayList filtered = new ArrayList<>();
                            rememberedTopLevel = filtered;
                            for (Object option : options) {
                                if (((FeedbackOption) option).parentId == null) {
                                    filtered.add(option);
                                }
                            }
                            composer.g0(rememberedTopLevel);
                        }
                        List topLevelOptions = (List) rememberedTopLevel;
                        // Child options get their own stored value, separate from the top-level
                        // list though keyed on the same check. Grouping by parentId in a
                        // LinkedHashMap keeps groups in the order each parent id first appears.
                        // Options A(null), B(1), C(2), D(1) give top level [A] and groups {1: [B,
                        // D], 2: [C]}. A parent id with no matching top-level option still gets a
                        // group.
                        boolean groupsChanged = composer.f(feedback.options());
                        Object rememberedGroups = composer.L();
                        if (groupsChanged || rememberedGroups == empty) {
                            Iterable options = feedback.options();
                            ArrayList childOptions = new ArrayList<>();
                            for (Object option : options) {
                                if (((FeedbackOption) option).parentId != null) {
                                    childOptions.add(option);
                                }
                            }
                            LinkedHashMap groups = new LinkedHashMap<>();
                            for (Object option : childOptions) {
                                Integer parentId = ((FeedbackOption) option).parentId;
                                Object group = groups.get(parentId);
                                if (group == null) {
                                    ArrayList newGroup = new ArrayList<>();
                                    groups.put(parentId, newGroup);
                                    group = newGroup;
                                }
                                ((List) group).add(option);
                            }
                            composer.g0(groups);
                            rememberedGroups = groups;
                        }
                        Map childrenByParent = (Map) rememberedGroups;
                        // Both derived collections, the selection callback and scope go into
                        // FeedbackOptionLambdas with tag 2. w20.B wraps that object under the
                        // fixed key -367400902 before r3e.a receives it.
                        r3e.a(e1d.c(xw1.I(modifier, 0.0F, 8.0F, 0.0F, 16.0F, 5), 1.0F),
                                new aa0(8.0F, true, new n22((byte) 25)), null, null, 0, 0,
                                w20.B(-367400902, new FeedbackOptionLambdas(topLevelOptions, childrenByParent,
                                        onOptionSelected, scope, (byte) 2), composer), composer, 1572918, 60);
                        xo8 fieldTitleModifier = e1d.c(xw1.I(modifier, 0.0F, 8.0F, 0.0F, 0.0F, 13), 1.0F);
                        gbe fieldTitleStyle = ex1.t(composer).g;
                        long fieldTitleColor = ex1.p(composer).f;
                        hae.b(ace.x(composer, R.string.book_rate_feedback_field_title), fieldTitleModifier,
                                fieldTitleColor, null, 0L, 0L, null, new b4e(3), 0L, 0, false, 0, 0, null,
                                fieldTitleStyle, composer, 48, 0, 130040);
                        String comment = feedback.comment;
                        // A null comment starts the text field with an empty string rather than
                        // failing.
                        j9e fieldState = u9c.k(comment == null ? "" : comment, composer, 0, 2);
                        // CommentSyncEffect is rebuilt when either the field state or
                        // onCommentChanged reports a change. e30.J then receives it together with
                        // fieldState.
                        boolean effectChanged = composer.f(fieldState) | composer.f(onCommentChanged);
                        Object effect = composer.L();
                        if (effectChanged || effect == empty) {
                            effect = new CommentSyncEffect(fieldState, onCommentChanged, null);
                            composer.g0(effect);
                        }
                        e30.J(composer, fieldState, (Function2) effect);
                        v4d focusManager = (v4d) composer.j(ks2.r);
                        xo8 fieldModifier = q30.e(xw1.I(e1d.c(modifier, 1.0F), 0.0F, 16.0F, 0.0F, 0.0F, 13),
                                new bq2((byte) 4));
                        gbe fieldStyle = ex1.t(composer).i;
                        r7e lineLimits = new r7e(5, 5);
                        y0c shape = z0c.a(8.0F);
                        lk9 contentPadding = new lk9(12.0F, 12.0F, 12.0F, 12.0F);
                        // Both container colors are produced by csf.n from a palette entry and the
                        // l entry. Text and hint colors use the same palette value for the focused
                        // and unfocused slots, so focus changes neither.
                        long containerColor = csf.n(ex1.p(composer).w, ex1.p(composer).l);
                        long secondaryContainerColor = csf.n(ex1.p(composer).n, ex1.p(composer).l);
                        long borderColor = ex1.p(composer).m;
                        long inactiveBorderColor = ex1.p(composer).v;
                        long textColor = ex1.p(composer).f;
                        long focusedTextColor = ex1.p(composer).f;
                        long hintColor = ex1.p(composer).g;
                        long focusedHintColor = ex1.p(composer).g;
                        d6e colors = dq4.n(focusedTextColor, textColor, 0L, secondaryContainerColor, containerColor,
                                ex1.p(composer).a,
                                new abe(ex1.p(composer).a, vk2.b(ex1.p(composer).a, 0.2F)),
                                inactiveBorderColor, borderColor, 0L, focusedHintColor, hintColor, 0L, composer,
                                1744822988, 4095);
                        x67 keyboardOptions = new x67(1, 7, 115);
                        // The focus handler, FocusLambdas with tag 0, is rebuilt only when the
                        // object read from ks2.r reports a change.
                        boolean focusChanged = composer.f(focusManager);
                        Object focusAction = composer.L();
                        if (focusChanged || focusAction == empty) {
                            focusAction = new FocusLambdas(focusManager, (byte) 0);
                            composer.g0(focusAction);
                        }
                        FocusLambdas clearFocus = (FocusLambdas) focusAction;
                        // rg9.d receives the field state, its modifier and style, and
                        // FeedbackFieldLambdas.placeholder. It also gets the keyboard options, the
                        // focus handler, r7e(5, 5) line limits, the z0c.a(8.0F) shape, the colors
                        // and 12-unit padding on every side.
                        rg9.d(fieldState, fieldModifier, false, fieldStyle, null, FeedbackFieldLambdas.placeholder,
                                null, false, keyboardOptions, clearFocus, lineLimits, null, shape, colors,
                                contentPadding, composer, 12582960, 102236160, 3072, 18415468);
                        // Pairs with the a0 call that began this branch's node sequence. Every
                        // path through the compose branch reaches it exactly once.
                        composer.p(true);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // This branch reads no composer. feg.p runs with channel.b_2, the first
                    // capture and the a_2 field of the third capture cast to xhc, unless the first
                    // capture is the sw1.l object itself. p0 and p2 are still cast, so arguments
                    // of other types throw ClassCastException.
                    qw1 channel = (qw1) second;
                    yhc select = (yhc) third;
                    Throwable cause = (Throwable) p0;
                    CoroutineContext context = (CoroutineContext) p2;
                    if (first != sw1.l) {
                        feg.p(channel.b_2, first, ((xhc) select).a_2);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    StoryCard card = (StoryCard) first;
                    StoryCardState state = (StoryCardState) second;
                    Function1 onAction = (Function1) third;
                    nc5 composer = (nc5) p1;
                    int changed = (Integer) p2;
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int skipBit = changed & 1;
                    if (composer.O(skipBit, shouldCompose)) {
                        String id = card.id;
                        // Four handlers follow, each with its own stored value read by L() in a
                        // fixed sequence. Each is rebuilt when the checks on onAction and state
                        // report a change. StoryCardClick tags 0, 1 and 2 serve the pill, comment
                        // and open-options actions, and StoryCardOptionClick tag 1 serves a chosen
                        // option.
                        boolean pillSelected = state.buttonState.pillSelected;
                        boolean pillChanged = composer.f(onAction) | composer.h(state);
                        Object onPillClick = composer.L();
                        if (pillChanged || onPillClick == empty) {
                            onPillClick = new StoryCardClick(onAction, state, (byte) 0);
                            composer.g0(onPillClick);
                        }
                        PillButtons.LargePillButton(id, pillSelected, (Function0) onPillClick, composer, 0);
                        boolean commentSelected = state.buttonState.commentSelected;
                        boolean commentChanged = composer.f(onAction) | composer.h(state);
                        Object onCommentClick = composer.L();
                        if (commentChanged || onCommentClick == empty) {
                            onCommentClick = new StoryCardClick(onAction, state, (byte) 1);
                            composer.g0(onCommentClick);
                        }
                        CommentButtons.CommentIconButton(commentSelected, (Function0) onCommentClick, composer, 0);
                        // The option ids come from FeedbackDialogs.FEEDBACK_RES_IDS, and
                        // ToggleableList receives them with the open and select handlers built
                        // around them.
                        List options = FeedbackDialogs.FEEDBACK_RES_IDS;
                        boolean openChanged = composer.f(onAction) | composer.h(state);
                        Object onOpen = composer.L();
                        if (openChanged || onOpen == empty) {
                            onOpen = new StoryCardClick(onAction, state, (byte) 2);
                            composer.g0(onOpen);
                        }
                        Function0 onOpenOptions = (Function0) onOpen;
                        boolean selectChanged = composer.f(onAction) | composer.h(state);
                        Object onSelect = composer.L();
                        if (selectChanged || onSelect == empty) {
                            onSelect = new StoryCardOptionClick(onAction, state, (byte) 1);
                            composer.g0(onSelect);
                        }
                        CardActionButtons.ToggleableList(0, composer, options, onOpenOptions, (Function1) onSelect);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    VideoPageState page = (VideoPageState) first;
                    Function1 onAction = (Function1) second;
                    VideoPageHost host = (VideoPageHost) third;
                    nc5 composer = (nc5) p1;
                    int changed = (Integer) p2;
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int skipBit = changed & 1;
                    if (composer.O(skipBit, shouldCompose)) {
                        Video video = page.video;
                        InteractionsButtonState buttonState = page.buttonState;
                        String id = video.id;
                        boolean pillSelected = buttonState.pillSelected;
                        // This follows case 5 but checks the whole page state. The third handler
                        // is VideoPageOptionsClick tag 1, which also captures the host and drives
                        // a favorite button rather than an option list.
                        boolean pillChanged = composer.f(onAction) | composer.h(page);
                        Object onPillClick = composer.L();
                        if (pillChanged || onPillClick == empty) {
                            onPillClick = new VideoPageClick(onAction, page, (byte) 0);
                            composer.g0(onPillClick);
                        }
                        PillButtons.LargePillButton(id, pillSelected, (Function0) onPillClick, composer, 0);
                        boolean commentSelected = buttonState.commentSelected;
                        boolean commentChanged = composer.f(onAction) | composer.h(page);
                        Object onCommentClick = composer.L();
                        if (commentChanged || onCommentClick == empty) {
                            onCommentClick = new VideoPageClick(onAction, page, (byte) 1);
                            composer.g0(onCommentClick);
                        }
                        CommentButtons.CommentIconButton(commentSelected, (Function0) onCommentClick, composer, 0);
                        boolean favoriteChanged = composer.f(onAction) | composer.h(page);
                        Object onFavoriteClick = composer.L();
                        if (favoriteChanged || onFavoriteClick == empty) {
                            onFavoriteClick = new VideoPageOptionsClick(onAction, page, host, (byte) 1);
                            composer.g0(onFavoriteClick);
                        }
                        CardActionButtons.FavoriteIconButton((Function0) onFavoriteClick, composer, 0);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    ShortsCard card = (ShortsCard) first;
                    ShortsCardState state = (ShortsCardState) third;
                    Function1 onAction = (Function1) second;
                    nc5 composer = (nc5) p1;
                    int changed = (Integer) p2;
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int skipBit = changed & 1;
                    if (composer.O(skipBit, shouldCompose)) {
                        String id = card.id;
                        // Mirrors case 5, using ShortsCardClick tags 0, 1 and 2 and
                        // ShortsCardOptionClick tag 0. The option ids come from
                        // ShortsFeedbackPalette.feedbackOptionIds.
                        boolean pillSelected = state.buttonState.pillSelected;
                        boolean pillChanged = composer.f(onAction) | composer.h(state);
                        Object onPillClick = composer.L();
                        if (pillChanged || onPillClick == empty) {
                            onPillClick = new ShortsCardClick(onAction, state, (byte) 0);
                            composer.g0(onPillClick);
                        }
                        PillButtons.LargePillButton(id, pillSelected, (Function0) onPillClick, composer, 0);
                        boolean commentSelected = state.buttonState.commentSelected;
                        boolean commentChanged = composer.f(onAction) | composer.h(state);
                        Object onCommentClick = composer.L();
                        if (commentChanged || onCommentClick == empty) {
                            onCommentClick = new ShortsCardClick(onAction, state, (byte) 1);
                            composer.g0(onCommentClick);
                        }
                        CommentButtons.CommentIconButton(commentSelected, (Function0) onCommentClick, composer, 0);
                        List options = ShortsFeedbackPalette.feedbackOptionIds;
                        boolean openChanged = composer.f(onAction) | composer.h(state);
                        Object onOpen = composer.L();
                        if (openChanged || onOpen == empty) {
                            onOpen = new ShortsCardClick(onAction, state, (byte) 2);
                            composer.g0(onOpen);
                        }
                        Function0 onOpenOptions = (Function0) onOpen;
                        boolean selectChanged = composer.f(onAction) | composer.h(state);
                        Object onSelect = composer.L();
                        if (selectChanged || onSelect == empty) {
                            onSelect = new ShortsCardOptionClick(onAction, state, (byte) 0);
                            composer.g0(onSelect);
                        }
                        CardActionButtons.ToggleableList(0, composer, options, onOpenOptions, (Function1) onSelect);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    InsightCard card = (InsightCard) first;
                    InsightCardState state = (InsightCardState) second;
                    Function1 onAction = (Function1) third;
                    nc5 composer = (nc5) p1;
                    int changed = (Integer) p2;
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int skipBit = changed & 1;
                    if (composer.O(skipBit, shouldCompose)) {
                        String id = card.id;
                        // Mirrors case 5, using InsightCardClick tags 0, 1 and 2 and
                        // InsightCardOptionClick tag 2. The option ids come from
                        // InsightFeedbackOptions.ids.
                        boolean pillSelected = state.buttonState.pillSelected;
                        boolean pillChanged = composer.f(onAction) | composer.h(state);
                        Object onPillClick = composer.L();
                        if (pillChanged || onPillClick == empty) {
                            onPillClick = new InsightCardClick(onAction, state, (byte) 0);
                            composer.g0(onPillClick);
                        }
                        PillButtons.LargePillButton(id, pillSelected, (Function0) onPillClick, composer, 0);
                        boolean commentSelected = state.buttonState.commentSelected;
                        boolean commentChanged = composer.f(onAction) | composer.h(state);
                        Object onCommentClick = composer.L();
                        if (commentChanged || onCommentClick == empty) {
                            onCommentClick = new InsightCardClick(onAction, state, (byte) 1);
                            composer.g0(onCommentClick);
                        }
                        CommentButtons.CommentIconButton(commentSelected, (Function0) onCommentClick, composer, 0);
                        List options = InsightFeedbackOptions.ids;
                        boolean openChanged = composer.f(onAction) | composer.h(state);
                        Object onOpen = composer.L();
                        if (openChanged || onOpen == empty) {
                            onOpen = new InsightCardClick(onAction, state, (byte) 2);
                            composer.g0(onOpen);
                        }
                        Function0 onOpenOptions = (Function0) onOpen;
                        boolean selectChanged = composer.f(onAction) | composer.h(state);
                        Object onSelect = composer.L();
                        if (selectChanged || onSelect == empty) {
                            onSelect = new InsightCardOptionClick(onAction, state, (byte) 2);
                            composer.g0(onSelect);
                        }
                        CardActionButtons.ToggleableList(0, composer, options, onOpenOptions, (Function1) onSelect);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    ScreenState screen = (ScreenState) first;
                    ScreenContent content = (ScreenContent) second;
                    Function0 onClose = (Function0) third;
                    nc5 composer = (nc5) p1;
                    int changed = (Integer) p2;
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int skipBit = changed & 1;
                    if (composer.O(skipBit, shouldCompose)) {
                        // a30.q receives true exactly when screen.active is false. Its content is
                        // ContentLambdas tag 2, wrapped by w20.B under the fixed key 834977290.
                        a30.q(!screen.active,
                                w20.B(834977290, new ContentLambdas(content, onClose, (byte) 2), composer),
                                composer, 48);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    tp2 setModifier = ym6.i;
                    tp2 setCompositeKeyHash = ym6.H;
                    tp2 setLocalMap = ym6.v;
                    tp2 setMeasurePolicy = ym6.w;
                    String title = (String) first;
                    Float progress = (Float) second;
                    Function1 onAction = (Function1) third;
                    // p0 is unboxed to a primitive boolean, so a null argument throws
                    // NullPointerException before any checks run.
                    boolean expanded = (Boolean) p0;
                    nc5 composer = (nc5) p1;
                    int changed = (Integer) p2;
                    t41 centerVertically = zy7.M;
                    // When the mask's bits 2 and 4 are both clear, bit 4 or 2 is added from
                    // composer.g(expanded). The 0x13 test then works as in case 3.
                    if ((changed & 6) == 0) {
                        changed |= composer.g(expanded) ? 4 : 2;
                    }
                    boolean shouldCompose = (changed & 0x13) != 18;
                    int skipBit = changed & 1;
                    if (composer.O(skipBit, shouldCompose)) {
                        // The title row appears only when the title is non-null and expanded is
                        // true. Any other combination clears the title, and the else branch shows
                        // the all-plans link row instead.
                        if (title == null || !expanded) {
                            title = null;
                        }
                        uo8 modifier = uo8.a;
                        if (title != null) {
                            // Each branch opens with its own fixed X key and closes with p(true)
                            // followed by p(false). A structural change to one branch has to keep
                            // that pairing.
                            composer.X(75188600);
                            // Both rows build their modifier the same way from e1d.c and e1d.e
                            // with 40.0F. Only the arrangement (aa0 with 8 spacing here, nze.c_2
                            // below) and the children differ.
                            xo8 rowModifier = e1d.e(e1d.c(modifier, 1.0F), 40.0F, Float.NaN);
                            f1c measurePolicy = e1c.a(new aa0(8.0F, true, new n22((byte) 25)), centerVertically,
                                    composer, 54);
                            int compositeKeyHash = Long.hashCode(composer.T);
                            z1a localMap = composer.l();
                            xo8 materialized = q30.A(composer, rowModifier);
                            composer.a0();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.j0();
                            }
                            cm.T(composer, measurePolicy, setMeasurePolicy);
                            cm.T(composer, localMap, setLocalMap);
                            cm.T(composer, compositeKeyHash, setCompositeKeyHash);
                            cm.R(composer);
                            cm.T(composer, materialized, setModifier);
                            xa7 weight = new xa7(1.0F, true);
                            gbe style = ((tl5) composer.j(vbe.b)).f;
                            hae.b(title, weight, ((pk5) composer.j(vbe.a)).f, null, 0L, 0L, null, null, 0L, 2, false,
                                    1, 0, null, style, composer, 0, 24960, 110584);
                            // The boxed Float capture goes to a30.f with
                            // LearningPlanLambdas.progressContent as its content.
                            a30.f(progress, null, null, null, LearningPlanLambdas.progressContent, composer, 24576, 14);
                            composer.p(true);
                            composer.p(false);
                        } else {
                            composer.X(75223981);
                            xo8 rowModifier = e1d.e(e1d.c(modifier, 1.0F), 40.0F, Float.NaN);
                            f1c measurePolicy = e1c.a(nze.c_2, centerVertically, composer, 54);
                            int compositeKeyHash = Long.hashCode(composer.T);
                            z1a localMap = composer.l();
                            xo8 materialized = q30.A(composer, rowModifier);
                            composer.a0();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.j0();
                            }
                            cm.T(composer, measurePolicy, setMeasurePolicy);
                            cm.T(composer, localMap, setLocalMap);
                            cm.T(composer, compositeKeyHash, setCompositeKeyHash);
                            cm.R(composer);
                            cm.T(composer, materialized, setModifier);
                            String label = ace.x(composer, R.string.learning_plan_all_plans);
                            boolean callbackChanged = composer.f(onAction);
                            Object onClick = composer.L();
                            if (callbackChanged || onClick == empty) {
                                // CallbackAdapters tag 12 wraps onAction for the link's click. It
                                // is rebuilt only when the check on onAction reports a change.
                                onClick = new CallbackAdapters(onAction, (byte) 12);
                                composer.g0(onClick);
                            }
                            LinkButtons.LinkButton(null, false, null, label, null, null, (Function0) onClick, composer,
                                    0, 119);
                            composer.p(true);
                            composer.p(false);
                        }
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    hn9 pagerState = (hn9) first;
                    QuizCard quiz = (QuizCard) second;
                    SwipeState swipeState = (SwipeState) third;
                    nc5 composer = (nc5) p1;
                    int changed = (Integer) p2;
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int skipBit = changed & 1;
                    if (composer.O(skipBit, shouldCompose)) {
                        // The page index is capped at the last question index, so a pager on page
                        // 5 of a three-question quiz reads index 2. With no questions, lastIndex
                        // is -1 and any page of 0 or more becomes -1.
                        int page = pagerState.p();
                        int lastIndex = quiz.questions.size() - 1;
                        if (page > lastIndex) {
                            page = lastIndex;
                        }
                        Number selectedAnswer = (Integer) swipeState.selectedAnswers.get(page);
                        Boolean correct;
                        // correct takes answer.correct only when the selected answer, the question
                        // at page, its answers list and the answer at that index are all non-null.
                        // Each other path sets correct to null.
                        if (selectedAnswer != null) {
                            int answerIndex = selectedAnswer.intValue();
                            Question question = (Question) CollectionsKt.M(page, quiz.questions);
                            if (question != null) {
                                List answers = question.answers;
                                if (answers != null) {
                                    Answer2 answer = (Answer2) CollectionsKt.M(answerIndex, answers);
                                    if (answer != null) {
                                        correct = answer.correct;
                                    } else {
                                        correct = null;
                                    }
                                } else {
                                    correct = null;
                                }
                            } else {
                                correct = null;
                            }
                        } else {
                            correct = null;
                        }
                        // The result (true, false or null) goes to a30.f with the label
                        // QuizBackground, the csf.M(400, 0, null, 6) value and
                        // QuizLambdas.backgroundContent.
                        a30.f(correct, null, csf.M(400, 0, null, 6), "QuizBackground", QuizLambdas.backgroundContent,
                                composer, 28032, 2);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    QuizCard quiz = (QuizCard) first;
                    SwipeState swipeState = (SwipeState) second;
                    Function1 onAction = (Function1) third;
                    nc5 composer = (nc5) p1;
                    int changed = (Integer) p2;
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int skipBit = changed & 1;
                    if (composer.O(skipBit, shouldCompose)) {
                        String id = quiz.id;
                        // Mirrors case 5 with its tags reordered: QuizCardClick 1 is the pill, 2
                        // the comment and 0 opens the options. QuizCardOptionClick 0 handles a
                        // choice, and every check is keyed on swipeState.
                        boolean pillSelected = swipeState.buttonState.pillSelected;
                        boolean pillChanged = composer.f(onAction) | composer.h(swipeState);
                        Object onPillClick = composer.L();
                        if (pillChanged || onPillClick == empty) {
                            onPillClick = new QuizCardClick(onAction, swipeState, (byte) 1);
                            composer.g0(onPillClick);
                        }
                        PillButtons.LargePillButton(id, pillSelected, (Function0) onPillClick, composer, 0);
                        boolean commentSelected = swipeState.buttonState.commentSelected;
                        boolean commentChanged = composer.f(onAction) | composer.h(swipeState);
                        Object onCommentClick = composer.L();
                        if (commentChanged || onCommentClick == empty) {
                            onCommentClick = new QuizCardClick(onAction, swipeState, (byte) 2);
                            composer.g0(onCommentClick);
                        }
                        CommentButtons.CommentIconButton(commentSelected, (Function0) onCommentClick, composer, 0);
                        List options = QuizFeedbackOptions.ids;
                        boolean openChanged = composer.f(onAction) | composer.h(swipeState);
                        Object onOpen = composer.L();
                        if (openChanged || onOpen == empty) {
                            onOpen = new QuizCardClick(onAction, swipeState, (byte) 0);
                            composer.g0(onOpen);
                        }
                        Function0 onOpenOptions = (Function0) onOpen;
                        boolean selectChanged = composer.f(onAction) | composer.h(swipeState);
                        Object onSelect = composer.L();
                        if (selectChanged || onSelect == empty) {
                            onSelect = new QuizCardOptionClick(onAction, swipeState, (byte) 0);
                            composer.g0(onSelect);
                        }
                        CardActionButtons.ToggleableList(0, composer, options, onOpenOptions, (Function1) onSelect);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Reached for caseIndex 13 through 127 and for any negative byte. It builds
                    // CallbackLambdas tag 7 from onAction and onDismiss, rebuilt when either check
                    // reports a change, and passes it with the paywall state to PaywallContent.
                    PaywallState paywall = (PaywallState) first;
                    Function0 onDismiss = (Function0) second;
                    Function1 onAction = (Function1) third;
                    nc5 composer = (nc5) p1;
                    int changed = (Integer) p2;
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int skipBit = changed & 1;
                    if (composer.O(skipBit, shouldCompose)) {
                        boolean callbacksChanged = composer.f(onAction) | composer.f(onDismiss);
                        Object onResult = composer.L();
                        if (callbacksChanged || onResult == empty) {
                            onResult = new CallbackLambdas(onAction, onDismiss, (byte) 7);
                            composer.g0(onResult);
                        }
                        PaywallScreen.PaywallContent(paywall, onDismiss, (Function1) onResult, composer, 0);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Stores the captures in first, second, third order and the kind exactly as given. The caller
     * thereby chooses the branch and must supply captures of the types that branch casts to.
     */
    public LambdaWrapper(Object first, Object second, Object third, byte kind) {
        caseIndex = kind;
        firstCapture = first;
        secondCapture = second;
        thirdCapture = third;
    }
}
