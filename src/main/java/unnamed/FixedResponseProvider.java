/*
 * Answers every request with the resolver given at construction, ignoring both the request context
 * and the response options.
 */
package unnamed;

public final class FixedResponseProvider extends ResponseProviderBase {
    public final ResponseResolver resolver;

    public FixedResponseProvider(ResponseResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public final DisplayUtils provideResponse(RequestContext requestContext, ResponseOptions responseOptions) {
        return this.resolver;
    }
}
