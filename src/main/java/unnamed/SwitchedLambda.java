/*
 * Single Function2 class that stands in for many composable lambdas. Each constructor stores a
 * kind and up to four captured values, and invoke(composer, changed) dispatches on kind to call
 * the matching screen or widget function. The four Object fields have no fixed meaning: each
 * branch casts them back to the types its constructor captured, so a kind must be paired with the
 * constructor and argument order its branch expects. Kinds 0, 1, 7, 8, 10, 11 and the default
 * forward straight to another composable. Kinds 2, 3, 4, 5, 6, 9 and 12 first ask the composer
 * whether the group may be skipped and then build remembered callbacks before rendering.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Composable lambdas for several call sites, picked by {@code kind}. */
public final class SwitchedLambda implements Function2 {
    /**
     * Selects the branch in invoke; values 0 to 12 have their own cases and any other value falls
     * to the subscription-content default.
     */
    public final byte kind;
    /**
     * The captured values whose types depend on kind; the casts at the top of each branch show
     * what each slot must hold.
     */
    public final Object state;
    public final Object scope;
    public final Object owner;
    public final Object target;

    public SwitchedLambda(ComposeHost state, View scope, Function1 owner,
                          Function0 listener, int i) {
        // Kind 8 reads state as the host, scope as the View, owner as the callback and target as
        // the listener, the same slots filled here.
        kind = 8;
        this.state = state;
        this.scope = scope;
        this.owner = owner;
        this.target = listener;
    }

