/*
 * Implements Holder by keeping the given ProviderSource in a final field.
 */
package unnamed;

public final class ProviderHolder2 implements Holder {
   public final ProviderSource source;

   public ProviderHolder2(ProviderSource source) {
      this.source = source;
   }
}
