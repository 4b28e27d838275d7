/*
 * Reads a resource's id once at construction and returns that same string from every getId call.
 */
package unnamed;

public final class ResourceId implements Identifiable
{
    public final String id;
    
    public ResourceId(final Resource resource) {
        this.id = resource.getId();
    }
    
    @Override
    public final String getId() {
        return this.id;
    }
}
