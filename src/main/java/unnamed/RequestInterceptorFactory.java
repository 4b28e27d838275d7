/*
 * Factory contract that builds an Interceptor from a module, a request, a policy and a chain.
 */
package unnamed;

public interface RequestInterceptorFactory extends BaseFactory
{
    Interceptor createInterceptor(SerialModule channel, InterceptRequest request, InterceptorPolicy factory, DisplayUtils[] chain);
}
