/*
 * A two-argument function that calls one of ten content functions, chosen by its kind byte, using
 * four captured objects. Each constructor fixes which argument lands in field1 to field4, and
 * invoke must read each one back with the matching cast. The first invoke argument is the cr2
 * composer and the second is an Integer flags value. Kinds 0, 1, 7 and 8 forward directly with
 * fixed flags. The other kinds test the flags, reuse or build callbacks through the composer's L
 * and g0 calls, and then emit their content.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchLambda2 implements Function2 {
    /**
     * Any value other than 0 to 8 takes the default branch in invoke.
     */
    public final byte kind;
    /**
     * The slots hold objects of different types for each kind; if a constructor and a branch
     * disagree, invoke throws ClassCastException.
     */
    public final Object field1;
    public final Object field2;
    public final Object field3;
    public final Object field4;

    /**
     * Kind 1 stores the image in field1, the modifier in field2 and the two strings in field3 and
     * field4 in order; the int argument is not stored.
     */
    public SwitchLambda2(CoroutineContext2 field2, lo9 field1, String field3, String field4, int i) {
        this.kind = (byte) 1;
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
    }

    @Override
    public final Object invoke(Object field1, Object field2) {
        byte b = this.kind;
        // L() results are compared with this marker, and a match leads to building and storing a
        // new callback.
        ModeHolder empty = ComposerConstants.EMPTY;
        Object obj = this.field4;
        Object obj2 = this.field3;
        Object obj3 = this.field2;
        Object obj4 = this.field1;
        switch(b) {
            case 0:
                Function0 function = (Function0) obj4;
                CoroutineContext2 modifier = (CoroutineContext2) obj3;
                ScreenParams params = (ScreenParams) obj2;
                ActionCallback actionCallback = (ActionCallback) obj;
                cr2 composer = (cr2) field1;
                ((Integer) field2).getClass();
                // The Integer flags argument is only null-checked; the call passes a fixed
                // constant through DisplayUtils.updateFlags instead.
                TerminalScreen2.ScreenContent(function, modifier, params, actionCallback, composer, DisplayUtils.updateFlags(3079));
                return Unit.INSTANCE;
            case 1:
                CoroutineContext2 modifier1 = (CoroutineContext2) obj3;
                lo9 image = (lo9) obj4;
                String text = (String) obj2;
                String str2 = (String) obj;
                cr2 composer1 = (cr2) field1;
                ((Integer) field2).getClass();
                LabeledImage.Content(modifier1, image, text, str2, composer1, DisplayUtils.updateFlags(71));
                return Unit.INSTANCE;
            case 2:
                CoroutineContext2 modifier2 = (CoroutineContext2) obj3;
                nu8 state = (nu8) obj4;
                ActionCallback actionCallback2 = (ActionCallback) obj;
                ActionSlot slot = (ActionSlot) obj2;
                cr2 composer2 = (cr2) field1;
                int intValue = ((Integer) field2).intValue();
                // z2 is false only when the low two flag bits equal 2, as with flags 6. Bit 0 goes
                // to O separately, and when O returns false the whole body is skipped in favour of
                // R.
                boolean z2 = (intValue & 3) != 2;
                int i = intValue & 1;
                nc5 impl2 = (nc5) composer2;
                if (impl2.O(i, z2)) {
                    // A StateFunction is built and handed to g0 only when L yields the empty
                    // marker; otherwise the object L returns is used.
                    Object remembered = impl2.L();
                    if (remembered == empty) {
                        remembered = new StateFunction(state, (byte) 1);
                        impl2.g0(remembered);
                    }
                    CoroutineContext2 semantics2 = BannerImage.withHandler(modifier2, (Function1) remembered);
                    LayoutPolicy policy = ErrorPlaceholder.policy(AlignmentValues.DEFAULT, true);
                    // These values are read before a0 and written through the set calls after the
                    // node branch; the key is the hash of the long T.
                    int hashCode = Long.hashCode(impl2.T);
                    z1a locals = impl2.l();
                    CoroutineContext2 materialized = ListUtils.materialize(impl2, semantics2);
                    impl2.a0();
                    // When S is true, a node is created through k with NodeFactory.DEFAULT;
                    // otherwise j0 is called. Both paths come before the set calls.
                    if (impl2.S) {
                        impl2.k(NodeFactory.DEFAULT);
                    } else {
                        impl2.j0();
                    }
                    // Policy, locals and key are set before markUpdated, and the modifier is set
                    // after it.
                    CommonUtils3.set(impl2, policy, NodeKeys.SET_POLICY);
                    CommonUtils3.set(impl2, locals, NodeKeys.SET_LOCALS);
                    CommonUtils3.set(impl2, Integer.valueOf(hashCode), NodeKeys.SET_KEY);
                    CommonUtils3.markUpdated(impl2);
                    CommonUtils3.set(impl2, materialized, NodeKeys.SET_MODIFIER);
                    // The caller's content runs with a flags argument of 0, before the slot
                    // content is added.
                    actionCallback2.invoke(impl2, Integer.valueOf(0));
                    Object remembered2 = impl2.L();
                    if (remembered2 == empty) {
                        remembered2 = new StateAction(state, (byte) 3);
                        impl2.g0(remembered2);
                    }
                    slot.Content((Function0) remembered2, impl2, 6);
                    // p(true) runs only on the path where O returned true.
                    impl2.p(true);
                } else {
                    impl2.R();
                }
                return Unit.INSTANCE;
            case 3:
                ShortsInfographic infographic = (ShortsInfographic) obj4;
                InfographicState infographicState = (InfographicState) obj3;
                Function1 onEvent3 = (Function1) obj2;
                jk9 padding3 = (jk9) obj;
                cr2 composer3 = (cr2) field1;
                int intValue2 = ((Integer) field2).intValue();
                boolean z3 = (intValue2 & 3) != 2;
                int i3 = intValue2 & 1;
                nc5 impl3 = (nc5) composer3;
                if (impl3.O(i3, z3)) {
                    ArrayList keyIdeas = infographic.keyIdeas;
                    Set savedKeyIdeaIds = infographicState.savedKeyIdeaIds;
                    // The f and h checks on onEvent3 and infographicState are joined with a
                    // non-short-circuit OR, so both always run. A new ContentLambda5 is built when
                    // either reports true or when L yields the empty marker.
                    boolean changed3 = impl3.f(onEvent3) | impl3.h(infographicState);
                    Object toggle3 = impl3.L();
                    if (changed3 || toggle3 == empty) {
                        toggle3 = new ContentLambda5(onEvent3, infographicState, (byte) 22);
                        impl3.g0(toggle3);
                    }
                    Function2 onToggleSave2 = (Function2) toggle3;
                    // The same two checks run again for the click callback, which gets its own L
                    // and g0 pair.
                    boolean clickChanged3 = impl3.f(onEvent3) | impl3.h(infographicState);
                    Object click3 = impl3.L();
                    if (clickChanged3 || click3 == empty) {
                        click3 = new ShortsEventMapper(onEvent3, infographicState, (byte) 0);
                        impl3.g0(click3);
                    }
                    Function1 onClick = (Function1) click3;
                    s54 minWidth = new s54(32.0f);
                    o97 layoutDirection = (o97) impl3.j(Locals.LAYOUT_DIRECTION);
                    // Start padding is xw1.g applied to padding3 with the composer's layout
                    // direction, plus 8.
                    float start = xw1.g(padding3, layoutDirection) + 8.0f;
                    s54 startWidth = new s54(start);
                    // Takes whichever of 32 and start ranks higher under s54.compareTo, then
                    // subtracts 16; for example, a start of 48 that ranks above 32 yields 32.
                    float startPadding = (minWidth.compareTo(startWidth) < 0 ? startWidth : minWidth).a - 16.0f;
                    // Bottom padding adds 24 to padding3.a(), so an a() of 10 gives 34.
                    float bottomPadding = padding3.a() + 24.0f;
                    UiHelpers.itemList(keyIdeas, savedKeyIdeaIds, onToggleSave2, onClick, null, new PaddingBox(16.0f, 24.0f, startPadding, bottomPadding), null, false, impl3, 0, 208);
                } else {
                    impl3.R();
                }
                return Unit.INSTANCE;
            case 4:
                ShortsKeyIdea summary = (ShortsKeyIdea) obj4;
                GestureState gestureState = (GestureState) obj3;
                Function1 onEvent4 = (Function1) obj2;
                jk9 padding4 = (jk9) obj;
                cr2 composer4 = (cr2) field1;
                int intValue3 = ((Integer) field2).intValue();
                boolean z4 = (intValue3 & 3) != 2;
                int i4 = intValue3 & 1;
                nc5 impl4 = (nc5) composer4;
                if (impl4.O(i4, z4)) {
                    // Follows the kind 3 pattern, except that padding comes from
                    // UiHelpers.contentPadding and the callbacks are a LambdaDispatcher2 and a
                    // ToggleLambda over the gesture state.
                    ArrayList keyIdeas2 = summary.keyIdeas;
                    Set savedKeyIdeaIds2 = gestureState.savedIds;
                    boolean z5 = impl4.f(onEvent4) | impl4.h(gestureState);
                    Object toggle4 = impl4.L();
                    if (z5 || toggle4 == empty) {
                        toggle4 = new LambdaDispatcher2(onEvent4, gestureState, (byte) 1);
                        impl4.g0(toggle4);
                    }
                    Function2 onToggleSave3 = (Function2) toggle4;
                    boolean z6 = impl4.f(onEvent4) | impl4.h(gestureState);
                    Object click4 = impl4.L();
                    if (z6 || click4 == empty) {
                        click4 = new ToggleLambda(onEvent4, gestureState, (byte) 0);
                        impl4.g0(click4);
                    }
                    UiHelpers.itemList(keyIdeas2, savedKeyIdeaIds2, onToggleSave3, (Function1) click4, null, UiHelpers.contentPadding(padding4, impl4), null, false, impl4, 0, 208);
                } else {
                    impl4.R();
                }
                return Unit.INSTANCE;
            case 5:
                BooleanState planState = (BooleanState) obj4;
                BooleanState playerState = (BooleanState) obj3;
                LearningPlanHost host = (LearningPlanHost) obj2;
                SelectionState selection = (SelectionState) obj;
                cr2 composer5 = (cr2) field1;
                int intValue4 = ((Integer) field2).intValue();
                boolean z7 = (intValue4 & 3) != 2;
                int i5 = intValue4 & 1;
                nc5 impl5 = (nc5) composer5;
                if (impl5.O(i5, z7)) {
                    // Both states are read before any callback is prepared, so Content receives
                    // the values current at this call.
                    LearningPlanUiState uiState = (LearningPlanUiState) planState.getValue();
                    UiStatePlayer player = (UiStatePlayer) playerState.getValue();
                    LearningPlanViewModel viewModel = host.getViewModel();
                    boolean viewModelChanged = impl5.h(viewModel);
                    Object onAction = impl5.L();
                    // A new DispatchingFunction bound to this view model's onAction replaces the
                    // stored one when h reports true or when nothing is stored.
                    if (viewModelChanged || onAction == empty) {
                        DispatchingFunction actionFunction = new DispatchingFunction(1, viewModel, LearningPlanViewModel.class, "onAction", "onAction(Lfeature/learning_plan/Action$Standalone;)V", 0, (byte) 5);
                        impl5.g0(actionFunction);
                        onAction = actionFunction;
                    }
                    // The stored object is cast through Function1Wrapper to Function1; any other
                    // stored type throws ClassCastException.
                    LearningPlanScreen.Content(uiState, player, (Function1) ((Function1Wrapper) onAction), impl5, 0);
                    boolean hostChanged = impl5.h(host);
                    Object onDismiss = impl5.L();
                    // The dismiss callback is keyed on host alone, separately from the view-model
                    // callback above.
                    if (hostChanged || onDismiss == empty) {
                        onDismiss = new ActionDispatcher(host, (byte) 25);
                        impl5.g0(onDismiss);
                    }
                    UiUtils2.SelectionSheet(selection, (Function0) onDismiss, impl5, 0);
                } else {
                    impl5.R();
                }
                return Unit.INSTANCE;
            case 6:
                ShortsQuiz quiz = (ShortsQuiz) obj4;
                SwipeState swipeState = (SwipeState) obj3;
                Function1 onEvent6 = (Function1) obj2;
                jk9 padding6 = (jk9) obj;
                cr2 composer6 = (cr2) field1;
                int intValue5 = ((Integer) field2).intValue();
                boolean z8 = (intValue5 & 3) != 2;
                int i6 = intValue5 & 1;
                nc5 impl6 = (nc5) composer6;
                if (impl6.O(i6, z8)) {
                    List questions = quiz.questions;
                    // Kind 6 mirrors kind 4 for quiz questions and passes the swipe state's
                    // returned quiz ids as the item set.
                    Set returnedQuizIds = swipeState.returnedQuizIds;
                    boolean z22 = impl6.f(onEvent6) | impl6.h(swipeState);
                    Object answer6 = impl6.L();
                    if (z22 || answer6 == empty) {
                        answer6 = new LambdaDispatcher2(onEvent6, swipeState, (byte) 17);
                        impl6.g0(answer6);
                    }
                    Function2 onAnswer3 = (Function2) answer6;
                    boolean clickChanged6 = impl6.f(onEvent6) | impl6.h(swipeState);
                    Object click6 = impl6.L();
                    if (clickChanged6 || click6 == empty) {
                        click6 = new QuizLambda(onEvent6, swipeState, (byte) 1);
                        impl6.g0(click6);
                    }
                    UiHelpers.itemList(questions, returnedQuizIds, onAnswer3, (Function1) click6, null, UiHelpers.contentPadding(padding6, impl6), null, false, impl6, 0, 208);
                } else {
                    impl6.R();
                }
                return Unit.INSTANCE;
            case 7:
                List list = (List) obj3;
                Function2 function2 = (Function2) obj2;
                Function0 function0 = (Function0) obj4;
                Function0 function02 = (Function0) obj;
                cr2 composer7 = (cr2) field1;
                ((Integer) field2).getClass();
                // The constructor's argument order differs from the slot order: the list sits in
                // field2 and the first Function0 in field1, and they are read back here as obj3
                // and obj4.
                RatingDialogKt.RatingDialog(list, function2, function0, function02, composer7, DisplayUtils.updateFlags(1));
                return Unit.INSTANCE;
            case 8:
                // The kind-8 constructor stores onEvent in field3 and the modifier in field2,
                // which matches the casts here.
                NodeWriter2 writer = (NodeWriter2) obj4;
                Function1 onEvent8 = (Function1) obj2;
                CoroutineContext2 modifier8 = (CoroutineContext2) obj3;
                ActionCallback actionCallback3 = (ActionCallback) obj;
                cr2 composer8 = (cr2) field1;
                ((Integer) field2).getClass();
                ItemScreen.Content(writer, onEvent8, modifier8, actionCallback3, composer8, DisplayUtils.updateFlags(3073));
                return Unit.INSTANCE;
            default:
                ShortsFragment fragment = (ShortsFragment) obj4;
                Sheet sheet1 = (Sheet) obj3;
                Sheet sheet2 = (Sheet) obj2;
                BooleanState sheetState = (BooleanState) obj;
                cr2 composer9 = (cr2) field1;
                int intValue6 = ((Integer) field2).intValue();
                boolean z9 = (intValue6 & 3) != 2;
                int i7 = intValue6 & 1;
                nc5 impl9 = (nc5) composer9;
                if (impl9.O(i7, z9)) {
                    // The sheet value is read once. getViewModel is then called separately for
                    // each callback, and each result is checked with h on its own.
                    ShortsSheet sheet = (ShortsSheet) sheetState.getValue();
                    VideoRepository repository = fragment.getViewModel();
                    boolean repositoryChanged = impl9.h(repository);
                    Object onTabSelected = impl9.L();
                    if (repositoryChanged || onTabSelected == empty) {
                        DispatchingFunction tabFunction = new DispatchingFunction(1, repository, VideoRepository.class, "onTabSelected", "onTabSelected(Lfeature/shorts/scaffold/ShortsFeedTab;)V", 0, (byte) 27);
                        impl9.g0(tabFunction);
                        onTabSelected = tabFunction;
                    }
                    Function1 tabCallback = (Function1) ((Function1Wrapper) onTabSelected);
                    VideoRepository shortsViewModel = fragment.getViewModel();
                    boolean viewModelChanged9 = impl9.h(shortsViewModel);
                    Object onAction9 = impl9.L();
                    if (viewModelChanged9 || onAction9 == empty) {
                        DispatchingFunction actionFunction9 = new DispatchingFunction(1, shortsViewModel, VideoRepository.class, "onAction", "onAction(Lfeature/shorts/Action;)V", 0, (byte) 28);
                        impl9.g0(actionFunction9);
                        onAction9 = actionFunction9;
                    }
                    // The tab callback and the action callback both target methods on
                    // VideoRepository instances returned by fragment.getViewModel.
                    BottomSheetHost.Content(sheet, tabCallback, sheet1, sheet2, (Function1) ((Function1Wrapper) onAction9), impl9, 0);
                } else {
                    impl9.R();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Generic constructor that stores the objects in order under any kind. Kinds 3 to 6 and the
     * default branch depend on this order; for example, kind 3 expects a ShortsInfographic in
     * field1 and an InfographicState in field2.
     */
    public SwitchLambda2(Object field1, Object field2, Object field3, Object field4, byte b) {
        this.kind = b;
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
    }

    /**
     * Kind 2 puts the slot in field3 and the callback in field4, the reverse of the parameter
     * order.
     */
    public SwitchLambda2(CoroutineContext2 field2, nu8 field1, ActionCallback actionCallback, ActionSlot slot) {
        this.kind = (byte) 2;
        this.field2 = field2;
        this.field1 = field1;
        this.field4 = actionCallback;
        this.field3 = slot;
    }

    /**
     * The int argument is not stored; only the four objects and kind 7 are kept.
     */
    public SwitchLambda2(List list, Function2 function2, Function0 function0, Function0 function02, int i) {
        this.kind = (byte) 7;
        this.field2 = list;
        this.field3 = function2;
        this.field1 = function0;
        this.field4 = function02;
    }

    public SwitchLambda2(NodeWriter2 writer, Function1 onEvent, CoroutineContext2 modifier, ActionCallback actionCallback, int i) {
        this.kind = (byte) 8;
        this.field1 = writer;
        this.field3 = onEvent;
        this.field2 = modifier;
        this.field4 = actionCallback;
    }

    /**
     * Kind 0 keeps the parameter order: function, modifier, params and callback go into field1 to
     * field4.
     */
    public SwitchLambda2(Function0 function, CoroutineContext2 modifier, ScreenParams params, ActionCallback actionCallback, int i) {
        this.kind = (byte) 0;
        this.field1 = function;
        this.field2 = modifier;
        this.field3 = params;
        this.field4 = actionCallback;
    }
}
