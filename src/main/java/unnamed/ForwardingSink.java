/*
 * Passes each u0d call through to the wrapped sink, so subclasses override only what they change;
 * c() is final and returns the delegate's value.
 */
package unnamed;

public abstract class ForwardingSink implements u0d {
    public final u0d delegate;

    public ForwardingSink(u0d sink) {
        sink.getClass();
        this.delegate = sink;
    }

    @Override // unnamed.u0d
    public void J(fw buffer, long j) {
        buffer.getClass();
        this.delegate.J(buffer, j);
    }

    @Override // unnamed.u0d
    public final iee c() {
        return this.delegate.c();
    }

    @Override // unnamed.u0d
    public void close() {
        this.delegate.close();
    }

    @Override // unnamed.u0d
    public void flush() {
        this.delegate.flush();
    }

    @Override
    public final String toString() {
        // Gives the concrete subclass name with the delegate's text in parentheses.
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }
}
