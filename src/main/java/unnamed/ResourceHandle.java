/*
 * AutoCloseable wrapper that lets a ManagedResource be used in try-with-resources; close delegates
 * to the resource.
 */
package unnamed;

public final class ResourceHandle implements AutoCloseable {
   public final ManagedResource resource;

   public ResourceHandle(ManagedResource resource) {
      super();
      this.resource = resource;
   }

   @Override
   public final void close() {
      this.resource.close();
   }
}
