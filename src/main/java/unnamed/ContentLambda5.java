/*
 * Packs many small two-argument callbacks into one Function2. The constructor stores two captured
 * objects and a kind byte, and invoke switches on kind to cast those objects and the two call
 * arguments to the types that branch expects. Most branches are composable bodies that take a
 * composer and a changed-flags Integer: they either draw content themselves under an impl.O guard
 * or forward the captured pair to another composable. The rest handle list filtering, analytics,
 * coroutine-context collection, slot handling and toggle events. Kinds 11 and 12 work as a pair,
 * because the measuring branch builds a kind-12 instance and subcomposes it.
 */
package unnamed;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/** Shared two-argument lambda; {@link #kind} selects which body runs. */
public final class ContentLambda5 implements Function2 {
    /**
     * Selects the branch of invoke and is never reassigned, so one instance always runs the same
     * body. Values 0 to 28 have their own case, and every other value, negatives included, falls
     * to the default branch.
     */
    public final byte kind;
    /**
     * Captured values whose types depend on kind. invoke casts them unchecked, so passing the
     * wrong types for a kind fails with ClassCastException only when the lambda runs, not at
     * construction.
     */
    public final Object first;
    public final Object second;

    /**
     * Stores both captures and the branch selector. Branch 11 uses this form to build its kind-12
     * child.
     */
    public ContentLambda5(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Behaves like the three-argument constructor; the int argument is neither stored nor read.
     */
    public ContentLambda5(Object first, Object second, int unused, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // The fields are copied into locals once, and every branch reads only these copies.
        byte kind = this.kind;
        ColorTokens tokens = ColorTokens.INSTANCE;
        // Branches 0, 1, 10, 18, 23 and 27 compare the value from impl.L() with this sentinel by
        // identity. On a match they build a new value and hand it to impl.g0.
        ComposerSentinel empty = ComposerCompanion.EMPTY;
        // Always false. Branches 13 and 23 use it as the else value of their mayRun test, which
        // makes that test the same as in the other branches.
        boolean fallback = false;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                PlanFinishedTexts texts = (PlanFinishedTexts) first;
                Function0 onContinue = (Function0) second;
                cr2 composer = (cr2) arg0;
                int changed = (Integer) arg1;
                // mayRun is false only when the low two bits of changed equal 2: changed 2 or 6
                // gives false, while 0, 1 or 3 gives true. forced keeps bit 0. When impl.O returns
                // false the branch calls impl.R() and emits nothing.
                boolean mayRun = (changed & 3) != 2;
                int forced = changed & 1;
                nc5 impl = (nc5) composer;
                if (impl.O(forced, mayRun)) {
                    FullSizeModifier fullSize = BrushFactory.FULL_SIZE;
                    // The outer box modifier is full size plus the theme background colour on a
                    // rectangle shape.
                    xo8 boxModifier = BorderModifier.background(fullSize, AppTheme.colors(impl).background, AppShapes.RECTANGLE);
                    LayoutPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.BOX_CONTENT, false);
                    // The policy, key hash, locals and materialized modifier are gathered first
                    // and written through NodeUpdater after the node branch below. The column
                    // repeats the same sequence.
                    int boxKeyHash = Long.hashCode(impl.T);
                    LocalsMap boxLocals = impl.l();
                    xo8 boxMaterialized = ModifierMaterializer.materialize(impl, boxModifier);
                    UiNodeFactory.INSTANCE.getClass();
                    impl.a0();
                    boolean inserting = impl.S;
                    NodeConstructor constructor = LayoutNodeFactory.CONSTRUCTOR;
                    // impl.S chooses between passing LayoutNodeFactory.CONSTRUCTOR to impl.k and
                    // calling impl.j0(). The setters that follow run in both cases.
                    if (inserting) {
                        impl.k(constructor);
                    } else {
                        impl.j0();
                    }
                    NodeSetter setPolicy = NodeSetters.SET_POLICY;
                    NodeUpdater.set(impl, boxPolicy, setPolicy);
                    NodeSetter setLocals = NodeSetters.SET_LOCALS;
                    NodeUpdater.set(impl, boxLocals, setLocals);
                    Integer boxedKeyHash = boxKeyHash;
                    NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                    NodeUpdater.set(impl, boxedKeyHash, setKeyHash);
                    // Runs right after the key hash is written; the column setup uses
                    // KeyHashUpdater.apply for this step instead.
                    NodeUpdater.refreshKeyHash(impl);
                    NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                    NodeUpdater.set(impl, boxMaterialized, setModifier);
                    // Background image is picked at random once and then remembered
                    Object backgroundRes = impl.L();
                    // A drawable is chosen only when impl.L() returns the EMPTY sentinel, and the
                    // choice is then passed to impl.g0. Any other value is used directly as the
                    // drawable id.
                    if (backgroundRes == empty) {
                        List list = kotlin.collections.b.h(new Integer[]{com.miretra.books.R.drawable.img_finished_bg_1,
                                com.miretra.books.R.drawable.img_finished_bg_2,
                                com.miretra.books.R.drawable.img_finished_bg_3});
                        DefaultRandom random = RandomProvider.DEFAULT;
                        list.getClass();
                        random.getClass();
                        // If the list is empty, Errors.noSuchElement is called and invoke returns
                        // null rather than Unit.INSTANCE.
                        if (list.isEmpty()) {
                            Errors.noSuchElement("Collection is empty.");
                            return null;
                        }
                        int size = list.size();
                        // nextInt(size) is called with size 3 to pick the list index; for example,
                        // index 1 selects img_finished_bg_2. The id is boxed as an Integer before
                        // it is stored.
                        backgroundRes = ((Number) list.get(RandomProvider.SOURCE.nextInt(size))).intValue();
                        impl.g0(backgroundRes);
                    }
                    // The image is emitted before the column, using the chosen drawable, the
                    // full-size modifier and ContentScales.CROP.
                    ImageComposable.image(Analytics2.painterResource(((Number) backgroundRes).intValue(), impl, 6), fullSize, null,
                            ContentScales.CROP, 0.0F, null, impl, 25016, 104);
                    // The column modifier starts from system-bar padding, then adds 16 on the
                    // symmetric axis and 80 and 48 as further padding. The SpacedArrangement
                    // spaces the children 16 apart.
                    xo8 columnModifier = Paddings.padding(
                            Paddings.paddingSymmetric(WindowInsetsModifiers.systemBarsPadding(fullSize), 16.0F, 0.0F, 2), 0.0F,
                            80.0F, 0.0F, 48.0F, 5);
                    ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(
                            new SpacedArrangement(16.0F, true, new AlignmentFunction((byte) 25)), Alignments.COLUMN_CONTENT, impl,
                            6);
                    int columnKeyHash = Long.hashCode(impl.T);
                    LocalsMap columnLocals = impl.l();
                    xo8 columnMaterialized = ModifierMaterializer.materialize(impl, columnModifier);
                    impl.a0();
                    if (impl.S) {
                        impl.k(constructor);
                    } else {
                        impl.j0();
                    }
                    NodeUpdater.set(impl, columnPolicy, setPolicy);
                    NodeUpdater.set(impl, columnLocals, setLocals);
                    KeyHashUpdater.apply(columnKeyHash, impl, setKeyHash, impl);
                    NodeUpdater.set(impl, columnMaterialized, setModifier);
                    String label = texts.label;
                    // Each of the label, title and description is dropped when it is null or when
                    // StringsKt.N returns true for it. A dropped text still calls impl.X with its
                    // own constant and then impl.p(false), so both branches make the same pair of
                    // calls.
                    if (label == null || StringsKt.N(label)) {
                        label = null;
                    }
                    if (label == null) {
                        impl.X(542247889);
                        impl.p(false);
                    } else {
                        impl.X(542247890);
                        xo8 labelModifier = Paddings.padding(BrushFactory.fillWidth(tokens, 1.0F), 0.0F, 0.0F, 0.0F, 16.0F, 7);
                        TextAppearance labelStyle = AppTheme.typography(impl).caption;
                        long labelColor = AppTheme.colors(impl).accent;
                        // The label is upper-cased with Locale.ROOT, so the result does not depend
                        // on the device locale; for example, 'i' always becomes 'I'. It uses the
                        // caption style and the accent colour.
                        String upperLabel = label.toUpperCase(Locale.ROOT);
                        upperLabel.getClass();
                        TextComposable.text(upperLabel, labelModifier, labelColor, null, 0L, 0L, null, new TextAlignment(3), 0L, 0,
                                false, 0, 0, null, labelStyle, impl, 48, 0, 130040);
                        impl.p(false);
                    }
                    String title = texts.title;
                    if (title == null || StringsKt.N(title)) {
                        title = null;
                    }
                    if (title == null) {
                        impl.X(542529400);
                        impl.p(false);
                    } else {
                        impl.X(542529401);
                        // The title is full width, uses the headline style and the content colour,
                        // and shares the text alignment with the label and description.
                        xo8 titleModifier = BrushFactory.fillWidth(tokens, 1.0F);
                        TextAppearance titleStyle = AppTheme.typography(impl).headline;
                        TextComposable.text(title, titleModifier, AppTheme.colors(impl).content, null, 0L, 0L, null,
                                new TextAlignment(3), 0L, 0, false, 0, 0, null, titleStyle, impl, 48, 0, 130040);
                        impl.p(false);
                    }
                    String description = texts.description;
                    if (description == null || StringsKt.N(description)) {
                        description = null;
                    }
                    if (description == null) {
                        impl.X(542779384);
                        impl.p(false);
                    } else {
                        impl.X(542779385);
                        xo8 descriptionModifier = BrushFactory.fillWidth(tokens, 1.0F);
                        TextAppearance bodyStyle = AppTheme.typography(impl).body;
                        TextComposable.text(description, descriptionModifier, AppTheme.colors(impl).content, null, 0L, 0L, null,
                                new TextAlignment(3), 0L, 0, false, 0, 0, null, bodyStyle, impl, 48, 0, 130040);
                        impl.p(false);
                    }
                    // A weight-1 spacer comes between the texts and the button. The full-width
                    // rounded button shows the learning_plan_finished_cta string and receives
                    // onContinue as its action.
                    SpacerComposable.spacer(impl, new WeightModifier(1.0F, true));
                    PrimaryButton.button(ButtonModifiers.styled(BrushFactory.fillWidth(tokens, 1.0F), AppTheme.colors(impl).primary,
                            CornerShapes.rounded(8.0F), 8.0F, null, false, impl, 3078, 56), false, null,
                            StringResources.get(impl, com.miretra.books.R.string.learning_plan_finished_cta), null, null,
                            onContinue, impl, 0, 118);
                    // There are two impl.p(true) calls, the first for the column and the second
                    // for the box, in the reverse of the order in which they were set up.
                    impl.p(true);
                    impl.p(true);
                } else {
                    impl.R();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                AiChatFragment fragment = (AiChatFragment) first;
                StateHolder2 stateHolder = (StateHolder2) second;
                cr2 composer = (cr2) arg0;
                int changed = (Integer) arg1;
                boolean mayRun = (changed & 3) != 2;
                int forced = changed & 1;
                nc5 impl = (nc5) composer;
                if (impl.O(forced, mayRun)) {
                    // The screen state is read from the captured holder each time this body runs,
                    // and the view model is taken from fragment.viewModel.
                    AiChatState state = (AiChatState) stateHolder.getValue();
                    AiChatViewModel viewModel = (AiChatViewModel) fragment.viewModel.getValue();
                    // The onAction reference is rebuilt only when impl.h(viewModel) returns true
                    // or impl.L() gave EMPTY, and it is then stored with impl.g0. Otherwise the
                    // cached reference object is passed on again unchanged.
                    boolean viewModelChanged = impl.h(viewModel);
                    Object callback = impl.L();
                    if (viewModelChanged || callback == empty) {
                        Function1Wrapper reference = new Function1Wrapper(1, viewModel, AiChatViewModel.class, "onAction",
                                "onAction(Lfeature/ai_chat/Action;)V", 0, (byte) 0);
                        impl.g0(reference);
                        callback = reference;
                    }
                    FeatureScreens.aiChat(state, (Function1) (ReflectedFunction) callback, impl, 0);
                } else {
                    impl.R();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ContentItem item = (ContentItem) first;
                xo8 modifier = (xo8) second;
                cr2 composer = (cr2) arg0;
                ((Integer) arg1).getClass();
                FeatureScreens.contentItem(item, modifier, composer, Coroutines.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                FilteredItems items = (FilteredItems) first;
                FilterAdapter adapter = (FilterAdapter) second;
                int position = (Integer) arg0;
                FilterItem item = (FilterItem) arg1;
                // An item whose value is already in items.selection leaves the adapter untouched.
                // Otherwise the item is written at position and Unit is pushed to adapter.changes,
                // so observers only see a change when one was made.
                if (!items.selection.contains(item.value)) {
                    adapter.updateItem(position, item);
                    adapter.changes.setValue(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                xo8 modifier = (xo8) first;
                Function2 content = (Function2) second;
                cr2 composer = (cr2) arg0;
                ((Integer) arg1).getClass();
                ProgressIndicator.indicator(modifier, content, composer, Coroutines.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 5: {
                xo8 modifier = (xo8) first;
                LayoutContent content = (LayoutContent) second;
                cr2 composer = (cr2) arg0;
                ((Integer) arg1).getClass();
                LayoutComposables.layout(modifier, content, composer, Coroutines.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 6: {
                AnalyticsContext context = (AnalyticsContext) first;
                AnalyticsTracker2 tracker = (AnalyticsTracker2) second;
                // arg0 stays a boxed Integer and may be null, while arg1 is unboxed and throws
                // NullPointerException if it is null.
                Integer index = (Integer) arg0;
                int value = (Integer) arg1;
                // The event parameters are built anew on each call and tracked in the scope
                // returned by tracker.scope().
                Analytics2.track(new SubscriptionEventParams(context, index, value), tracker.scope());
                return Unit.INSTANCE;
            }
            case 7: {
                ScreenContent content = (ScreenContent) first;
                ActionCallback callback = (ActionCallback) second;
                cr2 composer = (cr2) arg0;
                ((Integer) arg1).getClass();
                content.render(callback, composer, Coroutines.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 8: {
                xo8 modifier = (xo8) first;
                BenefitItem item = (BenefitItem) second;
                cr2 composer = (cr2) arg0;
                ((Integer) arg1).getClass();
                BenefitComposables.benefitItem(modifier, item, composer, Coroutines.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 9: {
                xo8 modifier = (xo8) first;
                BenefitsData data = (BenefitsData) second;
                cr2 composer = (cr2) arg0;
                ((Integer) arg1).getClass();
                BenefitsScreen.benefits(modifier, data, composer, Coroutines.updateChangedFlags(65));
                return Unit.INSTANCE;
            }
            case 10: {
                StateHolder2 stateHolder = (StateHolder2) first;
                BookListFragment fragment = (BookListFragment) second;
                cr2 composer = (cr2) arg0;
                int changed = (Integer) arg1;
                boolean mayRun = (changed & 3) != 2;
                int forced = changed & 1;
                nc5 impl = (nc5) composer;
                if (impl.O(forced, mayRun)) {
                    // The same caching pattern as branch 1, here targeting
                    // ProgressViewModel.onEvent and the book-rate screen.
                    BookRateMultipleUiState state = (BookRateMultipleUiState) stateHolder.getValue();
                    ProgressViewModel viewModel = (ProgressViewModel) fragment.viewModel.getValue();
                    boolean viewModelChanged = impl.h(viewModel);
                    Object callback = impl.L();
                    if (viewModelChanged || callback == empty) {
                        Function1Wrapper reference = new Function1Wrapper(1, viewModel, ProgressViewModel.class, "onEvent",
                                "onEvent(Lfeature/book_rate/multiple/Event;)V", 0, (byte) 5);
                        impl.g0(reference);
                        callback = reference;
                    }
                    UiUtils.bookRateScreen(state, (Function1) (ReflectedFunction) callback, impl, 0);
                } else {
                    impl.R();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                LayoutPolicy policy = (LayoutPolicy) first;
                ActionCallback content = (ActionCallback) second;
                SubcomposeScope scope = (SubcomposeScope) arg0;
                LayoutConstraints constraints = (LayoutConstraints) arg1;
                // The raw constraints value is wrapped together with the subcompose scope so that
                // the content of branch 12 can read both.
                ConstraintsScope constraintsScope = new ConstraintsScope(scope, constraints.value);
                Unit slotId = Unit.INSTANCE;
                ContentLambda5 slotContent = new ContentLambda5(content, constraintsScope, (byte) 12);
                // The slot id is always Unit.INSTANCE, so each measure pass subcomposes the same
                // single slot. Whatever scope.subcompose returns, together with the constraints
                // value, goes to policy.measure_3p2s80s, and its result is returned instead of
                // Unit.
                return policy.measure_3p2s80s(scope, scope.subcompose(slotId, new ActionCallback(-431986394, true, slotContent)),
                        constraints.value);
            }
            case 12: {
                ActionCallback content = (ActionCallback) first;
                ConstraintsScope constraintsScope = (ConstraintsScope) second;
                cr2 composer = (cr2) arg0;
                int changed = (Integer) arg1;
                boolean mayRun = (changed & 3) != 2;
                int forced = changed & 1;
                nc5 impl = (nc5) composer;
                if (impl.O(forced, mayRun)) {
                    // Hands the ConstraintsScope built in branch 11 to the content with a changed
                    // mask of 0.
                    content.invoke(constraintsScope, impl, Integer.valueOf(0));
                } else {
                    impl.R();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                lo9 painter = (lo9) first;
                String description = (String) second;
                cr2 composer = (cr2) arg0;
                int changed = (Integer) arg1;
                boolean mayRun = (changed & 3) != 2 ? true : fallback;
                int forced = changed & 1;
                nc5 impl = (nc5) composer;
                if (impl.O(forced, mayRun)) {
                    // Draws the captured painter as a 24-unit icon with the captured description
                    // text.
                    IconComposables.icon(painter, description, BrushFactory.size(tokens, 24.0F), 0L, impl, 392, 8);
                } else {
                    impl.R();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                CoroutineContext[] contexts = (CoroutineContext[]) first;
                ErrorInfo counter = (ErrorInfo) second;
                Unit unit = (Unit) arg0;
                CoroutineContext.Element element = (CoroutineContext.Element) arg1;
                unit.getClass();
                element.getClass();
                // Writes the element at counter.count and then increments it, so consecutive calls
                // fill the array in order. Starting from 0, three elements land at indices 0, 1
                // and 2 and leave count at 3. The array must already have room, because a count
                // equal to its length throws ArrayIndexOutOfBoundsException.
                contexts[counter.count++] = element;
                return Unit.INSTANCE;
            }
            case 15: {
                List list = (List) first;
                Function1 onSelect = (Function1) second;
                cr2 composer = (cr2) arg0;
                ((Integer) arg1).getClass();
                MediaUtils2.mediaList(list, onSelect, composer, Coroutines.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 16: {
                SectionRenderer renderer = (SectionRenderer) first;
                SectionData data = (SectionData) second;
                cr2 composer = (cr2) arg0;
                ((Integer) arg1).getClass();
                renderer.render(data, composer, Coroutines.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 17: {
                OverlayRenderer renderer = (OverlayRenderer) first;
                InvokerHolder holder = (InvokerHolder) second;
                cr2 composer = (cr2) arg0;
                ((Integer) arg1).getClass();
                renderer.render(holder, composer, Coroutines.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 18: {
                ContextMenuSource source = (ContextMenuSource) first;
                ContextMenuState menuState = (ContextMenuState) second;
                cr2 composer = (cr2) arg0;
                int changed = (Integer) arg1;
                boolean mayRun = (changed & 3) != 2;
                int forced = changed & 1;
                nc5 impl = (nc5) composer;
                if (impl.O(forced, mayRun)) {
                    // The derived holder wrapping source.data is rebuilt only when impl.f(source)
                    // returns true or impl.L() gave EMPTY. Its current value is read on every run
                    // and passed to the menu.
                    boolean sourceChanged = impl.f(source);
                    Object dataState = impl.L();
                    if (sourceChanged || dataState == empty) {
                        dataState = ThreadLocalHolders.derived(new ClickAction(0, source, ContextMenuSource.class, "data",
                                "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                                (byte) 21));
                        impl.g0(dataState);
                    }
                    ContextMenus.menu(menuState, (ContextMenuContent) ((StateHolder2) dataState).getValue(), impl, 0);
                } else {
                    impl.R();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                ContextMenuState menuState = (ContextMenuState) first;
                ContextMenuContent content = (ContextMenuContent) second;
                cr2 composer = (cr2) arg0;
                ((Integer) arg1).getClass();
                ContextMenus.menu(menuState, content, composer, Coroutines.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 20: {
                m76 dispatcher = (m76) first;
                SlotTableReaderNode slotTableReader = (SlotTableReaderNode) second;
                int index = (Integer) arg0;
                // Each value is sorted by type. NodeLifecycleCallback values are appended to the
                // CallbackList in dispatcher.f, and ReusableMarker values are skipped.
                // RememberedHolder and xya values are first removed at index through
                // BorderModifier.removeSlotAt and then passed on. Any other type is ignored.
                if (arg1 instanceof NodeLifecycleCallback) {
                    NodeLifecycleCallback callback = (NodeLifecycleCallback) arg1;
                    ((CallbackList) dispatcher.f).add(callback);
                } else if (!(arg1 instanceof ReusableMarker)) {
                    if (arg1 instanceof RememberedHolder) {
                        // In both branches the slot removal happens before dispatcher.e or xya.c()
                        // runs.
                        BorderModifier.removeSlotAt(slotTableReader, index, arg1);
                        dispatcher.e((RememberedHolder) arg1);
                    } else if (arg1 instanceof xya) {
                        BorderModifier.removeSlotAt(slotTableReader, index, arg1);
                        ((xya) arg1).c();
                    }
                }
                return Unit.INSTANCE;
            }
            case 21: {
                lo9 painter = (lo9) first;
                xo8 modifier = (xo8) second;
                cr2 composer = (cr2) arg0;
                ((Integer) arg1).getClass();
                IconComposables.iconImage(painter, modifier, composer, Coroutines.updateChangedFlags(3513));
                return Unit.INSTANCE;
            }
            case 22: {
                Function1 onToggle = (Function1) first;
                InfographicState state = (InfographicState) second;
                ApplyCallback callback = (ApplyCallback) arg0;
                boolean checked = (Boolean) arg1;
                callback.getClass();
                // The checked value and the null-checked callback are bundled with the captured
                // state into one InfographicToggle event. Branch 25 does the same with
                // InterestingFactToggle.
                onToggle.invoke(new InfographicToggle(state, callback, checked));
                return Unit.INSTANCE;
            }
            case 23: {
                InfographicsFragment fragment = (InfographicsFragment) first;
                StateHolder2 stateHolder = (StateHolder2) second;
                cr2 composer = (cr2) arg0;
                int changed = (Integer) arg1;
                boolean mayRun = (changed & 3) != 2 ? true : fallback;
                int forced = changed & 1;
                nc5 impl = (nc5) composer;
                if (impl.O(forced, mayRun)) {
                    // The same caching pattern as branch 1, targeting
                    // InfographicViewModel.onEvent; this call passes 8 rather than 0 as its last
                    // argument.
                    InfographicsUiState state = (InfographicsUiState) stateHolder.getValue();
                    InfographicViewModel viewModel = (InfographicViewModel) fragment.viewModel.getValue();
                    boolean viewModelChanged = impl.h(viewModel);
                    Object callback = impl.L();
                    if (viewModelChanged || callback == empty) {
                        Function1Wrapper reference = new Function1Wrapper(1, viewModel, InfographicViewModel.class, "onEvent",
                                "onEvent(Lfeature/infographics/Event;)V", 0, (byte) 29);
                        impl.g0(reference);
                        callback = reference;
                    }
                    FeatureScreens.infographics(state, (Function1) (ReflectedFunction) callback, impl, 8);
                } else {
                    impl.R();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                InfographicsUiState state = (InfographicsUiState) first;
                Function1 onEvent = (Function1) second;
                cr2 composer = (cr2) arg0;
                ((Integer) arg1).getClass();
                FeatureScreens.infographics(state, onEvent, composer, Coroutines.updateChangedFlags(9));
                return Unit.INSTANCE;
            }
            case 25: {
                Function1 onToggle = (Function1) first;
                InterestingFactState state = (InterestingFactState) second;
                ApplyCallback callback = (ApplyCallback) arg0;
                boolean checked = (Boolean) arg1;
                callback.getClass();
                onToggle.invoke(new InterestingFactToggle(state, callback, checked));
                return Unit.INSTANCE;
            }
            case 26: {
                String text = (String) first;
                xo8 modifier = (xo8) second;
                cr2 composer = (cr2) arg0;
                ((Integer) arg1).getClass();
                LabelComposables.label(text, modifier, composer, Coroutines.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
            case 27: {
                ComposeScreenFragment fragment = (ComposeScreenFragment) first;
                StateHolder2 stateHolder = (StateHolder2) second;
                cr2 composer = (cr2) arg0;
                int changed = (Integer) arg1;
                boolean mayRun = (changed & 3) != 2;
                int forced = changed & 1;
                nc5 impl = (nc5) composer;
                if (impl.O(forced, mayRun)) {
                    IntimacyCoachState state = (IntimacyCoachState) stateHolder.getValue();
                    IntimacyCoachViewModel viewModel = (IntimacyCoachViewModel) fragment.viewModel.getValue();
                    boolean viewModelChanged = impl.h(viewModel);
                    Object callback = impl.L();
                    // The same caching pattern as branch 1, except that the cached reference is an
                    // ActionReference rather than a Function1Wrapper.
                    if (viewModelChanged || callback == empty) {
                        ActionReference reference = new ActionReference(1, viewModel, IntimacyCoachViewModel.class, "onAction",
                                "onAction(Lfeature/intimacy_coach/Action;)V", 0, (byte) 0);
                        impl.g0(reference);
                        callback = reference;
                    }
                    ButtonComponent.intimacyCoach(state, (Function1) (ReflectedFunction) callback, impl, 0);
                } else {
                    impl.R();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                IntimacyCoachState state = (IntimacyCoachState) first;
                Function1 onAction = (Function1) second;
                cr2 composer = (cr2) arg0;
                ((Integer) arg1).getClass();
                ButtonComponent.intimacyCoach(state, onAction, composer, Coroutines.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                // Every kind not matched above, including negatives and values of 29 or more, ends
                // up here. A wrong kind therefore shows up as a ClassCastException on these casts
                // rather than as a missing case.
                IntimacyColors colors = (IntimacyColors) first;
                xo8 modifier = (xo8) second;
                cr2 composer = (cr2) arg0;
                ((Integer) arg1).getClass();
                ButtonComponent.palette(colors, modifier, composer, Coroutines.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
