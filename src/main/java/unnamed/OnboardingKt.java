/*
 * Compose onboarding UI. OnboardingScreen fades its column by state.hidden and picks one body from
 * state.loading and state.currentTab(): the first loaded item through pageContent, WelcomePage, or
 * TabContent with that tab's pages. loadPages keeps the page list in remembered state and gives
 * it, with a loader lambda, to an effect keyed on tab, view and PageKey(l). Each composable packs
 * per-parameter check results into an int, rebuilds remembered lambdas only when those bits or a
 * sentinel read call for it, and ends by storing an update block holding its arguments.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.miretra.books.R;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class OnboardingKt {
    public static final SpecHolder defaultSpec = new SpecHolder(new DrawingFunction((byte) 1));
    public static final float gapMedium;
    public static final float gapSmall;
    public static final float headerHeight = 60.0f;
    public static final Set mainTabs;
    public static final long scrimColor;
    public static final float sideMargin;
    public static final float strokeWidth;

    public static final void pageContent(TabItem item, Composer2 composer2, int i) {
        pf5 composer = (pf5) composer2;
        composer.Y(566616163);
        // Bit 2 or 4 records the f(item) result on top of the caller's flags; O's second argument
        // is false only when the low two bits are exactly 2, as with i = 0 and f false.
        int i1 = (composer.f(item) ? 4 : 2) | i;
        if (composer.O(i1 & 1, (i1 & 3) != 2)) {
            ComposeUiUtils.showCard(SizeModifiers.base, null, false, CoroutineLauncher.composableLambda(-2107737671, new ComposeContentLambda2(item, (byte) 2), composer), composer, 3078, 6);
        } else {
            composer.R();
        }
        zcb scope = composer.r();
        if (scope != null) {
            scope.d = new PageContentUpdateBlock(item, i, (byte) 11);
        }
    }

    /**
     * Returns the list currently held in the remembered state. The loader lambda is rebuilt when
     * any check on tab, view, scope or l is true; the state is created once from ff4.a; the effect
     * object is rebuilt when h reports a new loader. On a pass before anything sets the state, the
     * caller gets ff4.a cast to List.
     */
    public static final List loadPages(OnboardingTab tab, View view, long l, Composer2 composer2, int i) {
        zc4 h = CompositionLocals.LocalScope;
        pf5 composer = (pf5) composer2;
        Scope scope = (Scope) composer.j(h);
        ff4 emptyPages = ff4.a;
        PageKey key = new PageKey(l);
        boolean h1 = composer.h(view);
        // In (i & 0xe ^ 6), & binds before ^. The loading caller ORs 6 into its flags, so 6 ^ 6 =
        // 0 fails > 4, d never sees the -1 ordinal, and (i & 6) == 4 is false too; the tab caller
        // passes i1 & 0x70, so 0 ^ 6 = 6 > 4 and d(tab.ordinal()) runs. The trailing | operators
        // do not short-circuit, so f(scope) and e(l) always run.
        boolean z = ((i & 0xe ^ 6) > 4 && composer.d(tab == null ? -1 : tab.ordinal()) || (i & 6) == 4) | h1 | composer.f(scope)
                | composer.e(l);
        Object o = composer.L();
        DefaultValues sentinel = ComposerCompanion.Empty;
        if (z || o == sentinel) {
            o = new LoadPagesLambda(view, tab, scope, l, null);
            composer.g0(o);
        }
        Function2 function = (Function2) o;
        Object o1 = composer.L();
        // Built only on a sentinel read and never rebuilt, so a new loader lambda keeps writing to
        // the same state object.
        if (o1 == sentinel) {
            o1 = CoroutineUtils.mutableState(emptyPages);
            composer.g0(o1);
        }
        MutableBooleanState pagesState = (MutableBooleanState) o1;
        boolean h2 = composer.h(function);
        Object o2 = composer.L();
        if (h2 || o2 == sentinel) {
            o2 = new LoadPagesEffect(function, pagesState, null, (byte) 2);
            composer.g0(o2);
        }
        EffectHelpers.produceEffect(tab, view, key, (Function2) o2, composer);
        return (List) pagesState.getValue();
    }

    public static final void OnboardingScreen(OnboardingState state, View view, Function1 onNavigate, Function0 onDone, Composer2 composer2, int i) {
        // The getClass() calls throw NullPointerException when state, onNavigate or onDone is
        // null; view gets no such check.
        state.getClass();
        onNavigate.getClass();
        onDone.getClass();
        pf5 composer = (pf5) composer2;
        composer.Y(1548206152);
        // Each parameter owns a two-bit field: state 2/4, view 16/32, onNavigate 128/256, onDone
        // 1024/2048, taking the higher value when its h check is true.
        int i1 = i | (composer.h(state) ? 4 : 2) | (composer.h(view) ? 32 : 16) | (composer.h(onNavigate) ? 256 : 128)
                | (composer.h(onDone) ? 2048 : 1024);
        // 0x493 keeps bit 0 plus each field's low bit, and 1170 is 2 + 16 + 128 + 1024. With i = 0
        // and all four checks false, i1 = 1170 and O gets false; any true check swaps a low bit
        // for a high one and makes the test true.
        if (composer.O(i1 & 1, (i1 & 0x493) != 1170)) {
            OwnerHolder owner = (OwnerHolder) composer.j(CompositionLocals.LocalOwner);
            // 0x380 isolates onNavigate's field, which is 256 when its h check was true; that or
            // h(owner) decides whether a new navigate lambda is built.
            boolean z = (i1 & 0x380) == 256 | composer.h(owner);
            Object o = composer.L();
            DefaultValues sentinel = ComposerCompanion.Empty;
            if (z || o == sentinel) {
                o = new StateLambda(owner, onNavigate, (byte) 10);
                composer.g0(o);
            }
            Function1 navigate = (Function1) o;
            float alpha = state.hidden ? 0.0f : 1.0f;
            w1f spec = AnimationSpecs.tweenSpec(300, 0, null, 6);
            int i2 = i1 & 0xe;
            // i3 is 1 when state's field is 4 or h(state) is true, or onDone's field under 0x1c00
            // is exactly 2048; then a new StateLambda over state and onDone is built for
            // animateFloat.
            int i3 = (i2 != 4 && !composer.h(state) ? 0 : 1) | ((i1 & 0x1c00) == 2048 ? 1 : 0);
            Object o1 = composer.L();
            if (i3 != 0 || o1 == sentinel) {
                o1 = new StateLambda(state, onDone, (byte) 11);
                composer.g0(o1);
            }
            AnimatedState animated = AnimationHelpers.animateFloat(alpha, spec, null, (Function1) o1, composer, 48, 12);
            Object o2 = composer.L();
            if (o2 == sentinel) {
                o2 = CoroutineUtils.mutableState(new PageKey(0L));
                composer.g0(o2);
            }
            MutableBooleanState sizeState = (MutableBooleanState) o2;
            ss8 faded = UiHelpers.applyAlpha(SizeModifiers.base, ((Number) animated.getValue()).floatValue());
            Object o3 = composer.L();
            if (o3 == sentinel) {
                o3 = new StateListener(sizeState, (byte) 13);
                composer.g0(o3);
            }
            ss8 observed = AppHelpers.thenWithListener(faded, (Function1) o3);
            fb8 measurePolicy = LayoutHelpers.columnPolicy(DefaultValues.boxAlignment, false);
            int hashCode = Long.hashCode(composer.T);
            pda localMap = composer.l();
            ss8 materialized = ComposeTreeBuilder.materialize(composer, observed);
            ComposeNodes.Root.getClass();
            composer.a0();
            if (composer.S) {
                composer.k(NodeFactories.Constructor);
            } else {
                composer.j0();
            }
            Updaters.set(composer, measurePolicy, SortOrder.setPolicy);
            Updaters.set(composer, localMap, SortOrder.setLocals);
            Updaters.set(composer, hashCode, SortOrder.setKeyHash);
            Updaters.endNodeUpdate(composer);
            Updaters.set(composer, materialized, SortOrder.setModifier);
            // Loading placeholder, welcome page or the content of the current tab
            OnboardingTab tab = state.currentTab();
            if (state.loading) {
                composer.X(154710337);
                // While loading, no tab is passed and 6 is ORed into the flags, which skips the
                // tab check in loadPages; only the first item, or null for an empty list, goes to
                // pageContent.
                pageContent((TabItem) CollectionsKt.firstOrNull(OnboardingKt.loadPages(null, view, ((PageKey) sizeState.getValue()).value, composer, i1 & 0x70 | 6)), composer, 0);
                composer.p(false);
            } else if (tab == OnboardingTab.WELCOME) {
                composer.X(154714065);
                boolean f1 = composer.f(navigate);
                Object o4 = composer.L();
                if (f1 || o4 == sentinel) {
                    o4 = new ClickLambda(navigate, (byte) 14);
                    composer.g0(o4);
                }
                WelcomePage((Function0) o4, composer, 0);
                composer.p(false);
            } else if (tab != null) {
                composer.X(154716240);
                // TabContent receives state's two-bit field from i1 plus bit 8, which it ORs into
                // its own flags.
                TabContent(state, tab, OnboardingKt.loadPages(tab, view, ((PageKey) sizeState.getValue()).value, composer, i1 & 0x70), navigate, composer, 8 | i2);
                composer.p(false);
            } else {
                composer.X(501315072);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.R();
        }
        zcb scope = composer.r();
        if (scope != null) {
            // Holds the caller's original flags i, not i1, together with all four arguments.
            scope.d = new UpdateBlock(state, view, onNavigate, onDone, i);
        }
    }

    public static final void PageIndicators(List list, float f, Function0 function, Composer2 composer2, int i) {
        pf5 composer = (pf5) composer2;
        composer.Y(-1822748705);
        int i1;
        // Each field is computed only when the caller left its bits at zero, otherwise the
        // caller's bits stand; for list, bit 8 set selects h(list) instead of f(list).
        if ((i & 6) == 0) {
            i1 = (((i & 8) == 0 ? composer.f(list) : composer.h(list)) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        if ((i & 0x30) == 0) {
            i1 |= composer.c(f) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i1 |= composer.h(function) ? 256 : 128;
        }
        // 0x93 is bit 0 plus the low bits 2, 16 and 128 of the three fields, so 146 means every
        // field low with bit 0 clear.
        if (composer.O(i1 & 1, (i1 & 0x93) != 146)) {
            long background = ((ColorPalette) composer.j(ThemeLocals.colors)).background;
            // The pointer handler is built around this state, not around function, and is rebuilt
            // only when f(onClickState) is true.
            MutableBooleanState onClickState = CoroutineUtils.rememberState(function, composer);
            FillModifier base = SizeModifiers.base;
            Unit unit = Unit.INSTANCE;
            boolean f1 = composer.f(onClickState);
            Object o = composer.L();
            DefaultValues sentinel = ComposerCompanion.Empty;
            if (f1 || o == sentinel) {
                o = new PointerHandler(onClickState, (byte) 2);
                composer.g0(o);
            }
            ss8 pointerModifier = PointerInputHelpers.pointerInput(base, unit, (PointerInputEventHandler) o);
            // The drawing lambda is rebuilt when list's field is 4, or bit 8 is set and h(list) is
            // true, when the float field is 32, or when e(background) is true; it captures list,
            // the float f and the theme background.
            boolean z = ((i1 & 0xe) == 4 || (i1 & 8) != 0 && composer.h(list)) | (i1 & 0x70) == 32 | composer.e(background);
            Object o1 = composer.L();
            if (z || o1 == sentinel) {
                o1 = new IndicatorState(list, f, background);
                composer.g0(o1);
            }
            AbstractLogger.Canvas(pointerModifier, (Function1) o1, composer, 0);
        } else {
            composer.R();
        }
        zcb scope = composer.r();
        if (scope != null) {
            scope.d = new PageIndicatorsUpdateBlock(list, f, function, i);
        }
    }

    static {
        scrimColor = ColorValues.of(0x33000000);
        sideMargin = 24.0f;
        gapSmall = 10.0f;
        gapMedium = 16.0f;
        strokeWidth = 2.0f;
        // Four tabs go into mainTabs; WELCOME is not one of them.
        mainTabs = ArrayUtils.toSet(new OnboardingTab[]{OnboardingTab.PLAN, OnboardingTab.SHORTS, OnboardingTab.EXPLORE, OnboardingTab.LIBRARY});
    }

    public static final ProgressStyle progressStyle(ProgressConfig config) {
        // Every call builds a new ProgressStyle from config with the same fixed 4, 2,
        // Dimension(14) and true.
        return new ProgressStyle(config, 4.0f, 2.0f, new Dimension(14.0f), true);
    }

    public static final void TabCard(OnboardingState state, OnboardingTab tab, TabItem item, float f, Function1 function, ss8 modifier, Composer2 composer2, int i) {
        pf5 composer = (pf5) composer2;
        composer.Y(935747375);
        int i1 = (composer.h(state) ? 4 : 2) | i | (composer.d(tab.ordinal()) ? 32 : 16);
        // item's field is computed only when the caller's 0x180 bits are zero; f and function
        // always add 1024/2048 and 8192/16384.
        int i2 = ((i & 0x180) == 0 ? i1 | (composer.f(item) ? 256 : 128) : i1) | (composer.c(f) ? 2048 : 1024)
                | (composer.h(function) ? 16384 : 8192);
        // 0x12493 is bit 0, the low bit of five fields, and 65536; 74898 is 2 + 16 + 128 + 1024 +
        // 8192 + 65536. modifier is never checked, so 65536 can only come from i, and the test is
        // false only when the caller set it and every check came out low.
        if (composer.O(i2 & 1, (0x12493 & i2) != 74898)) {
            ComposeUiUtils.showCard(SizeModifiers.sized(modifier, 1.0f), null, false, CoroutineLauncher.composableLambda(-2111039099, new TabContentLambda(item, state, tab, function, f), composer), composer, 3072, 6);
        } else {
            composer.R();
        }
        zcb scope = composer.r();
        if (scope != null) {
            scope.d = new ContentUpdateBlock(state, tab, item, f, function, modifier, i);
        }
    }

    public static final void TabContent(OnboardingState state, OnboardingTab tab, List list, Function1 function, Composer2 composer2, int i) {
        pf5 composer = (pf5) composer2;
        composer.Y(-718772398);
        int i1 = i | (composer.h(state) ? 4 : 2) | (composer.d(tab.ordinal()) ? 32 : 16) | (composer.f(list) ? 256 : 128)
                | (composer.h(function) ? 2048 : 1024);
        int i2 = 0;
        if (composer.O(i1 & 1, (i1 & 0x493) != 1170)) {
            // visibility is rebuilt as a fresh FALSE state whenever d(state.pageIndex) is true or
            // the sentinel is read.
            boolean d = composer.d(state.pageIndex);
            Object o = composer.L();
            DefaultValues sentinel = ComposerCompanion.Empty;
            if (d || o == sentinel) {
                o = CoroutineUtils.mutableState(Boolean.FALSE);
                composer.g0(o);
            }
            AnimatedState visibility = (MutableBooleanState) o;
            Integer integer = state.pageIndex;
            // launchedEffect gets the page index and the non-empty flag as keys, not the list;
            // PagesEffect itself is rebuilt when list's field is 256 or f(visibility) is true.
            Boolean hasPages = !list.isEmpty();
            boolean z = (i1 & 0x380) == 256 | composer.f(visibility);
            Object o1 = composer.L();
            if (z || o1 == sentinel) {
                o1 = new PagesEffect((byte) 6, null, list, visibility);
                composer.g0(o1);
            }
            EffectHelpers.launchedEffect(integer, hasPages, (Function2) o1, composer);
            boolean booleanValue = ((Boolean) visibility.getValue()).booleanValue();
            // PageIndicators receives the float read on this pass, while ToolbarContent is given
            // the animated state object itself.
            AnimatedState animated = AnimationHelpers.animateFloat(booleanValue ? 1.0f : 0.0f, AnimationSpecs.tweenSpec(300, 0, null, 6), null,
                    null, composer, 48, 28);
            float floatValue = ((Number) animated.getValue()).floatValue();
            int i3 = (i1 & 0x1c00) == 2048 ? 1 : i2;
            Object o2 = composer.L();
            if (i3 != 0 || o2 == sentinel) {
                o2 = new ClickLambda(function, (byte) 11);
                composer.g0(o2);
            }
            // i1 >> 6 & 0xe moves list's field from 0x380 down to bits 1 to 3. If f(list) was true
            // the field is 256, 256 >> 6 = 4, so PageIndicators finds a nonzero list field and
            // keeps 4 without checking list again.
            PageIndicators(list, floatValue, (Function0) o2, composer, i1 >> 6 & 0xe);
            // First selected item, or null when none is selected
            Iterator iterator = list.iterator();
            Object o3;
            do {
                if (!iterator.hasNext()) {
                    o3 = null;
                    break;
                }
                o3 = iterator.next();
            } while (!((TabItem) o3).selected);
            TabItem selectedTab = (TabItem) o3;
            // selectedTab may be null when no item is selected.
            ComposeUiUtils.showCard(SizeModifiers.base, null, false, CoroutineLauncher.composableLambda(194390184, new ToolbarContent(tab, selectedTab, list, state, function, animated), composer), composer, 3078, 6);
        } else {
            composer.R();
        }
        zcb scope = composer.r();
        if (scope != null) {
            scope.d = new UpdateBlock(state, tab, list, function, i, (byte) 7);
        }
    }

    public static final void WelcomePage(Function0 function, Composer2 composer2, int i) {
        pf5 composer = (pf5) composer2;
        composer.Y(1683226420);
        int i1 = (composer.h(function) ? 4 : 2) | i;
        if (composer.O(i1 & 1, (i1 & 3) != 2)) {
            FillModifier base = SizeModifiers.base;
            zc4 colorsLocal = ThemeLocals.colors;
            ss8 background = BackgroundHelpers.background(base, ((ColorPalette) composer.j(colorsLocal)).accent, RememberedValue.shape);
            Object o = composer.L();
            DefaultValues sentinel = ComposerCompanion.Empty;
            hx8 interactionSource = (hx8) (o == sentinel ? InteractionHelpers.rememberInteractionSource(composer) : o);
            Object o1 = composer.L();
            if (o1 == sentinel) {
                o1 = new EmptyLambda((byte) 27);
                composer.g0(o1);
            }
            // Built inside out: background, then b.b with the interaction source and the handler,
            // then clip, fillWidth, 24 horizontal padding and the 38 and 12 edge padding.
            ss8 padded = Features.padEdges(Features.padHorizontal(ModifierUtils.fillWidth(ModifierUtils.clip(androidx.compose.foundation.b.b(background, interactionSource, null, false, null,
                    (Function0) o1, 28))), 24.0f, 0.0f, 2), 0.0f, 38.0f, 0.0f, 12.0f, 5);
            jn2 measurePolicy = PolicyHelpers.rememberPolicy(ps2.c_2, DefaultValues.columnAlignment, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            pda localMap = composer.l();
            ss8 materialized = ComposeTreeBuilder.materialize(composer, padded);
            ComposeNodes.Root.getClass();
            composer.a0();
            if (composer.S) {
                composer.k(NodeFactories.Constructor);
            } else {
                composer.j0();
            }
            Updaters.set(composer, measurePolicy, SortOrder.setPolicy);
            Updaters.set(composer, localMap, SortOrder.setLocals);
            Updaters.set(composer, hashCode, SortOrder.setKeyHash);
            Updaters.endNodeUpdate(composer);
            Updaters.set(composer, materialized, SortOrder.setModifier);
            ModifierCompanion companion = ModifierCompanion.instance;
            ss8 fullWidth = SizeModifiers.sized(companion, 1.0f);
            // Image, a 32 spacer, title, a 12 spacer, description, SpacerSpec(1.0f, true) and the
            // button are emitted in that order.
            ImageHelpers.Image(ImageResources.painterResource(R.drawable.img_product_onboarding_welcome, composer, 0), fullWidth, null, null, 0.0f, null, composer, 440, 120);
            ModifierUtils.spacer(composer, SizeModifiers.height(companion, 32.0f));
            zc4 typographyLocal = ThemeLocals.typography;
            lqe titleStyle = ((uo5) composer.j(typographyLocal)).e;
            long titleColor = ((ColorPalette) composer.j(colorsLocal)).textColor;
            TextHelpers.Text(StringResources.stringResource(composer, R.string.product_onboarding_welcome_title), null, titleColor, null, 0L, 0L, null, null, 0L, 0, false,
                    0, 0, null, titleStyle, composer, 0, 0, 131066);
            ModifierUtils.spacer(composer, SizeModifiers.height(companion, 12.0f));
            lqe bodyStyle = ((uo5) composer.j(typographyLocal)).i;
            long bodyColor = ((ColorPalette) composer.j(colorsLocal)).subtextColor;
            TextHelpers.Text(StringResources.stringResource(composer, R.string.product_onboarding_welcome_description), null, bodyColor, null, 0L, 0L, null, null, 0L, 0,
                    false, 0, 0, null, bodyStyle, composer, 0, 0, 131066);
            ModifierUtils.spacer(composer, new SpacerSpec(1.0f, true));
            // i1 << 21 & 0x1c00000 lifts function's field from bits 1 to 3 up to bits 22 to 24 of
            // Button's flags; h(function) true gives 4, and 4 << 21 = 8388608.
            ButtonHelpers.Button(SizeModifiers.sized(companion, 1.0f), false, null, StringResources.stringResource(composer, R.string.product_onboarding_welcome_button), null, null, null,
                    function, composer, i1 << 21 & 0x1c00000 | 6, 118);
            composer.p(true);
        } else {
            composer.R();
        }
        zcb scope = composer.r();
        if (scope != null) {
            scope.d = new WelcomeUpdateBlock(function, i, (byte) 9);
        }
    }
}