    /**
     * p1 is the Composer and p2 is the boxed changed bitmask; every branch returns Unit.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        // EMPTY is the sentinel that rememberedValue returns for a slot that holds nothing yet;
        // branches compare against it by identity to decide when to build a callback.
        EmptyMarker empty = ComposerConstants.EMPTY;
        // Used only as the false arm of the shouldRun ternaries in cases 3, 9 and 12.
        boolean falseValue = false;
        Object owner = this.owner;
        Object state = this.state;
        Object scope = this.scope;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Function0<Unit> function0 = (Function0<Unit>) target;
                ListState listState = (ListState) state;
                Token dp = (Token) scope;
                ComposableContent composableLambda = (ComposableContent) owner;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                Sheets.show(function0, listState, dp, composableLambda, composer, ComposeUtils.tag(3079));
                return Unit.INSTANCE;
            }
            case 1: {
                ListState listState = (ListState) state;
                Destination destination = (Destination) target;
                String str = (String) scope;
                // The first string comes from scope and the second from owner, the order in which
                // the kind-1 constructor stored them.
                String str2 = (String) owner;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                Navigator.navigate(listState, destination, str, str2, composer, ComposeUtils.tag(71));
                return Unit.INSTANCE;
            }
            case 2: {
                ListState listState1 = (ListState) state;
                MutableSetState set = (MutableSetState) target;
                ComposableContent composableLambda2 = (ComposableContent) owner;
                Presenter presenter = (Presenter) scope;
                Composer composer2 = (Composer) p1;
                int i2 = (Integer) p2;
                // shouldRun is false only when the low two bits of the mask equal 2, and bit 0 is
                // passed on separately. Example: mask 6 gives 6 & 3 = 2, so shouldRun is false
                // with i3 = 0; mask 5 gives 5 & 3 = 1, so shouldRun is true with i3 = 1.
                boolean shouldRun = (i2 & 3) != 2;

                int i3 = i2 & 1;
                ComposerImpl c = (ComposerImpl) composer2;
                if (c.shouldExecute(i3, shouldRun)) {
                    // The composer hands out remembered slots by position, so the two
                    // rememberedValue reads in this branch must keep their order; the StateAction
                    // has no keys, so it is built only on the first composition and reused
                    // afterwards.
                    Object remembered = c.rememberedValue();
                    if (remembered == empty) {
                        remembered = new StateAction(set, (byte) 1);
                        c.updateRememberedValue(remembered);
                    }
                    // The list state is combined with the remembered action, then resolved by
                    // composeModifier into the value that is set on the node below.
                    ListState listState2 = ComposeHelpers2.thenWith(listState1, (Function1) remembered);
                    ContextValue contextValue = RememberHelper.rememberValue(EmptyMarker.DEFAULT, true);
                    int keyHash = Long.hashCode(c.contextKey);
                    CompositionLocalMap compositionLocalMap = c.currentCompositionLocalMap();
                    ListState listState3 = MiscUtils.composeModifier(c, listState2);
                    ComposeRuntime.marker.getClass();

                    // Node emission: a new node is created while inserting and the existing one is
                    // reused otherwise. The setters then update context, locals, key and modifier,
                    // and the content lambda runs inside the node before endNode closes it.
                    c.startNode();
                    if (c.inserting) {
                        c.createNode(NodeFactory.FACTORY);
                    } else {
                        c.useNode();
                    }

                    FlowMapper.set(c, contextValue, ComposeSetters.setContext);
                    FlowMapper.set(c, compositionLocalMap, ComposeSetters.setLocalMap);
                    FlowMapper.set(c, keyHash, ComposeSetters.setKey);
                    FlowMapper.set(c);
                    FlowMapper.set(c, listState3, ComposeSetters.setModifier);
                    composableLambda2.invoke(c, 0);

                    // The second remembered slot holds the CallbackAction handed to the presenter,
                    // also built only once because it has no keys.
                    Object remembered2 = c.rememberedValue();
                    if (remembered2 == empty) {
                        remembered2 = new CallbackAction(set, (byte) 3);
                        c.updateRememberedValue(remembered2);
                    }
                    presenter.show((Function0) remembered2, c, 6);
                    c.endNode(true);
                } else {
                    // Skipping keeps this group's previous output when the composer decides
                    // nothing needs recomposing.
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3:
                List<?> list = (List<?>) target;
                ItemState itemState = (ItemState) state;
                ListHolderCard listHolderCard = (ListHolderCard) scope;
                Function1 function1 = (Function1) owner;
                Composer composer3 = (Composer) p1;
                int i4 = (Integer) p2;
                // Same skip test as case 2; when it passes, the list is rendered with changed
                // flags 0.
                boolean shouldRun2 = (i4 & 3) != 2 ? true : falseValue;
                int i5 = i4 & 1;
                ComposerImpl c2 = (ComposerImpl) composer3;
                if (c2.shouldExecute(i5, shouldRun2)) {
                    ItemList.show(list, itemState, listHolderCard, function1, c2, 0);
                } else {
                    c2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4: {
                MenuState menuState = (MenuState) target;
                SetHolder setHolder = (SetHolder) state;
                Function1 function12 = (Function1) scope;
                Metrics metrics = (Metrics) owner;
                Composer composer4 = (Composer) p1;
                int i6 = (Integer) p2;
                boolean shouldRun3 = (i6 & 3) != 2;
                int i7 = i6 & 1;
                ComposerImpl c3 = (ComposerImpl) composer4;
                if (c3.shouldExecute(i7, shouldRun3)) {
                    ArrayList arrayList = menuState.items;
                    Set set2 = setHolder.tags;
                    // Each callback is rebuilt when either the captured function or the SetHolder
                    // instance has changed, and reused otherwise. The non-short-circuit | makes
                    // both change checks run, so the composer records both values on every pass.
                    boolean changed = c3.changed(function12) | c3.changedInstance(setHolder);
                    Object remembered3 = c3.rememberedValue();
                    if (changed || remembered3 == empty) {
                        remembered3 = new ValueSetter(function12, setHolder, (byte) 25);
                        c3.updateRememberedValue(remembered3);
                    }
                    Function2 function2 = (Function2) remembered3;
                    boolean changed2 = c3.changed(function12) | c3.changedInstance(setHolder);
                    Object remembered4 = c3.rememberedValue();
                    if (changed2 || remembered4 == empty) {
                        remembered4 = new ValueGetter(function12, setHolder, (byte) 0);
                        c3.updateRememberedValue(remembered4);
                    }
                    Function1 function13 = (Function1) remembered4;
                    Dp dp2 = new Dp(32.0f);
                    // Content width is max(32, measured width + 8) minus 16. Example: a measured
                    // width of 40 gives max(32, 48) - 16 = 32, and a width of 10 gives max(32, 18)
                    // - 16 = 16.
                    float measuredWidth = FlowLauncher.measureWidth(metrics, (Density) c3.consume(Locals.density)) + 8.0f;
                    Dp dp3 = new Dp(measuredWidth);
                    float contentWidth = (dp2.compareTo(dp3) < 0 ? dp3 : dp2).value - 16.0f;
                    // The height adds 24 to the metrics height, so 40 becomes 64.
                    float f2 = metrics.height() + 24.0f;
                    SpannableUtils.render(arrayList, set2, function2, function13, null, new EdgeSize(16.0f, 24.0f, contentWidth, f2), null, false, c3, 0, 208);
                } else {
                    c3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                MenuSnapshot menuSnapshot = (MenuSnapshot) target;
                Config config = (Config) state;
                Function1 function14 = (Function1) scope;
                Metrics metrics2 = (Metrics) owner;
                Composer composer5 = (Composer) p1;
                int i8 = (Integer) p2;
                boolean shouldRun4 = (i8 & 3) != 2;
                int i9 = i8 & 1;
                ComposerImpl c4 = (ComposerImpl) composer5;
                if (c4.shouldExecute(i9, shouldRun4)) {
                    ArrayList arrayList2 = menuSnapshot.items;
                    Set set3 = config.tags;
                    // Same remember-and-rebuild pattern as case 4, keyed on the function and the
                    // Config instance.
                    boolean changed3 = c4.changed(function14) | c4.changedInstance(config);
                    Object remembered5 = c4.rememberedValue();
                    if (changed3 || remembered5 == empty) {
                        remembered5 = new Effect(function14, config, (byte) 3);
                        c4.updateRememberedValue(remembered5);
                    }
                    Function2 function22 = (Function2) remembered5;
                    boolean changed4 = c4.changed(function14) | c4.changedInstance(config);
                    Object remembered6 = c4.rememberedValue();
                    if (changed4 || remembered6 == empty) {
                        remembered6 = new Effect2(function14, config, (byte) 0);
                        c4.updateRememberedValue(remembered6);
                    }
                    Function1 function15 = (Function1) remembered6;
                    // Unlike case 4, the size comes from SpannableUtils.measure instead of the
                    // inline width formula.
                    SpannableUtils.render(arrayList2, set3, function22, function15, null, SpannableUtils.measure(metrics2, c4), null, false, c4, 0, 208);
                } else {
                    c4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ThemeState themeState = (ThemeState) target;
                ThemeState themeState2 = (ThemeState) state;
                PlanViewModel planViewModel = (PlanViewModel) scope;
                ActionContent actionContent = (ActionContent) owner;
                Composer composer6 = (Composer) p1;
                int i10 = (Integer) p2;
                boolean shouldRun5 = (i10 & 3) != 2;
                int i11 = i10 & 1;
                ComposerImpl c5 = (ComposerImpl) composer6;
                if (c5.shouldExecute(i11, shouldRun5)) {
                    Plan plan = (Plan) themeState.getValue();
                    PlanState planState = (PlanState) themeState2.getValue();
                    LearningActions planActions = planViewModel.currentPlan();
                    // The onAction reference is rebuilt whenever currentPlan returns a different
                    // instance, so the bound action follows the current plan actions.
                    boolean changed5 = c5.changedInstance(planActions);
                    Object remembered7 = c5.rememberedValue();
                    if (changed5 || remembered7 == empty) {
                        remembered7 = new ViewStateDispatcher(1, planActions, LearningActions.class, "onAction",
                                "onAction(Lfeature/learning_plan/Action$Standalone;)V", 0, (byte) 1);
                        c5.updateRememberedValue(remembered7);
                    }
                    SpannableUtils.bind(plan, planState, (Function1) ((FunctionRef) remembered7), c5, 0);
                    // The click supplier depends only on the view model instance and is rebuilt
                    // only when that changes.
                    boolean changed6 = c5.changedInstance(planViewModel);
                    Object remembered8 = c5.rememberedValue();
                    if (changed6 || remembered8 == empty) {
                        remembered8 = new DispatchingSupplier(planViewModel, (byte) 27);
                        c5.updateRememberedValue(remembered8);
                    }
                    SpannableUtils.bindClick(actionContent, (Function0) remembered8, c5, 0);
                } else {
                    c5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ComposeHost composeHost = (ComposeHost) target;
                HostState hostState = (HostState) state;
                List list2 = (List) scope;
                Function1 function16 = (Function1) owner;
                Composer composer7 = (Composer) p1;
                ((Integer) p2).getClass();
                // Kinds 7 and 8 both pass tag 9 but capture different values: a list for kind 7,
                // and a View and listener for kind 8.
                NavHosts.showList(composeHost, hostState, list2, function16, composer7, ComposeUtils.tag(9));
                return Unit.INSTANCE;
            }
            case 8: {
                ComposeHost composeHost2 = (ComposeHost) state;
                View view = (View) scope;
                Function1 function17 = (Function1) owner;
                Function0 function02 = (Function0) target;
                Composer composer8 = (Composer) p1;
                ((Integer) p2).getClass();
                NavHosts.showView(composeHost2, view, function17, function02, composer8, ComposeUtils.tag(9));
                return Unit.INSTANCE;
            }
            case 9: {
                ItemSnapshot itemSnapshot = (ItemSnapshot) target;
                CardState cardState = (CardState) state;
                Function1 function18 = (Function1) scope;
                Metrics metrics3 = (Metrics) owner;
                Composer composer9 = (Composer) p1;
                int i12 = (Integer) p2;
                boolean shouldRun6 = (i12 & 3) != 2 ? true : falseValue;
                int i13 = i12 & 1;
                ComposerImpl c6 = (ComposerImpl) composer9;
                if (c6.shouldExecute(i13, shouldRun6)) {
                    List<?> list3 = itemSnapshot.items;
                    Set set4 = cardState.tags;
                    // Mirrors case 5 with an ItemSnapshot and CardState, keyed on the function and
                    // the CardState instance.
                    boolean changed7 = c6.changed(function18) | c6.changedInstance(cardState);
                    Object remembered9 = c6.rememberedValue();
                    if (changed7 || remembered9 == empty) {
                        remembered9 = new Effect(function18, cardState, (byte) 20);
                        c6.updateRememberedValue(remembered9);
                    }
                    Function2 function23 = (Function2) remembered9;
                    boolean changed8 = c6.changed(function18) | c6.changedInstance(cardState);
                    Object remembered10 = c6.rememberedValue();
                    if (changed8 || remembered10 == empty) {
                        remembered10 = new CardClick(function18, cardState, (byte) 1);
                        c6.updateRememberedValue(remembered10);
                    }
                    Function1 function19 = (Function1) remembered10;
                    SpannableUtils.render(list3, set4, function23, function19, null, SpannableUtils.measure(metrics3, c6), null, false, c6, 0, 208);
                } else {
                    c6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                List list4 = (List) state;
                Function2<Composer, Integer, Unit> content = (Function2) scope;
                Function0<Unit> function03 = (Function0<Unit>) target;
                Function0 function04 = (Function0) owner;
                Composer composer10 = (Composer) p1;
                ((Integer) p2).getClass();
                // The kind-10 constructor puts function0 in target and function02 in owner, which
                // matches the order of the two Function0 arguments here.
                ChipGroup.bindChips(list4, content, function03, function04, composer10, ComposeUtils.tag(1));
                return Unit.INSTANCE;
            }
            case 11: {
                SizeProvider sizeProvider = (SizeProvider) target;
                // This branch reads its provider from target and its function from scope, the
                // slots the generic constructors fill under those names.
                Function1 function110 = (Function1) scope;
                ListState listState4 = (ListState) state;
                ComposableContent composableLambda3 = (ComposableContent) owner;
                Composer composer11 = (Composer) p1;
                ((Integer) p2).getClass();
                Sizes.measureAll(sizeProvider, function110, listState4, composableLambda3, composer11, ComposeUtils.tag(3073));
                return Unit.INSTANCE;
            }
            case 12: {
                ShortsViewModel shortsViewModel = (ShortsViewModel) target;
                ShortsItems shortsItems = (ShortsItems) state;
                ShortsItems shortsItems2 = (ShortsItems) scope;
                ThemeState themeState3 = (ThemeState) owner;
                Composer composer12 = (Composer) p1;
                int i14 = (Integer) p2;
                boolean shouldRun7 = (i14 & 3) != 2 ? true : falseValue;
                int i15 = i14 & 1;
                ComposerImpl c7 = (ComposerImpl) composer12;
                if (c7.shouldExecute(i15, shouldRun7)) {
                    FeedTab feedTab = (FeedTab) themeState3.getValue();
                    // selectedTab is called once for each callback, and each reference is rebuilt
                    // only when its own call returns a new instance.
                    ShortsTab selectedTab = shortsViewModel.selectedTab();
                    boolean changed9 = c7.changedInstance(selectedTab);
                    Object remembered11 = c7.rememberedValue();
                    if (changed9 || remembered11 == empty) {
                        remembered11 = new ViewStateDispatcher(1, selectedTab, ShortsTab.class, "onTabSelected",
                                "onTabSelected(Lfeature/shorts/scaffold/ShortsFeedTab;)V", 0, (byte) 28);
                        c7.updateRememberedValue(remembered11);
                    }
                    Function1 function111 = (Function1) ((FunctionRef) remembered11);
                    ShortsTab selectedTab2 = shortsViewModel.selectedTab();
                    boolean changed10 = c7.changedInstance(selectedTab2);
                    Object remembered12 = c7.rememberedValue();
                    if (changed10 || remembered12 == empty) {
                        remembered12 = new ViewStateDispatcher(1, selectedTab2, ShortsTab.class, "onAction",
                                "onAction(Lfeature/shorts/Action;)V", 0, (byte) 29);
                        c7.updateRememberedValue(remembered12);
                    }
                    // The tab-selection and action references both bind to the selected tab, and
                    // the current feed tab is read from the ThemeState on each pass.
                    Navigator.showTabs(feedTab, function111, shortsItems, shortsItems2, (Function1) ((FunctionRef) remembered12), c7, 0);
                } else {
                    c7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any kind without its own case lands here, so such values must carry subscription
                // details in target and a pricing step in scope.
                SubscriptionDetails subscriptionDetails = (SubscriptionDetails) target;
                PricingStep pricingStep = (PricingStep) scope;
                ListState listState5 = (ListState) state;
                ComposableContent composableLambda4 = (ComposableContent) owner;
                Composer composer13 = (Composer) p1;
                ((Integer) p2).getClass();
                AppUtilsKt.subscriptionContent(subscriptionDetails, pricingStep, listState5, composableLambda4, composer13, ComposeUtils.tag(3073));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 1: the Destination goes into target and the two strings into scope and owner, matching
     * the casts in case 1.
     */
    public SwitchedLambda(ListState listState, Destination tag, String str, String str2, int i) {
        kind = 1;
        this.state = listState;
        this.target = tag;
        this.scope = str;
        this.owner = str2;
    }

