/*
 * Wraps Compose's LaunchedEffect, DisposableEffect, SideEffect, CompositionLocalProvider and
 * composition-bound scope creation in plain static methods, plus a snapping fling for lazy lists.
 * Each group has one method that makes the Compose call and aliases that only forward to it, so
 * changing the base method changes every alias. Most wrappers pass 0 as the changed mask, which
 * leaves Compose to compare the arguments itself; provide instead passes the caller's mask
 * through.
 */
package unnamed;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidedValue;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Compose's effects and local providers as lowered code calls them. */
public final class Effects {
    private Effects() {
    }

    /** LaunchedEffect(key): the block runs in the composition's scope and restarts when key changes. */
    public static void launched(Composer composer, Object key, Function2 block) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static void launchedEffect(Composer composer, Object key, Function2 block) {
        // This alias and launchOnChange forward unchanged, so all three single-key names behave
        // the same.
        launched(composer, key, block);
    }

    public static void launchOnChange(Composer composer, Object key, Function2 block) {
        launched(composer, key, block);
    }

    /**
     * This overload takes two keys with the composer last; the effect restarts when either key
     * changes.
     */
    public static void launched(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    public static void launched2(Object key1, Object key2, Function2 block, Composer composer) {
        launched(key1, key2, block, composer);
    }

    /**
     * This is the three-key form: a change to any of the three keys cancels the running block and
     * starts it again.
     */
    public static void launchedEffect3(Object key1, Object key2, Object key3, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, key3, block, composer, 0);
    }

    /** DisposableEffect(key): the effect's result is disposed when key changes or the call leaves. */
    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    public static void disposable(Object key, Function1 effect, Composer composer) {
        disposableEffect(key, effect, composer);
    }

    public static void disposableEffect(Object key1, Object key2, Function1 effect, Composer composer) {
        // With two keys, a change to either one disposes the previous result before the effect
        // runs again.
        EffectsKt.DisposableEffect(key1, key2, effect, composer, 0);
    }

    public static void disposableEffect2(Object key1, Object key2, Function1 effect, Composer composer) {
        disposableEffect(key1, key2, effect, composer);
    }

    public static void sideEffect(Function0 effect, Composer composer) {
        // SideEffect runs its block after every successful recomposition, and it takes no key.
        EffectsKt.SideEffect(effect, composer, 0);
    }

    public static void provide(ProvidedValue<?> value, Function2 content, Composer composer, int changed) {
        // The provided value holds only for what content composes inside this call.
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    public static void provideLocal(ProvidedValue<?> value, Function2 content, Composer composer, int changed) {
        provide(value, content, composer, changed);
    }

    /** A coroutine scope bound to the composition (what rememberCoroutineScope remembers). */
    public static CoroutineScope scope(CoroutineContext context, Composer composer) {
        // Nothing in this method remembers the scope, so a caller that needs one scope across
        // recompositions must keep it with remember; the three methods below only forward here.
        return EffectsKt.createCompositionCoroutineScope(context, composer);
    }

    public static CoroutineScope createScope(CoroutineContext context, Composer composer) {
        return scope(context, composer);
    }

    public static CoroutineScope createCompositionScope(CoroutineContext context, Composer composer) {
        return scope(context, composer);
    }

    public static CoroutineScope coroutineScope(CoroutineContext context, Composer composer) {
        return scope(context, composer);
    }

    /** A lazy list's fling that snaps an item to the given position. */
    public static FlingBehavior snapFling(LazyListState state, SnapPosition position, Composer composer) {
        // This delegates to the recap helper with a changed mask of 0.
        return RecapComposeCallsKt.recapSnapFling(state, position, composer, 0);
    }
}
