/*
 * Passes every ClientStreamApi call straight to the delegate, except start. start first marks the
 * start on the owner's call tracer, then hands the delegate a ListenerWrapper around the caller's
 * listener. toString names only the delegate.
 */
package unnamed;

public final class DelegatingStream implements ClientStreamApi {
    public final StreamOwner owner;
    public final ClientStreamApi delegate;

    public DelegatingStream(StreamOwner owner, ClientStreamApi delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void halfClose() {
        this.delegate.halfClose();
    }

    @Override
    public final boolean isReady() {
        return this.delegate.isReady();
    }

    @Override
    public final void setCompressor(StreamCompressor compressor) {
        this.delegate.setCompressor(compressor);
    }

    @Override
    public final void request(int i) {
        this.delegate.request(i);
    }

    @Override
    public final void setDecompressors(DecompressorSet decompressors) {
        this.delegate.setDecompressors(decompressors);
    }

    @Override
    public final void cancel(CallStatus status) {
        this.delegate.cancel(status);
    }

    @Override
    public final void flush() {
        this.delegate.flush();
    }

    @Override
    public final void setDeadline(CallDeadline deadline) {
        this.delegate.setDeadline(deadline);
    }

    @Override
    public final void appendTimeoutInsight(InsightBuilder insight) {
        this.delegate.appendTimeoutInsight(insight);
    }

    @Override
    public final void optimizeForDirectExecutor() {
        this.delegate.optimizeForDirectExecutor();
    }

    @Override
    public final void setMaxInboundMessageSize(int i) {
        this.delegate.setMaxInboundMessageSize(i);
    }

    @Override
    public final void start(StreamListener listener) {
        ((TimeSource) this.owner.callTracer.timeSource).markStart();
        System.currentTimeMillis();
        // The delegate only ever sees the wrapper, which is built from this stream and the
        // caller's listener.
        this.delegate.start(new ListenerWrapper(this, listener));
    }

    @Override
    public final void writeMessage(OutboundMessage message) {
        this.delegate.writeMessage(message);
    }

    @Override
    public final void markReady() {
        this.delegate.markReady();
    }

    public final String toString() {
        ToStringHelper helper = AnalyticsTracker.toStringHelper(this);
        helper.add(this.delegate, "delegate");
        return helper.toString();
    }
}
