/*
 * Connects a handler to two entry points: accept passes each value to the handler after casting it
 * to haa, and g calls F on the session with the controller before returning a fixed result.
 */
package unnamed;

public final class ResultConsumer implements ResultProcessor, gy2 {
    public final lm2 handler;

    public ResultConsumer(lm2 handler) {
        this.handler = handler;
    }

    @Override
    public Object g(SessionImpl session, td8 controller, int index) {
        Object state = this.handler.j;
        // handler.j must be non-null before F runs, while session.e is read before F but only
        // null-checked after it.
        state.getClass();
        cc8 impl = session.e;
        session.F(controller);
        impl.getClass();
        // Always answers with result code -6
        return cm.N(new knc(-6));
    }

    @Override
    public void accept(Object value) {
        // A value that is not a haa raises ClassCastException before the handler sees it.
        this.handler.g((haa) value);
    }
}
