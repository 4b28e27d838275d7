/*
 * Coroutine body that applies a desired playback state to a player: stop when disabled, play when
 * playing, otherwise pause while still preparing the player if needed. The two constructors differ
 * only in argument order and set kind 1 or 0. create copies the fields into a fresh instance of
 * the same kind for each call, and invoke runs that copy at once. Kind 1 tolerates a null player;
 * kind 0 does not check for one.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaybackCoroutine extends SuspendLambdaBase implements Function2 {

    public final byte kind;

    public final PlaybackPlayer player;

    public final boolean enabled;

    public final boolean playing;

    public PlaybackCoroutine(PlaybackPlayer player, boolean enabled, boolean playing, ContinuationHandle completion) {
        // Arity 2 matches the (scope, continuation) shape of invoke.
        super(2, completion);
        this.kind = 1;
        this.player = player;
        this.enabled = enabled;
        this.playing = playing;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle completion) {
        switch (this.kind) {
            case 0:
                PlaybackPlayer player = this.player;
                boolean playing = this.playing;
                return new PlaybackCoroutine(this.enabled, player, playing, completion);
            default:
                boolean enabled = this.enabled;
                boolean playing2 = this.playing;
                return new PlaybackCoroutine(this.player, enabled, playing2, completion);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Both kinds build a fresh copy bound to the given continuation and resume it with
                // Unit.
                return ((PlaybackCoroutine) create((ScopeHandle) obj, (ContinuationHandle) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PlaybackCoroutine) create((ScopeHandle) obj, (ContinuationHandle) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean playing = this.playing;
        boolean enabled = this.enabled;
        PlaybackPlayer player = this.player;
        switch (this.kind) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure.
                ResultUtils.throwOnFailure(obj);
                if (!enabled) {
                    player.stop();
                } else if (playing) {
                    // When getPlaybackState returns 1, prepare runs before play is requested.
                    if (player.getPlaybackState() == 1) {
                        player.prepare();
                    }
                    player.setPlayWhenReady(true);
                } else {
                    // When pausing, play-when-ready is cleared first, then the player is prepared
                    // if its state is 1, and only then does the paused hook run.
                    player.setPlayWhenReady(false);
                    if (player.getPlaybackState() == 1) {
                        player.prepare();
                    }
                    player.onPlaybackPaused();
                }
                return Unit.INSTANCE;
            default:
                ResultUtils.throwOnFailure(obj);
                // Kind 1 does nothing at all when the player is null.
                if (player != null) {
                    if (!enabled) {
                        player.stop();
                    } else if (playing) {
                        if (player.getPlaybackState() == 1) {
                            player.prepare();
                        }
                        player.setPlayWhenReady(true);
                    } else {
                        player.setPlayWhenReady(false);
                        if (player.getPlaybackState() == 1) {
                            player.prepare();
                        }
                        player.onPlaybackPaused();
                    }
                }
                return Unit.INSTANCE;
        }
    }

    public PlaybackCoroutine(boolean enabled, PlaybackPlayer player, boolean playing, ContinuationHandle completion) {
        super(2, completion);
        // This argument order marks kind 0, whose body does not check for a null player.
        this.kind = 0;
        this.enabled = enabled;
        this.player = player;
        this.playing = playing;
    }
}
