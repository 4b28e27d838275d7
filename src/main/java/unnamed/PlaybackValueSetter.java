/*
 * Suspend lambda that stores an integer value under a key in the playback service's storage.
 * invoke builds a fresh copy with the given continuation and runs it with Unit.
 */
package unnamed;

import feature.book_playback.BookPlaybackService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaybackValueSetter extends SuspendLambda implements Function2 {
    public final BookPlaybackService service;
    public final String key;
    public final int value;

    public PlaybackValueSetter(BookPlaybackService bookPlaybackService, String str, int i, Continuation3 continuation3) {
        super(2, continuation3);
        this.service = bookPlaybackService;
        this.key = str;
        this.value = i;
    }

    @Override
    public final Continuation3 create(Object obj, Continuation3 continuation3) {
        return new PlaybackValueSetter(this.service, this.key, this.value, continuation3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaybackValueSetter) create((CoroutineScope3) obj, (Continuation3) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SharedHelpers.throwIfFailure(obj);
        int i = BookPlaybackService.NOT_SET;
        ((BookRepository) this.service.getStorage()).setBookPosition(this.key, new Integer(this.value));
        return Unit.INSTANCE;
    }
}
