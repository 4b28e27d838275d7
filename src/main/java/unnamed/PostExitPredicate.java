/*
 * Two-argument predicate over ExitState that is true only when both arguments are the same value
 * and that value is PostExit. For example, (PostExit, PostExit) gives true, while PostExit paired
 * with any other state gives false.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PostExitPredicate extends Lambda implements Function2 {
    public static final PostExitPredicate INSTANCE = new PostExitPredicate(2);

    public PostExitPredicate(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ExitState first = (ExitState) obj;
        ExitState second = (ExitState) obj2;
        return Boolean.valueOf(first == second && second == ExitState.PostExit);
    }
}
