/*
 * Fixed snapshot of a render request. The constructor copies root, scope, header, body and footer
 * out of an ActionPayload and pairs them with a coroutine context, and each getter returns the
 * copied reference.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class RenderContext extends RenderContextBase
{
    public final Section body;
    public final RenderRoot root;
    public final RenderScope scope;
    public final Section header;
    public final StandardFooter footer;
    public final CoroutineContext coroutineContext;
    
    @Override
    public final Section getBody() {
        return this.body;
    }
    
    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
    
    @Override
    public final Footer getFooter() {
        // The field is typed StandardFooter but is returned as the wider Footer type.
        return this.footer;
    }
    
    @Override
    public final Section getHeader() {
        return this.header;
    }
    
    @Override
    public final RenderRoot getRoot() {
        return this.root;
    }
    
    @Override
    public final RenderScope getScope() {
        return this.scope;
    }
    
    /**
     * Each field is read from actionPayload once, so later reassignment of its fields is not seen
     * here; a null actionPayload fails on the first read.
     */
    public RenderContext(final ActionPayload actionPayload, final CoroutineContext coroutineContext) {
        this.root = actionPayload.root;
        this.scope = actionPayload.scope;
        this.header = actionPayload.header;
        this.body = actionPayload.body;
        this.footer = actionPayload.footer;
        this.coroutineContext = coroutineContext;
    }
}
