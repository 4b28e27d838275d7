package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * The composable calls of the recap's lowered screens (RecapScreensKt) under the names they give
 * them, each handing on to Compose (or to a composable of RecapComposeCalls.kt where Compose's own
 * takes value classes), and the content lambdas those screens build.
 */
public final class RecapComposables {
    private RecapComposables() {
    }
}

/** Compose's animate*AsState for dp and float (the first commit's Animations.kt). */
final class Animations {
    static State animateDp(float target, FiniteAnimationSpec spec, String label, Composer composer, int changed, int defaults) {
        return AnimationsKt.animateDp(target, spec, label, composer, changed, defaults);
    }

    static State animateFloat(float target, FiniteAnimationSpec spec, String label, Composer composer, int changed, int defaults) {
        return AnimationsKt.animateFloat(target, spec, label, composer, changed, defaults);
    }
}

/** A colour animated to its target; the state's value is the boxed Color2. */
final class ColorAnimations {
    static State animateColor(long color, FiniteAnimationSpec spec, String label, Composer composer, int changed, int defaults) {
        return RecapComposeCallsKt.animatedColor(color, label, composer, 0);
    }
}

/** AnimatedVisibility; null leaves the modifier and label at their defaults. */
final class Visibility {
    static void animateVisibility(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
            Function3 content, Composer composer, int changed) {
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, content, composer, 0,
                (modifier == null ? 2 : 0) | (label == null ? 16 : 0));
    }

    static void animateVisibilityBoxed(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
            Function3 content, Composer composer, int changed) {
        animateVisibility(visible, modifier, enter, exit, label, content, composer, changed);
    }
}

/** The theme's colours, alpha, and AnimatedContent (transition, content key and content). */
final class Widgets {
    static AppColors colors(Composer composer) {
        return AppTheme.colors(composer);
    }

    static Modifier alpha(Modifier modifier, float alpha) {
        return AlphaKt.alpha(modifier, alpha);
    }

    static void animatedContent(Object target, Modifier modifier, Function1 transitionSpec, Alignment alignment, String label,
            Function1 contentKey, Function4 content, Composer composer, int changed, int defaults) {
        AnimatedContentKt.AnimatedContent(target, modifier, transitionSpec, alignment, label, contentKey, content, composer, 0,
                (modifier == null ? 2 : 0) | (alignment == null ? 8 : 0));
    }
}

/** Arrangements and painters as the lowered layouts read them. */
final class LayoutKit {
    static final Arrangement.Horizontal start = Arrangements.start;
    static final Arrangement.Vertical top = Arrangements.top;

    static Painter painter(int id, Composer composer, int changed) {
        return AppTheme.painter(id, composer, changed);
    }
}

final class ThemeQueries {
    static boolean isDark(Composer composer) {
        return DarkThemeKt.isSystemInDarkTheme(composer, 0);
    }
}

/** The back press while the composition shows. */
final class BackHandling {
    static void handle(boolean unused, Function0 onBack, Composer composer, int changed) {
        BackHandlerKt.BackHandler(true, onBack, composer, 0, 0);
    }
}

final class ScrollStates {
    static LazyListState remember(int firstIndex, Composer composer, int defaults) {
        return LazyListStateKt.rememberLazyListState(firstIndex, 0, composer, 0, 2);
    }
}

/** FlowRow with its arrangements (the item alignment and row limits at their defaults). */
final class FlowLayouts {
    static void flowRow(Modifier modifier, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical, Object unset,
            int maxItems, int maxLines, Function3 content, Composer composer, int changed, int defaults) {
        RecapComposeCallsKt.RecapFlowRow(modifier, horizontal, vertical, content, composer, 0);
    }
}

/** Material 3's progress indicators: the circular spinner and a linear bar of given progress. */
final class ProgressIndicators {
    static void circular(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gap,
            Composer composer, int changed, int defaults) {
        RecapComposeCallsKt.RecapCircularProgress(modifier, color, strokeWidth, composer, 0);
    }

    static void linear(Function0 progress, Modifier modifier, long color, long trackColor, int strokeCap, float gap,
            Function1 stopIndicator, Composer composer, int changed, int defaults) {
        RecapComposeCallsKt.RecapLinearProgress(progress, modifier, color, trackColor, strokeCap, gap, stopIndicator, composer, 0);
    }
}

/** A box's scope: a child aligned in the box. */
final class BoxScopeObject {
    static final BoxScopeObject instance = new BoxScopeObject();

    Modifier align(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}

/**
 * Kind 2: the recap's state as the screen shows it: the intro, the loading (also when no recap
 * could be had), or a book's recap.
 */
final class StateContentLambda implements Function4 {
    private final Function1 onClick;

    StateContentLambda(Function1 onClick, int kind) {
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object scope, Object state, Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (state instanceof RecapIntroState) {
            c.startReplaceGroup(269161410);
            RecapScreensKtKt.RecapIntro((RecapIntroState) state, onClick, c, 8);
        } else if (state instanceof RecapEntry) {
            c.startReplaceGroup(269164580);
            RecapScreensKtKt.RecapBook((RecapEntry) state, onClick, c, 0);
        } else {
            c.startReplaceGroup(269163069);
            RecapScreensKtKt.RecapLoading(onClick, c, 0);
        }
        c.endReplaceGroup();
        return Unit.INSTANCE;
    }
}

/** Kind 1: a book's recap and its steps. */
final class BookContentLambda implements Function4 {
    private final Function1 onClick;
    private final androidx.compose.runtime.MutableState expanded;

    BookContentLambda(Function1 onClick, androidx.compose.runtime.MutableState expanded, int kind) {
        this.onClick = onClick;
        this.expanded = expanded;
    }

    @Override
    public Object invoke(Object scope, Object entry, Object composer, Object changed) {
        RecapComposeCallsKt.RecapBookContent((RecapEntry) entry, onClick, expanded, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}

/** Kind 9: the recap's books while the list is open. */
final class BookListLambda implements Function3 {
    private final RecapEntry entry;
    private final Function1 onClick;

    BookListLambda(RecapEntry entry, Function1 onClick, int kind) {
        this.entry = entry;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        RecapComposeCallsKt.RecapBookList(entry, onClick, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}

/** Kind 2: a selected book card's title and author. */
final class FlagItemLambda implements Function3 {
    private final Dispatcher book;

    FlagItemLambda(boolean highlighted, Dispatcher book, int kind) {
        this.book = book;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        RecapComposeCallsKt.BookCardTexts(book, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}

/** The scanner's texts (the intro's player), or a step's buttons (in the step card's row). */
final class ComposedContent implements Function3 {
    private final Object first;
    private final Object second;
    private final Object third;
    private final Object fourth;

    ComposedContent(String creating, String created, java.util.List covers, boolean darkTheme) {
        first = creating;
        second = created;
        third = covers;
        fourth = darkTheme;
    }

    ComposedContent(Function0 onClick, boolean highlighted, Function0 onEnter, Function0 onLeave) {
        first = onClick;
        second = highlighted;
        third = onEnter;
        fourth = onLeave;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        if (first instanceof String) {
            RecapComposeCallsKt.ScannerTexts((String) second, (Composer) composer, 0);
            return Unit.INSTANCE;
        }
        RecapComposeCallsKt.StepButtons((Function0) first, (Boolean) second, (Function0) third, (Function0) fourth, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