    public SwitchedLambda(List list, Function2 function2, Function0 function0, Function0 function02, int i) {
        kind = 10;
        this.state = list;
        this.scope = function2;
        this.target = function0;
        this.owner = function02;
    }

    /**
     * Kind 2: the presenter is kept in scope and the content lambda in owner, as case 2 reads
     * them.
     */
    public SwitchedLambda(ListState listState, MutableSetState set, ComposableContent composableLambda, Presenter presenter) {
        kind = 2;
        this.state = listState;
        this.target = set;
        this.owner = composableLambda;
        this.scope = presenter;
    }

    /**
     * The caller supplies the kind; only kinds 0, 11 and the default read a ListState from state
     * and a ComposableContent from owner, and other kinds throw ClassCastException on these
     * values.
     */
    public SwitchedLambda(Object target, Object scope, ListState listState, ComposableContent composableLambda, int i, byte kind) {
        this.kind = kind;
        this.target = target;
        this.scope = scope;
        this.state = listState;
        this.owner = composableLambda;
    }

    /**
     * The caller supplies the kind; the callback goes into owner, and the other values fill the
     * slots of the same name.
     */
    public SwitchedLambda(Object target, Object state, Object scope, ContentCallback callback, int i, byte kind) {
        this.kind = kind;
        this.target = target;
        this.state = state;
        this.scope = scope;
        this.owner = callback;
    }

    /**
     * Fully generic form: each value goes into the slot of the same name, so the caller must match
     * the casts of the chosen kind's branch.
     */
    public SwitchedLambda(Object target, Object state, Object scope, Object owner, byte kind) {
        this.kind = kind;
        this.target = target;
        this.state = state;
        this.scope = scope;
        this.owner = owner;
    }
}
