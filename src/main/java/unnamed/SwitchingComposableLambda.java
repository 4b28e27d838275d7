/*
 * Runs one of fifteen bodies from a single invoke, chosen by the kind byte fixed at construction.
 * The captured values sit in first, second and third as plain Objects, and each body casts them to
 * the types it expects, so an instance built with values in the wrong order fails with
 * ClassCastException on its first invoke. Most bodies take a scope in p0, a composer in p1 and an
 * Integer of change flags in p2, decide from the flags whether to emit, and otherwise call
 * composer.R(). Kind 4 instead takes a Throwable and a CoroutineContext and emits nothing, and
 * every kind returns Unit.INSTANCE.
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

/**
 * Several composable and callback bodies merged into one class; {@code kind} selects which one runs.
 */
public final class SwitchingComposableLambda implements ComposeFunction3 {
    /**
     * Captured values whose types depend on kind. Kind 7 holds the book entry, the Function1 and
     * the book state in first, second and third, while every other kind uses its own ordering, as
     * the casts in its case show.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Selects the body in invoke. Values 0 to 13 have their own case, and every other byte,
     * negatives included, falls through to the payment body in default.
     */
    public final byte kind;

    /**
     * Always builds kind 7. The parameters arrive as entry, state, function, but the Function1 is
     * stored in second and the state in third, which is the mapping case 7 reads them back with.
     */
    public SwitchingComposableLambda(BookEntry first, BookScreenState third, Function1 second) {
        this.kind = 7;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * General constructor. The caller must pass values in the order the chosen kind's case casts
     * them, because nothing checks them here.
     */
    public SwitchingComposableLambda(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * For every composable case, p1 is cast to pf5 and p2 is unboxed as an Integer, so a caller
     * passing other types fails at the cast rather than inside the UI code.
     */
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        byte kind = this.kind;
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        switch (kind) {
            case 0: {
                BookEntry radInfo = (BookEntry) first;
                CoverSource content = (CoverSource) second;
                BookScreenState state = (BookScreenState) third;
                // scope.getClass() makes a null p0 throw NullPointerException; the scope is not
                // read again in this case.
                sv1 scope = (sv1) p0;
                xs2 rawComposer = (xs2) p1;
                int changed = (Integer) p2;
                scope.getClass();
                // Traced examples: changed 16 masks to 16, so notSkipping is false, while 17 masks
                // to 17 and 0 masks to 0, both true. composer.O receives the low bit and this
                // flag, and its result decides between emitting and calling composer.R().
                boolean notSkipping = (changed & 0x11) != 16;
                pf5 composer = (pf5) rawComposer;
                if (composer.O(changed & 1, notSkipping)) {
                    String title = radInfo.title;
                    List feedbackIds = BookScreenKt.coverGradients;
                    // The gradient comes from the sum of the title's char codes. A title "AB" sums
                    // 65 + 66 = 131, and with four pairs in coverGradients 131 % 4 = 3 picks the
                    // fourth pair. An empty title sums to 0 and picks the first pair, while an
                    // empty list makes the % throw ArithmeticException.
                    int sum = 0;
                    for (int i = 0; i < title.length(); i++) {
                        sum += title.charAt(i);
                    }
                    int size = feedbackIds.size();
                    // The remainder is negative only when the int sum has wrapped past
                    // Integer.MAX_VALUE. In that case the expression in the get call adds size, so
                    // index -3 with size 5 becomes 2, and any index of 0 or more is left
                    // unchanged.
                    int index = sum % size;
                    // Non-negative remainder of the character sum picks the gradient pair.
                    Pair pair = (Pair) feedbackIds.get(index + (size & ((index ^ size) & (-index | index)) >> 31));
                    long startColor = ((nm2) pair.getFirst()).a;
                    long endColor = ((nm2) pair.getSecond()).a;
                    dw4 brush = vfd.c;
                    // The drawer is rebuilt and passed to g0 when any of content, state or the two
                    // colors reports a change, or when the value read back is vs2.a. Otherwise the
                    // earlier drawer instance is reused and handed to h40.T together with brush.
                    boolean invalid = composer.f(content) | composer.h(state) | composer.e(startColor) | composer.e(endColor);
                    Object value = composer.L();
                    if (invalid || value == vs2.a) {
                        CoverGradientDrawer drawer = new CoverGradientDrawer(content, state, startColor, endColor);
                        composer.g0(drawer);
                        value = drawer;
                    }
                    hv1.a(h40.T(brush, (Function1) value), composer, 0);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Uses the same skip check as kind 0. When emitting, it passes the captured texts
                // and callback straight to DisclaimerText and stores no values in the composer.
                String primaryText = (String) first;
                String secondaryText = (String) second;
                Function1 function = (Function1) third;
                ye7 scope = (ye7) p0;
                xs2 rawComposer = (xs2) p1;
                int changed = (Integer) p2;
                scope.getClass();
                boolean notSkipping = (changed & 0x11) != 16;
                pf5 composer = (pf5) rawComposer;
                if (composer.O(changed & 1, notSkipping)) {
                    AiChatComposablesKt.DisclaimerText(primaryText, secondaryText, function, null, composer, 0, 8);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Works like kind 1 but hands the captured list, suggestions state and callback to
                // SuggestionCarousel.
                List list = (List) first;
                SuggestionsState suggestionsState = (SuggestionsState) second;
                Function1 function = (Function1) third;
                ye7 scope = (ye7) p0;
                xs2 rawComposer = (xs2) p1;
                int changed = (Integer) p2;
                scope.getClass();
                boolean notSkipping = (changed & 0x11) != 16;
                pf5 composer = (pf5) rawComposer;
                if (composer.O(changed & 1, notSkipping)) {
                    AiChatComposablesKt.SuggestionCarousel(list, suggestionsState, function, composer, 0);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                BookRateFeedbackState feedbackState = (BookRateFeedbackState) first;
                Function1 onCommentChanged = (Function1) second;
                Function1 onOptionClick = (Function1) third;
                // Here p0 is an ew scope that is also handed to GridContentLambda further down, so
                // unlike most cases it takes part in the change flags.
                ew visibilityScope = (ew) p0;
                xs2 rawComposer = (xs2) p1;
                int changed = (Integer) p2;
                visibilityScope.getClass();
                // When neither bit of 6 is set, the case fills one in from a check of
                // visibilityScope: 4 if the check reports true, 2 otherwise, with bit 8 choosing
                // whether f or h runs the check. Example: changed 16 with a false check becomes
                // 18, and 18 & 0x13 is 18, so notSkipping is false. With a true check it becomes
                // 20, 20 & 0x13 is 16, and notSkipping stays true.
                if ((changed & 6) == 0) {
                    changed |= ((changed & 8) == 0 ? ((pf5) rawComposer).f(visibilityScope) : ((pf5) rawComposer).h(visibilityScope)) ? 4 : 2;
                }
                boolean notSkipping = (changed & 0x13) != 18;
                pf5 composer = (pf5) rawComposer;
                if (composer.O(changed & 1, notSkipping)) {
                    ps8 modifier = ps8.a;
                    ss8 columnModifier = ly1.J(vfd.c(modifier, 1.0F), 0.0F, 0.0F, 0.0F, 16.0F, 7);
                    jn2 measurePolicy = hn2.a(ps2.c_2, mib.L, composer, 0);
                    int hashCode = Long.hashCode(composer.T);
                    pda localMap = composer.l();
                    ss8 materialized = f40.A(composer, columnModifier);
                    os2.l.getClass();
                    // The steps from a0 down to the last ere.u run in a fixed order, using
                    // k(yd7.o0) when composer.S is true and j0() otherwise. Everything emitted
                    // between here and composer.p(true) at the end of this branch sits inside that
                    // pair, so new content must be added before that call.
                    composer.a0();
                    if (composer.S) {
                        composer.k(yd7.o0);
                    } else {
                        composer.j0();
                    }
                    ere.u(composer, measurePolicy, sge.g);
                    ere.u(composer, localMap, sge.f);
                    ere.u(composer, hashCode, sge.i);
                    ere.q(composer);
                    ere.u(composer, materialized, sge.e);
                    ss8 titleModifier = vfd.c(ly1.J(modifier, 0.0F, 8.0F, 0.0F, 0.0F, 13), 1.0F);
                    lqe titleStyle = ((AppTypography) composer.j(ThemeLocals.LocalTypography)).titleStyle;
                    long titleColor = ((AppColors) composer.j(ThemeLocals.LocalColors)).textPrimary;
                    // The title resource follows feedbackState.positive: the positive-title string
                    // when it is true, and the negative-title string when it is false.
                    mpe.b(x93.D(composer,
                            feedbackState.positive ? R.string.book_rate_feedback_options_positive_title
                            : R.string.book_rate_feedback_options_negative_title), titleModifier, titleColor, null, 0L, 0L, null,
                            new hje(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 130040);
                    // Both derived collections key their recompute on
                    // composer.f(feedbackState.options()). They are rebuilt together whenever the
                    // option list reports a change, and otherwise both are reused from the
                    // composer.
                    boolean optionsChanged = composer.f(feedbackState.options());
                    Object value = composer.L();
                    if (optionsChanged || value == vs2.a) {
                        // Options without a group are listed on their own.
                        Iterable iterable = feedbackState.options();
                        ArrayList list = new ArrayList<>();
                        value = list;
                        for (Object item : iterable) {
                            Object current;
                            Object element = current = item;
                            if (((FeedbackOption) current).groupId == null) {
                                list.add(element);
                            }
                        }
                        composer.g0(value);
                    }
                    List list = (List) value;
                    boolean groupsChanged = composer.f(feedbackState.options());
                    Object value2 = composer.L();
                    if (groupsChanged || value2 == vs2.a) {
                        // Grouped options are collected per group id, keeping their order.
                        Iterable iterable = feedbackState.options();
                        ArrayList grouped = new ArrayList<>();
                        for (Object item : iterable) {
                            Object current;
                            Object element = current = item;
                            if (((FeedbackOption) current).groupId != null) {
                                grouped.add(element);
                            }
                        }
                        // Example: options with group ids null, 1, 2, 1 give the ungrouped list
                        // [first] and the map {1: [second, fourth], 2: [third]}. LinkedHashMap
                        // keeps the groups in the order each id first appears, and each group
                        // keeps the options' order.
                        LinkedHashMap map = new LinkedHashMap<>();
                        for (Object item : grouped) {
                            Object current;
                            Object element = current = item;
                            Integer groupId = ((FeedbackOption) current).groupId;
                            // groupId.getClass() cannot throw here, because the filter above kept
                            // only options whose groupId is non-null.
                            groupId.getClass();
                            Object group = map.get(groupId);
                            if (group == null) {
                                group = new ArrayList<>();
                                map.put(groupId, group);
                            }
                            ((List) group).add(element);
                        }
                        composer.g0(map);
                        value2 = map;
                    }
                    Map map = (Map) value2;
                    // The grid receives the ungrouped list, the group map, onOptionClick and
                    // visibilityScope through GridContentLambda with selector 2. Changing how
                    // options are split therefore means changing both collections above together.
                    j05.c(vfd.c(ly1.J(modifier, 0.0F, 8.0F, 0.0F, 16.0F, 5), 1.0F),
                            new db0(8.0F, true, new e42((byte) 25)), null, null, 0, 0,
                            sc2.D(-367400902, new GridContentLambda(list, map, onOptionClick, visibilityScope, (byte) 2), composer), composer, 1572918, 60);
                    ss8 fieldTitleModifier = vfd.c(ly1.J(modifier, 0.0F, 8.0F, 0.0F, 0.0F, 13), 1.0F);
                    lqe fieldTitleStyle = AppThemeKt.typography(composer).titleStyle;
                    long fieldTitleColor = AppThemeKt.colors(composer).textPrimary;
                    mpe.b(x93.D(composer, R.string.book_rate_feedback_field_title), fieldTitleModifier, fieldTitleColor, null, 0L, 0L, null,
                            new hje(3), 0L, 0, false, 0, 0, null, fieldTitleStyle, composer, 48, 0, 130040);
                    String comment = feedbackState.comment;
                    // A null comment starts the text state from the empty string, so ahb.x is
                    // never handed null.
                    ooe textState = ahb.x(comment == null ? "" : comment, composer, 0, 2);
                    // The sync effect is rebuilt when either the text state or onCommentChanged
                    // reports a change, so t40.M always receives an effect holding the current
                    // callback and the current text state.
                    boolean changed1 = composer.f(textState) | composer.f(onCommentChanged);
                    Object value3 = composer.L();
                    if (changed1 || value3 == vs2.a) {
                        value3 = new CommentSyncEffect(textState, onCommentChanged, null);
                        composer.g0(value3);
                    }
                    t40.M(composer, textState, (Function2) value3);
                    ljd focusManager = (ljd) composer.j(fu2.r);
                    ss8 fieldModifier = f40.l(ly1.J(vfd.c(modifier, 1.0F), 0.0F, 16.0F, 0.0F, 0.0F, 13), new ScreenLambdaSwitch((byte) 5));
                    lqe inputStyle = AppThemeKt.typography(composer).inputStyle;
                    xme lineLimits = new xme(5, 5);
                    yfc shape = zfc.a(8.0F);
                    bv9 contentPadding = new bv9(12.0F, 12.0F, 12.0F, 12.0F);
                    long container = qzf.z(AppThemeKt.colors(composer).container, AppThemeKt.colors(composer).surface);
                    long focusedContainer = qzf.z(AppThemeKt.colors(composer).containerFocused, AppThemeKt.colors(composer).surface);
                    long indicator = AppThemeKt.colors(composer).indicator;
                    long focusedIndicator = AppThemeKt.colors(composer).indicatorFocused;
                    long unfocusedText = AppThemeKt.colors(composer).textPrimary;
                    long focusedText = AppThemeKt.colors(composer).textPrimary;
                    long unfocusedPlaceholder = AppThemeKt.colors(composer).textSecondary;
                    long focusedPlaceholder = AppThemeKt.colors(composer).textSecondary;
                    kle fieldColors = ik2.f(focusedText, unfocusedText, 0L, focusedContainer, container, AppThemeKt.colors(composer).accent, new fqe(AppThemeKt.colors(composer).accent, nm2.b(AppThemeKt.colors(composer).accent, 0.2F)),
                            focusedIndicator, indicator, 0L, focusedPlaceholder, unfocusedPlaceholder, 0L, composer, 1744822988, 4095);
                    pa7 keyboardOptions = new pa7(1, 7, 115);
                    // The keyboard action is built with selector 0 around focusManager and is
                    // reused until focusManager itself reports a change.
                    boolean focusChanged = composer.f(focusManager);
                    Object value4 = composer.L();
                    if (focusChanged || value4 == vs2.a) {
                        value4 = new KeyboardActionLambda(focusManager, (byte) 0);
                        composer.g0(value4);
                    }
                    KeyboardActionLambda keyboardActions = (KeyboardActionLambda) value4;
                    ey0.e(textState, fieldModifier, false, inputStyle, null, fr9.b_2, null, false, keyboardOptions, keyboardActions, lineLimits, null, shape, fieldColors, contentPadding, composer,
                            12582960, 102236160, 3072, 18415468);
                    // Closes the column opened at a0 above, so it must remain the last call of the
                    // emitting branch.
                    composer.p(true);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Kind 4 treats p0 and p2 as a Throwable and a CoroutineContext, touches no
                // composer, and always returns Unit.INSTANCE.
                ey1 continuation = (ey1) second;
                zwc threadState = (zwc) third;
                Throwable cause = (Throwable) p0;
                CoroutineContext context = (CoroutineContext) p2;
                // bwf.p runs only when first is a different object from gy1.l. The comparison is
                // by reference, so an equal but distinct object still triggers the call.
                if (first != gy1.l) {
                    bwf.p(continuation.b_2, first, ((ywc) threadState).a_2);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // Emits a header, a toggle and an expandable list, in that order, each wired to a
                // callback stored in the composer. All four callbacks are rebuilt when function or
                // state reports a change, and otherwise the stored instances are reused.
                // ArticleMenuAction uses selectors 0, 1 and 2, and ArticleMenuItemAction uses
                // selector 1.
                ArticleEntry article = (ArticleEntry) first;
                ArticleScreenState state = (ArticleScreenState) second;
                Function1 function = (Function1) third;
                kn2 scope = (kn2) p0;
                xs2 rawComposer = (xs2) p1;
                int changed = (Integer) p2;
                scope.getClass();
                boolean notSkipping = (changed & 0x11) != 16;
                pf5 composer = (pf5) rawComposer;
                if (composer.O(changed & 1, notSkipping)) {
                    String title = article.title;
                    boolean enabled = state.menuState.enabled;
                    boolean changed1 = composer.f(function) | composer.h(state);
                    Object value = composer.L();
                    if (changed1 || value == vs2.a) {
                        value = new ArticleMenuAction(function, state, (byte) 0);
                        composer.g0(value);
                    }
                    MenuHeaderKt.MenuHeader(title, enabled, (Function0) value, composer, 0);
                    boolean checked = state.menuState.checked;
                    boolean changed2 = composer.f(function) | composer.h(state);
                    Object value2 = composer.L();
                    if (changed2 || value2 == vs2.a) {
                        value2 = new ArticleMenuAction(function, state, (byte) 1);
                        composer.g0(value2);
                    }
                    MenuToggleKt.MenuToggle(checked, (Function0) value2, composer, 0);
                    // The menu entries come from the static ArticleScreenKt.menuItems rather than
                    // from state, so the items listed do not vary with state.
                    List items = ArticleScreenKt.menuItems;
                    boolean changed3 = composer.f(function) | composer.h(state);
                    Object value3 = composer.L();
                    if (changed3 || value3 == vs2.a) {
                        value3 = new ArticleMenuAction(function, state, (byte) 2);
                        composer.g0(value3);
                    }
                    Function0 onListClick = (Function0) value3;
                    boolean changed4 = composer.f(function) | composer.h(state);
                    Object value4 = composer.L();
                    if (changed4 || value4 == vs2.a) {
                        value4 = new ArticleMenuItemAction(function, state, (byte) 1);
                        composer.g0(value4);
                    }
                    MiscHelpers.ExpandableItemList(0, composer, items, onListClick, (Function1) value4);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                SeriesScreenState state = (SeriesScreenState) first;
                Function1 function = (Function1) second;
                // Shows the same header and toggle as kind 5, with SeriesMenuAction selectors 0
                // and 1. The third control is an icon button whose SeriesButtonAction captures the
                // navigator alongside function and state.
                SeriesNavigator navigator = (SeriesNavigator) third;
                kn2 scope = (kn2) p0;
                xs2 rawComposer = (xs2) p1;
                int changed = (Integer) p2;
                scope.getClass();
                boolean notSkipping = (changed & 0x11) != 16;
                pf5 composer = (pf5) rawComposer;
                if (composer.O(changed & 1, notSkipping)) {
                    // state.entry and state.menuState are read once per emission, and the title
                    // and both flags are taken from them.
                    SeriesEntry entry = state.entry;
                    MenuState menuState = state.menuState;
                    String title = entry.title;
                    boolean enabled = menuState.enabled;
                    boolean changed1 = composer.f(function) | composer.h(state);
                    Object value = composer.L();
                    if (changed1 || value == vs2.a) {
                        value = new SeriesMenuAction(function, state, (byte) 0);
                        composer.g0(value);
                    }
                    MenuHeaderKt.MenuHeader(title, enabled, (Function0) value, composer, 0);
                    boolean checked = menuState.checked;
                    boolean changed2 = composer.f(function) | composer.h(state);
                    Object value2 = composer.L();
                    if (changed2 || value2 == vs2.a) {
                        value2 = new SeriesMenuAction(function, state, (byte) 1);
                        composer.g0(value2);
                    }
                    MenuToggleKt.MenuToggle(checked, (Function0) value2, composer, 0);
                    boolean changed3 = composer.f(function) | composer.h(state);
                    Object value3 = composer.L();
                    if (changed3 || value3 == vs2.a) {
                        value3 = new SeriesButtonAction(function, state, navigator, (byte) 1);
                        composer.g0(value3);
                    }
                    MiscHelpers.SizedIconButton((Function0) value3, composer, 0);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // Mirrors kind 5 for books. It reads the entry from first, the callback from
                // second and the state from third, as the three-argument constructor stores them.
                // BookMenuAction uses selectors 0, 1 and 2, and BookMenuItemAction uses selector
                // 0.
                BookEntry radInfo = (BookEntry) first;
                BookScreenState state = (BookScreenState) third;
                Function1 function = (Function1) second;
                kn2 scope = (kn2) p0;
                xs2 rawComposer = (xs2) p1;
                int changed = (Integer) p2;
                scope.getClass();
                boolean notSkipping = (changed & 0x11) != 16;
                pf5 composer = (pf5) rawComposer;
                if (composer.O(changed & 1, notSkipping)) {
                    String title = radInfo.title;
                    boolean enabled = state.menuState.enabled;
                    boolean changed1 = composer.f(function) | composer.h(state);
                    Object value = composer.L();
                    if (changed1 || value == vs2.a) {
                        value = new BookMenuAction(function, state, (byte) 0);
                        composer.g0(value);
                    }
                    MenuHeaderKt.MenuHeader(title, enabled, (Function0) value, composer, 0);
                    boolean checked = state.menuState.checked;
                    boolean changed2 = composer.f(function) | composer.h(state);
                    Object value2 = composer.L();
                    if (changed2 || value2 == vs2.a) {
                        value2 = new BookMenuAction(function, state, (byte) 1);
                        composer.g0(value2);
                    }
                    MenuToggleKt.MenuToggle(checked, (Function0) value2, composer, 0);
                    List items = BookScreenKt.menuItems;
                    boolean changed3 = composer.f(function) | composer.h(state);
                    Object value3 = composer.L();
                    if (changed3 || value3 == vs2.a) {
                        value3 = new BookMenuAction(function, state, (byte) 2);
                        composer.g0(value3);
                    }
                    Function0 onListClick = (Function0) value3;
                    boolean changed4 = composer.f(function) | composer.h(state);
                    Object value4 = composer.L();
                    if (changed4 || value4 == vs2.a) {
                        value4 = new BookMenuItemAction(function, state, (byte) 0);
                        composer.g0(value4);
                    }
                    MiscHelpers.ExpandableItemList(0, composer, items, onListClick, (Function1) value4);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                // Mirrors kind 5 for collections. The item callback is CollectionMenuItemAction
                // with selector 2, and the entries come from CollectionScreenKt.menuItems.
                CollectionEntry collection = (CollectionEntry) first;
                CollectionScreenState state = (CollectionScreenState) second;
                Function1 function = (Function1) third;
                kn2 scope = (kn2) p0;
                xs2 rawComposer = (xs2) p1;
                int changed = (Integer) p2;
                scope.getClass();
                boolean notSkipping = (changed & 0x11) != 16;
                pf5 composer = (pf5) rawComposer;
                if (composer.O(changed & 1, notSkipping)) {
                    String title = collection.title;
                    boolean enabled = state.menuState.enabled;
                    boolean changed1 = composer.f(function) | composer.h(state);
                    Object value = composer.L();
                    if (changed1 || value == vs2.a) {
                        value = new CollectionMenuAction(function, state, (byte) 0);
                        composer.g0(value);
                    }
                    MenuHeaderKt.MenuHeader(title, enabled, (Function0) value, composer, 0);
                    boolean checked = state.menuState.checked;
                    boolean changed2 = composer.f(function) | composer.h(state);
                    Object value2 = composer.L();
                    if (changed2 || value2 == vs2.a) {
                        value2 = new CollectionMenuAction(function, state, (byte) 1);
                        composer.g0(value2);
                    }
                    MenuToggleKt.MenuToggle(checked, (Function0) value2, composer, 0);
                    List items = CollectionScreenKt.menuItems;
                    boolean changed3 = composer.f(function) | composer.h(state);
                    Object value3 = composer.L();
                    if (changed3 || value3 == vs2.a) {
                        value3 = new CollectionMenuAction(function, state, (byte) 2);
                        composer.g0(value3);
                    }
                    Function0 onListClick = (Function0) value3;
                    boolean changed4 = composer.f(function) | composer.h(state);
                    Object value4 = composer.L();
                    if (changed4 || value4 == vs2.a) {
                        value4 = new CollectionMenuItemAction(function, state, (byte) 2);
                        composer.g0(value4);
                    }
                    MiscHelpers.ExpandableItemList(0, composer, items, onListClick, (Function1) value4);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                // The container's visible flag is the inverse of visibility.hidden. Its content is
                // a ContentBodyLambda with selector 4 over model and function, passed through
                // sc2.D with the key shown.
                VisibilityState visibility = (VisibilityState) first;
                ContentModel model = (ContentModel) second;
                Function0 function = (Function0) third;
                ye7 scope = (ye7) p0;
                xs2 rawComposer = (xs2) p1;
                int changed = (Integer) p2;
                scope.getClass();
                boolean notSkipping = (changed & 0x11) != 16;
                pf5 composer = (pf5) rawComposer;
                if (composer.O(changed & 1, notSkipping)) {
                    VisibilityContainerKt.VisibilityContainer(!visibility.hidden, sc2.D(834977290, new ContentBodyLambda(model, function, (byte) 4), composer), composer, 48);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                // The four sge setters are read into locals because both branches below write
                // through them in the same order.
                rr2 setModifier = sge.e;
                rr2 setCompositeKeyHash = sge.i;
                rr2 setLocalMap = sge.f;
                rr2 setMeasurePolicy = sge.g;
                String label = (String) first;
                Float progress = (Float) second;
                Function1 function = (Function1) third;
                // Here p0 is a Boolean rather than a scope. It is folded into the change flags
                // with g(booleanValue) when neither bit of 6 is already set.
                boolean booleanValue = (Boolean) p0;
                xs2 rawComposer = (xs2) p1;
                int changed = (Integer) p2;
                y51 verticalAlignment = mib.J;
                // Example: changed 0 with g returning false becomes 2, and 2 & 0x13 = 2, which is
                // not 18, so the body emits.
                if ((changed & 6) == 0) {
                    changed |= ((pf5) rawComposer).g(booleanValue) ? 4 : 2;
                }
                boolean notSkipping = (changed & 0x13) != 18;
                int skipFlag = changed & 1;
                pf5 composer = (pf5) rawComposer;
                if (composer.O(skipFlag, notSkipping)) {
                    // The label row appears only when label is non-null and booleanValue is true.
                    // A non-null label with booleanValue false is nulled here, and the button row
                    // is shown instead.
                    if (label == null || !booleanValue) {
                        label = null;
                    }
                    if (label != null) {
                        // Each branch passes its own key to X and ends with p(true) followed by
                        // p(false). Any layout added to either branch must keep that opening call
                        // and both closing calls in the same order.
                        composer.X(75188600);
                        ss8 rowModifier = vfd.f(vfd.c(ps8.a, 1.0F), 40.0F, 0.0F, 2);
                        fgc measurePolicy = egc.a(new db0(8.0F, true, new e42((byte) 25)), verticalAlignment, composer, 54);
                        int hashCode = Long.hashCode(composer.T);
                        pda localMap = composer.l();
                        ss8 materialized = f40.A(composer, rowModifier);
                        os2.l.getClass();
                        composer.a0();
                        if (composer.S) {
                            composer.k(yd7.o0);
                        } else {
                            composer.j0();
                        }
                        ere.u(composer, measurePolicy, setMeasurePolicy);
                        ere.u(composer, localMap, setLocalMap);
                        y50.z(hashCode, composer, setCompositeKeyHash, composer);
                        qe7 textModifier = a83.e(composer, materialized, setModifier, 1.0F, true);
                        lqe bodyStyle = ((AppTypography) composer.j(ThemeLocals.LocalTypography)).bodyStyle;
                        mpe.b(label, textModifier, ((AppColors) composer.j(ThemeLocals.LocalColors)).textPrimary, null, 0L, 0L, null, null, 0L, 2, false, 1, 0, null, bodyStyle,
                                composer, 0, 24960, 110584);
                        // progress goes to prg.e with ProgressSingletons.progressContent as its
                        // content, so progress is emitted only in the labeled row.
                        prg.e(progress, null, null, null, ProgressSingletons.progressContent, composer, 24576, 14);
                        composer.p(true);
                        composer.p(false);
                    } else {
                        composer.X(75223981);
                        ss8 rowModifier = vfd.f(vfd.c(ps8.a, 1.0F), 40.0F, 0.0F, 2);
                        fgc measurePolicy = egc.a(ps2.b, verticalAlignment, composer, 54);
                        int hashCode = Long.hashCode(composer.T);
                        pda localMap = composer.l();
                        ss8 materialized = f40.A(composer, rowModifier);
                        os2.l.getClass();
                        composer.a0();
                        if (composer.S) {
                            composer.k(yd7.o0);
                        } else {
                            composer.j0();
                        }
                        ere.u(composer, measurePolicy, setMeasurePolicy);
                        ere.u(composer, localMap, setLocalMap);
                        y50.z(hashCode, composer, setCompositeKeyHash, composer);
                        ere.u(composer, materialized, setModifier);
                        // The all-plans title is read from resources on each emission. Its
                        // callback wraps function in ActionCallbackAdapter with selector 13 and is
                        // rebuilt only when function reports a change.
                        String allPlansTitle = x93.D(composer, R.string.learning_plan_all_plans);
                        boolean functionChanged = composer.f(function);
                        Object value = composer.L();
                        if (functionChanged || value == vs2.a) {
                            value = new ActionCallbackAdapter(function, (byte) 13);
                            composer.g0(value);
                        }
                        AppButtonsKt.TextButton(null, false, null, allPlansTitle, null, null, (Function0) value, composer, 0, 119);
                        composer.p(true);
                        composer.p(false);
                    }
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                ChoiceRowModel choice = (ChoiceRowModel) first;
                Function1 function = (Function1) second;
                UiStateTriple states = (UiStateTriple) third;
                // Here p0 is a constraints object. It is folded into the change flags through f,
                // and its b() value feeds the column's modifier, so the layout depends on it.
                vv1 constraints = (vv1) p0;
                xs2 rawComposer = (xs2) p1;
                int changed = (Integer) p2;
                constraints.getClass();
                if ((changed & 6) == 0) {
                    changed |= ((pf5) rawComposer).f(constraints) ? 4 : 2;
                }
                boolean notSkipping = (changed & 0x13) != 18;
                int skipFlag = changed & 1;
                pf5 composer = (pf5) rawComposer;
                if (composer.O(skipFlag, notSkipping)) {
                    ss8 columnModifier = ly1.J(vfd.f(d2b.c0(ps8.a, d2b.V(composer), false, 14), constraints.b(), 0.0F, 2), 0.0F, 24.0F, 0.0F,
                            20.0F, 5);
                    x51 horizontalAlignment = mib.M;
                    jn2 measurePolicy = hn2.a(ps2.e, horizontalAlignment, composer, 54);
                    int hashCode = Long.hashCode(composer.T);
                    pda localMap = composer.l();
                    ss8 materialized = f40.A(composer, columnModifier);
                    os2.l.getClass();
                    composer.a0();
                    if (composer.S) {
                        composer.k(yd7.o0);
                    } else {
                        composer.j0();
                    }
                    ere.u(composer, measurePolicy, sge.g);
                    ere.u(composer, localMap, sge.f);
                    ere.u(composer, hashCode, sge.i);
                    ere.q(composer);
                    ere.u(composer, materialized, sge.e);
                    // Both callbacks wrap the same function, with selector 18 for the choice row
                    // and 19 for the option selector, and each is rebuilt only when function
                    // reports a change. The states are not part of the check because they are
                    // passed straight through.
                    boolean functionChanged = composer.f(function);
                    Object value = composer.L();
                    if (functionChanged || value == vs2.a) {
                        value = new ValueCallbackAdapter(function, (byte) 18);
                        composer.g0(value);
                    }
                    ComposeHelpers.renderChoiceRow(null, choice, (Function1) value, composer, 0, 1);
                    // The three UiState values are read fresh from states on every emission.
                    UiState stateA = states.firstState;
                    UiState stateB = states.secondState;
                    UiState stateC = states.thirdState;
                    boolean functionChanged2 = composer.f(function);
                    Object value2 = composer.L();
                    if (functionChanged2 || value2 == vs2.a) {
                        value2 = new ValueCallbackAdapter(function, (byte) 19);
                        composer.g0(value2);
                    }
                    OptionSelectorKt.OptionSelector(stateA, stateB, stateC, (Function1) value2, ly1.J(ly1.H(ps8.a, 16.0F, 0.0F, 2), 0.0F, 24.0F, 0.0F, 0.0F, 13),
                            composer, 24576, 0);
                    // Closes the column opened at a0 above, after both of its children have been
                    // emitted.
                    composer.p(true);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                wx9 pagerState = (wx9) first;
                QuizEntry quiz = (QuizEntry) second;
                QuizScreenState state = (QuizScreenState) third;
                sv1 scope = (sv1) p0;
                xs2 rawComposer = (xs2) p1;
                int changed = (Integer) p2;
                scope.getClass();
                boolean notSkipping = (changed & 0x11) != 16;
                int skipFlag = changed & 1;
                pf5 composer = (pf5) rawComposer;
                if (composer.O(skipFlag, notSkipping)) {
                    // The current page is clamped to the last question index. With three
                    // questions, page 5 becomes 2, while page 1 stays 1.
                    int page = pagerState.p();
                    int lastIndex = quiz.questions.size() - 1;
                    if (page > lastIndex) {
                        page = lastIndex;
                    }
                    // isCorrect stays null when no answer is recorded for the page, when the
                    // question or its answers are absent, or when the answer lookup yields null.
                    // Otherwise it is the chosen answer's own flag; for example, answers [wrong,
                    // right] with recorded index 1 give the flag of right.
                    Number number = (Integer) state.selectedAnswers.get(page);
                    Boolean isCorrect;
                    if (number != null) {
                        int answerIndex = number.intValue();
                        QuizQuestion question = (QuizQuestion) CollectionsKt.O(page, quiz.questions);
                        if (question != null) {
                            List answers = question.answers;
                            if (answers != null) {
                                QuizAnswer answer = (QuizAnswer) CollectionsKt.O(answerIndex, answers);
                                if (answer != null) {
                                    isCorrect = answer.isCorrect;
                                } else {
                                    isCorrect = null;
                                }
                            } else {
                                isCorrect = null;
                            }
                        } else {
                            isCorrect = null;
                        }
                    } else {
                        isCorrect = null;
                    }
                    // The three-way isCorrect value, which can be null, true or false, is handed
                    // to prg.e under the label "QuizBackground" together with
                    // QuizBackgroundSingletons.backgroundContent.
                    prg.e(isCorrect, null, a8g.J(400, 0, null, 6), "QuizBackground", QuizBackgroundSingletons.backgroundContent, composer, 28032, 2);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                // Mirrors kind 5 for quizzes, but the QuizMenuAction selectors are 1 for the
                // header, 2 for the toggle and 0 for the list. The entries come from
                // QuizFeedbackComposables.feedbackIds.
                QuizEntry quiz = (QuizEntry) first;
                QuizScreenState state = (QuizScreenState) second;
                Function1 function = (Function1) third;
                kn2 scope = (kn2) p0;
                xs2 rawComposer = (xs2) p1;
                int changed = (Integer) p2;
                scope.getClass();
                boolean notSkipping = (changed & 0x11) != 16;
                int skipFlag = changed & 1;
                pf5 composer = (pf5) rawComposer;
                if (composer.O(skipFlag, notSkipping)) {
                    String title = quiz.title;
                    boolean enabled = state.menuState.enabled;
                    boolean changed1 = composer.f(function) | composer.h(state);
                    Object value = composer.L();
                    if (changed1 || value == vs2.a) {
                        value = new QuizMenuAction(function, state, (byte) 1);
                        composer.g0(value);
                    }
                    MenuHeaderKt.MenuHeader(title, enabled, (Function0) value, composer, 0);
                    boolean checked = state.menuState.checked;
                    boolean changed2 = composer.f(function) | composer.h(state);
                    Object value2 = composer.L();
                    if (changed2 || value2 == vs2.a) {
                        value2 = new QuizMenuAction(function, state, (byte) 2);
                        composer.g0(value2);
                    }
                    MenuToggleKt.MenuToggle(checked, (Function0) value2, composer, 0);
                    List items = QuizFeedbackComposables.feedbackIds;
                    boolean changed3 = composer.f(function) | composer.h(state);
                    Object value3 = composer.L();
                    if (changed3 || value3 == vs2.a) {
                        value3 = new QuizMenuAction(function, state, (byte) 0);
                        composer.g0(value3);
                    }
                    Function0 onListClick = (Function0) value3;
                    boolean changed4 = composer.f(function) | composer.h(state);
                    Object value4 = composer.L();
                    if (changed4 || value4 == vs2.a) {
                        value4 = new QuizMenuItemAction(function, state, (byte) 0);
                        composer.g0(value4);
                    }
                    MiscHelpers.ExpandableItemList(0, composer, items, onListClick, (Function1) value4);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Runs for every kind not matched above. The action reaches PaymentContent both
                // directly and inside the DialogConfig built with selector 12 around
                // resultHandler, and that config is rebuilt when either of the two reports a
                // change.
                PaymentState paymentState = (PaymentState) first;
                Function0 action = (Function0) second;
                Function1 resultHandler = (Function1) third;
                kn2 scope = (kn2) p0;
                xs2 rawComposer = (xs2) p1;
                int changed = (Integer) p2;
                scope.getClass();
                boolean notSkipping = (changed & 0x11) != 16;
                int skipFlag = changed & 1;
                pf5 composer = (pf5) rawComposer;
                if (composer.O(skipFlag, notSkipping)) {
                    boolean changed1 = composer.f(resultHandler) | composer.f(action);
                    Object value = composer.L();
                    if (changed1 || value == vs2.a) {
                        value = new DialogConfig(resultHandler, action, (byte) 12);
                        composer.g0(value);
                    }
                    PaymentUiHelpers.PaymentContent(paymentState, action, (Function1) value, composer, 0);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
