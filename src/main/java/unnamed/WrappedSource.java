/*
 * Immutable holder of a single ProgressSource2.
 */
package unnamed;

public final class WrappedSource {

   public final ProgressSource2 source;

   public WrappedSource(ProgressSource2 src) {
      this.source = src;
   }
}
