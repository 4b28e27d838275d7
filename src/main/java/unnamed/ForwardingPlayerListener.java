/*
 * Wraps a PlayerListener and passes player callbacks on to it. Nearly every callback calls the
 * same method on the wrapped listener with its arguments unchanged and does nothing else, so the
 * wrapped listener sees events in the order and on the thread they arrive. The stored player is
 * read only by A, which passes it in place of the player it is given. No state changes after
 * construction, and no callback checks its arguments.
 */
package unnamed;

import java.util.List;

/**
 * Final, so subclassing cannot change the forwarding.
 */
public final class ForwardingPlayerListener implements PlayerListener {
    
    /**
     * Used only by A and read by no other callback.
     */
    public final PlayerHandle player;
    /**
     * Receives every forwarded call; if it is null, each callback throws NullPointerException.
     */
    public final PlayerListener listener;
    
    /**
     * Both references are kept as given, with no null checks.
     */
    public ForwardingPlayerListener(PlayerHandle player, PlayerListener listener) {
        this.player = player;
        this.listener = listener;
    }
    
    @Override
    public final void b(int state) {
        listener.b(state);
    }
    
    @Override
    public final void I(Timeline timeline, int reason) {
        listener.I(timeline, reason);
    }
    
    
    @Override
    public final void B(k8a mediaItem) { listener.B(mediaItem); }
    
    @Override
    public final void F(EmptyMetadata metadata) { listener.F(metadata); }
    
    @Override
    public final void q(int shuffleMode) { listener.q(shuffleMode); }
    
    @Override
    public final void h(int repeatMode) {
        listener.h(repeatMode);
    }
    
    @Override
    public final void C(int reason, boolean repeatToggleModes) {
        listener.C(reason, repeatToggleModes);
    }
    
    @Override
    public final void N(int reason, boolean shuffleModeEnabled) {
        listener.N(reason, shuffleModeEnabled);
    }
    
    @Override
    public final void m(int reason, boolean expandedShuffleModes) {
        listener.m(reason, expandedShuffleModes);
    }
    
    @Override
    public final void l(boolean isLoading) {
        listener.l(isLoading);
    }
    
    @Override
    public final void e(int state) {
        listener.e(state);
    }
    
    @Override
    public final void L(boolean playWhenReady) {
        listener.L(playWhenReady);
    }
    
    @Override
    public final void S(sw3 error) {
        listener.S(error);
    }
    
    @Override
    public final void n(float audioVolume) {
        listener.n(audioVolume);
    }
    
    @Override
    public final void j(ghe videoSize) {
        listener.j(videoSize);
    }
    
    @Override
    public final void y(k8a mediaItem) {
        listener.y(mediaItem);
    }
    
    /**
     * T and H each forward their own positionMs to the matching method, and neither one feeds into
     * the other.
     */
    @Override
    public final void T(long positionMs) {
        listener.T(positionMs);
    }
    
    @Override
    public final void H(long positionMs) {
        listener.H(positionMs);
    }
    
    /**
     * The old and new positions keep their order, so the wrapped listener gets them as the caller
     * passed them.
     */
    @Override
    public final void E(int reason, p9a oldPosition, p9a newPosition) {
        listener.E(reason, oldPosition, newPosition);
    }
    
    @Override
    public final void W(int reason, int oldSelectedWindowIndex) {
        listener.W(reason, oldSelectedWindowIndex);
    }
    
    @Override
    public final void i(TrackSelectionParams parameters) {
        listener.i(parameters);
    }
    
    @Override
    public final void a(MediaConstants metadata) {
        listener.a(metadata);
    }
    
    @Override
    public final void s(int audioSessionId) { listener.s(audioSessionId); }
    
    /**
     * K takes no arguments and only makes the same call on the wrapped listener.
     */
    @Override
    public final void K() {
        listener.K();
    }
    
    @Override
    public final void Z(boolean skipSilenceEnabled) {
        listener.Z(skipSilenceEnabled);
    }
    
    @Override
    public final void w(ca3 audioAttributes) {
        listener.w(audioAttributes);
    }

    @Override
    public final void D(long offsetMs) {
        listener.D(offsetMs);
    }
    
    @Override
    public final void z(ohe videoSize) {
        listener.z(videoSize);
    }
    
    @Override
    public final void u(boolean onGround) {
        listener.u(onGround);
    }
    
    /**
     * The list reference itself is passed on, so the wrapped listener shares the caller's list
     * object.
     */
    @Override
    public final void M(List cues) { listener.M(cues); }
    
    @Override
    public final void O(Source2 cueGroup) { listener.O(cueGroup); }
    
    // Events are reported with the wrapping player rather than the one passed in.
    @Override
    public final void A(PlayerControl player, PlayerEvents events) { listener.A(this.player, events); }
    
    @Override
    public final void G(EmptyMetadata metadata) { listener.G(metadata); }
    
    @Override
    public final void o(int reason, MediaItem mediaItem) { listener.o(reason, mediaItem); }
    
    @Override
    public final void P(m9a info) { listener.P(info); }
    
    @Override
    public final void d(boolean playing) {
        listener.l(playing);
    }
    
    @Override
    public final void Q(yj8 tracks) { listener.Q(tracks); }
    
}
