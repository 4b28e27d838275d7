/*
 * Immutable holder for a single token string set at construction.
 */
package unnamed;

public final class IntegrityToken implements FactoryContract {
   public final String token;

   public IntegrityToken(String token) {
      super();
      this.token = token;
   }

}
