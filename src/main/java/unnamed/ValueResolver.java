/*
 * Resolver component whose resolve turns a ResolveRequest into an Object.
 */
package unnamed;

public interface ValueResolver extends ResolverComponent {
    Object resolve(ResolveRequest request);
}
