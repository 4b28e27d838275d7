/*
 * Final subclass of ScopeBase that adds no members, so it behaves exactly as its base class.
 */
package unnamed;

public final class PlaceholderWrapper extends ScopeBase
{
}
