/*
 * Coroutine context element that handles uncaught exceptions. It first annotates the throwable
 * with a reporter scope. It then hands the throwable to the handler stored under the same key in
 * the override context, falls back to the base context, and rethrows it when neither context has
 * one. Registering under ExceptionHandlerKey makes it the context's handler element.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineExceptionReporter extends AbstractCoroutineContextElement implements ExceptionHandler
{
    public final ScopeOwner scope;
    public final HandlerContextInfo info;
    
    public CoroutineExceptionReporter(final ScopeOwner scope, final HandlerContextInfo info) {
        super(ExceptionHandlerKey.INSTANCE);
        this.scope = scope;
        this.info = info;
    }
    
    @Override
    public final void handleException(final Throwable t, final CoroutineContext coroutineContext) throws Throwable {
        final CoroutineReporterScope coroutineReporterScope = new CoroutineReporterScope(this.scope, this.info, (byte)21);
        final HandlerContextInfo info = this.info;
        ExceptionAnnotator.annotate(t, coroutineReporterScope);
        final CoroutineContext overrideContext = info.overrideContext;
        final ExceptionHandlerKey key = ExceptionHandlerKey.INSTANCE;
        // The override context is checked first, so a handler there wins even when the base
        // context also holds one.
        final ExceptionHandler handler = (ExceptionHandler)overrideContext.get(key);
        if (handler != null) {
            handler.handleException(t, coroutineContext);
        }
        else {
            final ExceptionHandler fallbackHandler = (ExceptionHandler)info.baseContext.get(key);
            if (fallbackHandler == null) {
                throw t;
            }
            fallbackHandler.handleException(t, coroutineContext);
        }
    }
}
