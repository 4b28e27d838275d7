/*
 * Turns a playback state and a previously saved pair into a new pair holding book progress and the
 * playing flag, working as a three-argument suspend lambda. invoke builds a fresh instance that
 * carries the continuation and stores both arguments in its fields. It then runs invokeSuspend on
 * that instance, which reads those fields.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;

public final class AudioProgressFunction extends SuspendLambda implements ComposableContentFunction {
    public PlaybackState2 state;
    public Pair pair;
    public final byte variant;

    public AudioProgressFunction() {
        super(3, null);
        variant = 1;
    }

    @Override
    public final Object invoke(Object playbackState, Object pair, Object continuation) {
        PlaybackState2 newState = (PlaybackState2) playbackState;
        Pair newPair = (Pair) pair;
        Continuation3 newContinuation = (Continuation3) continuation;
        final AudioProgressFunction function;
        // The copy keeps variant 0 as 0 and turns any other value into 1. The state and pair must
        // be set on it before invokeSuspend reads them.
        switch (variant) {
            case 0:
                function = new AudioProgressFunction(3, newContinuation, (byte) 0);
                break;
            default:
                function = new AudioProgressFunction(3, newContinuation, (byte) 1);
                break;
        }
        function.state = newState;
        function.pair = newPair;
        return function.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PlaybackState2 state = this.state;
        final Pair savedPair = this.pair;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SharedHelpers.throwIfFailure(result);
        Dispatcher book = state.book;
        Pair<Dispatcher, BookProgress> pair;
        if (book == null) {
            pair = null;
        } else {
            String book_id = book.id;
            int index = state.keyPointIndex;
            int count = state.keyPointsCount;
            // Integer division of (index+1)*100 by (count+1), clamped to 0..100. For example,
            // index 2 with 4 key points gives 3*100/5 = 60. A negative index or a zero count gives
            // 0.
            int progress = index >= 0 && count > 0 ? MathUtils.clamp((index + 1) * 100 / (count + 1), 0, 100) : 0;
            BookProgress playbackProgress = new BookProgress(book_id, progress, ContentKind.AUDIO);
            pair = new Pair<>(book, playbackProgress);
        }
        // With no current book, a saved pair is converted through splitPairToModels. If both are
        // absent, the first element of the result stays null.
        if (pair == null) {
            if (savedPair != null) {
                pair = SharedUtils.splitPairToModels(savedPair);
            }
        }
        return new Pair<>(pair, state.isPlaying);
    }

    /**
     * Used by invoke to build per-call copies bound to a continuation.
     */
    public AudioProgressFunction(int arity, Continuation3 continuation, byte variant) {
        super(arity, continuation);
        this.variant = variant;
    }
}
