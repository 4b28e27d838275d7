package unnamed;

import java.util.Iterator;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.collections.EmptyIterator;

/** Compose's remembered composable lambdas and a few Kotlin runtime helpers, as called here. */
public final class Logs {
    public static final Iterator EMPTY_ITERATOR = EmptyIterator.INSTANCE;

    private Logs() {
    }

    /** The composable lambda remembered under key in the current composition, tracking its reads. */
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
