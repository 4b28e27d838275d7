/*
 * Session command that either hands a request to the engine or runs it through the session
 * callback, depending on the kind byte.
 */
package unnamed;

public final class DeferredRequest implements SessionCommand {
    public final byte kind;
    public final String key;
    public final RequestPayload factory;

    public DeferredRequest(String key, RequestPayload factory, byte kind) {
        this.kind = kind;
        this.key = key;
        this.factory = factory;
    }

    @Override
    public final Object run(SessionEngine engine, ControllerHandle callback, int code) {
        switch(this.kind) {
            case 0: {
                // Kind 0 delegates all handling to the engine and returns whatever it returns.
                return engine.handleRequest(callback, this.key, this.factory);
            }
            default: {
                String key = this.key;
                RequestPayload factory = this.factory;
                // The callback handle is first resolved to a controller by the engine before the
                // session callback sees it.
                PendingResult result = engine.sessionCallback.onRequest(factory, engine.session, engine.resolveController(callback), key);
                // The listener is attached before returning, so the pending result goes back to
                // the caller at once and completion is handled later on the engine's executor.
                result.addListener(new ResultListener(engine, result, callback, ((byte)1)), new EngineExecutor(engine, ((byte)0)));
                return result;
            }
        }
    }
}
