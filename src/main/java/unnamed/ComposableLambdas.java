/*
 * Five names for one call: each passes the key, the content block and the composer to
 * ComposableLambdaKt.composableLambda and returns its result, so they are interchangeable.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

/** Content lambdas remembered as composable lambdas under their group keys (ComposableLambdaKt). */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /**
     * When the block is passed again on recomposition, the remembered lambda is updated rather
     * than rebuilt.
     */
    public static ComposableLambda remember(int key, Object block, Composer composer) {
        return ComposableLambdaKt.composableLambda(key, block, composer);
    }

    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.composableLambda(key, block, composer);
    }

    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.composableLambda(key, block, composer);
    }

    public static ComposableLambda composable(int key, Object block, Composer composer) {
        return ComposableLambdaKt.composableLambda(key, block, composer);
    }

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.composableLambda(key, block, composer);
    }
}
