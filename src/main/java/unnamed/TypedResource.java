/*
 * Concrete ResourceBase built from a name and a ResourceType, adding nothing else.
 */
package unnamed;

public final class TypedResource extends ResourceBase {
	public TypedResource(String name, ResourceType type) {
		super(name, type);
	}
}
